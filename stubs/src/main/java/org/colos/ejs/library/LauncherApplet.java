/*
 * Stand-in for the simulation library that no registry serves, written from this project's
 * callers: an applet that shows a model's window inside itself.
 */
package org.colos.ejs.library;

import javax.swing.JApplet;

import org.colos.ejs.library.control.swing.ControlFrame;

@SuppressWarnings("removal")
public class LauncherApplet extends JApplet {

  /** Moves the content of the model's window into this applet and keeps the window hidden. */
  public void captureWindow(Model model, String windowName) {
    ControlFrame window = (ControlFrame) model.simulation.getView().getElement(windowName);
    setContentPane(window.capture());
    validate();
  }
}
