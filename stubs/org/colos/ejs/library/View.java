// Stand-in for the EJS runtime (org.colos.ejs.library), written from this project's calls: see README.md.
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

/** What the runtime and the model call on a simulation's view */
public interface View {
  void update();
  void reset();
  void read(String variable);
  Component getComponent(String name);
  ControlElement getElement(String name);
}
