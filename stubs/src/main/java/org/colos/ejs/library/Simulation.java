/*
 * Stand-in for the simulation library that no registry serves, written from this project's
 * callers: joins a model and its view, and runs the model on a Swing timer.
 */
package org.colos.ejs.library;

import java.awt.Component;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.Timer;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

public abstract class Simulation {

  protected TranslatorUtilClass translatorUtil;
  protected VideoUtilClass videoUtil;

  private record Page(String title, String file, int width, int height) {}

  private final List<Page> pages = new ArrayList<>();
  private Model model;
  private View view;
  private URL codebase;
  private int stepsPerDisplay = 1;
  private boolean autoplay;
  private final Timer timer = new Timer(40, event -> {
    for (int i = 0; i < stepsPerDisplay; i++) {
      model.step();
    }
    view.update();
  });

  /** Whether the program runs inside its authoring tool; the stand-in runs the same either way. */
  public void setUnderEjs(boolean underEjs) {
  }

  /** Where description pages are looked for when they are not beside the model class. */
  public void setCodebase(URL codebase) {
    this.codebase = codebase;
  }

  public void setModel(Model model) {
    this.model = model;
    model.simulation = this;
  }

  public Model getModel() {
    return model;
  }

  public void setView(View view) {
    this.view = view;
    setViewLocale();
  }

  public View getView() {
    return view;
  }

  public void setFPS(int fps) {
    timer.setDelay(1000 / fps);
  }

  public void setStepsPerDisplay(int steps) {
    stepsPerDisplay = steps;
  }

  public void setAutoplay(boolean autoplay) {
    this.autoplay = autoplay;
  }

  /** Pauses, resets the model and the view, shows them, and plays again when autoplay is set. */
  public void reset() {
    pause();
    model.reset();
    view.reset();
    view.update();
    if (autoplay) {
      play();
    }
  }

  public void play() {
    timer.start();
  }

  public void pause() {
    timer.stop();
  }

  public boolean isPlaying() {
    return timer.isRunning();
  }

  public boolean isPaused() {
    return !isPlaying();
  }

  /** Copies the view's value of a variable into the model. */
  public void apply(String variable) {
    view.read(variable);
  }

  public void updateAfterModelAction() {
    view.update();
  }

  public String translateString(String key, String defaultValue) {
    return translatorUtil.translateString(key, defaultValue);
  }

  /** Applies the view's texts in the current language, then shows the view. */
  protected void setViewLocale() {
    view.update();
  }

  public List<String> getWindowsList() {
    return new ArrayList<>();
  }

  public String getMainWindow() {
    return null;
  }

  public void addDescriptionPage(String title, String file, int width, int height) {
    pages.add(new Page(title, file, width, height));
  }

  /** Adds to the menu one item per description page, each opening its page. */
  public void addDescriptionItems(JPopupMenu menu) {
    for (Page page : pages) {
      menu.add(page.title()).addActionListener(event -> showPage(page));
    }
  }

  /** Opens a window of the page's size that shows the HTML file found beside the model class. */
  private void showPage(Page page) {
    String html;
    try {
      URL url = model.getClass().getResource(page.file());
      html = new String((url != null ? url : new URL(codebase, page.file())).openStream().readAllBytes(),
          StandardCharsets.UTF_8);
    } catch (IOException exc) {
      html = exc.toString();
    }
    JEditorPane pane = new JEditorPane("text/html", html);
    pane.setEditable(false);
    JFrame window = new JFrame(page.title());
    window.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    window.add(new JScrollPane(pane));
    window.setSize(page.width(), page.height());
    ControlElement main = view.getElement(getMainWindow());
    window.setLocationRelativeTo(main == null ? null : (Component) main.getObject());
    window.setVisible(true);
  }
}
