// Stand-in for Open Source Physics (org.opensourcephysics), written from this project's calls: see README.md.
package org.opensourcephysics.display;

import javax.swing.JFrame;
import javax.swing.UIManager;

/** The settings of the Open Source Physics runtime that the model and the applet touch */
public class OSPRuntime {
  public static boolean loadTranslatorTool = true;
  public static boolean loadVideoTool = true;
  public static boolean loadDataTool = true;
  public static boolean loadFourierTool = true;
  public static boolean loadExportTool = true;

  /** The installed look and feel of that name or class name; frames decorated by it where asked */
  public static void setLookAndFeel(boolean decorateWindows, String name) {
    JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
    for (UIManager.LookAndFeelInfo installed : UIManager.getInstalledLookAndFeels()) {
      // SYSTEM and CROSS_PLATFORM match nothing here; Open Source Physics maps both.
      if (!installed.getName().equalsIgnoreCase(name) && !installed.getClassName().equals(name)) continue;
      try {
        UIManager.setLookAndFeel(installed.getClassName());
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
  }

  /** Whether a Launcher runs the simulation: none does here */
  public static boolean isLauncherMode() { return false; }
}
