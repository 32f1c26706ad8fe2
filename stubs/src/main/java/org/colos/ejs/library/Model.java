/*
 * Stand-in for the simulation library that no registry serves, written from this project's
 * callers: the base class of a model.
 */
package org.colos.ejs.library;

public abstract class Model {

  private final LauncherApplet applet;
  /** The simulation that drives this model, set by Simulation.setModel. */
  Simulation simulation;

  /** @param applet the applet the model runs in, or null when it is started from main */
  protected Model(LauncherApplet applet) {
    this.applet = applet;
  }

  /** Gives every variable its initial value. */
  public abstract void reset();

  /** Advances the model by one step. */
  public abstract void step();

  public boolean _isApplet() {
    return applet != null;
  }

  public LauncherApplet _getApplet() {
    return applet;
  }
}
