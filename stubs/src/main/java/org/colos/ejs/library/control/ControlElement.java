// Stand-in for the simulation runtime library: one element of a view; a property is a constant or bound to a variable or an expression.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.LayoutManager;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.opensourcephysics.tools.ResourceLoader;

public abstract class ControlElement {
  protected EjsControl control;
  protected Object object;
  private final Map<String,String> bindings = new HashMap<>();
  private final Map<String,String> actions = new HashMap<>();
  private String parent, position;

  protected void setControl(EjsControl control, String name) { this.control = control; }

  public Object getObject() { return object; }

  /** "%name%" binds to a variable or a call, and so does a plain variable name; anything else is a constant. */
  public ControlElement setProperty(String property, String value) {
    if (property.toLowerCase().contains("action")) actions.put(property, value);
    else if ("parent".equals(property) || "position".equals(property)) {
      if ("parent".equals(property)) parent = value;
      else position = value;
      if (parent != null) control.getElement(parent).add(this, position);
    }
    else {
      String source = value.length() > 2 && value.startsWith("%") && value.endsWith("%") ? value.substring(1, value.length() - 1)
          : control.isVariable(value) ? value : null;
      if (source == null) bindings.remove(property);
      else bindings.put(property, source);
      set(property, source == null ? value : control.evaluate(source));
    }
    return this;
  }

  void refresh() { bindings.forEach((property, source) -> set(property, control.evaluate(source))); }

  /** Takes a property's value: the bound object, or the constant as written. */
  protected abstract void set(String property, Object value);

  protected Container getContainer() { return (Container) object; }

  /** Places a child at a position word of BorderLayout's, in any case. */
  protected void add(ControlElement child, String position) {
    String where = position == null ? null : position.substring(0, 1).toUpperCase() + position.substring(1).toLowerCase();
    getContainer().add((Component) child.getObject(), where);
    getContainer().revalidate();
  }

  /** A user's change of the bound "variable" (none when value is null), then the action named and the second action. */
  protected void userChange(Object value, String actionProperty) {
    control.userChange(value == null ? null : bindings.get("variable"), value, actions.get(actionProperty), actions.get("_ejs_SecondAction_"));
  }

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
  }

  protected static boolean toBoolean(Object value) { return Boolean.parseBoolean(String.valueOf(value)); }

  /** A Color, or the name of one of java.awt.Color's constants. */
  protected static Color toColor(Object value) {
    if (value instanceof Color) return (Color) value;
    try { return (Color) Color.class.getField(value.toString()).get(null); }
    catch (ReflectiveOperationException exc) { return null; }
  }

  /** "Name,STYLE,size". */
  protected static Font toFont(Object value) { return Font.decode(value.toString().replace(',', '-')); }

  protected static Icon toIcon(Object value) { return new ImageIcon(ResourceLoader.getResource(value.toString())); }

  protected static LayoutManager toLayout(Container container, Object value) {
    return "HBOX".equalsIgnoreCase(value.toString()) ? new BoxLayout(container, BoxLayout.X_AXIS) : new BorderLayout();
  }
}
