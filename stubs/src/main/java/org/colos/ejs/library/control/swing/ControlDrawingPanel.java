// Stand-in for the simulation runtime library: a drawing panel whose limits always hold (no autoscale).
package org.colos.ejs.library.control.swing;

import java.util.List;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementText;

public class ControlDrawingPanel extends ControlElement {
  private static final List<String> LIMITS = List.of("minimumX", "maximumX", "minimumY", "maximumY");

  public ControlDrawingPanel() { object = new DrawingPanel2D(); }

  /**
   * Only the four limits and "square" take effect in this stub; other properties are ignored,
   * unlike the library's panel.
   */
  protected void set(String property, Object value) {
    DrawingPanel2D panel = (DrawingPanel2D) object;
    if (LIMITS.contains(property)) panel.setLimit(LIMITS.indexOf(property), toDouble(value));
    else if ("square".equals(property)) panel.setSquare(toBoolean(value));
  }

  protected void add(ControlElement child, String position) { ((DrawingPanel2D) object).addElement((ElementText) child.getObject()); }
}
