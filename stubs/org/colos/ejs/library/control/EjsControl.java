// Stand-in for the EJS runtime (org.colos.ejs.library), written from this project's calls: see README.md.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.swing.ControlFrame;

/** A view's runtime: the variables that the model shares with the elements, the elements, and the actions that they call */
public class EjsControl {
  private static GraphicsConfiguration defaultScreen; // null: the system's default

  private final Simulation simulation;
  private final String windowName;
  private final Map<String,Object> targets = new HashMap<>();
  private final Map<String,Object> values = new HashMap<>();
  private final Map<String,List<String>> listeners = new HashMap<>();
  private final Map<String,ControlElement> elements = new LinkedHashMap<>();
  private boolean updateSimulation = true;

  /** The window named windowName is no frame of its own but a panel, for the caller to place; frame may be null */
  public EjsControl(Simulation simulation, String windowName, Frame frame) {
    this.simulation = simulation;
    this.windowName = windowName;
  }

  /** Frames open on that screen, where it exists */
  public static void setDefaultScreen(int screen) {
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    if (screen>=0 && screen<screens.length) defaultScreen = screens[screen].getDefaultConfiguration();
  }

  public static GraphicsConfiguration getDefaultScreen() { return defaultScreen; }

  public void addTarget(String name, Object target) { targets.put(name, target); }
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }
  public void setUserCodebase(URL codebase) {} // the stand-in loads nothing from it
  public void addElementsMenuEntries() {} // the stand-in has no element menu

  public void setValue(String name, double value) { values.put(name, value); }
  public void setValue(String name, boolean value) { values.put(name, value); }
  public void setValue(String name, double[] value) { values.put(name, value); }
  public double getDouble(String name) { return ((Number) values.get(name)).doubleValue(); }
  public Value getValue(String name) { return new Value(values.get(name)); }

  boolean isVariable(String name) { return values.containsKey(name); }

  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, key -> new ArrayList<>()).add(action);
  }

  /** A control has changed a variable: it takes the value, and its listeners run */
  void variableChanged(String variable, Object value) {
    values.put(variable, value);
    if (updateSimulation) for (String action : listeners.getOrDefault(variable, List.of())) invoke(action);
  }

  /** The subclass copies the model into the variables */
  public void propagateValues() {}

  public void initialize() { update(); }

  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.update();
  }

  /** After the subclass has set its constants again: an update, and the frames show that waited for it */
  public void reset() {
    update();
    for (ControlElement element : elements.values()) {
      if (element instanceof ControlFrame) ((ControlFrame) element).show();
    }
  }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    if (name.equals(windowName)) ((ControlFrame) element).capture(null);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }
  public Component getComponent(String name) { return (Component) getElement(name).getObject(); }

  /** Calls "target.method()" or "method(\"argument\")", whose target is the simulation where none is named */
  Object invoke(String call) {
    int open = call.indexOf('('), dot = call.lastIndexOf('.', open);
    Object target = dot<0 ? simulation : targets.get(call.substring(0, dot));
    String method = call.substring(dot+1, open), argument = call.substring(open+1, call.lastIndexOf(')')).trim();
    try {
      if (argument.isEmpty()) return target.getClass().getMethod(method).invoke(target);
      return target.getClass().getMethod(method, String.class).invoke(target, argument.substring(1, argument.length()-1));
    } catch (ReflectiveOperationException exception) {
      exception.printStackTrace();
      return null;
    }
  }

  /** A variable's value, as getValue() hands it out */
  public static class Value {
    private final Object object;

    Value(Object object) { this.object = object; }

    public Object getObject() { return object; }
  }
}
