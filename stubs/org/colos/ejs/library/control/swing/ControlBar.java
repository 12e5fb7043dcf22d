// Stand-in for the EJS runtime (org.colos.ejs.library), written from this project's calls: see README.md.
package org.colos.ejs.library.control.swing;

/** A bar: its variable between minimum and maximum, with the formatted value written on it */
public class ControlBar extends ControlRange {
  private final JProgressBarDouble bar = new JProgressBarDouble();

  public ControlBar() {
    bar.setMaximum(1000);
    bar.setStringPainted(true);
  }

  public Object getObject() { return bar; }

  protected void refresh() {
    bar.setValue(position(1000));
    bar.setString(text());
  }
}
