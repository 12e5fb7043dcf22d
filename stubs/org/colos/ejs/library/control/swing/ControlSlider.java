// Stand-in for the EJS runtime (org.colos.ejs.library), written from this project's calls: see README.md.
package org.colos.ejs.library.control.swing;

import javax.swing.border.TitledBorder;

/** A slider, titled with its formatted value: the user's move sets its variable, snapped to the closest of its ticks where asked, then runs dragaction */
public class ControlSlider extends ControlRange {
  private final JSliderDouble slider = new JSliderDouble();
  private final TitledBorder title = new TitledBorder("");
  private int ticks;
  private boolean closest, refreshing;

  public ControlSlider() {
    slider.setBorder(title);
    slider.addChangeListener(event -> { if (!refreshing) moved(); });
  }

  public Object getObject() { return slider; }

  protected void setValue(String property, Object value) {
    if (property.equals("ticks")) ticks = (int) number(value);
    else if (property.equals("closest")) closest = bool(value);
    super.setValue(property, value);
  }

  /** The knob goes to the value: 100 steps between ticks, 1000 in all without them */
  protected void refresh() {
    refreshing = true;
    slider.setMaximum(ticks>1 ? 100*(ticks-1) : 1000);
    slider.setMajorTickSpacing(100);
    slider.setPaintTicks(ticks>1);
    slider.setValue(position(slider.getMaximum()));
    title.setTitle(text());
    slider.repaint();
    refreshing = false;
  }

  private void moved() {
    value = minimum+(maximum-minimum)*slider.getValue()/slider.getMaximum();
    if (closest && ticks>1) {
      double tick = (maximum-minimum)/(ticks-1);
      value = minimum+Math.round((value-minimum)/tick)*tick;
    }
    refresh();
    changed("variable", value);
    act("dragaction");
  }
}
