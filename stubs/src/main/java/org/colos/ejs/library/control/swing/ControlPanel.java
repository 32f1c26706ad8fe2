/*
 * Stand-in for the simulation library that no registry serves, written from this project's
 * callers: a panel that holds other elements.
 */
package org.colos.ejs.library.control.swing;

import java.awt.Container;

import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {

  private final JPanel panel = new JPanel();

  @Override
  public Object getObject() {
    return panel;
  }

  @Override
  protected Container getContainer() {
    return panel;
  }

  @Override
  protected void refresh() {
  }
}
