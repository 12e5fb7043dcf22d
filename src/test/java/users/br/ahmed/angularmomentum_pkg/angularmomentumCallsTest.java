/*
 * Calls the model's public methods on models built directly, with no main() and no applet. Each
 * test stores its model, and exit() then runs _onExit on the event thread. That pauses the
 * simulation, disposes its listed windows and frees the model. Tests that need the model to play
 * sleep for a few hundred milliseconds. They read t afterwards on the event thread, where the
 * timer steps the model. Calls with an unknown page or solver name only print a message, which
 * printed() captures.
 */
package users.br.ahmed.angularmomentum_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static users.br.ahmed.angularmomentum_pkg.angularmomentumUser.onSwing;
import static users.br.ahmed.angularmomentum_pkg.angularmomentumUser.printed;

import javax.swing.JFrame;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalSliderUI;
import javax.swing.plaf.synth.SynthSliderUI;

import org.colos.ejs.library.utils.LocaleItem;
import org.junit.After;
import org.junit.Test;
import org.opensourcephysics.numerics.rk.Euler;

/** The model's public calls and its command line */
public class angularmomentumCallsTest {
  /**
   * Each test sets it, because exit() calls it without a null check.
   */
  private angularmomentum model;

  @After
  public void exit() throws Throwable {
    onSwing(() -> model._onExit());
  }

  @Test
  public void setSolverClassChoosesTheSolverByItsName() throws Throwable {
    model = new angularmomentum(new String[0]);
    onSwing(() -> {
      // The short name resolves to the fully qualified class name that is returned. The event
      // solver then holds an Euler, and it is the same object that the page's ODE reports.
      assertEquals("org.opensourcephysics.numerics.rk.Euler", model._setSolverClass("Evol Page", "Euler"));
      assertTrue(model._getEventSolver("Evol Page").getSolver() instanceof Euler);
      assertSame(model._getODE("Evol Page").getEventSolver(), model._getEventSolver("Evol Page"));
      // An unknown solver or page gives null plus a printed message. The Class overload is checked
      // by its message alone.
      assertTrue(printed(() -> assertNull(model._setSolverClass("Evol Page", "xyz"))).contains("There is no solver with this name xyz"));
      assertTrue(printed(() -> assertNull(model._setSolverClass("No Page", "Euler"))).contains("There is no ODE with this name No Page"));
      assertTrue(printed(() -> model._setSolverClass("No Page", Euler.class)).contains("There is no ODE with this name No Page"));
      assertNull(model._getODE("No Page"));
      assertNull(model._getEventSolver("No Page"));
    });
    // The model plays meanwhile. Afterwards t equals the solver's independent variable, and c1
    // equals w·t, since w stays constant.
    Thread.sleep(300);
    onSwing(() -> {
      assertTrue(model.t>0);
      assertEquals(model.t, model._getEventSolver("Evol Page").getIndependentVariableValue(), 0);
      assertEquals(model.w*model.t, model.c1, 1e-9);
    });
  }

  @Test
  public void setPageEnabledTurnsPagesOffAndOn() throws Throwable {
    model = new angularmomentum(new String[0]);
    double[] tc1 = new double[2];
    onSwing(() -> {
      // With Evol Page off the simulation still plays, but t and c1 must not change at all.
      model._setPageEnabled("Evol Page", false);
      tc1[0] = model.t;
      tc1[1] = model.c1;
    });
    Thread.sleep(300);
    onSwing(() -> {
      assertEquals(tc1[0], model.t, 0);
      assertEquals(tc1[1], model.c1, 0);
      model._setPageEnabled("Evol Page", true);
    });
    Thread.sleep(300);
    onSwing(() -> {
      assertTrue(model.t>tc1[0]);
      // With FixRel Page off, moving T to 1 must leave L at its old value.
      model._setPageEnabled("FixRel Page", false);
      double L = model.L;
      model._view.sliderT.setValue(0);
      assertEquals(1, model.T, 0);
      assertEquals(L, model.L, 0);
    });
    // Runs on the test thread: this call only prints a warning.
    assertTrue(printed(() -> model._setPageEnabled("No Page", true)).contains("_setPageEnabled() warning. Page not found: No Page"));
  }

  @Test
  public void descriptionPagesAreFoundByLocale() {
    model = new angularmomentum();
    // These registrations go through static calls, so they are class-wide and remain for later
    // tests in the same JVM.
    angularmomentum._addHtmlPageInfo("Intro", "_default_", "intro.html", "intro");
    angularmomentum._addHtmlPageInfo("Intro", "es", "intro_es.html", "intro");
    angularmomentum._addHtmlPageInfo("Rejected", "no locale", "rejected.html", "rejected");
    LocaleItem es = LocaleItem.getLocaleItem("es");
    assertSame(es, model._getHtmlPageInfo("Intro", es).getLocaleItem());
    // pt_BR has no entry of its own and falls back to the _default_ one.
    assertTrue(angularmomentum._getHtmlPageClassInfo("Intro", LocaleItem.getLocaleItem("pt_BR")).getLocaleItem().isDefaultItem());
    assertNull(angularmomentum._getHtmlPageClassInfo("Other", es));
    // The entry under an unknown locale name is not found, even when asking for _default_.
    assertNull(angularmomentum._getHtmlPageClassInfo("Rejected", LocaleItem.getLocaleItem("_default_")));
  }

  @Test
  public void theCommandLineSetsTheLookAndFeelBeforeTheWindowOpens() throws Throwable {
    // Saved so that the finally block can restore it and turn decoration off for later tests.
    String original = UIManager.getLookAndFeel().getClass().getName();
    try {
      String[] nimbus = { "-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows" };
      // Options are applied before the constructor builds the view, so its slider gets a Nimbus
      // UI, which is Synth-based.
      angularmomentum._common_initialization(nimbus);
      model = new angularmomentum(nimbus);
      assertTrue(model._view.sliderT.getUI() instanceof SynthSliderUI);
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
      // The first model's windows close before the Metal model is built.
      onSwing(() -> model._onExit());
      String[] metal = { "-_lookAndFeel", "Metal", "-_decorateWindows" };
      angularmomentum._common_initialization(metal);
      model = new angularmomentum(metal);
      assertTrue(model._view.sliderT.getUI() instanceof MetalSliderUI);
      assertTrue(JFrame.isDefaultLookAndFeelDecorated());
    } finally {
      UIManager.setLookAndFeel(original);
      JFrame.setDefaultLookAndFeelDecorated(false);
    }
  }

  @Test
  public void withoutArgumentsTheModelWaitsForPlay() throws Throwable {
    // Unlike new angularmomentum(new String[0]) above, which plays, the no-argument constructor
    // leaves the model paused at t=0.
    model = new angularmomentum();
    Thread.sleep(300);
    onSwing(() -> {
      assertEquals(0, model.t, 0);
      assertEquals("Iniciar", model._view.playPauseButton.getText());
      model._play();
      assertEquals("Pausa", model._view.playPauseButton.getText());
    });
    Thread.sleep(300);
    onSwing(() -> assertTrue(model.t>0));
  }
}
