/*
 * Stand-in for the simulation library that no registry serves, written from this project's
 * callers: a check box bound to a boolean variable.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

public class ControlCheckBox extends ControlElement {

  private final JCheckBox box = new JCheckBox();

  /** A click writes the variable, then runs "action". */
  public ControlCheckBox() {
    box.addActionListener(event -> userInput(box.isSelected(), "action"));
  }

  @Override
  public Object getObject() {
    return box;
  }

  @Override
  protected void refresh() {
    box.setText(getString("text", ""));
    box.setSelected(getBoolean("variable", false));
  }
}
