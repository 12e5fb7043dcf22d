// Stand-in for the EJS runtime (org.colos.ejs.library), written from this project's calls: see README.md.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import org.colos.ejs.library.control.ControlElement;

/** A panel: layout border, HBOX or "GRID:rows,columns,hgap,vgap"; borderType LOWERED_ETCHED */
public class ControlPanel extends ControlElement {
  protected final JPanel panel = new JPanel(new BorderLayout());

  public Object getObject() { return panel; }

  protected void setValue(String property, Object value) {
    String text = value.toString();
    if (property.equals("layout")) {
      // Other layouts, such as VBOX or FLOW, fall back to BorderLayout in this stub; EJS gives
      // each its own.
      if (text.equals("HBOX")) panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
      else if (text.startsWith("GRID:")) {
        int[] grid = ints(text.substring(5));
        panel.setLayout(new GridLayout(grid[0], grid[1], grid[2], grid[3]));
      }
      else panel.setLayout(new BorderLayout());
    }
    else if (property.equals("borderType") && text.equals("LOWERED_ETCHED")) {
      panel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
    }
  }
}
