// Stand-in for the EJS runtime (org.colos.ejs.library), written from this project's calls: see README.md.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * An element of a view. A property takes a quoted constant, a plain constant, a variable's name (bound: it follows
 * the variable, and the user's change of it writes the variable) or "%_model.method()%" (called at every update).
 * Actions name a method: a user's act runs the element's action, then its second action.
 */
public abstract class ControlElement {
  private static final Set<String> ACTIONS = Set.of("action", "actionOn", "actionOff", "dragaction", "onExit", "_ejs_SecondAction_");

  EjsControl control;
  private String position = BorderLayout.CENTER;
  private final Map<String,String> variables = new HashMap<>(), methods = new HashMap<>(), actions = new HashMap<>();

  public abstract Object getObject();

  /** Takes a value of one of the element's own properties */
  protected abstract void setValue(String property, Object value);

  public ControlElement setProperty(String property, String value) {
    variables.remove(property);
    methods.remove(property);
    if (ACTIONS.contains(property)) actions.put(property, value);
    else if (value.length()>1 && value.startsWith("%") && value.endsWith("%")) {
      methods.put(property, value.substring(1, value.length()-1));
      take(property, control.invoke(methods.get(property)));
    }
    else if (value.startsWith("\"")) take(property, value.substring(1, value.length()-1));
    else if (control.isVariable(value)) {
      variables.put(property, value);
      take(property, control.getValue(value).getObject());
    }
    else take(property, value);
    return this;
  }

  private void take(String property, Object value) {
    switch (property) {
      case "parent": control.getElement(value.toString()).add(this); break;
      case "position": position = value.toString().substring(0, 1).toUpperCase()+value.toString().substring(1); break;
      case "background": ((Component) getObject()).setBackground(color(value)); break;
      case "foreground": ((Component) getObject()).setForeground(color(value)); break;
      default: setValue(property, value);
    }
  }

  /** A container takes a child, in a border layout at the child's position */
  protected void add(ControlElement child) {
    ((Container) getObject()).add((Component) child.getObject(), child.position);
  }

  /** Bound properties follow their variables, and "%method()%" ones are called again */
  protected void update() {
    variables.forEach((property, variable) -> take(property, control.getValue(variable).getObject()));
    methods.forEach((property, method) -> take(property, control.invoke(method)));
  }

  /** The user has changed a property: the variable bound to it takes the value */
  protected void changed(String property, Object value) {
    String variable = variables.get(property);
    if (variable!=null) control.variableChanged(variable, value);
  }

  /** A user's act: the element's action for it runs, then its second action */
  protected void act(String property) {
    for (String action : new String[] { actions.get(property), actions.get("_ejs_SecondAction_") }) {
      if (action!=null) control.invoke(action);
    }
  }

  protected static double number(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
  }

  protected static boolean bool(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString());
  }

  /** "w,h", "x,y", "r,g,b" and the like */
  protected static int[] ints(Object value) {
    return Arrays.stream(value.toString().split(",")).mapToInt(part -> Integer.parseInt(part.trim())).toArray();
  }

  /** "r,g,b", "r,g,b,a" or the name of a colour of java.awt.Color, in any case and without underscores (DARKGRAY) */
  protected static Color color(Object value) {
    String text = value.toString();
    if (Character.isDigit(text.charAt(0))) {
      int[] rgb = ints(text);
      return new Color(rgb[0], rgb[1], rgb[2], rgb.length>3 ? rgb[3] : 255);
    }
    try {
      for (Field field : Color.class.getFields()) {
        if (field.getName().replace("_", "").equalsIgnoreCase(text)) return (Color) field.get(null);
      }
    } catch (IllegalAccessException exception) {} // Color's fields are public
    return null;
  }
}
