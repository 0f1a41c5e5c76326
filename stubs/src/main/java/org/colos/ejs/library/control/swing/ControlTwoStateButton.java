// Stand-in for the simulation runtime library: a button bound to a boolean "variable"; while it is true the button shows "imageOn" and runs "actionOn".
package org.colos.ejs.library.control.swing;

import javax.swing.Icon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlTwoStateButton extends ControlElement {
  private boolean state;
  private Icon imageOn, imageOff;

  public ControlTwoStateButton() {
    JButton button = new JButton();
    button.addActionListener(event -> userChange(null, state ? "actionOn" : "actionOff"));
    object = button;
  }

  protected void set(String property, Object value) {
    if ("variable".equals(property)) state = toBoolean(value);
    else if ("imageOn".equals(property)) imageOn = toIcon(value);
    else if ("imageOff".equals(property)) imageOff = toIcon(value);
    ((JButton) object).setIcon(state ? imageOn : imageOff);
  }
}
