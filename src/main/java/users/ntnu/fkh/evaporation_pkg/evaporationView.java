/*
 * Connects an evaporation model object to a Swing window built with the EJS control library and
 * keeps the two in step. The constructor resets the model, builds every widget on the Swing event
 * dispatch thread, and registers one listener per model variable. Values flow from view to model
 * through read(String), which copies one named view variable into the matching public model field.
 * Values flow back through propagateValues, which pushes every model field whose flag is still
 * true. blockVariable clears one flag so that variable is skipped in the push, and read for that
 * name or reset sets it true again.
 */
package users.ntnu.fkh.evaporation_pkg;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrowSet;
import org.colos.ejs.library.control.displayejs.ControlParticleSet;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlBar;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * One instance serves one simulation. It casts that simulation's model to evaporation and reads
 * and writes the model's public fields directly, by name, in every method below.
 */
class evaporationView extends EjsControl implements View {

  /**
   * Simulation that owns this view. It is queried for play and pause state in propagateValues and
   * supplies every window and label string through translateString in createControl and reset.
   */
  private evaporationSimulation _simulation = null;
  /**
   * Model whose public fields read writes and propagateValues reads. It is taken from the
   * simulation in the constructor, so getModel must return an evaporation instance or the cast
   * throws ClassCastException before any widget exists.
   */
  private evaporation _model = null;

  /**
   * The widget fields stay null until createControl runs. Each one then holds the object returned
   * by getObject for the element of the same name, so other code can reach the component directly
   * instead of going through getElement.
   */
  public Component Frame;
  public JPanel Panel;
  public JPanel panel;
  public JPanel panel3;
  /**
   * bar and bar2 are the two progress bars stacked in panel3; their values and limits are set in
   * createControl.
   */
  public JProgressBar bar;
  public JProgressBar bar2;
  /**
   * Slider created in createControl and bound to the model variable T.
   */
  public JSliderDouble sliderTemperature;
  /**
   * Check box created in createControl and bound to the model variable closed.
   */
  public JCheckBox condensation;
  public JPanel Panel2;
  public JButton Reset;
  public JButton Play;
  public JPanel panel2;
  /**
   * Drawing area that holds ParticleSet and ArrowSet; plottingPanel beside it holds trace.
   */
  public DrawingPanel2D DrawingPanel;
  public ElementSet ParticleSet;
  public ElementSet ArrowSet;
  public PlottingPanel2D plottingPanel;
  public InteractiveTrace trace;

  /**
   * One flag per model variable, all starting true. propagateValues pushes a variable into the
   * view only while its flag is true. blockVariable sets a flag false, and read for that name or
   * reset sets it true again. read, propagateValues, blockVariable and reset each list the same
   * variable names, so a new variable needs a flag here and an entry in all four methods.
   */
  private boolean __xmin_canBeChanged__ = true, __xmax_canBeChanged__ = true, __ymin_canBeChanged__ = true, __ymax_canBeChanged__ = true,
                  __t_canBeChanged__ = true, __dt_canBeChanged__ = true, __ep_canBeChanged__ = true, __ed_canBeChanged__ = true,
                  __np_canBeChanged__ = true, __gray_canBeChanged__ = true, __cyan_canBeChanged__ = true, __npt_canBeChanged__ = true,
                  __stroke_canBeChanged__ = true, __l_play_canBeChanged__ = true, __l_pause_canBeChanged__ = true,
                  __l_reset_canBeChanged__ = true, __l_init_canBeChanged__ = true, __l_step_canBeChanged__ = true,
                  __l_viewv_canBeChanged__ = true, __label_canBeChanged__ = true, __l_size_canBeChanged__ = true,
                  __nmax_canBeChanged__ = true, __n_canBeChanged__ = true, __x_canBeChanged__ = true, __vx_canBeChanged__ = true,
                  __y_canBeChanged__ = true, __vy_canBeChanged__ = true, __diameter_canBeChanged__ = true, __mass_canBeChanged__ = true,
                  __inside_canBeChanged__ = true, __clr_canBeChanged__ = true, __nv_canBeChanged__ = true, __V_canBeChanged__ = true,
                  __ID_canBeChanged__ = true, __b_canBeChanged__ = true, __size_canBeChanged__ = true, __px_canBeChanged__ = true,
                  __py_canBeChanged__ = true, __scale_canBeChanged__ = true, __sizen_canBeChanged__ = true, __vmax_canBeChanged__ = true,
                  __yc_canBeChanged__ = true, __closed_canBeChanged__ = true, __TOLERANCE_canBeChanged__ = true, __horizontalRebound_canBeChanged__ = true,
                  __rebound_canBeChanged__ = true, __collision_canBeChanged__ = true, __collision2_canBeChanged__ = true,
                  __g_canBeChanged__ = true, __count_canBeChanged__ = true, __maxr_canBeChanged__ = true, __minr_canBeChanged__ = true,
                  __vmax2_canBeChanged__ = true, __vmin_canBeChanged__ = true, __heating_canBeChanged__ = true, __T_canBeChanged__ = true,
                  __p_canBeChanged__ = true, __p0_canBeChanged__ = true;

  /**
   * Construction order matters. The model is reset, then initialize and the first update run with
   * simulation updates switched off. The widgets are then created and the second update follows.
   * Only after that are simulation updates switched back on and the per-variable listeners added,
   * so the listeners exist only once the widgets they serve are built.
   */
  public evaporationView(final evaporationSimulation _simulation, final String _name, final Frame _frame) {
    super(_simulation, _name, _frame);
    this._simulation = _simulation;
    this._model = (evaporation) _simulation.getModel();
    // The simulation and model are registered under the names _simulation and _model. The action
    // and expression strings given in createControl, such as _model._method_for_Play_action() or
    // %_model._method_for_trace_active()%, refer to the model by that same name.
    addTarget("_simulation", this._simulation);
    addTarget("_model", this._model);
    // reset the model to its initial values
    _model.reset();
    // initialize runs after the model reset, so it sees the model's starting values rather than
    // values left from an earlier run.
    initialize();
    setUpdateSimulation(false); // Not to update simulation
    // Add codebase to the list of codebases
    try {
      // The user codebase comes from the jnlp.codebase system property. When the property is not
      // set, getProperty returns null and new URL(null) throws MalformedURLException. The catch
      // then ignores it and leaves the codebase unchanged, so the view still builds without the
      // property.
      this.setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch (final Exception exc) { /* empty */
    }
    // update is called once here, before any widget exists, and once more after createControl.
    this.update();
    // createControl builds Swing components, so it must run on the event dispatch thread. It is
    // called directly when already there. Otherwise it is handed over with invokeAndWait, which
    // blocks until it returns, so addElementsMenuEntries and the second update see the finished
    // widgets.
    if (SwingUtilities.isEventDispatchThread()) {
      createControl();
    } else {
      try {
        SwingUtilities.invokeAndWait(new Runnable() {

          @Override
          public void run() {
            createControl();
          }
        });
      } catch (final InvocationTargetException e) {
        // If createControl throws inside invokeAndWait, the wrapped cause is printed and
        // construction carries on with whatever elements were added before the failure.
        e.printStackTrace();
      } catch (final InterruptedException e) {
        // An interrupt while waiting for the event thread is printed as well, and construction
        // continues without waiting further.
        e.printStackTrace();
      }
    }
    // Called only after createControl, once every element has been added under its name.
    addElementsMenuEntries();
    // This second update runs with simulation updates still off; the next step turns them on.
    this.update();
    setUpdateSimulation(true); // Simulation will be updated
    // Each listener pairs a variable name with the action text apply("name") for that same name.
    // The names here are the same set that read, propagateValues, blockVariable and reset handle,
    // one per flag.
    addListener("xmin", "apply(\"xmin\")");
    addListener("xmax", "apply(\"xmax\")");
    addListener("ymin", "apply(\"ymin\")");
    addListener("ymax", "apply(\"ymax\")");
    addListener("t", "apply(\"t\")");
    addListener("dt", "apply(\"dt\")");
    addListener("ep", "apply(\"ep\")");
    addListener("ed", "apply(\"ed\")");
    addListener("np", "apply(\"np\")");
    addListener("gray", "apply(\"gray\")");
    addListener("cyan", "apply(\"cyan\")");
    addListener("npt", "apply(\"npt\")");
    addListener("stroke", "apply(\"stroke\")");
    addListener("l_play", "apply(\"l_play\")");
    addListener("l_pause", "apply(\"l_pause\")");
    addListener("l_reset", "apply(\"l_reset\")");
    addListener("l_init", "apply(\"l_init\")");
    addListener("l_step", "apply(\"l_step\")");
    addListener("l_viewv", "apply(\"l_viewv\")");
    addListener("label", "apply(\"label\")");
    addListener("l_size", "apply(\"l_size\")");
    addListener("nmax", "apply(\"nmax\")");
    addListener("n", "apply(\"n\")");
    addListener("x", "apply(\"x\")");
    addListener("vx", "apply(\"vx\")");
    addListener("y", "apply(\"y\")");
    addListener("vy", "apply(\"vy\")");
    addListener("diameter", "apply(\"diameter\")");
    addListener("mass", "apply(\"mass\")");
    addListener("inside", "apply(\"inside\")");
    addListener("clr", "apply(\"clr\")");
    // nv is an int field, while V and ID below are double arrays copied by index in read.
    addListener("nv", "apply(\"nv\")");
    // V and ID are registered like any scalar; read handles them as arrays.
    addListener("V", "apply(\"V\")");
    addListener("ID", "apply(\"ID\")");
    addListener("b", "apply(\"b\")");
    addListener("size", "apply(\"size\")");
    addListener("px", "apply(\"px\")");
    addListener("py", "apply(\"py\")");
    addListener("scale", "apply(\"scale\")");
    addListener("sizen", "apply(\"sizen\")");
    addListener("vmax", "apply(\"vmax\")");
    addListener("yc", "apply(\"yc\")");
    // closed is the variable bound to the condensation check box in createControl.
    addListener("closed", "apply(\"closed\")");
    addListener("TOLERANCE", "apply(\"TOLERANCE\")");
    addListener("horizontalRebound", "apply(\"horizontalRebound\")");
    addListener("rebound", "apply(\"rebound\")");
    addListener("collision", "apply(\"collision\")");
    addListener("collision2", "apply(\"collision2\")");
    addListener("g", "apply(\"g\")");
    // count is the value shown by bar2, whose maximum is n.
    addListener("count", "apply(\"count\")");
    addListener("maxr", "apply(\"maxr\")");
    addListener("minr", "apply(\"minr\")");
    addListener("vmax2", "apply(\"vmax2\")");
    addListener("vmin", "apply(\"vmin\")");
    addListener("heating", "apply(\"heating\")");
    // T is the variable bound to sliderTemperature.
    addListener("T", "apply(\"T\")");
    addListener("p", "apply(\"p\")");
    // p0 is the last name; adding a variable means adding it here and in the flags, read,
    // propagateValues, blockVariable and reset.
    addListener("p0", "apply(\"p0\")");
  }

  /**
   * The no-argument read does nothing. All copying from view to model happens one variable at a
   * time in read(String).
   */
  @Override
  public void read() { /* empty block */
  }

  /**
   * Copies the view's current value for the single variable named by _par into the matching model
   * field. It then sets that variable's flag to true, so later propagateValues calls push it
   * again. The checks are separate if statements, but the names differ, so at most one branch
   * runs. An unknown name, or null, matches none of them because a literal's equals returns false,
   * and nothing changes.
   */
  @Override
  public void read(final String _par) {
    if ("xmin".equals(_par)) {
      // Scalars use getDouble, getInt, getString or getBoolean according to the model field's
      // type, and the value replaces the field outright.
      _model.xmin = getDouble("xmin");
      __xmin_canBeChanged__ = true;
    }
    if ("xmax".equals(_par)) {
      _model.xmax = getDouble("xmax");
      // Setting the flag true here lifts any block placed by blockVariable("xmax"); each branch
      // does the same for its own variable only.
      __xmax_canBeChanged__ = true;
    }
    if ("ymin".equals(_par)) {
      _model.ymin = getDouble("ymin");
      __ymin_canBeChanged__ = true;
    }
    if ("ymax".equals(_par)) {
      _model.ymax = getDouble("ymax");
      __ymax_canBeChanged__ = true;
    }
    if ("t".equals(_par)) {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if ("dt".equals(_par)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    }
    if ("ep".equals(_par)) {
      _model.ep = getDouble("ep");
      __ep_canBeChanged__ = true;
    }
    if ("ed".equals(_par)) {
      _model.ed = getDouble("ed");
      __ed_canBeChanged__ = true;
    }
    if ("np".equals(_par)) {
      // np is an int field, so it is read with getInt rather than getDouble.
      _model.np = getInt("np");
      __np_canBeChanged__ = true;
    }
    if ("gray".equals(_par)) {
      // Colors come back from getObject as Object and are cast. A view value that is not a Color
      // throws ClassCastException here, and the model field stays as it was.
      _model.gray = (Color) getObject("gray");
      __gray_canBeChanged__ = true;
    }
    if ("cyan".equals(_par)) {
      _model.cyan = (Color) getObject("cyan");
      __cyan_canBeChanged__ = true;
    }
    if ("npt".equals(_par)) {
      _model.npt = getInt("npt");
      __npt_canBeChanged__ = true;
    }
    if ("stroke".equals(_par)) {
      _model.stroke = getDouble("stroke");
      __stroke_canBeChanged__ = true;
    }
    if ("l_play".equals(_par)) {
      // Labels such as l_play are plain strings. l_reset and label also reach the Reset and Play
      // button texts through the %l_reset% and %label% defaults given in createControl.
      _model.l_play = getString("l_play");
      __l_play_canBeChanged__ = true;
    }
    if ("l_pause".equals(_par)) {
      _model.l_pause = getString("l_pause");
      __l_pause_canBeChanged__ = true;
    }
    if ("l_reset".equals(_par)) {
      _model.l_reset = getString("l_reset");
      __l_reset_canBeChanged__ = true;
    }
    if ("l_init".equals(_par)) {
      _model.l_init = getString("l_init");
      __l_init_canBeChanged__ = true;
    }
    if ("l_step".equals(_par)) {
      _model.l_step = getString("l_step");
      __l_step_canBeChanged__ = true;
    }
    if ("l_viewv".equals(_par)) {
      _model.l_viewv = getString("l_viewv");
      __l_viewv_canBeChanged__ = true;
    }
    if ("label".equals(_par)) {
      _model.label = getString("label");
      __label_canBeChanged__ = true;
    }
    if ("l_size".equals(_par)) {
      _model.l_size = getString("l_size");
      __l_size_canBeChanged__ = true;
    }
    if ("nmax".equals(_par)) {
      // nmax and n are ints; n is also the element count of ParticleSet and ArrowSet and the
      // maximum of bar2.
      _model.nmax = getInt("nmax");
      __nmax_canBeChanged__ = true;
    }
    if ("n".equals(_par)) {
      _model.n = getInt("n");
      __n_canBeChanged__ = true;
    }
    if ("x".equals(_par)) {
      // Arrays are copied element by element into the model's own array rather than replacing it,
      // so the model keeps the same array object. Only the shorter length is copied. With a view
      // array of 5 and x.length 3, the loop copies indices 0 to 2 and drops the rest. With a view
      // array of 2 and x.length 3, it copies 0 and 1, and x[2] keeps its old value.
      final double[] objValue = (double[]) getValue("x").getObject();
      // _i starts at the view length and is lowered to the model length when larger, which keeps j
      // inside both arrays. An empty view array gives _i 0, so no element is copied but the flag
      // is still set true.
      int _i = objValue.length;
      if (_i > _model.x.length)
        _i = _model.x.length;
      for (int j = 0; j < _i; j++)
        _model.x[j] = objValue[j];
      __x_canBeChanged__ = true;
    }
    if ("vx".equals(_par)) {
      // vx and vy use the same clamped copy. In createControl they are the arrow components that
      // ArrowSet draws for each particle.
      final double[] objValue = (double[]) getValue("vx").getObject();
      int _i = objValue.length;
      if (_i > _model.vx.length)
        _i = _model.vx.length;
      for (int j = 0; j < _i; j++)
        _model.vx[j] = objValue[j];
      __vx_canBeChanged__ = true;
    }
    if ("y".equals(_par)) {
      final double[] objValue = (double[]) getValue("y").getObject();
      int _i = objValue.length;
      if (_i > _model.y.length)
        _i = _model.y.length;
      for (int j = 0; j < _i; j++)
        _model.y[j] = objValue[j];
      __y_canBeChanged__ = true;
    }
    if ("vy".equals(_par)) {
      final double[] objValue = (double[]) getValue("vy").getObject();
      int _i = objValue.length;
      if (_i > _model.vy.length)
        _i = _model.vy.length;
      for (int j = 0; j < _i; j++)
        _model.vy[j] = objValue[j];
      __vy_canBeChanged__ = true;
    }
    if ("diameter".equals(_par)) {
      // diameter supplies both the width and the height of each particle's ellipse in ParticleSet,
      // so each entry is copied only up to the model array's length.
      final double[] objValue = (double[]) getValue("diameter").getObject();
      int _i = objValue.length;
      if (_i > _model.diameter.length)
        _i = _model.diameter.length;
      for (int j = 0; j < _i; j++)
        _model.diameter[j] = objValue[j];
      __diameter_canBeChanged__ = true;
    }
    if ("mass".equals(_par)) {
      final double[] objValue = (double[]) getValue("mass").getObject();
      int _i = objValue.length;
      if (_i > _model.mass.length)
        _i = _model.mass.length;
      for (int j = 0; j < _i; j++)
        _model.mass[j] = objValue[j];
      __mass_canBeChanged__ = true;
    }
    if ("inside".equals(_par)) {
      // inside is a boolean array, so the cast is to boolean[]. A view value of another array type
      // throws ClassCastException before any element is copied.
      final boolean[] objValue = (boolean[]) getValue("inside").getObject();
      int _i = objValue.length;
      if (_i > _model.inside.length)
        _i = _model.inside.length;
      for (int j = 0; j < _i; j++)
        _model.inside[j] = objValue[j];
      __inside_canBeChanged__ = true;
    }
    if ("clr".equals(_par)) {
      // clr holds one Color per particle and is the color source of ParticleSet. The loop copies
      // the Color references into the model array.
      final Color[] objValue = (Color[]) getValue("clr").getObject();
      int _i = objValue.length;
      if (_i > _model.clr.length)
        _i = _model.clr.length;
      for (int j = 0; j < _i; j++)
        _model.clr[j] = objValue[j];
      __clr_canBeChanged__ = true;
    }
    if ("nv".equals(_par)) {
      _model.nv = getInt("nv");
      __nv_canBeChanged__ = true;
    }
    if ("V".equals(_par)) {
      // V and ID follow the same clamped element copy as the other double arrays.
      final double[] objValue = (double[]) getValue("V").getObject();
      int _i = objValue.length;
      if (_i > _model.V.length)
        _i = _model.V.length;
      for (int j = 0; j < _i; j++)
        _model.V[j] = objValue[j];
      __V_canBeChanged__ = true;
    }
    if ("ID".equals(_par)) {
      final double[] objValue = (double[]) getValue("ID").getObject();
      int _i = objValue.length;
      if (_i > _model.ID.length)
        _i = _model.ID.length;
      for (int j = 0; j < _i; j++)
        _model.ID[j] = objValue[j];
      __ID_canBeChanged__ = true;
    }
    if ("b".equals(_par)) {
      _model.b = getDouble("b");
      __b_canBeChanged__ = true;
    }
    if ("size".equals(_par)) {
      _model.size = getDouble("size");
      __size_canBeChanged__ = true;
    }
    if ("px".equals(_par)) {
      _model.px = getDouble("px");
      __px_canBeChanged__ = true;
    }
    if ("py".equals(_par)) {
      _model.py = getDouble("py");
      __py_canBeChanged__ = true;
    }
    if ("scale".equals(_par)) {
      _model.scale = getDouble("scale");
      __scale_canBeChanged__ = true;
    }
    if ("sizen".equals(_par)) {
      _model.sizen = getDouble("sizen");
      __sizen_canBeChanged__ = true;
    }
    if ("vmax".equals(_par)) {
      _model.vmax = getDouble("vmax");
      __vmax_canBeChanged__ = true;
    }
    if ("yc".equals(_par)) {
      _model.yc = getDouble("yc");
      __yc_canBeChanged__ = true;
    }
    if ("closed".equals(_par)) {
      // closed is read with getBoolean; it is the value edited by the condensation check box.
      _model.closed = getBoolean("closed");
      __closed_canBeChanged__ = true;
    }
    if ("TOLERANCE".equals(_par)) {
      _model.TOLERANCE = getDouble("TOLERANCE");
      __TOLERANCE_canBeChanged__ = true;
    }
    if ("horizontalRebound".equals(_par)) {
      // horizontalRebound is read with getBoolean like closed.
      _model.horizontalRebound = getBoolean("horizontalRebound");
      __horizontalRebound_canBeChanged__ = true;
    }
    if ("rebound".equals(_par)) {
      // rebound, collision and collision2 are int fields and are read with getInt.
      _model.rebound = getInt("rebound");
      __rebound_canBeChanged__ = true;
    }
    if ("collision".equals(_par)) {
      _model.collision = getInt("collision");
      __collision_canBeChanged__ = true;
    }
    if ("collision2".equals(_par)) {
      _model.collision2 = getInt("collision2");
      __collision2_canBeChanged__ = true;
    }
    if ("g".equals(_par)) {
      _model.g = getDouble("g");
      __g_canBeChanged__ = true;
    }
    if ("count".equals(_par)) {
      // count is an int and is the value shown by bar2.
      _model.count = getInt("count");
      __count_canBeChanged__ = true;
    }
    if ("maxr".equals(_par)) {
      _model.maxr = getDouble("maxr");
      __maxr_canBeChanged__ = true;
    }
    if ("minr".equals(_par)) {
      _model.minr = getDouble("minr");
      __minr_canBeChanged__ = true;
    }
    if ("vmax2".equals(_par)) {
      _model.vmax2 = getDouble("vmax2");
      __vmax2_canBeChanged__ = true;
    }
    if ("vmin".equals(_par)) {
      _model.vmin = getDouble("vmin");
      __vmin_canBeChanged__ = true;
    }
    if ("heating".equals(_par)) {
      _model.heating = getDouble("heating");
      __heating_canBeChanged__ = true;
    }
    if ("T".equals(_par)) {
      // T is the variable edited by sliderTemperature, so a slider change reaches the model
      // through this branch.
      _model.T = getDouble("T");
      __T_canBeChanged__ = true;
    }
    if ("p".equals(_par)) {
      _model.p = getDouble("p");
      __p_canBeChanged__ = true;
    }
    if ("p0".equals(_par)) {
      // p0 is the final branch. Like every other branch, it touches only its own field and flag.
      _model.p0 = getDouble("p0");
      __p0_canBeChanged__ = true;
    }
  }

  /**
   * Pushes model state into the view. It first sends the simulation's playing and paused states
   * under _isPlaying and _isPaused; these have no flag and are sent on every call. It then sends
   * each model field whose flag is true. A blocked field keeps whatever value the view holds until
   * read for that name or reset lifts the block.
   */
  @Override
  public void propagateValues() {
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    // For example, after blockVariable("xmin") this test fails and xmin is skipped on every call
    // until read("xmin") or reset runs.
    if (__xmin_canBeChanged__)
      setValue("xmin", _model.xmin);
    if (__xmax_canBeChanged__)
      setValue("xmax", _model.xmax);
    if (__ymin_canBeChanged__)
      setValue("ymin", _model.ymin);
    if (__ymax_canBeChanged__)
      setValue("ymax", _model.ymax);
    if (__t_canBeChanged__)
      setValue("t", _model.t);
    if (__dt_canBeChanged__)
      setValue("dt", _model.dt);
    if (__ep_canBeChanged__)
      setValue("ep", _model.ep);
    if (__ed_canBeChanged__)
      setValue("ed", _model.ed);
    if (__np_canBeChanged__)
      setValue("np", _model.np);
    // Color fields are handed to setValue as the model's Color object.
    if (__gray_canBeChanged__)
      setValue("gray", _model.gray);
    if (__cyan_canBeChanged__)
      setValue("cyan", _model.cyan);
    if (__npt_canBeChanged__)
      setValue("npt", _model.npt);
    if (__stroke_canBeChanged__)
      setValue("stroke", _model.stroke);
    if (__l_play_canBeChanged__)
      setValue("l_play", _model.l_play);
    if (__l_pause_canBeChanged__)
      setValue("l_pause", _model.l_pause);
    if (__l_reset_canBeChanged__)
      setValue("l_reset", _model.l_reset);
    if (__l_init_canBeChanged__)
      setValue("l_init", _model.l_init);
    if (__l_step_canBeChanged__)
      setValue("l_step", _model.l_step);
    if (__l_viewv_canBeChanged__)
      setValue("l_viewv", _model.l_viewv);
    if (__label_canBeChanged__)
      setValue("label", _model.label);
    if (__l_size_canBeChanged__)
      setValue("l_size", _model.l_size);
    if (__nmax_canBeChanged__)
      setValue("nmax", _model.nmax);
    if (__n_canBeChanged__)
      setValue("n", _model.n);
    // For arrays such as x, the model's array reference itself is passed to setValue.
    if (__x_canBeChanged__)
      setValue("x", _model.x);
    if (__vx_canBeChanged__)
      setValue("vx", _model.vx);
    if (__y_canBeChanged__)
      setValue("y", _model.y);
    if (__vy_canBeChanged__)
      setValue("vy", _model.vy);
    if (__diameter_canBeChanged__)
      setValue("diameter", _model.diameter);
    if (__mass_canBeChanged__)
      setValue("mass", _model.mass);
    if (__inside_canBeChanged__)
      setValue("inside", _model.inside);
    if (__clr_canBeChanged__)
      setValue("clr", _model.clr);
    if (__nv_canBeChanged__)
      setValue("nv", _model.nv);
    if (__V_canBeChanged__)
      setValue("V", _model.V);
    if (__ID_canBeChanged__)
      setValue("ID", _model.ID);
    if (__b_canBeChanged__)
      setValue("b", _model.b);
    if (__size_canBeChanged__)
      setValue("size", _model.size);
    if (__px_canBeChanged__)
      setValue("px", _model.px);
    if (__py_canBeChanged__)
      setValue("py", _model.py);
    if (__scale_canBeChanged__)
      setValue("scale", _model.scale);
    if (__sizen_canBeChanged__)
      setValue("sizen", _model.sizen);
    if (__vmax_canBeChanged__)
      setValue("vmax", _model.vmax);
    if (__yc_canBeChanged__)
      setValue("yc", _model.yc);
    // closed is sent back to the check box only while it is not blocked.
    if (__closed_canBeChanged__)
      setValue("closed", _model.closed);
    if (__TOLERANCE_canBeChanged__)
      setValue("TOLERANCE", _model.TOLERANCE);
    if (__horizontalRebound_canBeChanged__)
      setValue("horizontalRebound", _model.horizontalRebound);
    if (__rebound_canBeChanged__)
      setValue("rebound", _model.rebound);
    if (__collision_canBeChanged__)
      setValue("collision", _model.collision);
    if (__collision2_canBeChanged__)
      setValue("collision2", _model.collision2);
    if (__g_canBeChanged__)
      setValue("g", _model.g);
    if (__count_canBeChanged__)
      setValue("count", _model.count);
    if (__maxr_canBeChanged__)
      setValue("maxr", _model.maxr);
    if (__minr_canBeChanged__)
      setValue("minr", _model.minr);
    if (__vmax2_canBeChanged__)
      setValue("vmax2", _model.vmax2);
    if (__vmin_canBeChanged__)
      setValue("vmin", _model.vmin);
    if (__heating_canBeChanged__)
      setValue("heating", _model.heating);
    // While T is blocked, the slider keeps its own value instead of being moved to the model's T.
    if (__T_canBeChanged__)
      setValue("T", _model.T);
    if (__p_canBeChanged__)
      setValue("p", _model.p);
    // p0 is the last field pushed; a variable missing from this list never reaches the view from
    // the model.
    if (__p0_canBeChanged__)
      setValue("p0", _model.p0);
  }

  /**
   * Marks one variable as held by the view. Its flag goes false, so propagateValues stops
   * overwriting it with the model's value. The flag stays false until read for the same name or
   * reset runs. A name that matches no branch changes nothing.
   */
  @Override
  public void blockVariable(final String varname) {
    if ("xmin".equals(varname)) // $NON-NLS-1$
      __xmin_canBeChanged__ = false;
    if ("xmax".equals(varname)) // $NON-NLS-1$
      __xmax_canBeChanged__ = false;
    if ("ymin".equals(varname)) // $NON-NLS-1$
      __ymin_canBeChanged__ = false;
    if ("ymax".equals(varname)) // $NON-NLS-1$
      __ymax_canBeChanged__ = false;
    if ("t".equals(varname)) // $NON-NLS-1$
      __t_canBeChanged__ = false;
    if ("dt".equals(varname)) // $NON-NLS-1$
      __dt_canBeChanged__ = false;
    if ("ep".equals(varname)) // $NON-NLS-1$
      __ep_canBeChanged__ = false;
    if ("ed".equals(varname)) // $NON-NLS-1$
      __ed_canBeChanged__ = false;
    if ("np".equals(varname)) // $NON-NLS-1$
      __np_canBeChanged__ = false;
    if ("gray".equals(varname)) // $NON-NLS-1$
      __gray_canBeChanged__ = false;
    if ("cyan".equals(varname)) // $NON-NLS-1$
      __cyan_canBeChanged__ = false;
    if ("npt".equals(varname)) // $NON-NLS-1$
      __npt_canBeChanged__ = false;
    if ("stroke".equals(varname)) // $NON-NLS-1$
      __stroke_canBeChanged__ = false;
    if ("l_play".equals(varname)) // $NON-NLS-1$
      __l_play_canBeChanged__ = false;
    if ("l_pause".equals(varname)) // $NON-NLS-1$
      __l_pause_canBeChanged__ = false;
    if ("l_reset".equals(varname)) // $NON-NLS-1$
      __l_reset_canBeChanged__ = false;
    if ("l_init".equals(varname)) // $NON-NLS-1$
      __l_init_canBeChanged__ = false;
    if ("l_step".equals(varname)) // $NON-NLS-1$
      __l_step_canBeChanged__ = false;
    if ("l_viewv".equals(varname)) // $NON-NLS-1$
      __l_viewv_canBeChanged__ = false;
    if ("label".equals(varname)) // $NON-NLS-1$
      __label_canBeChanged__ = false;
    if ("l_size".equals(varname)) // $NON-NLS-1$
      __l_size_canBeChanged__ = false;
    if ("nmax".equals(varname)) // $NON-NLS-1$
      __nmax_canBeChanged__ = false;
    if ("n".equals(varname)) // $NON-NLS-1$
      __n_canBeChanged__ = false;
    // Blocking x stops only the push of x. A later read("x") still copies view values into the
    // model and unblocks it.
    if ("x".equals(varname)) // $NON-NLS-1$
      __x_canBeChanged__ = false;
    if ("vx".equals(varname)) // $NON-NLS-1$
      __vx_canBeChanged__ = false;
    if ("y".equals(varname)) // $NON-NLS-1$
      __y_canBeChanged__ = false;
    if ("vy".equals(varname)) // $NON-NLS-1$
      __vy_canBeChanged__ = false;
    if ("diameter".equals(varname)) // $NON-NLS-1$
      __diameter_canBeChanged__ = false;
    if ("mass".equals(varname)) // $NON-NLS-1$
      __mass_canBeChanged__ = false;
    if ("inside".equals(varname)) // $NON-NLS-1$
      __inside_canBeChanged__ = false;
    if ("clr".equals(varname)) // $NON-NLS-1$
      __clr_canBeChanged__ = false;
    if ("nv".equals(varname)) // $NON-NLS-1$
      __nv_canBeChanged__ = false;
    if ("V".equals(varname)) // $NON-NLS-1$
      __V_canBeChanged__ = false;
    if ("ID".equals(varname)) // $NON-NLS-1$
      __ID_canBeChanged__ = false;
    if ("b".equals(varname)) // $NON-NLS-1$
      __b_canBeChanged__ = false;
    if ("size".equals(varname)) // $NON-NLS-1$
      __size_canBeChanged__ = false;
    if ("px".equals(varname)) // $NON-NLS-1$
      __px_canBeChanged__ = false;
    if ("py".equals(varname)) // $NON-NLS-1$
      __py_canBeChanged__ = false;
    if ("scale".equals(varname)) // $NON-NLS-1$
      __scale_canBeChanged__ = false;
    if ("sizen".equals(varname)) // $NON-NLS-1$
      __sizen_canBeChanged__ = false;
    if ("vmax".equals(varname)) // $NON-NLS-1$
      __vmax_canBeChanged__ = false;
    if ("yc".equals(varname)) // $NON-NLS-1$
      __yc_canBeChanged__ = false;
    // Blocking closed keeps the model's value from overwriting the check box state.
    if ("closed".equals(varname)) // $NON-NLS-1$
      __closed_canBeChanged__ = false;
    if ("TOLERANCE".equals(varname)) // $NON-NLS-1$
      __TOLERANCE_canBeChanged__ = false;
    if ("horizontalRebound".equals(varname)) // $NON-NLS-1$
      __horizontalRebound_canBeChanged__ = false;
    if ("rebound".equals(varname)) // $NON-NLS-1$
      __rebound_canBeChanged__ = false;
    if ("collision".equals(varname)) // $NON-NLS-1$
      __collision_canBeChanged__ = false;
    if ("collision2".equals(varname)) // $NON-NLS-1$
      __collision2_canBeChanged__ = false;
    if ("g".equals(varname)) // $NON-NLS-1$
      __g_canBeChanged__ = false;
    if ("count".equals(varname)) // $NON-NLS-1$
      __count_canBeChanged__ = false;
    if ("maxr".equals(varname)) // $NON-NLS-1$
      __maxr_canBeChanged__ = false;
    if ("minr".equals(varname)) // $NON-NLS-1$
      __minr_canBeChanged__ = false;
    if ("vmax2".equals(varname)) // $NON-NLS-1$
      __vmax2_canBeChanged__ = false;
    if ("vmin".equals(varname)) // $NON-NLS-1$
      __vmin_canBeChanged__ = false;
    if ("heating".equals(varname)) // $NON-NLS-1$
      __heating_canBeChanged__ = false;
    // Blocking T keeps propagateValues from moving the temperature slider.
    if ("T".equals(varname)) // $NON-NLS-1$
      __T_canBeChanged__ = false;
    if ("p".equals(varname)) // $NON-NLS-1$
      __p_canBeChanged__ = false;
    // Each name clears only its own flag, so blocking p0 does not affect p.
    if ("p0".equals(varname)) // $NON-NLS-1$
      __p0_canBeChanged__ = false;
  }

  /**
   * Builds every element with addElement and chained setProperty calls, then stores the object
   * from getObject in the matching field. Each parent property names an element added earlier in
   * this method, so the additions follow the containment order: the frames first, then Panel and
   * its controls, then panel2 and its drawings. Every visible element gets the same
   * _ejs_SecondAction_ of updateAfterModelAction().
   */
  private void createControl() {
    // hidden auxiliary frame
    addElement(new ControlFrame(), "_TOP_SECRET_"). //$NON-NLS-1$
                                                    setProperty("waitForReset", "true"). //$NON-NLS-1$
                                                    setProperty("visible", "false"). //$NON-NLS-1$
                                                    setProperty("background", "green"). //$NON-NLS-1$
                                                    setProperty("size", "100,100"); //$NON-NLS-1$
    // Main window with a border layout, shown at 0,0. Its title and size are passed to
    // translateString with a key and a default text, and the size default is the quoted text
    // "852,558". exit is true, and onExit calls _model._onExit().
    Frame = (Component) addElement(new ControlFrame(), "Frame").setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                           setProperty("exit", "true"). //$NON-NLS-1$
                                                                                                                           setProperty("onExit", "_model._onExit()"). //$NON-NLS-1$
                                                                                                                           setProperty("waitForReset", "true"). //$NON-NLS-1$
                                                                                                                           setProperty("title", _simulation.translateString("View.Frame.title", "Brownian motion")). //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                                                                                                                           setProperty("layout", "border"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                           setProperty("visible", "true"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                           setProperty("location", "0,0"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                           setProperty("size", _simulation.translateString("View.Frame.size", "\"852,558\"")). //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                                                                                                                           getObject();
    // Panel sits at the south of Frame with a zero-gap border layout. It holds panel in its center
    // and Panel2 on its east side.
    Panel = (javax.swing.JPanel) addElement(new ControlPanel(), "Panel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                                    setProperty("position", "south"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                                    setProperty("parent", "Frame"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                                    setProperty("layout", "BORDER:0,0"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                                    getObject();
    // panel is a horizontal box that places panel3, the temperature slider and the check box left
    // to right.
    panel = (javax.swing.JPanel) addElement(new ControlPanel(), "panel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                                  setProperty("position", "center"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                                  setProperty("parent", "Panel"). //$NON-NLS-1$
                                                                                                                                  setProperty("layout", "HBOX"). //$NON-NLS-1$
                                                                                                                                  getObject();
    // panel3 uses a one-column grid, so bar sits above bar2.
    panel3 = (javax.swing.JPanel) addElement(new ControlPanel(), "panel3").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel").setProperty("layout", "GRID:0,1,0,0").getObject(); //$NON-NLS-1$ //$NON-NLS-2$
    // bar shows yc between a literal minimum of 0.0 and a maximum given by the variable name ymax.
    // That is the same variable that bounds the drawing panel's y axis and the plot's y axis.
    bar = (javax.swing.JProgressBar) addElement(new ControlBar(), "bar").setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                                setProperty("parent", "panel3"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                                setProperty("variable", "yc"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                                setProperty("minimum", "0.0"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                                setProperty("maximum", "ymax"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                                setProperty("format", _simulation.translateString("View.bar.format", "\"water level yc=0.00\"")). //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                                                                                                                                getObject();
    // bar2 shows count against a maximum of n, the same n used as elementnumber by ParticleSet and
    // ArrowSet.
    bar2 = (javax.swing.JProgressBar) addElement(new ControlBar(), "bar2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                                  setProperty("parent", "panel3"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                                  setProperty("variable", "count"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                                  setProperty("minimum", "0"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                                  setProperty("maximum", "n"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                                  setProperty("format", _simulation.translateString("View.bar2.format", "\"number of particle=0\"")). //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                                                                                                                                  getObject();
    // The slider edits T. Its minimum and maximum are %...% expressions that call model methods
    // instead of fixed numbers. Its dragaction calls
    // _model._method_for_sliderTemperature_dragaction().
    sliderTemperature = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new ControlSlider(), "sliderTemperature").setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                                                                      setProperty("parent", "panel"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                                                                      setProperty("variable", "T"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                                                                      setProperty("minimum", "%_model._method_for_sliderTemperature_minimum()%"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                                                                      setProperty("maximum", "%_model._method_for_sliderTemperature_maximum()%"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                                                                      setProperty("format", _simulation.translateString("View.sliderTemperature.format", "\"T=0.00\"")). //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                                                                                                                                                                      setProperty("dragaction", "_model._method_for_sliderTemperature_dragaction()"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                                                                      getObject();
    // The check box edits closed. Its text default is the quoted "closed ", and its action calls
    // _model._method_for_condensation_action().
    condensation = (javax.swing.JCheckBox) addElement(new ControlCheckBox(), "condensation").setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                                                      setProperty("parent", "panel"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                                                      setProperty("variable", "closed"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                                                      setProperty("text", _simulation.translateString("View.condensation.text", "\"closed \"")). //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                                                                                                                                                      setProperty("action", "_model._method_for_condensation_action()"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                                                      getObject();
    // Panel2 sits east of Panel and stacks Reset over Play in a one-column grid.
    Panel2 = (javax.swing.JPanel) addElement(new ControlPanel(), "Panel2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                                    setProperty("position", "east"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                                    setProperty("parent", "Panel"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                                    setProperty("layout", "GRID:0,1,0,0"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                                    getObject();
    // Reset's text default is %l_reset%, taken from the model string l_reset. Its action calls
    // _model._method_for_Reset_action().
    Reset = (javax.swing.JButton) addElement(new ControlButton(), "Reset").setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                                setProperty("parent", "Panel2"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                                setProperty("text", _simulation.translateString("View.Reset.text", "%l_reset%")). //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                                                                                                                                setProperty("action", "_model._method_for_Reset_action()"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                                getObject();
    // Play's text default is %label%, so the button shows the model's label field rather than
    // l_play or l_pause directly. Its action calls _model._method_for_Play_action().
    Play = (javax.swing.JButton) addElement(new ControlButton(), "Play").setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                            setProperty("parent", "Panel2"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                            setProperty("text", _simulation.translateString("View.Play.text", "%label%")). //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                                                                                                                            setProperty("action", "_model._method_for_Play_action()"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                            getObject();
    // panel2 fills the center of Frame and places DrawingPanel and plottingPanel side by side in a
    // horizontal box.
    panel2 = (javax.swing.JPanel) addElement(new ControlPanel(), "panel2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                                  setProperty("position", "center"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                                  setProperty("parent", "Frame"). //$NON-NLS-1$
                                                                                                                                  setProperty("layout", "HBOX"). //$NON-NLS-1$
                                                                                                                                  getObject();
    // Autoscaling is off on both axes, so the visible region is fixed by the variables xmin, xmax,
    // ymin and ymax. square is set true.
    DrawingPanel = (org.opensourcephysics.drawing2d.DrawingPanel2D) addElement(new ControlDrawingPanel(), "DrawingPanel"). //$NON-NLS-1$
                                                                                                                          setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                          setProperty("position", "center"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                          setProperty("parent", "panel2"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                          setProperty("autoscaleX", "false"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                          setProperty("autoscaleY", "false"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                          setProperty("minimumX", "xmin"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                          setProperty("maximumX", "xmax"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                          setProperty("minimumY", "ymin"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                          setProperty("maximumY", "ymax"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                          setProperty("square", "true"). //$NON-NLS-1$
                                                                                                                          getObject();
    // Draws n ellipses, the i-th at (x[i], y[i]) with both sizes diameter[i] and color clr[i], and
    // a lightGray secondary color. enabled is false.
    ParticleSet = (org.opensourcephysics.displayejs.ElementSet) addElement(new ControlParticleSet(), "ParticleSet"). //$NON-NLS-1$
                                                                                                                       setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                       setProperty("parent", "DrawingPanel"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                       setProperty("elementnumber", "n"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                       setProperty("x", "x"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                       setProperty("y", "y"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                       setProperty("sizex", "diameter"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                       setProperty("sizey", "diameter"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                       setProperty("enabled", "false"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                       setProperty("style", "ELLIPSE"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                       setProperty("secondaryColor", "lightGray"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                       setProperty("color", "clr"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                       getObject();
    // Draws one red arrow per particle from (x[i], y[i]) with components vx[i] and vy[i], scaled
    // on both axes by the variable scale. Its count is n, like ParticleSet, so both sets index the
    // same arrays.
    ArrowSet = (org.opensourcephysics.displayejs.ElementSet) addElement(new ControlArrowSet(), "ArrowSet"). //$NON-NLS-1$
                                                                                                                setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                setProperty("parent", "DrawingPanel"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                setProperty("elementnumber", "n"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                setProperty("x", "x"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                setProperty("y", "y"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                setProperty("sizex", "vx"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                setProperty("sizey", "vy"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                setProperty("scalex", "scale"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                setProperty("scaley", "scale"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                setProperty("visible", "showv"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                setProperty("enabled", "false"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                setProperty("color", "red"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                setProperty("secondaryColor", "red"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                getObject();
    // plottingPanel autoscales x, so the time axis follows t. Its y axis stays fixed from 0 to
    // ymax, the same top used by bar.
    plottingPanel = (org.opensourcephysics.drawing2d.PlottingPanel2D) addElement(new ControlPlottingPanel(), "plottingPanel"). //$NON-NLS-1$
                                                                                                                                 setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                                 setProperty("position", "center"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                                 setProperty("parent", "panel2"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                                 setProperty("autoscaleX", "true"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                                 setProperty("autoscaleY", "false"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                                 setProperty("minimumY", "0"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                                 setProperty("maximumY", "ymax"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                                                 setProperty("title", _simulation.translateString("View.plottingPanel.title", "\"liquid level\"")). //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                                                                                                                                 setProperty("titleX", _simulation.translateString("View.plottingPanel.titleX", "\"t(s)\"")). //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                                                                                                                                 setProperty("titleY", _simulation.translateString("View.plottingPanel.titleY", "\"height\"")). //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                                                                                                                                 getObject();
    // The trace plots yc against t on plottingPanel, with maxpoints from npt and stroke from the
    // model variable stroke. skippoints is fixed at 10 and norepeat is true, while active and
    // connected are %...% expressions calling model methods.
    trace = (org.opensourcephysics.displayejs.InteractiveTrace) addElement(new ControlTrace(), "trace"). //$NON-NLS-1$
                                                                                                            setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                            setProperty("parent", "plottingPanel"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                            setProperty("x", "t"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                            setProperty("y", "yc"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                            setProperty("maxpoints", "npt"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                            setProperty("skippoints", "10"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                            setProperty("active", "%_model._method_for_trace_active()%"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                            setProperty("norepeat", "true"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                            setProperty("connected", "%_model._method_for_trace_connected()%"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                            setProperty("stroke", "stroke"). //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                            getObject();
  }

  /**
   * Reapplies only the literal properties set in createControl; properties bound to variables are
   * left untouched. It then sets every flag back to true, so a reset lifts every block.
   * super.reset() is called last, after the flags are restored.
   */
  @Override
  public void reset() {
    // The Frame title is looked up again through translateString with the same key and default,
    // and the frame is made visible.
    getElement("Frame").setProperty("title", _simulation.translateString("View.Frame.title", "Brownian motion")). //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                                                                                                                 setProperty("visible", "true"); //$NON-NLS-1$ //$NON-NLS-2$
    // getElement calls with no setProperty change nothing here; these elements have no literal
    // property to restore.
    getElement("Panel");
    getElement("panel");
    getElement("panel3");
    // Only the minimum and format of bar are restored. Its maximum, ymax, and its variable, yc,
    // stay as they are.
    getElement("bar").setProperty("minimum", "0.0").setProperty("format", _simulation.translateString("View.bar.format", "\"water level yc=0.00\""));
    // The same holds for bar2: its minimum and format are restored, while maximum n and variable
    // count are not touched.
    getElement("bar2").setProperty("minimum", "0").setProperty("format", _simulation.translateString("View.bar2.format", "\"number of particle=0\""));
    // Only the slider's format is restored; its minimum and maximum expressions and its variable T
    // are kept.
    getElement("sliderTemperature").setProperty("format", _simulation.translateString("View.sliderTemperature.format", "\"T=0.00\""));
    getElement("condensation").setProperty("text", _simulation.translateString("View.condensation.text", "\"closed \""));
    getElement("Panel2");
    getElement("Reset");
    getElement("Play");
    getElement("panel2");
    // The drawing panel's fixed-scale and square settings are restored; its limits remain bound to
    // xmin, xmax, ymin and ymax.
    getElement("DrawingPanel").setProperty("autoscaleX", "false").setProperty("autoscaleY", "false").setProperty("square", "true");
    // ParticleSet gets back its enabled, style and secondary color; positions, sizes and colors
    // stay bound to the model arrays.
    getElement("ParticleSet").setProperty("enabled", "false").setProperty("style", "ELLIPSE").setProperty("secondaryColor", "lightGray");
    // ArrowSet gets back its enabled state and red colors; its positions, components and scale
    // stay bound to model variables.
    getElement("ArrowSet").setProperty("enabled", "false").setProperty("color", "red").setProperty("secondaryColor", "red");
    // The plot's autoscale settings, y minimum and three titles are restored; its y maximum stays
    // bound to ymax.
    getElement("plottingPanel").setProperty("autoscaleX", "true").setProperty("autoscaleY", "false").setProperty("minimumY", "0")
                               .setProperty("title", _simulation.translateString("View.plottingPanel.title", "\"liquid level\""))
                               .setProperty("titleX", _simulation.translateString("View.plottingPanel.titleX", "\"t(s)\""))
                               .setProperty("titleY", _simulation.translateString("View.plottingPanel.titleY", "\"height\""));
    // Only skippoints and norepeat are reset on the trace; maxpoints, active, connected and stroke
    // keep their bindings.
    getElement("trace").setProperty("skippoints", "10").setProperty("norepeat", "true"); // $NON-NLS-1$ //$NON-NLS-2$
    // From here every flag returns to true, the same as its initial value, so no variable stays
    // blocked after a reset.
    __xmin_canBeChanged__ = true;
    __xmax_canBeChanged__ = true;
    __ymin_canBeChanged__ = true;
    __ymax_canBeChanged__ = true;
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __ep_canBeChanged__ = true;
    __ed_canBeChanged__ = true;
    __np_canBeChanged__ = true;
    __gray_canBeChanged__ = true;
    __cyan_canBeChanged__ = true;
    __npt_canBeChanged__ = true;
    __stroke_canBeChanged__ = true;
    __l_play_canBeChanged__ = true;
    __l_pause_canBeChanged__ = true;
    __l_reset_canBeChanged__ = true;
    __l_init_canBeChanged__ = true;
    __l_step_canBeChanged__ = true;
    __l_viewv_canBeChanged__ = true;
    __label_canBeChanged__ = true;
    __l_size_canBeChanged__ = true;
    __nmax_canBeChanged__ = true;
    __n_canBeChanged__ = true;
    __x_canBeChanged__ = true;
    __vx_canBeChanged__ = true;
    __y_canBeChanged__ = true;
    __vy_canBeChanged__ = true;
    __diameter_canBeChanged__ = true;
    __mass_canBeChanged__ = true;
    __inside_canBeChanged__ = true;
    __clr_canBeChanged__ = true;
    __nv_canBeChanged__ = true;
    __V_canBeChanged__ = true;
    __ID_canBeChanged__ = true;
    __b_canBeChanged__ = true;
    __size_canBeChanged__ = true;
    __px_canBeChanged__ = true;
    __py_canBeChanged__ = true;
    __scale_canBeChanged__ = true;
    __sizen_canBeChanged__ = true;
    __vmax_canBeChanged__ = true;
    __yc_canBeChanged__ = true;
    __closed_canBeChanged__ = true;
    __TOLERANCE_canBeChanged__ = true;
    __horizontalRebound_canBeChanged__ = true;
    __rebound_canBeChanged__ = true;
    __collision_canBeChanged__ = true;
    __collision2_canBeChanged__ = true;
    __g_canBeChanged__ = true;
    __count_canBeChanged__ = true;
    __maxr_canBeChanged__ = true;
    __minr_canBeChanged__ = true;
    __vmax2_canBeChanged__ = true;
    __vmin_canBeChanged__ = true;
    __heating_canBeChanged__ = true;
    __T_canBeChanged__ = true;
    __p_canBeChanged__ = true;
    __p0_canBeChanged__ = true;
    // super.reset() runs after all flags are true, so anything it triggers sees every variable
    // unblocked.
    super.reset();
  }
}
