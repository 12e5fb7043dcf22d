// Stand-in for the EJS runtime (org.colos.ejs.library), written from this project's calls: see README.md.
package org.colos.ejs.library;

import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.swing.ControlFrame;

/** The applet that a browser loads: it shows a window of the simulation inside itself */
public class LauncherApplet extends JApplet {
  public Model _model;
  public Simulation _simulation;
  public View _view;

  public Frame getParentFrame() { return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this); }

  public void captureWindow(Model model, String name) {
    ((ControlFrame) model._getView().getElement(name)).capture(getContentPane());
  }
}
