// Stand-in for the simulation runtime library: a panel of the view.
package org.colos.ejs.library.control.swing;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  public ControlPanel() { object = new JPanel(); }

  /**
   * Only "layout" and a lowered etched border take effect here; the library's panel also handles
   * other properties and border types.
   */
  protected void set(String property, Object value) {
    JPanel panel = (JPanel) object;
    if ("layout".equals(property)) panel.setLayout(toLayout(panel, value));
    else if ("borderType".equals(property) && "LOWERED_ETCHED".equals(value)) panel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
  }
}
