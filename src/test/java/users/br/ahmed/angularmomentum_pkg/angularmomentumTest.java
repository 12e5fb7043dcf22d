/*
 * Builds the desktop program the way main() does before each test: _common_initialization, then
 * the constructor with no arguments, which starts playing. The tests then use the view's sliders
 * and buttons on the event thread as a user would. The T, m and R sliders feed w=2π/T, I=2mR²/5
 * and L=I·w. The sphere, the arrow and the L label follow those values. Each test ends with
 * _onExit, so the next test gets a fresh window.
 */
package users.br.ahmed.angularmomentum_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static users.br.ahmed.angularmomentum_pkg.angularmomentumUser.onSwing;
import static users.br.ahmed.angularmomentum_pkg.angularmomentumUser.title;

import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The desktop program, built as main() builds it, and its controls used as a user would */
public class angularmomentumTest {
  private angularmomentum model;
  private angularmomentumView view;

  @Before
  public void start() {
    String[] args = {};
    assertTrue(angularmomentum._common_initialization(args));
    model = new angularmomentum(args);
    view = model._view;
  }

  @After
  public void exit() throws Throwable {
    onSwing(() -> model._onExit());
  }

  /** The sliders, the bars and the play/pause button show the first values, playing */
  private void assertFirstValuesShown() {
    assertEquals("T=5.0s", title(view.sliderT));
    assertEquals("m=1.0", title(view.sliderm));
    assertEquals("R=0.6", title(view.sliderR));
    assertEquals("I=2*m*R*R/5=0.14", view.barI.getString());
    assertEquals("L=I*\u00a3s=I*2*\u00a3k/T=0.18", view.barL.getString());
    assertEquals("Pausa", view.playPauseButton.getText());
  }

  @Test
  public void startShowsTheWindowAndPlays() throws Throwable {
    // Gives the timer time to step, so t>0 below.
    Thread.sleep(500);
    onSwing(() -> {
      JFrame frame = (JFrame) view.drawingFrame;
      assertTrue(frame.isShowing());
      assertEquals("Frame", frame.getTitle());
      assertEquals(new Dimension(550, 509), frame.getSize());
      assertTrue(SwingUtilities.isDescendingFrom(view.drawingPanel3D, frame));
      // The sphere's size is its diameter 2R, and it turns by c1. The arrow's length is L, and the
      // label sits size/2 above its tip.
      assertEquals(2*model.R, view.sphere3D.getSizeX(), 1e-12);
      assertEquals(model.c1, view.sphere3D.getRotationZ(), 1e-12);
      assertEquals(model.L, view.arrow3D.getSizeZ(), 1e-12);
      assertEquals("L", view.text3DL.getText());
      assertEquals(model.L+model.size/2, view.text3DL.getZ(), 1e-12);
      assertEquals("Reset", view.resetButton.getText());
      assertFirstValuesShown();
      assertTrue(model.t>0);
      assertEquals(model.w*model.t, model.c1, 1e-9);
    });
  }

  @Test
  public void theTSliderSetsTAndWithItWAndLAlsoWhilePaused() throws Throwable {
    onSwing(() -> {
      // Pausing first shows that the slider still updates w and L while paused.
      view.playPauseButton.doClick();
      view.sliderT.setValue(730); // between the ticks of 8 and 9 on 1..10: nearer 8
      assertEquals(8, model.T, 0);
      // Snapping puts the slider on 700: T=8 gives w ≈ 0.785 and L = 0.144·0.785 ≈ 0.11.
      assertEquals(700, view.sliderT.getValue());
      assertEquals("T=8.0s", title(view.sliderT));
      assertEquals(2*Math.PI/8, model.w, 1e-12);
      assertEquals(model.I*model.w, model.L, 1e-12);
      assertEquals("L=I*\u00a3s=I*2*\u00a3k/T=0.11", view.barL.getString());
      assertEquals(model.L, view.arrow3D.getSizeZ(), 1e-12);
    });
  }

  @Test
  public void theMAndRSlidersSetIAndL() throws Throwable {
    onSwing(() -> {
      // m's top is 5 and R's top is 5·size, so I=2R².
      view.sliderm.setValue(view.sliderm.getMaximum());
      view.sliderR.setValue(view.sliderR.getMaximum());
      assertEquals(5, model.m, 1e-12);
      assertEquals(5*model.size, model.R, 1e-12);
      assertEquals(2*model.m*model.R*model.R/5, model.I, 1e-12);
      assertEquals(model.I*model.w, model.L, 1e-12);
      assertEquals(2*model.R, view.sphere3D.getSizeX(), 1e-12);
      assertEquals("I=2*m*R*R/5=2.00", view.barI.getString());
      // Position 0 gives the smallest radius, R=size.
      view.sliderR.setValue(0);
      assertEquals(model.size, model.R, 1e-12);
      assertEquals(2*model.m*model.R*model.R/5, model.I, 1e-12);
      assertEquals(model.I*model.w, model.L, 1e-12);
    });
  }

  @Test
  public void thePlayPauseButtonPausesAndPlays() throws Throwable {
    // A one-element array, because the lambdas cannot assign a local.
    double[] t = new double[1];
    onSwing(() -> {
      view.playPauseButton.doClick();
      assertEquals("Iniciar", view.playPauseButton.getText());
      t[0] = model.t;
    });
    Thread.sleep(300);
    onSwing(() -> {
      // While paused, t must not move at all.
      assertEquals(t[0], model.t, 0);
      view.playPauseButton.doClick();
      assertEquals("Pausa", view.playPauseButton.getText());
    });
    Thread.sleep(300);
    onSwing(() -> assertTrue(model.t>t[0]));
  }

  @Test
  public void theResetButtonRestoresTheFirstValuesAndPlays() throws Throwable {
    // Lets t grow, so that the reset can be seen to bring it back to 0.
    Thread.sleep(200);
    onSwing(() -> {
      view.playPauseButton.doClick();
      view.sliderT.setValue(0);
      view.sliderm.setValue(view.sliderm.getMaximum());
      view.sliderR.setValue(0);
      assertTrue(model.t>0);
      // Back to T=5, m=1 and R=0.6, so w=2π/5 and I=2·1·0.36/5=0.144. The simulation plays again,
      // although it was paused before.
      view.resetButton.doClick();
      assertEquals(5, model.T, 0);
      assertEquals(1, model.m, 0);
      assertEquals(0.6, model.R, 1e-12);
      assertEquals(2*Math.PI/5, model.w, 1e-12);
      assertEquals(0.144, model.I, 1e-12);
      assertEquals(model.I*model.w, model.L, 1e-12);
      assertEquals(0, model.t, 0);
      assertFirstValuesShown();
      assertTrue(model._simulation.isPlaying());
    });
  }
}
