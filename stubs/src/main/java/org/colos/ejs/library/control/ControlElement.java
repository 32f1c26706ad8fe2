/*
 * Stand-in for the simulation library that no registry serves, written from this project's
 * callers: one element of a view, with its properties and the Swing object it drives.
 */
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BoxLayout;

public abstract class ControlElement {

  private final Map<String, String> properties = new HashMap<>();
  protected EjsControl control;

  /**
   * Sets a property. A bare name of a variable of the view is bound to it, a quoted string is
   * literal text, "%name%" or "%target.method()%" is evaluated at each update, anything else is
   * a constant. "parent" adds the element to that element, "layout" lays out its container.
   */
  public ControlElement setProperty(String property, String value) {
    properties.put(property, value);
    if ("parent".equals(property)) {
      control.getElement(value).add(this);
    } else if ("layout".equals(property)) {
      getContainer().setLayout(layout(getContainer(), value));
    }
    return this;
  }

  /** The Swing object (or drawable) that this element drives. */
  public abstract Object getObject();

  /** Refreshes the object from the properties; the view's update calls it. */
  protected abstract void refresh();

  /** What the view's reset asks of the element. */
  public void reset() {
  }

  /** The container that children and the menu go into, for elements that have one. */
  protected Container getContainer() {
    return null;
  }

  protected void add(ControlElement child) {
    String position = child.properties.getOrDefault("position", "center");
    getContainer().add((Component) child.getObject(), Character.toUpperCase(position.charAt(0)) + position.substring(1));
  }

  private static LayoutManager layout(Container container, String value) {
    String[] parts = value.split("[:,]");
    switch (parts[0].toUpperCase()) {
      case "BORDER":
        return parts.length > 2 ? new BorderLayout(Integer.parseInt(parts[1]), Integer.parseInt(parts[2])) : new BorderLayout();
      case "HBOX":
        return new BoxLayout(container, BoxLayout.X_AXIS);
      case "GRID":
        return new GridLayout(Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), Integer.parseInt(parts[3]), Integer.parseInt(parts[4]));
      default:
        return new FlowLayout();
    }
  }

  /**
   * User input: writes the value to the element's variable, if it has one (which reaches the
   * simulation), then runs the named action and the second action.
   */
  protected void userInput(Object value, String action) {
    String variable = properties.get("variable");
    if (variable != null) {
      control.variableChanged(variable, value);
    }
    run(action);
    run("_ejs_SecondAction_");
  }

  /** Calls the method that the property names, if it is set. */
  protected void run(String property) {
    String method = properties.get(property);
    if (method != null) {
      control.invoke(method);
    }
  }

  /** The property's current value: a variable's value, the result of a call, or its text. */
  protected Object value(String property) {
    String text = properties.get(property);
    if (text == null) {
      return null;
    }
    if (control.hasVariable(text)) {
      return control.getObject(text);
    }
    if (text.length() > 1 && text.startsWith("\"") && text.endsWith("\"")) {
      return text.substring(1, text.length() - 1);
    }
    if (text.length() > 1 && text.startsWith("%") && text.endsWith("%")) {
      String inner = text.substring(1, text.length() - 1);
      return inner.contains("(") ? control.invoke(inner) : control.getObject(inner);
    }
    return text;
  }

  protected double getDouble(String property, double defaultValue) {
    return number(value(property), defaultValue);
  }

  protected boolean getBoolean(String property, boolean defaultValue) {
    Object value = value(property);
    if (value instanceof Boolean bool) {
      return bool;
    }
    return "true".equals(value) || !"false".equals(value) && defaultValue;
  }

  protected String getString(String property, String defaultValue) {
    Object value = value(property);
    return value == null ? defaultValue : value.toString();
  }

  /** A number, or the i-th entry of an array of numbers. */
  protected static double number(Object value, int i, double defaultValue) {
    if (value instanceof double[] array) {
      return i < array.length ? array[i] : defaultValue;
    }
    return number(value, defaultValue);
  }

  private static double number(Object value, double defaultValue) {
    if (value instanceof Number number) {
      return number.doubleValue();
    }
    try {
      return Double.parseDouble((String) value);
    } catch (RuntimeException exc) {
      return defaultValue;
    }
  }

  /** A Color, the i-th entry of an array of colors, or a color named as in java.awt.Color. */
  protected static Color color(Object value, int i) {
    if (value instanceof Color[] array) {
      return i < array.length ? array[i] : Color.black;
    }
    if (value instanceof Color color) {
      return color;
    }
    try {
      return (Color) Color.class.getField((String) value).get(null);
    } catch (ReflectiveOperationException | RuntimeException exc) {
      return Color.black;
    }
  }
}
