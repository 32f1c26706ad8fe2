/*
 * Stand-in for the simulation library that no registry serves, written from this project's
 * callers: what a simulation asks of its view.
 */
package org.colos.ejs.library;

import org.colos.ejs.library.control.ControlElement;

public interface View {

  void read();

  /** Copies the view's value of a variable into the model and lifts its block. */
  void read(String variable);

  /** Copies the model's variables into the view, except the blocked ones. */
  void propagateValues();

  /** Keeps a variable that the user is changing from being overwritten by the model. */
  void blockVariable(String variable);

  void reset();

  void update();

  ControlElement getElement(String name);
}
