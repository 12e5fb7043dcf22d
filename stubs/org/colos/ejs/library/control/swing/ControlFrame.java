// Stand-in for the EJS runtime (org.colos.ejs.library), written from this project's calls: see README.md.
package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import org.colos.ejs.library.control.EjsControl;

/**
 * A window: a frame of its own, or only its content panel where the view or an applet takes it.
 * With waitForReset, the frame shows at the view's first reset. Closing a frame with exit set ends the program.
 */
public class ControlFrame extends ControlPanel {
  private JFrame frame = new JFrame(EjsControl.getDefaultScreen());
  private boolean visible, waitForReset, exit;

  public ControlFrame() {
    frame.setContentPane(panel);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        act("onExit");
        if (exit) System.exit(0);
      }
    });
  }

  public Object getObject() { return frame!=null ? frame : panel; }

  protected void setValue(String property, Object value) {
    switch (property) {
      case "title": if (frame!=null) frame.setTitle(value.toString()); break;
      case "visible": visible = bool(value); if (!waitForReset) show(); break;
      case "waitForReset": waitForReset = bool(value); break;
      case "exit": exit = bool(value); break;
      case "location":
        int[] place = ints(value);
        if (frame!=null) {
          Rectangle screen = frame.getGraphicsConfiguration().getBounds();
          frame.setLocation(screen.x+place[0], screen.y+place[1]);
        }
        break;
      case "size":
        int[] size = ints(value);
        if (frame!=null) frame.setSize(size[0], size[1]);
        else panel.setPreferredSize(new Dimension(size[0], size[1]));
        break;
      default: super.setValue(property, value);
    }
  }

  /** The frame shows or hides as its visible property says, and waits no more */
  public void show() {
    waitForReset = false;
    if (frame!=null) frame.setVisible(visible);
  }

  /** The window shows inside the container (null: the caller places it), and never again as a frame of its own */
  public void capture(Container container) {
    if (frame!=null) frame.dispose();
    frame = null;
    if (container!=null) container.add(panel);
  }
}
