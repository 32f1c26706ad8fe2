/*
 * Stand-in for the simulation library that no registry serves, written from this project's
 * callers: a drawing panel with axes, tick labels and titles.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.text.DecimalFormat;

import javax.swing.border.EmptyBorder;

import org.opensourcephysics.displayejs.InteractiveTrace;

public class PlottingPanel2D extends DrawingPanel2D {

  private static final DecimalFormat TICK = new DecimalFormat("0.##");
  private boolean autoscaleX;
  private String title = "";
  private String titleX = "";
  private String titleY = "";

  public PlottingPanel2D() {
    setBorder(new EmptyBorder(30, 55, 45, 20));
  }

  /** With autoscale the x range fits the points of the traces. */
  public void setAutoscaleX(boolean autoscaleX) {
    this.autoscaleX = autoscaleX;
  }

  public void setTitles(String title, String titleX, String titleY) {
    this.title = title;
    this.titleX = titleX;
    this.titleY = titleY;
  }

  @Override
  protected void paintComponent(Graphics g) {
    if (autoscaleX) {
      double low = Double.POSITIVE_INFINITY;
      double high = Double.NEGATIVE_INFINITY;
      for (Drawable drawable : getDrawables()) {
        if (drawable instanceof InteractiveTrace trace) {
          for (double[] point : trace.getPoints()) {
            low = Math.min(low, point[0]);
            high = Math.max(high, point[0]);
          }
        }
      }
      if (low < high) {
        xmin = low;
        xmax = high;
      }
    }
    super.paintComponent(g);
    g.setColor(Color.black);
    FontMetrics metrics = g.getFontMetrics();
    double step = tickStep(xmax - xmin);
    for (double value = Math.ceil(xmin / step) * step; value <= xmax + step / 1e6; value += step) {
      int x = (int) xToPix(value);
      int y = (int) yToPix(ymin);
      String label = TICK.format(value);
      g.drawLine(x, y, x, y + 4);
      g.drawString(label, x - metrics.stringWidth(label) / 2, y + 4 + metrics.getAscent());
    }
    step = tickStep(ymax - ymin);
    for (double value = Math.ceil(ymin / step) * step; value <= ymax + step / 1e6; value += step) {
      int x = (int) xToPix(xmin);
      int y = (int) yToPix(value);
      String label = TICK.format(value);
      g.drawLine(x - 4, y, x, y);
      g.drawString(label, x - 6 - metrics.stringWidth(label), y + metrics.getAscent() / 2);
    }
    g.drawString(title, (getWidth() - metrics.stringWidth(title)) / 2, getInsets().top - 10);
    g.drawString(titleX, (getWidth() - metrics.stringWidth(titleX)) / 2, getHeight() - 8);
    Graphics2D g2 = (Graphics2D) g.create();
    g2.rotate(-Math.PI / 2);
    g2.drawString(titleY, -(getHeight() + metrics.stringWidth(titleY)) / 2, metrics.getAscent());
    g2.dispose();
  }

  /** A step of 1, 2 or 5 times a power of ten that gives about five ticks. */
  private static double tickStep(double range) {
    double raw = range / 5;
    double unit = Math.pow(10, Math.floor(Math.log10(raw)));
    double factor = raw / unit;
    return unit * (factor < 1.5 ? 1 : factor < 3.5 ? 2 : factor < 7.5 ? 5 : 10);
  }
}
