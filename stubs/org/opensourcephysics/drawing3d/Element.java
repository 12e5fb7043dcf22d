// Plain stand-in for Open Source Physics' 3D renderer (org.opensourcephysics.drawing3d): see README.md.
package org.opensourcephysics.drawing3d;

import java.awt.Color;
import java.awt.Graphics2D;

/** An element of a 3D drawing, at (0,0,z): its size, its rotation about z and its style */
public abstract class Element {
  protected double z, sizeX = 1, sizeY = 1, sizeZ = 1, rotationZ;
  protected Color lineColor = Color.BLACK, fillColor = Color.BLUE;
  protected float lineWidth = 1;

  public void setZ(double z) { this.z = z; }
  public double getZ() { return z; }
  public void setSizeX(double sizeX) { this.sizeX = sizeX; }
  public double getSizeX() { return sizeX; }
  public void setSizeY(double sizeY) { this.sizeY = sizeY; }
  public void setSizeZ(double sizeZ) { this.sizeZ = sizeZ; }
  public double getSizeZ() { return sizeZ; }
  public void setRotationZ(double angle) { rotationZ = angle; }
  public double getRotationZ() { return rotationZ; }
  public void setLineColor(Color color) { lineColor = color; }
  public void setFillColor(Color color) { fillColor = color; }
  public void setLineWidth(double width) { lineWidth = (float) width; }

  /** Draws the element in the panel's projection, in its line colour and width */
  abstract void draw(Graphics2D graphics, DrawingPanel3D panel);
}
