/*
 * Stand-in for the simulation library that no registry serves, written from this project's
 * callers: the base of a view. It holds the view's variables and elements, calls the methods
 * that the elements name, and carries user input back to the simulation.
 */
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;

public class EjsControl {

  /** What getValue gives: the value a variable holds in the view. */
  public static final class Value {
    private final Object object;

    Value(Object object) {
      this.object = object;
    }

    public Object getObject() {
      return object;
    }
  }

  private final Simulation simulation;
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, Object> variables = new HashMap<>();
  private final Map<String, List<String>> listeners = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private boolean updateSimulation = true;

  /** The name and owner frame that would replace the view's own are not used by the stand-in. */
  public EjsControl(Simulation simulation, String replaceName, Frame replaceOwnerFrame) {
    this.simulation = simulation;
  }

  /** Makes an object's public methods callable from the elements as "name.method()". */
  public void addTarget(String name, Object target) {
    targets.put(name, target);
  }

  /** Starts with no variables. */
  public void initialize() {
    variables.clear();
  }

  /** Whether user input reaches the simulation through the listeners. */
  public void setUpdateSimulation(boolean update) {
    updateSimulation = update;
  }

  public void setUserCodebase(URL codebase) {
    simulation.setCodebase(codebase);
  }

  /** Copies the model's values into the view, then refreshes and repaints every element. */
  public void update() {
    if (this instanceof View view) {
      view.propagateValues();
    }
    for (ControlElement element : elements.values()) {
      element.refresh();
      if (element.getObject() instanceof Component component) {
        component.repaint();
      }
    }
  }

  /** Gives every component of the simulation's windows a right-click menu of description pages. */
  public void addElementsMenuEntries() {
    for (String window : simulation.getWindowsList()) {
      JPopupMenu menu = new JPopupMenu();
      menu.addPopupMenuListener(new PopupMenuListener() {
        @Override
        public void popupMenuWillBecomeVisible(PopupMenuEvent event) {
          menu.removeAll();
          simulation.addDescriptionItems(menu);
        }

        @Override
        public void popupMenuWillBecomeInvisible(PopupMenuEvent event) {
        }

        @Override
        public void popupMenuCanceled(PopupMenuEvent event) {
        }
      });
      setPopupMenu(elements.get(window).getContainer(), menu);
    }
  }

  private static void setPopupMenu(Container container, JPopupMenu menu) {
    if (container instanceof JComponent component) {
      component.setComponentPopupMenu(menu);
    }
    for (Component child : container.getComponents()) {
      if (child instanceof Container childContainer) {
        setPopupMenu(childContainer, menu);
      }
    }
  }

  /** Calls the method when the user changes the variable. */
  public void addListener(String variable, String method) {
    listeners.computeIfAbsent(variable, name -> new ArrayList<>()).add(method);
  }

  public double getDouble(String variable) {
    return ((Number) variables.get(variable)).doubleValue();
  }

  public int getInt(String variable) {
    return ((Number) variables.get(variable)).intValue();
  }

  public String getString(String variable) {
    return (String) variables.get(variable);
  }

  public boolean getBoolean(String variable) {
    return (Boolean) variables.get(variable);
  }

  public Object getObject(String variable) {
    return variables.get(variable);
  }

  public Value getValue(String variable) {
    return new Value(variables.get(variable));
  }

  public void setValue(String variable, double value) {
    variables.put(variable, value);
  }

  public void setValue(String variable, int value) {
    variables.put(variable, value);
  }

  public void setValue(String variable, boolean value) {
    variables.put(variable, value);
  }

  public void setValue(String variable, Object value) {
    variables.put(variable, value);
  }

  boolean hasVariable(String variable) {
    return variables.containsKey(variable);
  }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) {
    return elements.get(name);
  }

  public void reset() {
    for (ControlElement element : elements.values()) {
      element.reset();
    }
  }

  /** User input: blocks the variable in the view, sets it, and tells the simulation. */
  void variableChanged(String variable, Object value) {
    if (this instanceof View view) {
      view.blockVariable(variable);
    }
    variables.put(variable, value);
    if (updateSimulation) {
      for (String method : listeners.getOrDefault(variable, List.of())) {
        invoke(method);
      }
    }
  }

  /**
   * Calls "target.method()" or "target.method(\"text\")" on an object given to addTarget, or on
   * the simulation when no target is named, and gives what the method returns.
   */
  Object invoke(String call) {
    int open = call.indexOf('(');
    int dot = call.lastIndexOf('.', open);
    Object target = dot < 0 ? simulation : targets.get(call.substring(0, dot).trim());
    String name = call.substring(dot + 1, open).trim();
    String argument = call.substring(open + 1, call.lastIndexOf(')')).trim();
    try {
      if (argument.isEmpty()) {
        return target.getClass().getMethod(name).invoke(target);
      }
      return target.getClass().getMethod(name, String.class).invoke(target, argument.replace("\"", ""));
    } catch (InvocationTargetException exc) {
      throw new IllegalStateException(call, exc.getCause());
    } catch (ReflectiveOperationException exc) {
      throw new IllegalArgumentException(call, exc);
    }
  }
}
