/*
 * Stand-in for the simulation library that no registry serves, written from this project's
 * callers: a window of the view.
 */
package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import org.colos.ejs.library.control.ControlElement;

public class ControlFrame extends ControlElement {

  private final JFrame frame = new JFrame();
  private boolean resetDone;
  private boolean captured;
  private String size = "";
  private String location = "";

  /** Closing the window runs "onExit", then ends the program when "exit" is set. */
  public ControlFrame() {
    frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        run("onExit");
        if (getBoolean("exit", false)) {
          System.exit(0);
        }
        frame.setVisible(false);
      }
    });
  }

  @Override
  public Object getObject() {
    return frame;
  }

  @Override
  protected Container getContainer() {
    return frame.getContentPane();
  }

  /** A window that waits for reset is shown only after the simulation's first reset. */
  @Override
  protected void refresh() {
    frame.setTitle(getString("title", ""));
    String newSize = getString("size", size);
    if (!newSize.equals(size)) {
      size = newSize;
      int[] pair = pair(size);
      frame.setSize(pair[0], pair[1]);
    }
    String newLocation = getString("location", location);
    if (!newLocation.equals(location)) {
      location = newLocation;
      int[] pair = pair(location);
      frame.setLocation(pair[0], pair[1]);
    }
    boolean show = getBoolean("visible", true) && (resetDone || !getBoolean("waitForReset", false)) && !captured;
    if (show != frame.isVisible()) {
      frame.setVisible(show);
    }
  }

  /** The two numbers of "852,558". */
  private static int[] pair(String text) {
    String[] parts = text.split(",");
    return new int[] { Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()) };
  }

  @Override
  public void reset() {
    resetDone = true;
  }

  /** Hands the window's content over to an applet; the window stays hidden from then on. */
  public Container capture() {
    captured = true;
    frame.setVisible(false);
    Container content = frame.getContentPane();
    frame.setContentPane(new JPanel());
    return content;
  }
}
