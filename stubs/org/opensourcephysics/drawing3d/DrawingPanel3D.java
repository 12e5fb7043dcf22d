// Plain stand-in for Open Source Physics' 3D renderer (org.opensourcephysics.drawing3d): see README.md.
package org.opensourcephysics.drawing3d;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/** Draws its elements in a plain projection: seen from the camera's azimuth and altitude, the min/max box scaled to fit */
public class DrawingPanel3D extends JPanel {
  private final List<Element> elements = new ArrayList<>();
  private final double[] bounds = { -1, 1, -1, 1, -1, 1 };
  private double azimuth, altitude;

  public void addElement(Element element) { elements.add(element); }

  /** index: 0 minimumX, 1 maximumX, 2 minimumY, 3 maximumY, 4 minimumZ, 5 maximumZ */
  public void setBound(int index, double value) { bounds[index] = value; }
  public void setAzimuth(double azimuth) { this.azimuth = azimuth; }
  public void setAltitude(double altitude) { this.altitude = altitude; }

  /** Pixels a unit: the box's longest side takes two thirds of the panel */
  double scale() {
    double longest = Math.max(bounds[1]-bounds[0], Math.max(bounds[3]-bounds[2], bounds[5]-bounds[4]));
    return Math.min(getWidth(), getHeight())/(1.5*longest);
  }

  /** Where a point shows: the box's centre at the panel's centre, along the camera's right and up */
  Point2D project(double x, double y, double z) {
    x -= (bounds[0]+bounds[1])/2;
    y -= (bounds[2]+bounds[3])/2;
    z -= (bounds[4]+bounds[5])/2;
    double right = y*Math.cos(azimuth)-x*Math.sin(azimuth);
    double up = z*Math.cos(altitude)-(x*Math.cos(azimuth)+y*Math.sin(azimuth))*Math.sin(altitude);
    return new Point2D.Double(getWidth()/2.0+scale()*right, getHeight()/2.0-scale()*up);
  }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    Graphics2D graphics = (Graphics2D) g.create();
    graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (Element element : elements) {
      graphics.setColor(element.lineColor);
      graphics.setStroke(new BasicStroke(element.lineWidth));
      element.draw(graphics, this);
    }
    graphics.dispose();
  }
}
