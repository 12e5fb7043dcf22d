// Stand-in for the EJS runtime (org.colos.ejs.library), written from this project's calls: see README.md.
package org.colos.ejs.library.control.drawing3d;

import org.opensourcephysics.drawing3d.ElementSphere;

/** A sphere: radius, and transformation "z:angle", a rotation about z in radians */
public class ControlSphere3D extends ControlElement3D {
  public ControlSphere3D() { super(new ElementSphere()); }

  protected void setValue(String property, Object value) {
    if (property.equals("radius")) {
      double diameter = 2*number(value);
      element.setSizeX(diameter);
      element.setSizeY(diameter);
      element.setSizeZ(diameter);
    }
    else if (property.equals("transformation")) element.setRotationZ(Double.parseDouble(value.toString().substring(2)));
    else super.setValue(property, value); // resolution: the plain renderer draws no mesh
  }
}
