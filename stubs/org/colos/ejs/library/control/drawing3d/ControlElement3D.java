// Stand-in for the EJS runtime (org.colos.ejs.library), written from this project's calls: see README.md.
package org.colos.ejs.library.control.drawing3d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing3d.Element;

/** What the 3D elements share: lineColor and fillColor */
abstract class ControlElement3D extends ControlElement {
  protected final Element element;

  ControlElement3D(Element element) { this.element = element; }

  public Object getObject() { return element; }

  protected void setValue(String property, Object value) {
    if (property.equals("lineColor")) element.setLineColor(color(value));
    else if (property.equals("fillColor")) element.setFillColor(color(value));
  }
}
