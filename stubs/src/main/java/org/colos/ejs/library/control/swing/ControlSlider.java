/*
 * Stand-in for the simulation library that no registry serves, written from this project's
 * callers: a slider bound to a variable.
 */
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {

  private final JSliderDouble slider = new JSliderDouble();
  private final TitledBorder border = BorderFactory.createTitledBorder("");
  private boolean refreshing;

  /** Moving the slider writes the variable, then runs "dragaction". */
  public ControlSlider() {
    slider.setBorder(border);
    slider.addChangeListener(event -> {
      if (!refreshing) {
        userInput(slider.getDoubleValue(), "dragaction");
      }
    });
  }

  @Override
  public Object getObject() {
    return slider;
  }

  /** The range is evaluated again at each update; the value shows through "format" on the slider. */
  @Override
  protected void refresh() {
    refreshing = true;
    slider.setDoubleRange(getDouble("minimum", 0), getDouble("maximum", 1));
    double value = getDouble("variable", 0);
    slider.setDoubleValue(value);
    border.setTitle(new DecimalFormat(getString("format", "0.00")).format(value));
    refreshing = false;
  }
}
