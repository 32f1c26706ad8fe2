/*
 * Stand-in for the simulation library that no registry serves, written from this project's
 * callers: a bar that shows a variable between a minimum and a maximum.
 */
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.JProgressBar;

import org.colos.ejs.library.control.ControlElement;

public class ControlBar extends ControlElement {

  private static final int STEPS = 1000;
  private final JProgressBar bar = new JProgressBar(0, STEPS);

  public ControlBar() {
    bar.setStringPainted(true);
  }

  @Override
  public Object getObject() {
    return bar;
  }

  /** The bar fills in proportion to the value (full past the maximum) and shows it through "format". */
  @Override
  protected void refresh() {
    double minimum = getDouble("minimum", 0);
    double maximum = getDouble("maximum", 1);
    double value = getDouble("variable", 0);
    bar.setValue((int) Math.round(STEPS * (value - minimum) / (maximum - minimum)));
    bar.setString(new DecimalFormat(getString("format", "0.00")).format(value));
  }
}
