/*
 * Runs the whole program through its Swing view. Each test builds an evaporation model, which
 * opens its window and may start playing, then drives view components or model fields and checks
 * the model state, labels, plot and windows. Model and view state is read and changed only inside
 * edt calls, and waitFor polls until the timer-driven run meets a condition. After each test the
 * model is paused and every window disposed, so no timer or frame is left for the next test. The
 * last two tests set up one or two particles by hand and call step directly to check single rules.
 */
package users.ntnu.fkh.evaporation_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.Predicate;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** The program as it is joined: the model, its simulation and its view, over the library stand-in. */
class EvaporationTest {

  /**
   * Stays null in tests that never build a model, such as the applet test, so closeWindows checks
   * it.
   */
  private evaporation model;

  @AfterEach
  void closeWindows() throws Exception {
    // Pausing first stops the Swing timer from stepping a model whose windows are being disposed.
    edt(() -> {
      if (model != null) model._simulation.pause();
      for (Window window : Window.getWindows()) window.dispose();
      return null;
    });
  }

  /**
   * Runs the call on the event dispatch thread and waits for it; task.get rethrows any failure,
   * wrapped in an ExecutionException, so a failed assertion inside fails the test.
   */
  private static <T> T edt(Callable<T> call) throws Exception {
    FutureTask<T> task = new FutureTask<>(call);
    SwingUtilities.invokeAndWait(task);
    return task.get();
  }

  private static void waitFor(Callable<Boolean> condition) throws Exception {
    // Checks the condition on the event thread every 100 ms for up to 30 s, then fails with "timed
    // out".
    for (long end = System.currentTimeMillis() + 30000; !edt(condition); Thread.sleep(100)) {
      assertTrue(System.currentTimeMillis() < end, "timed out");
    }
  }

  private static Component find(Container container, Predicate<Component> wanted) {
    for (Component child : container.getComponents()) {
      // A matching child is returned without searching inside it; otherwise its subtree is
      // searched depth-first, and null means no match.
      Component found = wanted.test(child) ? child : child instanceof Container inner ? find(inner, wanted) : null;
      if (found != null) return found;
    }
    return null;
  }

  @Test
  void startOpensTheWindowAndPlays() throws Exception {
    model = new evaporation(null, true);
    JFrame frame = (JFrame) model._view.Frame;
    assertEquals("Brownian motion", frame.getTitle());
    assertTrue(edt(frame::isShowing));
    // After 20 steps of dt 0.005, t passes 0.1, which takes only a few timer ticks of 10 steps
    // each.
    waitFor(() -> model.t > 0.1 && "Pause".equals(model._view.Play.getText()));
  }

  @Test
  void playButtonPausesAndPlaysAndRelabels() throws Exception {
    model = new evaporation(null, true);
    JButton play = model._view.Play;
    waitFor(() -> "Pause".equals(play.getText()));
    // The click and the read share one event-thread call, so no timer tick can run between them
    // and t is the value at the pause.
    double t = edt(() -> { play.doClick(); return model.t; });
    assertEquals("Play", edt(play::getText));
    Thread.sleep(300);
    // Exact equality holds only if no step ran during the 300 ms wait.
    assertEquals(t, edt(() -> model.t));
    assertTrue(edt(() -> { play.doClick(); return model._simulation.isPlaying(); }));
    assertEquals("Pause", edt(play::getText));
  }

  @Test
  void openLidAtHighTemperatureLetsParticlesLeave() throws Exception {
    model = new evaporation(null, true);
    // Read right after heating, before particles leave; with all 150 liquid the level is 150 *
    // 0.16 / 10 = 2.4.
    double level = edt(() -> { model._view.sliderTemperature.setDoubleValue(5); return model.yc; });
    waitFor(() -> model.count >= 5 && model._view.trace.getPoints().size() > 1);
    edt(() -> {
      // Each particle leaving through the top lowers n by one and raises count by one, so n +
      // count stays np.
      assertEquals(model.np - model.count, model.n);
      assertTrue(model.yc < level);
      return null;
    });
  }

  @Test
  void closedLidKeepsEveryParticleAndTheLevelSettles() throws Exception {
    model = new evaporation(null, true);
    edt(() -> {
      model._view.condensation.doClick();
      assertTrue(model.closed);
      model._view.sliderTemperature.setDoubleValue(5);
      // Paused so that only the 5000 steps below move the model.
      model._simulation.pause();
      for (int i = 0; i < 5000; i++) {
        model.step();
        for (int j = 0; j < model.n; j++) assertTrue(model.y[j] < model.ymax);
      }
      assertEquals(model.np, model.n);
      assertEquals(0, model.count);
      // Above 0.5 means more than 0.5 * 10 / 0.16 = 31.25 particles, so at least 32 are still
      // liquid.
      assertTrue(model.yc > 0.5);
      return null;
    });
  }

  @Test
  void sliderSetsTheTemperatureAndRescalesTheSpeeds() throws Exception {
    model = new evaporation(null, true);
    edt(() -> {
      model._view.sliderTemperature.setDoubleValue(2.75);
      assertEquals(2.75, model.T, 1e-9);
      double energy = 0;
      for (int i = 0; i < model.n; i++) energy += (model.vx[i] * model.vx[i] + model.vy[i] * model.vy[i]) / 2;
      // With mass 1 this is the mean kinetic energy; the factor sqrt(T * n / E) brings the total
      // to exactly T * n.
      assertEquals(2.75, energy / model.n, 1e-9);
      assertEquals("T=2.75", ((TitledBorder) model._view.sliderTemperature.getBorder()).getTitle());
      return null;
    });
  }

  @Test
  void resetRestoresTheStartAndClearsThePlot() throws Exception {
    model = new evaporation(null, true);
    edt(() -> { model._view.sliderTemperature.setDoubleValue(5); return null; });
    waitFor(() -> model.count > 0 && model._view.trace.getPoints().size() > 1);
    edt(() -> {
      model._view.Reset.doClick();
      assertEquals(0, model.t);
      assertEquals(model.np, model.n);
      assertEquals(0, model.count);
      assertEquals(3.5, model.T);
      assertTrue(model._view.trace.getPoints().stream().allMatch(point -> point[0] == 0));
      // Autoplay is on, so reset plays again and the label returns to Pause.
      assertEquals("Pause", model._view.Play.getText());
      return null;
    });
  }

  @Test
  void descriptionPagesOpenFromTheMenu() throws Exception {
    model = new evaporation(null, true);
    JPopupMenu menu = model._view.DrawingPanel.getComponentPopupMenu();
    assertEquals(menu, model._view.plottingPanel.getComponentPopupMenu());
    String[] titles = { "Brownian motion", "Copyright" };
    for (int i = 0; i < titles.length; i++) {
      int item = i;
      JFrame page = edt(() -> {
        // Showing the menu fires popupMenuWillBecomeVisible, which rebuilds the items from the
        // description pages.
        menu.show(model._view.DrawingPanel, 10, 10);
        assertEquals(titles.length, menu.getComponentCount());
        ((JMenuItem) menu.getComponent(item)).doClick();
        for (Window window : Window.getWindows()) {
          if (window != model._view.Frame && window.isShowing() && window instanceof JFrame frame
              && titles[item].equals(frame.getTitle())) return frame;
        }
        return null;
      });
      assertEquals(558, page.getWidth());
      JEditorPane pane = (JEditorPane) find(page.getContentPane(), JEditorPane.class::isInstance);
      String text = pane.getDocument().getText(0, pane.getDocument().getLength());
      assertTrue(text.contains(i == 0 ? "heat bath" : "stand-in"), text);
    }
  }

  @Test
  void appletStartShowsTheWindowContentInTheApplet() throws Exception {
    evaporationApplet applet = new evaporationApplet();
    // Called directly, init builds the model with autoplay off and captures its window into the
    // applet.
    applet.init();
    edt(() -> {
      assertTrue(find(applet.getContentPane(), DrawingPanel2D.class::isInstance) != null);
      for (Window window : Window.getWindows()) {
        assertFalse(window.isShowing() && window instanceof JFrame frame && "Brownian motion".equals(frame.getTitle()));
      }
      assertTrue(find(applet.getContentPane(), button -> button instanceof JButton play && "Play".equals(play.getText())) != null);
      ((JButton) find(applet.getContentPane(), button -> button instanceof JButton reset && "Reset".equals(reset.getText()))).doClick();
      // Autoplay is off, so after Reset the button still reads Play.
      assertTrue(find(applet.getContentPane(), button -> button instanceof JButton play && "Play".equals(play.getText())) != null);
      return null;
    });
  }

  /** One particle, no gravity, the level at 3: one step from (5, y) with vertical speed vy. */
  private void stepOne(boolean inside, double y, double vy) {
    // reset refills every array and recomputes the level, so n, g and yc must be set after it.
    model.reset();
    model.n = 1; model.g = 0; model.yc = 3;
    model.x[0] = 5; model.vx[0] = 0; model.y[0] = y; model.vy[0] = vy; model.inside[0] = inside;
    model.step();
  }

  @Test
  void particleLeavesTheLiquidOnlyFastEnoughAndRejoinsComingDown() throws Exception {
    model = new evaporation(null, false);
    edt(() -> {
      double vmin = model.vmin;
      // vy starts at 1.01 * sqrt(32), about 5.71, and lifts y to about 3.028, above the level; the
      // kept speed is sqrt(1.0201 * 32 - 32), about 0.80.
      stepOne(true, 2.999, 1.01 * vmin);
      assertFalse(model.inside[0]);
      assertEquals(model.gray, model.clr[0]);
      assertEquals(Math.sqrt(1.01 * 1.01 * vmin * vmin - 2 * model.ed), model.vy[0], 1e-9);
      // Still crosses the level, but below the escape speed, so vy is only reversed.
      stepOne(true, 2.999, 0.99 * vmin);
      assertTrue(model.inside[0]);
      assertEquals(-0.99 * vmin, model.vy[0], 1e-9);
      // y becomes 3.147 and the lower edge 3.147 - 0.15 = 2.997 drops below the level of 3.
      stepOne(false, 3.152, -1); // its lower edge passes the level
      assertTrue(model.inside[0]);
      assertEquals(model.cyan, model.clr[0]);
      return null;
    });
  }

  @Test
  void disksCollideOnlyWhileApproaching() throws Exception {
    model = new evaporation(null, false);
    edt(() -> {
      // Centres 0.28 apart are within 0.3 - 0.001 = 0.299, both before and after each disk moves
      // 0.005.
      for (int sign : new int[] { 1, -1 }) { // approaching head-on, then moving apart, overlapping after the step
        model.reset();
        model.n = 2; model.g = 0;
        model.x[0] = 5; model.x[1] = 5.28; model.y[0] = 5; model.y[1] = 5;
        model.vx[0] = sign; model.vx[1] = -sign; model.vy[0] = 0; model.vy[1] = 0;
        // Vapour at y 5 has its lower edge far above the level, so the level rules leave both
        // disks alone.
        model.inside[0] = false; model.inside[1] = false;
        model.step();
        // Head-on with ep 1 and equal masses the velocities swap from 1, -1 to -1, 1; moving
        // apart, dot is positive and collide leaves -1, 1 unchanged.
        assertEquals(-1, model.vx[0], 1e-9);
        assertEquals(1, model.vx[1], 1e-9);
      }
      return null;
    });
  }
}
