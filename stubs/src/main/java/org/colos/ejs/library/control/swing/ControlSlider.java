// Stand-in for the simulation runtime library: a slider bound to a "variable", with its value shown in a "format".
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.border.TitledBorder;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();
  private boolean refreshing;
  private double value;
  private DecimalFormat format;
  private final TitledBorder border = new TitledBorder("");

  public ControlSlider() {
    object = slider;
    slider.addChangeListener(event -> {
      if (refreshing) return;
      value = slider.getValue();
      showValue();
      userChange(value, "dragaction");
    });
  }

  /** The bound value is applied again after every change, so that a new minimum or maximum keeps it. */
  protected void set(String property, Object newValue) {
    refreshing = true;
    switch (property) {
      case "variable": value = toDouble(newValue); break;
      case "minimum": slider.setMinimum((int) Math.round(toDouble(newValue))); break;
      case "maximum": slider.setMaximum((int) Math.round(toDouble(newValue))); break;
      case "format":
        format = new DecimalFormat(newValue.toString());
        slider.setBorder(border);
        break;
      default:
    }
    slider.setValue((int) Math.round(value));
    refreshing = false;
    showValue();
  }

  private void showValue() {
    if (format == null) return;
    border.setTitle(format.format(value));
    slider.repaint();
  }
}
