/*
 * Stand-in for the simulation library that no registry serves, written from this project's
 * callers: a set of arrows, one per entry of the arrays it
 * is bound to.
 */
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.ElementSet;

public class ControlArrowSet extends ControlParticleSet {

  public ControlArrowSet() {
    super(new ElementSet(true));
  }
}
