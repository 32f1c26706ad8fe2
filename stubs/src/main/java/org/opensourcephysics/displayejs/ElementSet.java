/*
 * Stand-in for the simulation library that no registry serves, written from this project's
 * callers: a set of ellipses or arrows in a drawing panel.
 */
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.drawing2d.Drawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class ElementSet implements Drawable {

  /** An ellipse centred at (x, y), or an arrow from (x, y) to (x + sizeX, y + sizeY). */
  public record Element(double x, double y, double sizeX, double sizeY, Color color) {}

  private final boolean arrows;
  private List<Element> elements = new ArrayList<>();
  private boolean visible = true;

  public ElementSet(boolean arrows) {
    this.arrows = arrows;
  }

  public void setElements(List<Element> elements, boolean visible) {
    this.elements = elements;
    this.visible = visible;
  }

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (!visible) {
      return;
    }
    for (Element element : elements) {
      g.setColor(element.color());
      double x0 = panel.xToPix(element.x());
      double y0 = panel.yToPix(element.y());
      if (arrows) {
        double x1 = panel.xToPix(element.x() + element.sizeX());
        double y1 = panel.yToPix(element.y() + element.sizeY());
        double angle = Math.atan2(y1 - y0, x1 - x0);
        g.draw(new Line2D.Double(x0, y0, x1, y1));
        g.draw(new Line2D.Double(x1, y1, x1 - 5 * Math.cos(angle - 0.5), y1 - 5 * Math.sin(angle - 0.5)));
        g.draw(new Line2D.Double(x1, y1, x1 - 5 * Math.cos(angle + 0.5), y1 - 5 * Math.sin(angle + 0.5)));
      } else {
        double width = panel.xToPix(element.x() + element.sizeX() / 2) - panel.xToPix(element.x() - element.sizeX() / 2);
        double height = panel.yToPix(element.y() - element.sizeY() / 2) - panel.yToPix(element.y() + element.sizeY() / 2);
        g.fill(new Ellipse2D.Double(x0 - width / 2, y0 - height / 2, width, height));
      }
    }
  }
}
