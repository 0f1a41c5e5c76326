// Stand-in for the simulation runtime library: a text in its parent drawing panel.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementText;

public class ControlText2D extends ControlElement {
  public ControlText2D() { object = new ElementText(); }

  /** The text is drawn in one colour; "pixelSize" is accepted, the font being in pixels already. */
  protected void set(String property, Object value) {
    ElementText text = (ElementText) object;
    switch (property) {
      case "x": text.setX(toDouble(value)); break;
      case "y": text.setY(toDouble(value)); break;
      case "text": text.setText(String.valueOf(value)); break;
      case "font": text.setFont(toFont(value)); break;
      case "lineColor": case "fillColor": text.setColor(toColor(value)); break;
      case "elementposition": text.setNorth("NORTH".equals(value)); break;
      default:
    }
  }
}
