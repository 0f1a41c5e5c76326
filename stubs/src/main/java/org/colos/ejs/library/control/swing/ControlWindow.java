// Stand-in for the simulation runtime library: a window of the view, or a plain panel when it is added under the view's replace name.
package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;
import org.opensourcephysics.display.OSPRuntime;

public class ControlWindow extends ControlElement {
  private static boolean keepHidden;
  private static final List<ControlWindow> held = new ArrayList<>();
  private JFrame frame;
  private Frame titleFrame;
  private boolean visible, exit;

  /** While true no window shows; set back to false, the windows held back show. */
  public static void setKeepHidden(boolean hidden) {
    keepHidden = hidden;
    while (!hidden && !held.isEmpty()) held.remove(0).show();
  }

  protected void setControl(EjsControl control, String name) {
    super.setControl(control, name);
    if (name.equals(control.getReplaceName())) {
      object = new JPanel();
      titleFrame = control.getReplaceOwnerFrame();
      return;
    }
    object = titleFrame = frame = new JFrame(EjsControl.getDefaultScreen());
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        if (!exit) return;
        control.invoke("onExit()");
        if (!OSPRuntime.isLauncherMode()) System.exit(0);
      }
    });
  }

  protected Container getContainer() { return frame != null ? frame.getContentPane() : (Container) object; }

  protected void set(String property, Object value) {
    switch (property) {
      case "title": if (titleFrame != null) titleFrame.setTitle(value.toString()); break;
      case "size":
        String[] size = value.toString().split(",");
        Dimension dimension = new Dimension(Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim()));
        if (frame != null) frame.setSize(dimension);
        else ((JComponent) object).setPreferredSize(dimension);
        break;
      case "visible": visible = toBoolean(value); show(); break;
      case "layout": getContainer().setLayout(toLayout(getContainer(), value)); break;
      case "background": getContainer().setBackground(toColor(value)); break;
      case "exit": exit = toBoolean(value); break;
      default: // "waitForReset": showing is already held back until the model is built
    }
  }

  /** A window whose content an applet has taken never shows. */
  private void show() {
    if (frame == null) return;
    held.remove(this);
    boolean show = visible && SwingUtilities.getRootPane(frame.getContentPane()) == frame.getRootPane();
    if (show && keepHidden) held.add(this);
    else frame.setVisible(show);
  }
}
