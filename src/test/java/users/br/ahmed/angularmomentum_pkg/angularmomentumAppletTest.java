/*
 * Runs the applet under two kinds of hosting and checks the pane that getModelPane returns. Each
 * applet comes from AppletHost.applet, so its stub has the current folder as code base, takes
 * parameters only from the given name=value strings, and has no applet context. The host field
 * holds whichever frame a test made. After each test, close() shuts that frame on the event
 * thread. Swing checks run through onSwing, so a failure on the event thread fails the test.
 */
package users.br.ahmed.angularmomentum_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static users.br.ahmed.angularmomentum_pkg.angularmomentumUser.find;
import static users.br.ahmed.angularmomentum_pkg.angularmomentumUser.onSwing;
import static users.br.ahmed.angularmomentum_pkg.angularmomentumUser.printed;
import static users.br.ahmed.angularmomentum_pkg.angularmomentumUser.title;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.control.swing.JProgressBarDouble;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.colos.ejs.library.utils.LocaleItem;
import org.junit.After;
import org.junit.Test;
import org.opensourcephysics.drawing3d.DrawingPanel3D;

import examples.AppletHost;

/** The applet, hosted as examples/AppletHost hosts it, and the pane that getModelPane hands to another program */
public class angularmomentumAppletTest {
  /**
   * Each test sets it. close() uses it without a null check, so a test that fails before setting
   * it also gets a NullPointerException from close().
   */
  private JFrame host;

  @After
  public void close() throws Throwable {
    onSwing(() -> {
      // For a frame from AppletHost.host, this event runs its listener, which stops the applet.
      // Frames made with new JFrame have no such listener, so the dispose below is needed for
      // them.
      host.dispatchEvent(new WindowEvent(host, WindowEvent.WINDOW_CLOSING));
      host.dispose();
    });
  }

  /** No window but the host's shows */
  private void assertOnlyTheHostShows() {
    // Window.getWindows also lists windows that earlier tests disposed, so those are only required
    // to be hidden, not absent.
    for (Window window : Window.getWindows()) assertTrue(window==host || !window.isShowing());
  }

  /** The simulation's window shows inside the applet, also after its reset, and plays; its slider works */
  private void assertInsideAndPlaying(angularmomentumApplet applet) throws Throwable {
    angularmomentum model = (angularmomentum) applet._model;
    onSwing(() -> {
      host.setVisible(true);
      // Reset comes first, so the checks cover the window shown after a reset.
      model._view.resetButton.doClick();
      assertTrue(SwingUtilities.isDescendingFrom(model._view.drawingPanel3D, applet));
      assertTrue(model._view.drawingPanel3D.isShowing());
      assertOnlyTheHostShows();
      assertTrue(model._simulation.isPlaying());
      // Slider position 0 is the low end of T's 1..10 range.
      model._view.sliderT.setValue(0);
      assertEquals(1, model.T, 0);
    });
  }

  @Test
  public void initInsideAFrameShowsTheWindowInTheApplet() throws Throwable {
    angularmomentumApplet applet = AppletHost.applet();
    host = AppletHost.host(applet);
    // host() adds the applet to its frame before calling init, so getParentFrame finds that frame
    // as an ancestor.
    assertSame(host, applet.getParentFrame());
    assertInsideAndPlaying(applet);
  }

  @Test
  public void initOutsideAFrameShowsTheWindowInTheApplet() throws Throwable {
    angularmomentumApplet applet = AppletHost.applet();
    applet.init();
    // Here init runs before the applet has any parent, yet the window is still expected inside the
    // applet.
    assertNull(applet.getParentFrame());
    host = new JFrame();
    host.add(applet);
    assertInsideAndPlaying(applet);
    // This frame has no closing listener, so the applet is stopped here.
    applet.stop();
  }

  @Test
  public void theLocaleParameterSetsTheLocaleItem() throws Throwable {
    angularmomentumApplet applet = AppletHost.applet("locale=es");
    host = AppletHost.host(applet);
    assertSame(LocaleItem.getLocaleItem("es"), applet._simulation.getLocaleItem());
    onSwing(() -> assertEquals("T=5.0s", title(((angularmomentum) applet._model)._view.sliderT)));
  }

  @Test
  public void theMoodleURLParameterOpensTheMoodleConnection() throws Throwable {
    angularmomentumApplet[] applets = { AppletHost.applet("MoodleURL=http://localhost/moodle"), AppletHost.applet() };
    // printed captures what init prints inside host(). The assignment works in the lambda because
    // host is a field.
    assertTrue(printed(() -> host = AppletHost.host(applets[0])).contains("MoodleURL = http://localhost/moodle"));
    assertTrue(applets[0]._simulation.eMersion instanceof MoodleConnection);
    // Closes the first frame now. The @After call then closes the second one.
    close();
    // With no MoodleURL parameter, the stub's map returns null, so no connection is made.
    assertTrue(printed(() -> host = AppletHost.host(applets[1])).contains("MoodleURL = null"));
    assertNull(applets[1]._simulation.eMersion);
  }

  @Test
  public void stopPausesAndFreesTheSimulation() throws Throwable {
    angularmomentumApplet applet = AppletHost.applet();
    host = AppletHost.host(applet);
    onSwing(() -> {
      host.setVisible(true);
      applet.stop();
      assertFalse(applet._simulation.isPlaying());
      assertNull(((angularmomentum) applet._model).matrix);
      assertTrue(host.isShowing());
    });
  }

  @Test
  public void getModelPanePutsTheSimulationInTheCallersFrame() throws Throwable {
    host = new JFrame("caller");
    JComponent pane = angularmomentum.getModelPane(new String[0], host);
    onSwing(() -> {
      host.add(pane);
      host.pack();
      host.setVisible(true);
      assertOnlyTheHostShows();
      assertEquals(1, find(pane, DrawingPanel3D.class).size());
      List<JSliderDouble> sliders = find(pane, JSliderDouble.class);
      List<JButton> buttons = find(pane, JButton.class);
      List<JProgressBarDouble> bars = find(pane, JProgressBarDouble.class);
      assertEquals(3, sliders.size());
      assertEquals(2, bars.size());
      assertEquals("Pausa", buttons.get(0).getText());
      // The maximum position gives T=10.
      sliders.get(0).setValue(sliders.get(0).getMaximum());
      assertEquals("T=10.0s", title(sliders.get(0)));
      // The bars are in layout order, so index 1 is L. Halving the angular speed of T=5 halves L:
      // 0.144·2π/10 ≈ 0.09.
      assertEquals("L=I*\u00a3s=I*2*\u00a3k/T=0.09", bars.get(1).getString());
      // Button 1 is reset and brings T back to 5. Button 0 is play/pause.
      buttons.get(1).doClick();
      assertEquals("T=5.0s", title(sliders.get(0)));
      buttons.get(0).doClick();
      assertEquals("Iniciar", buttons.get(0).getText());
    });
  }
}
