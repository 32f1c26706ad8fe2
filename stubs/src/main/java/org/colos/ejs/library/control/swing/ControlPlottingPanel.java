/*
 * Stand-in for the simulation library that no registry serves, written from this project's
 * callers: a drawing panel with axes and titles.
 */
package org.colos.ejs.library.control.swing;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class ControlPlottingPanel extends ControlDrawingPanel {

  public ControlPlottingPanel() {
    super(new PlottingPanel2D());
  }

  @Override
  protected void refresh() {
    super.refresh();
    PlottingPanel2D plot = (PlottingPanel2D) panel;
    plot.setAutoscaleX(getBoolean("autoscaleX", false));
    plot.setTitles(getString("title", ""), getString("titleX", ""), getString("titleY", ""));
  }
}
