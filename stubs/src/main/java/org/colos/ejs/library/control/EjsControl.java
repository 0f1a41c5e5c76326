// Stand-in for the simulation runtime library: a view's table of variables, its elements and the actions they run.
package org.colos.ejs.library.control;

import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.opensourcephysics.tools.ResourceLoader;

public abstract class EjsControl {
  /** method(), target.method(), with no argument or one quoted string. */
  private static final Pattern CALL = Pattern.compile("(?:(\\w+)\\.)?(\\w+)\\((?:\"(.*)\")?\\)");
  private static int defaultScreen = -1;

  private final Object simulation;
  private final String replaceName;
  private final Frame replaceOwnerFrame;
  private final Map<String,Object> values = new HashMap<>();
  private final Map<String,Object> targets = new HashMap<>();
  private final Map<String,ControlElement> elements = new LinkedHashMap<>();
  private final Map<String,List<String>> listeners = new HashMap<>();
  private boolean updateSimulation = true;

  /** A window added under replaceName is built as a panel, and its title goes to replaceOwnerFrame. */
  public EjsControl(Object simulation, String replaceName, Frame replaceOwnerFrame) {
    this.simulation = simulation;
    this.replaceName = replaceName;
    this.replaceOwnerFrame = replaceOwnerFrame;
  }

  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  /** The configuration of the default screen, or null where there is no such screen. */
  public static GraphicsConfiguration getDefaultScreen() {
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    return defaultScreen >= 0 && defaultScreen < screens.length ? screens[defaultScreen].getDefaultConfiguration() : null;
  }

  public String getReplaceName() { return replaceName; }
  public Frame getReplaceOwnerFrame() { return replaceOwnerFrame; }

  public abstract void propagateValues();

  public void setValue(String name, Object value) { values.put(name, value); }
  public Object getObject(String name) { return values.get(name); }
  public double getDouble(String name) { return ((Number) values.get(name)).doubleValue(); }
  public int getInt(String name) { return ((Number) values.get(name)).intValue(); }
  public String getString(String name) { return (String) values.get(name); }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  public ControlElement addElement(ControlElement element, String name) {
    elements.put(name, element);
    element.setControl(this, name);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  /** The element's Swing component: the window itself for a window, the panel for a replaced window. */
  public java.awt.Component getComponent(String name) {
    Object object = elements.get(name).getObject();
    return object instanceof java.awt.Component ? (java.awt.Component) object : null;
  }

  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, key -> new ArrayList<>()).add(action);
  }

  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.refresh();
  }

  public void reset() { update(); }

  public void initialize() { }

  /** While false, a user's change runs no listener or action. */
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  public void setUserCodebase(URL codebase) { ResourceLoader.addSearchPath(codebase.toString()); }

  /** The elements' pop-up menu entries, which this stand-in does not build. */
  public void addElementsMenuEntries() { }

  boolean isVariable(String name) { return values.containsKey(name); }

  /** A variable's value, or what the call returns. */
  Object evaluate(String source) { return values.containsKey(source) ? values.get(source) : invoke(source); }

  /** Runs an action: a method with no target runs on the simulation. */
  public Object invoke(String action) {
    Matcher call = CALL.matcher(action.trim());
    if (!call.matches()) throw new IllegalArgumentException("Not an action: " + action);
    Object target = call.group(1) == null ? simulation : targets.get(call.group(1));
    try {
      if (call.group(3) == null) return target.getClass().getMethod(call.group(2)).invoke(target);
      return target.getClass().getMethod(call.group(2), String.class).invoke(target, call.group(3));
    }
    catch (ReflectiveOperationException exc) { throw new IllegalStateException(action, exc); }
  }

  /** A user's change: sets the variable, runs its listeners, then the given actions. */
  void userChange(String variable, Object value, String... actions) {
    if (variable != null) values.put(variable, value);
    if (!updateSimulation) return;
    if (variable != null) for (String action : listeners.getOrDefault(variable, List.of())) invoke(action);
    for (String action : actions) if (action != null) invoke(action);
  }
}
