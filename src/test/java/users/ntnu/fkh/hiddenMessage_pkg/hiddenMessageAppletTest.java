/*
 * Tests the applet form of the hiddenMessage model. The applet helper builds the applet with its
 * own AppletStub, and each test calls init and then reaches the model through the applet's _model
 * field. The first two tests check where the view's window ends up, with and without a host frame,
 * which locale the simulation takes, and what stop, _reset and _initialize leave behind. The third
 * test embeds the model in a caller's frame through getModelPane. Two helpers support the checks:
 * holds searches a component tree for a type, and showingFrames counts the visible frames.
 */
package users.ntnu.fkh.hiddenMessage_pkg;

import static org.junit.jupiter.api.Assertions.*;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;

import org.colos.ejs.library.utils.LocaleItem;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** The applet through hiddenMessageApplet with its own AppletStub, and the model embedded by getModelPane. */
class hiddenMessageAppletTest {

  /**
   * The stub's document base and code base are both the working folder as a file URL. Its
   * getParameter answers only "locale" and gives null for every other name, and its applet context
   * is null, so whatever init runs must cope without a browser context.
   */
  static hiddenMessageApplet applet(String locale) {
    hiddenMessageApplet applet = new hiddenMessageApplet();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() {
        try { return new File("").getAbsoluteFile().toURI().toURL(); }
        catch (MalformedURLException exc) { throw new IllegalStateException(exc); }
      }
      public URL getCodeBase() { return getDocumentBase(); }
      public String getParameter(String name) { return "locale".equals(name) ? locale : null; }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    return applet;
  }

  /**
   * Searches depth first and returns true at the first descendant of any depth that is an instance
   * of type. The container itself is never tested, so an empty container gives false.
   */
  static boolean holds(Container container, Class<?> type) {
    for (Component child : container.getComponents()) {
      if (type.isInstance(child) || (child instanceof Container && holds((Container) child, type))) return true;
    }
    return false;
  }

  /**
   * Frame.getFrames covers every frame the JVM has created, so a frame that an earlier test left
   * undisposed would change this count; the tests dispose their frames in finally blocks for this
   * reason.
   */
  static long showingFrames() { return Arrays.stream(Frame.getFrames()).filter(Frame::isShowing).count(); }

  @Test
  void appletInAFrameHoldsTheViewAndStopEndsTheSimulation() throws Exception {
    hiddenMessageApplet applet = applet("es");
    JFrame host = new JFrame();
    host.add(applet);
    applet.init();
    hiddenMessage model = (hiddenMessage) applet._model;
    try {
      // With a host frame, the view's drawingFrame is built as a panel instead of a window, and
      // the title that window would have had goes to the host.
      assertTrue(model._view.drawingFrame instanceof JPanel);
      assertTrue(holds(applet.getContentPane(), DrawingPanel2D.class));
      assertEquals("Frame", host.getTitle());
      // Zero frames are showing because the host is never made visible and the view opened no
      // window of its own.
      assertEquals(0, showingFrames());
      assertEquals(LocaleItem.getLocaleItem("es"), model._simulation.getLocaleItem());
      // The slider value becomes the alpha of the black message text: a value of 80 gives Color(0,
      // 0, 0, 80).
      model._view.sliderv.setValue(80);
      assertEquals(new Color(0, 0, 0, 80), model._view.text.getColor());
      model._play();
      applet.stop();
      assertTrue(model._simulation.isPaused());
    }
    finally { host.dispose(); }
  }

  @Test
  void appletWithoutAFrameTakesTheWindowsContent() throws Exception {
    // "no language" is not a locale code, so the simulation keeps the default locale item, as the
    // check on the locale item below confirms.
    hiddenMessageApplet applet = applet("no language");
    applet.init();
    hiddenMessage model = (hiddenMessage) applet._model;
    // Without a parent frame the drawing window stays a JFrame; the applet takes its content and
    // the window itself stays hidden.
    JFrame window = (JFrame) model._view.drawingFrame;
    assertFalse(window.isShowing());
    assertTrue(holds(applet.getContentPane(), DrawingPanel2D.class));
    assertTrue(model._simulation.getLocaleItem().isDefaultItem());
    model._play();
    // The sleep lets the timer run a few steps, so that the reset below has a nonzero t to undo.
    Thread.sleep(200);
    applet._reset();
    assertFalse(window.isShowing());
    assertTrue(model._simulation.isPaused());
    assertEquals(0, model.t);
    // Setting v directly and then calling _initialize reapplies the colour without a reset, giving
    // an alpha of 50.
    model.v = 50;
    applet._initialize();
    assertEquals(new Color(0, 0, 0, 50), model._view.text.getColor());
    applet.stop();
    // After stop, the captured window is no longer displayable, meaning it has been disposed and
    // not just hidden.
    assertFalse(window.isDisplayable());
  }

  @Test
  void getModelPaneEmbedsTheSimulationInTheCallersFrame() {
    JFrame frame = new JFrame();
    try {
      JComponent pane = hiddenMessage.getModelPane(new String[0], frame);
      frame.add(pane);
      frame.pack();
      frame.setVisible(true);
      assertTrue(holds(pane, DrawingPanel2D.class));
      assertTrue(holds(pane, org.colos.ejs.library.control.swing.JSliderDouble.class));
      assertEquals("Frame", frame.getTitle());
      // Only the caller's frame is showing, so getModelPane opened no window of its own.
      assertEquals(1, showingFrames());
    }
    finally { frame.dispose(); }
  }
}
