// Stand-in for the EJS runtime (org.colos.ejs.library), written from this project's calls: see README.md.
package org.colos.ejs.library.control.drawing3d;

import java.awt.Font;

import org.opensourcephysics.drawing3d.ElementText;

/** A text: z, text and font "name,STYLE,size" */
public class ControlText3D extends ControlElement3D {
  public ControlText3D() { super(new ElementText()); }

  protected void setValue(String property, Object value) {
    if (property.equals("z")) element.setZ(number(value));
    else if (property.equals("text")) ((ElementText) element).setText(value.toString());
    else if (property.equals("font")) ((ElementText) element).setFont(Font.decode(value.toString().replace(',', '-')));
    else super.setValue(property, value);
  }
}
