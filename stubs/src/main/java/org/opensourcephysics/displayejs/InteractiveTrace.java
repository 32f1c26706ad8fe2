/*
 * Stand-in for the simulation library that no registry serves, written from this project's
 * callers: a trace of points, joined by lines or not.
 */
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.drawing2d.Drawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveTrace implements Drawable {

  private final List<double[]> points = new ArrayList<>();
  private int maximumPoints;
  private boolean connected = true;
  private float stroke = 1;

  /** Adds a point, dropping the oldest one past the maximum (none when it is 0). */
  public void addPoint(double x, double y) {
    points.add(new double[] { x, y });
    while (maximumPoints > 0 && points.size() > maximumPoints) {
      points.remove(0);
    }
  }

  public void clear() {
    points.clear();
  }

  public List<double[]> getPoints() {
    return points;
  }

  public void setMaximumPoints(int maximumPoints) {
    this.maximumPoints = maximumPoints;
  }

  public void setConnected(boolean connected) {
    this.connected = connected;
  }

  public void setStroke(float stroke) {
    this.stroke = stroke;
  }

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    g.setColor(Color.blue);
    g.setStroke(new BasicStroke(stroke));
    for (int i = 0; i < points.size(); i++) {
      double x = panel.xToPix(points.get(i)[0]);
      double y = panel.yToPix(points.get(i)[1]);
      if (connected && i > 0) {
        g.draw(new Line2D.Double(panel.xToPix(points.get(i - 1)[0]), panel.yToPix(points.get(i - 1)[1]), x, y));
      } else if (!connected) {
        g.fill(new Ellipse2D.Double(x - stroke, y - stroke, 2 * stroke, 2 * stroke));
      }
    }
  }
}
