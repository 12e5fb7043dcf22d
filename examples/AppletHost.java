// Does a browser's part for the applet, as no browser or applet viewer runs applets here. After the build:
//   java -cp target/classes examples/AppletHost.java [name=value ...]
// gives angularmomentumApplet those parameters (locale=es, MoodleURL=...) and the current folder as its code base.
package examples;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

import users.br.ahmed.angularmomentum_pkg.angularmomentum;
import users.br.ahmed.angularmomentum_pkg.angularmomentumApplet;

/**
 * The java.applet API is deprecated for removal, and this keeps its warnings out of the build.
 */
@SuppressWarnings("removal")
public class AppletHost {
  public static void main(String[] args) throws MalformedURLException {
    host(applet(args)).setVisible(true);
  }

  /** The applet with the stub that a browser gives it: the current folder as code base, parameters from name=value */
  public static angularmomentumApplet applet(String... args) throws MalformedURLException {
    Map<String,String> parameters = new HashMap<>();
    for (String argument : args) {
      String[] pair = argument.split("=", 2);
      parameters.put(pair[0], pair[1]);
    }
    // The working folder as a file: URL, which also serves as the document base.
    URL codeBase = new File(".").toURI().toURL();
    angularmomentumApplet applet = new angularmomentumApplet();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return codeBase; }
      public URL getCodeBase() { return codeBase; }
      public String getParameter(String name) { return parameters.get(name); }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) {}
    });
    return applet;
  }

  /** A frame of the simulation's applet size holding the applet, which then is initialized and started; closing it stops the applet */
  public static JFrame host(angularmomentumApplet applet) {
    JFrame frame = new JFrame("angularmomentum");
    frame.setSize(angularmomentum._getEjsAppletDimension());
    frame.add(applet);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        // Stopped before the frame goes, so its simulation pauses and frees its memory.
        applet.stop();
        frame.dispose();
      }
    });
    // The applet was added to the frame before init, so getParentFrame finds this frame while the
    // applet initializes.
    applet.init();
    applet.start();
    return frame;
  }
}
