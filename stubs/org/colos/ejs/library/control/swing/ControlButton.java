// Stand-in for the EJS runtime (org.colos.ejs.library), written from this project's calls: see README.md.
package org.colos.ejs.library.control.swing;

import java.awt.Dimension;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/** A button: text, size, and the action that a click runs */
public class ControlButton extends ControlElement {
  protected final JButton button = new JButton();

  public ControlButton() { button.addActionListener(event -> clicked()); }

  public Object getObject() { return button; }

  protected void clicked() { act("action"); }

  protected void setValue(String property, Object value) {
    if (property.equals("text")) button.setText(value.toString());
    else if (property.equals("size")) {
      int[] size = ints(value);
      button.setPreferredSize(new Dimension(size[0], size[1]));
    }
  }
}
