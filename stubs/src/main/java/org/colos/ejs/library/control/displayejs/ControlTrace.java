/*
 * Stand-in for the simulation library that no registry serves, written from this project's
 * callers: a trace of the point (x, y) over time.
 */
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveTrace;

public class ControlTrace extends ControlElement {

  private final InteractiveTrace trace = new InteractiveTrace();
  private int calls;
  private double lastX = Double.NaN;
  private double lastY = Double.NaN;

  @Override
  public Object getObject() {
    return trace;
  }

  /**
   * While "active", takes the point (x, y) at one update in "skippoints", dropping a point equal
   * to the last one when "norepeat" is set.
   */
  @Override
  protected void refresh() {
    trace.setMaximumPoints((int) getDouble("maxpoints", 0));
    trace.setConnected(getBoolean("connected", true));
    trace.setStroke((float) getDouble("stroke", 1));
    if (getBoolean("active", true) && calls++ % Math.max(1, (int) getDouble("skippoints", 1)) == 0) {
      double x = getDouble("x", 0);
      double y = getDouble("y", 0);
      if (!getBoolean("norepeat", false) || x != lastX || y != lastY) {
        trace.addPoint(x, y);
        lastX = x;
        lastY = y;
      }
    }
  }

  @Override
  public void reset() {
    trace.clear();
    calls = 0;
    lastX = Double.NaN;
    lastY = Double.NaN;
  }
}
