// Stand-in for the simulation runtime library: a button that runs its "action".
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {
  public ControlButton() {
    JButton button = new JButton();
    button.addActionListener(event -> userChange(null, "action"));
    object = button;
  }

  protected void set(String property, Object value) {
    if ("image".equals(property)) ((JButton) object).setIcon(toIcon(value));
  }
}
