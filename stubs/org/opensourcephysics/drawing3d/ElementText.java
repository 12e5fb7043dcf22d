// Plain stand-in for Open Source Physics' 3D renderer (org.opensourcephysics.drawing3d): see README.md.
package org.opensourcephysics.drawing3d;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;

/** A text, centred at its position */
public class ElementText extends Element {
  private String text = "";
  private Font font;

  public void setText(String text) { this.text = text; }
  public String getText() { return text; }
  public void setFont(Font font) { this.font = font; }

  void draw(Graphics2D graphics, DrawingPanel3D panel) {
    if (font!=null) graphics.setFont(font);
    Point2D place = panel.project(0, 0, z);
    graphics.drawString(text, (float) place.getX()-graphics.getFontMetrics().stringWidth(text)/2f, (float) place.getY());
  }
}
