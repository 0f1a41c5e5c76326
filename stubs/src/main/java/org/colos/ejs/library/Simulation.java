// Stand-in for the simulation runtime library: runs a model and keeps its view up to date.
package org.colos.ejs.library;

import java.awt.Component;
import java.awt.Window;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import javax.swing.Timer;

import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class Simulation {
  private static final Properties ejsStrings = new Properties();
  static {
    try (InputStream in = Simulation.class.getResourceAsStream("resources/ejs_res.properties")) { ejsStrings.load(in); }
    catch (IOException exc) { exc.printStackTrace(); }
  }

  protected VideoUtil videoUtil;
  private Model model;
  private View view;
  private int stepsPerDisplay = 1;
  private boolean autoplay;
  private LocaleItem localeItem = LocaleItem.getLocaleItem(Locale.getDefault().getLanguage());
  private final Timer timer = new Timer(100, event -> {
    for (int i = 0; i < stepsPerDisplay; i++) {
      model._stepModel();
      model._updateModel();
    }
    view.update();
  });

  public static String getEjsString(String key) { return ejsStrings.getProperty(key, key); }

  /** The authoring tool's configuration folder; nothing in this stand-in reads from it. */
  public static void setPathToLibrary(String path) { }

  public void setModel(Model model) { this.model = model; }
  public Model getModel() { return model; }
  public void setView(View view) { this.view = view; }
  public View getView() { return view; }
  public void setFPS(int fps) {
    timer.setInitialDelay(1000 / fps);
    timer.setDelay(1000 / fps);
  }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }
  public void setUnderEjs(boolean underEjs) { }

  public void setCodebase(URL codebase) {
    if (codebase != null) ResourceLoader.addSearchPath(codebase.toString());
  }

  public void play() {
    timer.start();
    view.update();
  }

  public void pause() {
    timer.stop();
    view.update();
  }

  public boolean isPlaying() { return timer.isRunning(); }
  public boolean isPaused() { return !timer.isRunning(); }

  public void reset() {
    pause();
    model._resetModel();
    model._initializeModel();
    view.reset();
    model._updateModel();
    view.update();
    if (autoplay) play();
  }

  public void initialize() {
    model._initializeModel();
    model._updateModel();
    view.update();
  }

  public void updateAfterModelAction() {
    model._updateModel();
    view.update();
  }

  /** Reads a variable that the user changed in the view into the model. */
  public void apply(String variable) { view.read(variable); }

  public abstract List<String> getWindowsList();
  public abstract String getMainWindow();

  protected void setViewLocale() { }

  public void setLocaleItem(LocaleItem item, boolean updateDescription) {
    localeItem = item == null ? LocaleItem.getLocaleItem("_default_") : item;
    setViewLocale();
  }

  public LocaleItem getLocaleItem() { return localeItem; }

  /** This model registers no description pages. */
  public void recreateDescriptionPanel() { }

  /** Takes "-_locale CODE"; the other arguments are the model's. */
  public void processArguments(String[] args) {
    if (args == null) return;
    for (int i = 0; i < args.length - 1; i++) {
      if ("-_locale".equals(args[i])) setLocaleItem(LocaleItem.getLocaleItem(args[++i]), false);
    }
  }

  public void onExit() {
    pause();
    for (String name : getWindowsList()) {
      Component window = view.getComponent(name);
      if (window instanceof Window) ((Window) window).dispose();
    }
    model._freeMemory();
  }

  /** Joins the e-learning server, which can't be had here: nothing to do. */
  public void initEmersion() { }
}
