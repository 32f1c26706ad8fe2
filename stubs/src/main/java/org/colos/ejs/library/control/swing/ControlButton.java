/*
 * Stand-in for the simulation library that no registry serves, written from this project's
 * callers: a button.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {

  private final JButton button = new JButton();

  /** A click runs "action". */
  public ControlButton() {
    button.addActionListener(event -> userInput(null, "action"));
  }

  @Override
  public Object getObject() {
    return button;
  }

  @Override
  protected void refresh() {
    button.setText(getString("text", ""));
  }
}
