// Stand-in for the EJS runtime (org.colos.ejs.library), written from this project's calls: see README.md.
package org.colos.ejs.library.control.swing;

/** A button with two states, set by its boolean variable: true shows textOn and a click runs actionOn; false, textOff and actionOff */
public class ControlTwoStateButton extends ControlButton {
  private boolean on;
  private String textOn = "", textOff = "";

  protected void clicked() { act(on ? "actionOn" : "actionOff"); }

  protected void setValue(String property, Object value) {
    if (property.equals("variable")) on = bool(value);
    else if (property.equals("textOn")) textOn = value.toString();
    else if (property.equals("textOff")) textOff = value.toString();
    else super.setValue(property, value);
    button.setText(on ? textOn : textOff);
  }
}
