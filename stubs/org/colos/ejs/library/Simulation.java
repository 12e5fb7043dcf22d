// Stand-in for the EJS runtime (org.colos.ejs.library), written from this project's calls: see README.md.
package org.colos.ejs.library;

import java.awt.Component;
import java.awt.Window;
import java.net.URL;
import java.util.List;
import java.util.Map;

import javax.swing.Timer;

import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

/** Runs a model: plays it frame by frame on the Swing event thread and keeps its view in step */
public abstract class Simulation {
  private static final Map<String,String> ejsStrings = Map.of(
    "Error", "Error",
    "ODEError.Continue", "The ODE solver failed. Yes: go on and ignore further errors. No: go on. Cancel: pause.");

  public VideoUtil videoUtil;
  public MoodleConnection eMersion;

  private Model model;
  private View view;
  private int stepsPerDisplay = 1;
  private boolean autoplay;
  private LocaleItem localeItem = LocaleItem.getLocaleItem("_default_");
  private final Timer timer = new Timer(50, event -> {
    for (int i=0; i<stepsPerDisplay; i++) model._stepModel();
    updateAfterModelAction();
  });

  public abstract List<String> getWindowsList();
  public abstract String getMainWindow();

  public void setModel(Model model) { this.model = model; }
  public Model getModel() { return model; }
  public void setView(View view) { this.view = view; }
  public View getView() { return view; }
  public void setFPS(int fps) { timer.setDelay(1000/fps); }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
  public void setAutoplay(boolean play) { autoplay = play; }
  public void setUnderEjs(boolean underEjs) {} // the stand-in runs the same under EJS or not
  public void setCodebase(URL codebase) {} // the stand-in loads nothing from a code base
  public static void setPathToLibrary(String path) {} // the stand-in needs no library folder
  public void processArguments(String[] arguments) {} // no options of its own: the model reads the command line

  public void play() {
    timer.start();
    view.update();
  }

  public void pause() {
    timer.stop();
    view.update();
  }
  public boolean isPlaying() { return timer.isRunning(); }
  public boolean isPaused() { return !timer.isRunning(); }

  public void reset() {
    timer.stop(); // not pause(): the view is updated once the model is reset
    model._resetModel();
    view.reset();
    initialize();
    if (autoplay) play();
  }

  public void initialize() {
    model._initializeModel();
    updateAfterModelAction();
  }

  /** A control has changed a variable: the model reads it */
  public void apply(String variable) { view.read(variable); }

  public void updateAfterModelAction() {
    model._updateModel();
    view.update();
  }

  public void onExit() {
    pause();
    for (String name : getWindowsList()) {
      Component window = view.getComponent(name);
      if (window instanceof Window) ((Window) window).dispose();
    }
    model._freeMemory();
  }

  public LocaleItem getLocaleItem() { return localeItem; }

  public void setLocaleItem(LocaleItem item, boolean flag) { // flag: the stand-in has no other part in a locale
    localeItem = item;
    setViewLocale();
  }

  /** The subclass sets the view's texts in the current locale */
  protected void setViewLocale() {}

  public String translateString(String key, String defaultValue) {
    String text = localeItem==null ? null : Model.__translatorUtil.getString(key, localeItem);
    return text!=null ? text : defaultValue;
  }

  public static String getEjsString(String key) { return ejsStrings.getOrDefault(key, key); }

  public LauncherApplet initEmersion() { return model._getApplet(); }
}
