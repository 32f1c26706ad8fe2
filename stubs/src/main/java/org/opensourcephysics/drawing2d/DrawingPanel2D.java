/*
 * Stand-in for the simulation library that no registry serves, written from this project's
 * callers: a panel that draws in a world box, y upwards.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class DrawingPanel2D extends JPanel {

  protected double xmin = 0;
  protected double xmax = 1;
  protected double ymin = 0;
  protected double ymax = 1;
  private boolean square;
  private final List<Drawable> drawables = new ArrayList<>();
  private double scaleX = 1;
  private double scaleY = 1;
  private double originX;
  private double originY;

  public DrawingPanel2D() {
    setBackground(Color.white);
  }

  public void setPreferredMinMax(double xmin, double xmax, double ymin, double ymax) {
    this.xmin = xmin;
    this.xmax = xmax;
    this.ymin = ymin;
    this.ymax = ymax;
  }

  /** With a square aspect one x unit is as long on the screen as one y unit. */
  public void setSquareAspect(boolean square) {
    this.square = square;
  }

  public void addDrawable(Drawable drawable) {
    drawables.add(drawable);
  }

  protected List<Drawable> getDrawables() {
    return drawables;
  }

  public double xToPix(double x) {
    return originX + scaleX * (x - xmin);
  }

  public double yToPix(double y) {
    return originY + scaleY * (ymax - y);
  }

  /** Fits the world box inside the insets, centred, outlines it and draws the drawables. */
  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    Insets insets = getInsets();
    double width = getWidth() - insets.left - insets.right;
    double height = getHeight() - insets.top - insets.bottom;
    scaleX = width / (xmax - xmin);
    scaleY = height / (ymax - ymin);
    if (square) {
      scaleX = Math.min(scaleX, scaleY);
      scaleY = scaleX;
    }
    originX = insets.left + (width - scaleX * (xmax - xmin)) / 2;
    originY = insets.top + (height - scaleY * (ymax - ymin)) / 2;
    Graphics2D g2 = (Graphics2D) g.create();
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g2.setColor(Color.gray);
    g2.draw(new Rectangle2D.Double(originX, originY, scaleX * (xmax - xmin), scaleY * (ymax - ymin)));
    for (Drawable drawable : drawables) {
      drawable.draw(this, g2);
    }
    g2.dispose();
  }
}
