// Stand-in for the EJS runtime (org.colos.ejs.library), written from this project's calls: see README.md.
package org.colos.ejs.library.control.drawing3d;

import java.util.List;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing3d.DrawingPanel3D;
import org.opensourcephysics.drawing3d.Element;

/** A 3D drawing panel: the min/max box, the camera's azimuth and altitude; it repaints at every update */
public class ControlDrawingPanel3D extends ControlElement {
  private static final List<String> BOUNDS = List.of("minimumX", "maximumX", "minimumY", "maximumY", "minimumZ", "maximumZ");

  private final DrawingPanel3D panel = new DrawingPanel3D();

  public Object getObject() { return panel; }

  protected void add(ControlElement child) { panel.addElement((Element) child.getObject()); }

  protected void setValue(String property, Object value) {
    int bound = BOUNDS.indexOf(property);
    if (bound>=0) panel.setBound(bound, number(value));
    else if (property.equals("cameraAzimuth")) panel.setAzimuth(number(value));
    else if (property.equals("cameraAltitude")) panel.setAltitude(number(value));
    // cameraFocus, cameraRotation and cameraDistanceToScreen: the plain projection looks at the box's centre from afar
  }

  protected void update() {
    super.update();
    panel.repaint();
  }
}
