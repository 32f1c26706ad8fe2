package users.ntnu.fkh.evaporation_pkg;

import org.colos.ejs.library.LauncherApplet;

/** Starts the simulation inside an applet: the window's content shows in the applet. */
public class evaporationApplet extends LauncherApplet {

  @Override
  public void init() {
    // Starts paused, so the applet's button reads Play.
    new evaporation(this, false);
  }
}
