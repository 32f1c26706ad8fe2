/*
 * Stand-in for the simulation library that no registry serves, written from this project's
 * callers: a panel that draws its child elements in a
 * fixed world box.
 */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Drawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class ControlDrawingPanel extends ControlElement {

  protected final DrawingPanel2D panel;

  public ControlDrawingPanel() {
    this(new DrawingPanel2D());
  }

  protected ControlDrawingPanel(DrawingPanel2D panel) {
    this.panel = panel;
  }

  @Override
  public Object getObject() {
    return panel;
  }

  @Override
  protected void add(ControlElement child) {
    panel.addDrawable((Drawable) child.getObject());
  }

  @Override
  protected void refresh() {
    panel.setPreferredMinMax(getDouble("minimumX", 0), getDouble("maximumX", 1), getDouble("minimumY", 0), getDouble("maximumY", 1));
    panel.setSquareAspect(getBoolean("square", false));
  }
}
