// Plain stand-in for Open Source Physics' 3D renderer (org.opensourcephysics.drawing3d): see README.md.
package org.opensourcephysics.drawing3d;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;

/** An arrow: a line from its position along its size */
public class ElementArrow extends Element {
  void draw(Graphics2D graphics, DrawingPanel3D panel) {
    graphics.draw(new Line2D.Double(panel.project(0, 0, z), panel.project(sizeX, sizeY, z+sizeZ)));
  }
}
