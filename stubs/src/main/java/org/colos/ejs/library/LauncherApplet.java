// Stand-in for the simulation runtime library: the base of a generated applet.
package org.colos.ejs.library;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.RootPaneContainer;

public class LauncherApplet extends JApplet {
  public Model _model;
  public Simulation _simulation;
  public View _view;

  /** The Frame that holds the applet, or null when none does. */
  public Frame getParentFrame() {
    Container parent = getParent();
    while (parent != null && !(parent instanceof Frame)) parent = parent.getParent();
    return (Frame) parent;
  }

  /** Moves the view's element into the applet: a window gives up its content pane and stays hidden. */
  public void captureWindow(Model model, String name) {
    Component component = model._getView().getComponent(name);
    if (component instanceof RootPaneContainer) {
      setContentPane(((RootPaneContainer) component).getContentPane());
      model._getView().getElement(name).setProperty("visible", "false");
    }
    else getContentPane().add(component, BorderLayout.CENTER);
  }
}
