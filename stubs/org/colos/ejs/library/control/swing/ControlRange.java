// Stand-in for the EJS runtime (org.colos.ejs.library), written from this project's calls: see README.md.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.colos.ejs.library.control.ControlElement;

/** What a slider and a bar share: the value of their variable between a minimum and a maximum, shown in a format */
abstract class ControlRange extends ControlElement {
  private static final Pattern NUMBER = Pattern.compile("[0#.]+");

  protected double value, minimum, maximum = 1;
  private String format = "0.00";

  /** Shows the value on the control */
  protected abstract void refresh();

  protected void setValue(String property, Object value) {
    switch (property) {
      case "variable": this.value = number(value); break;
      case "minimum": minimum = number(value); break;
      case "maximum": maximum = number(value); break;
      case "format": format = value.toString(); break;
    }
    refresh();
  }

  /** The value's place among steps equal steps from the minimum to the maximum */
  protected int position(int steps) { return (int) Math.round(steps*(value-minimum)/(maximum-minimum)); }

  /** The format's last group of 0, # and . is the number (a DecimalFormat pattern); the text around it shows as written */
  protected String text() {
    Matcher number = NUMBER.matcher(format);
    int start = -1, end = 0;
    while (number.find()) {
      start = number.start();
      end = number.end();
    }
    if (start<0) return format;
    return format.substring(0, start)+new DecimalFormat(format.substring(start, end)).format(value)+format.substring(end);
  }
}
