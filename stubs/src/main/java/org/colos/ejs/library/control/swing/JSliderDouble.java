/*
 * Stand-in for the simulation library that no registry serves, written from this project's
 * callers: a slider for double values.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

public class JSliderDouble extends JSlider {

  private static final int STEPS = 1000;
  private double minimum = 0;
  private double maximum = 1;

  public JSliderDouble() {
    super(0, STEPS, 0);
  }

  public void setDoubleRange(double minimum, double maximum) {
    this.minimum = minimum;
    this.maximum = maximum;
  }

  public double getDoubleValue() {
    return minimum + (maximum - minimum) * getValue() / STEPS;
  }

  public void setDoubleValue(double value) {
    setValue((int) Math.round(STEPS * (value - minimum) / (maximum - minimum)));
  }
}
