/*
 * Stand-in for the simulation library that no registry serves, written from this project's
 * callers: a set of ellipses, one per entry of the arrays it
 * is bound to.
 */
package org.colos.ejs.library.control.displayejs;

import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.ElementSet;

public class ControlParticleSet extends ControlElement {

  private final ElementSet set;

  public ControlParticleSet() {
    this(new ElementSet(false));
  }

  protected ControlParticleSet(ElementSet set) {
    this.set = set;
  }

  @Override
  public Object getObject() {
    return set;
  }

  /**
   * Element i stands at x[i], y[i] with size sizex[i]*scalex by sizey[i]*scaley and colour
   * color[i]; a single value serves every element.
   */
  @Override
  protected void refresh() {
    Object x = value("x");
    Object y = value("y");
    Object sizeX = value("sizex");
    Object sizeY = value("sizey");
    Object color = value("color");
    double scaleX = getDouble("scalex", 1);
    double scaleY = getDouble("scaley", 1);
    int count = (int) getDouble("elementnumber", 0);
    List<ElementSet.Element> elements = new ArrayList<>();
    for (int i = 0; i < count; i++) {
      elements.add(new ElementSet.Element(number(x, i, 0), number(y, i, 0), number(sizeX, i, 1) * scaleX,
          number(sizeY, i, 1) * scaleY, color(color, i)));
    }
    set.setElements(elements, getBoolean("visible", true));
  }
}
