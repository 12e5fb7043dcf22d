// Stand-in for the EJS runtime (org.colos.ejs.library), written from this project's calls: see README.md.
package org.colos.ejs.library.control.drawing3d;

import org.opensourcephysics.drawing3d.ElementArrow;

/** An arrow: sizeX, sizeY, sizeZ and lineWidth */
public class ControlArrow3D extends ControlElement3D {
  public ControlArrow3D() { super(new ElementArrow()); }

  protected void setValue(String property, Object value) {
    switch (property) {
      case "sizeX": element.setSizeX(number(value)); break;
      case "sizeY": element.setSizeY(number(value)); break;
      case "sizeZ": element.setSizeZ(number(value)); break;
      case "lineWidth": element.setLineWidth(number(value)); break;
      default: super.setValue(property, value);
    }
  }
}
