package users.ntnu.fkh.evaporation_pkg;

import java.awt.Color;
import java.util.Random;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;

/**
 * The model: hard disks in a vertical box. The liquid lies at the bottom up to the level yc; a
 * liquid particle that reaches the level fast enough leaves it as vapour, a vapour particle that
 * comes down to the level joins the liquid again, and with the lid open vapour leaves the box.
 * The bottom is a heat bath at temperature T (k = 1).
 */
public class evaporation extends Model {

  evaporationSimulation _simulation;
  evaporationView _view;

  public double xmin, xmax, ymin, ymax, t, dt, ep, ed, stroke, b, size, px, py, scale, sizen, vmax, yc, TOLERANCE, g, maxr,
                minr, vmax2, vmin, heating, T, p, p0;
  public int np, npt, nmax, n, nv, rebound, collision, collision2, count;
  public Color gray, cyan;
  public String l_play, l_pause, l_reset, l_init, l_step, l_viewv, label, l_size;
  public double[] x, vx, y, vy, diameter, mass, V, ID;
  public boolean[] inside;
  public Color[] clr;
  public boolean closed, horizontalRebound;

  private final Random random = new Random();

  public static void main(String[] _args) {
    new evaporation(null, true);
  }

  /** @param _applet the applet the model runs in, or null when started from main */
  public evaporation(LauncherApplet _applet, boolean _autoplay) {
    super(_applet);
    new evaporationSimulation(this, null, null, null, _autoplay);
    // Must come after the simulation is built, since showPlayState reads _simulation.
    showPlayState();
  }

  /** The liquid packed at the bottom with velocities at temperature T, the lid open. */
  @Override
  public void reset() {
    xmin = 0; xmax = 10; ymin = 0; ymax = 10;
    t = 0; dt = 0.005;
    ep = 1; ed = 16; g = 0.2; TOLERANCE = 0.001;
    // With ed = 16 this gives vmin = sqrt(32) ≈ 5.66. Only the vertical speed is compared with it
    // in step.
    T = 3.5; vmin = Math.sqrt(2 * ed); // the escape speed of a particle of mass 1
    nmax = 200; np = 150; n = np; count = 0;
    size = 0.4; sizen = 0.3; scale = 0.1;
    npt = 1000; stroke = 2;
    b = 0; px = 0; py = 0; vmax = 0; maxr = 0; minr = 0; vmax2 = 0; heating = 0; p = 0; p0 = 0;
    nv = 0; rebound = 0; collision = 0; collision2 = 0;
    gray = Color.gray; cyan = Color.cyan;
    l_play = "Play"; l_pause = "Pause"; l_reset = "Reset"; l_init = "Init"; l_step = "Step"; l_viewv = "View v"; l_size = "Size";
    label = l_play;
    closed = false; horizontalRebound = true;
    // The arrays hold nmax entries while only the first n are live, so n must never exceed nmax.
    x = new double[nmax]; vx = new double[nmax]; y = new double[nmax]; vy = new double[nmax];
    diameter = new double[nmax]; mass = new double[nmax]; V = new double[nmax]; ID = new double[nmax];
    inside = new boolean[nmax]; clr = new Color[nmax];
    // With width 10 and size 0.4 this is 25 per row. The 150 particles fill 6 rows, the highest
    // centred at 2.2, which is below the level of 2.4 that level() gives.
    int perRow = (int) ((xmax - xmin) / size);
    for (int i = 0; i < n; i++) {
      x[i] = xmin + size * (i % perRow + 0.5);
      y[i] = ymin + size * (i / perRow + 0.5);
      diameter[i] = sizen; mass[i] = 1;
      inside[i] = true; clr[i] = cyan;
      // Each component has variance T/m, so the mean kinetic energy in 2D is T.
      vx[i] = random.nextGaussian() * Math.sqrt(T / mass[i]);
      vy[i] = random.nextGaussian() * Math.sqrt(T / mass[i]);
    }
    level();
  }

  /** Gravity and motion, the walls, the liquid level, the lid, then the collisions. */
  @Override
  public void step() {
    t += dt;
    for (int i = 0; i < n; i++) {
      vy[i] -= g * dt;
      x[i] += vx[i] * dt;
      y[i] += vy[i] * dt;
      double r = diameter[i] / 2;
      // The sign test stops a particle that is still past the wall after one step from flipping
      // back.
      if (horizontalRebound && (x[i] < xmin + r && vx[i] < 0 || x[i] > xmax - r && vx[i] > 0)) vx[i] = -vx[i];
      if (y[i] < ymin + r && vy[i] < 0) { // the heat bath sends the particle back at temperature T
        vx[i] = random.nextGaussian() * Math.sqrt(T / mass[i]);
        // Using 1 - u keeps the log argument in (0, 1], so vy is never NaN and is 0 only when u =
        // 0.
        vy[i] = Math.sqrt(-2 * T / mass[i] * Math.log(1 - random.nextDouble()));
      }
      if (inside[i] && y[i] > yc && vy[i] > 0) {
        if (vy[i] > vmin) { // leaving the liquid costs the energy ed
          inside[i] = false; clr[i] = gray;
          // Only vy pays the energy. For example, vy = 6 leaves sqrt(36 - 32) = 2. This holds for
          // mass 1, the mass that vmin is computed for.
          vy[i] = Math.sqrt(vy[i] * vy[i] - 2 * ed / mass[i]);
        } else vy[i] = -vy[i];
      } else if (!inside[i] && y[i] - r < yc && vy[i] < 0) { // its lower edge comes down to the level
        // Rejoining leaves the velocity unchanged.
        inside[i] = true; clr[i] = cyan;
      }
      // With the lid open a particle leaves only once its centre passes ymax. leave(i--) makes the
      // loop revisit slot i, which now holds the former last particle.
      if (closed && y[i] > ymax - r && vy[i] > 0) vy[i] = -vy[i];
      else if (!closed && y[i] > ymax) leave(i--);
    }
    // Collisions run after every particle has moved, and each pair is tried once per step.
    for (int i = 0; i < n; i++) {
      for (int j = i + 1; j < n; j++) collide(i, j);
    }
    level();
  }

  /** Two disks that overlap by more than TOLERANCE while approaching collide with restitution ep. */
  private void collide(int i, int j) {
    // Two disks of diameter 0.3 count as touching below d = 0.299.
    double dx = x[j] - x[i], dy = y[j] - y[i], d = (diameter[i] + diameter[j]) / 2 - TOLERANCE;
    double dist2 = dx * dx + dy * dy, dot = dx * (vx[j] - vx[i]) + dy * (vy[j] - vy[i]);
    // Pairs that are moving apart are skipped so that overlapping disks separate instead of
    // sticking. Coincident centres give dot = 0 and return before dist2 is divided by.
    if (dist2 >= d * d || dot >= 0) return;
    // The impulse acts along the line of centres. With ep = 1 and equal masses, a head-on pair
    // swaps its velocities.
    double k = (1 + ep) * dot / dist2 / (1 / mass[i] + 1 / mass[j]);
    vx[i] += k * dx / mass[i]; vy[i] += k * dy / mass[i];
    vx[j] -= k * dx / mass[j]; vy[j] -= k * dy / mass[j];
  }

  /** The particle leaves through the top: the last particle takes its place. */
  private void leave(int i) {
    // The order of particles is not kept. The caller must check slot i again.
    n--; count++;
    x[i] = x[n]; vx[i] = vx[n]; y[i] = y[n]; vy[i] = vy[n];
    diameter[i] = diameter[n]; mass[i] = mass[n]; inside[i] = inside[n]; clr[i] = clr[n];
  }

  /** The level of the liquid: its particles, each taking size x size, spread over the box width. */
  private void level() {
    int liquid = 0;
    for (int i = 0; i < n; i++) if (inside[i]) liquid++;
    // For example, 150 liquid particles give 150 · 0.16 / 10 = 2.4. No liquid particles give yc =
    // ymin.
    yc = ymin + liquid * size * size / (xmax - xmin);
  }

  private void showPlayState() {
    label = _simulation.isPlaying() ? l_pause : l_play;
  }

  public boolean _method_for_trace_active() {
    return _simulation.isPlaying();
  }

  public boolean _method_for_trace_connected() {
    return true;
  }

  public double _method_for_sliderTemperature_minimum() {
    return 0.5;
  }

  public double _method_for_sliderTemperature_maximum() {
    return 5;
  }

  /** Rescales every velocity so that the mean kinetic energy matches the new T (2D, k = 1). */
  public void _method_for_sliderTemperature_dragaction() {
    double energy = 0;
    for (int i = 0; i < n; i++) energy += mass[i] * (vx[i] * vx[i] + vy[i] * vy[i]) / 2;
    // T must already hold the new value. For example, E = 300, n = 150 and T = 2.75 give a factor
    // of sqrt(1.375) ≈ 1.17.
    double factor = Math.sqrt(T * n / energy);
    for (int i = 0; i < n; i++) {
      vx[i] *= factor;
      vy[i] *= factor;
    }
  }

  public void _method_for_condensation_action() {
    // Only the count of particles that left is cleared.
    count = 0;
  }

  public void _method_for_Reset_action() {
    _simulation.reset();
    // The label is set again because the reset can change whether the simulation plays.
    showPlayState();
  }

  public void _method_for_Play_action() {
    if (_simulation.isPlaying()) _simulation.pause();
    else _simulation.play();
    showPlayState();
  }

  public void _onExit() {
    _simulation.pause();
  }

  public int _getStepsPerDisplay() {
    // With dt = 0.005, each display advances t by 0.05.
    return 10;
  }
}
