// Plain stand-in for Open Source Physics' 3D renderer (org.opensourcephysics.drawing3d): see README.md.
package org.opensourcephysics.drawing3d;

import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

/** A sphere of diameter sizeX: a circle, with a radius that turns with its rotation about z */
public class ElementSphere extends Element {
  void draw(Graphics2D graphics, DrawingPanel3D panel) {
    double radius = sizeX/2, pixels = radius*panel.scale();
    Point2D centre = panel.project(0, 0, z);
    Ellipse2D circle = new Ellipse2D.Double(centre.getX()-pixels, centre.getY()-pixels, 2*pixels, 2*pixels);
    graphics.setColor(fillColor);
    graphics.fill(circle);
    graphics.setColor(lineColor);
    graphics.draw(circle);
    graphics.draw(new Line2D.Double(centre, panel.project(radius*Math.cos(rotationZ), radius*Math.sin(rotationZ), z)));
  }
}
