/*
 * Drives the stand-alone hiddenMessage model through its Swing controls. Clicks and slider moves
 * run on the event dispatch thread through onEdt, and the tests then check the model's fields, the
 * text elements, the button icons and the slider's border title. The first test also paints the
 * drawing panel into an image and checks which bands of rows contain dark pixels. The exit method
 * calls onExit only when a test got as far as building the model.
 */
package users.ntnu.fkh.hiddenMessage_pkg;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.colos.ejs.library.utils.LocaleItem;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The stand-alone program's jobs, through the model as new hiddenMessage(args) builds it. */
class hiddenMessageTest {
  private hiddenMessage model;

  @AfterEach
  void exit() { if (model != null) model._simulation.onExit(); }

  /**
   * invokeAndWait blocks until the action has run on the event dispatch thread, so the assertions
   * that follow see its effects. It throws if it is called from that thread itself.
   */
  static void onEdt(Runnable action) throws Exception { SwingUtilities.invokeAndWait(action); }

  /**
   * An ImageIcon built from a file or URL uses that location as its description, so checking the
   * end of the description identifies the image file.
   */
  static String icon(javax.swing.JButton button) { return ((ImageIcon) button.getIcon()).getDescription(); }

  /**
   * The slider's TitledBorder carries the current value as text, for example "v=3".
   */
  static String sliderText(hiddenMessageView view) { return ((TitledBorder) view.sliderv.getBorder()).getTitle(); }

  /** Whether some pixel of these rows is darker than mid grey. */
  static boolean darkRows(BufferedImage image, int from, int to) {
    // The mask 0xff keeps only the blue channel, which serves as brightness for black text on a
    // light ground. A black pixel gives 0 and counts as dark, while white gives 255.
    for (int y = from; y < to; y++) for (int x = 0; x < image.getWidth(); x++) if ((image.getRGB(x, y) & 0xff) < 128) return true;
    return false;
  }

  @Test
  void startShowsTheMessageAndTheControls() throws Exception {
    model = new hiddenMessage(new String[0]);
    hiddenMessageView view = model._view;
    JFrame frame = (JFrame) view.drawingFrame;
    assertTrue(frame.isShowing());
    assertEquals("Frame", frame.getTitle());
    // The frame size is checked in full, so any change to the window's size in the view breaks
    // this test.
    assertEquals(new Dimension(536, 470), frame.getSize());
    assertFalse(view.getComponent("_TOP_SECRET_").isShowing());
    assertEquals("將螢幕往後推超過45度", view.text3.getText());
    assertEquals("Push the screen backward and watch the screen", view.text32.getText());
    assertEquals(Color.BLACK, view.text3.getColor());
    assertEquals(Color.BLACK, view.text32.getColor());
    assertEquals("Do you see : Good Luck!", view.text.getText());
    assertEquals("要幸福喔!", view.text2.getText());
    // Both hidden lines start as black with an alpha of only 3, which makes them almost invisible.
    assertEquals(new Color(0, 0, 0, 3), view.text.getColor());
    assertEquals(new Color(0, 0, 0, 3), view.text2.getColor());
    assertTrue(icon(view.playPauseButton).endsWith("play.gif"));
    assertTrue(icon(view.resetButton).endsWith("reset.gif"));
    assertEquals("v=3", sliderText(view));
    // A new TYPE_INT_RGB image starts out black, so the blank band checked below can only pass if
    // the panel paints a light background of its own.
    BufferedImage image = new BufferedImage(view.drawingPanel.getWidth(), view.drawingPanel.getHeight(), BufferedImage.TYPE_INT_RGB);
    onEdt(() -> view.drawingPanel.paint(image.getGraphics()));
    int middle = image.getHeight() / 2;
    assertTrue(darkRows(image, 0, 30), "the caption just below the top edge");
    assertTrue(darkRows(image, middle - 20, middle + 20), "the message at the centre");
    // Black at an alpha of 3 over white blends to a blue value of about 252, far above the
    // threshold of 128. The band between the caption and the message therefore shows no dark
    // pixel.
    assertFalse(darkRows(image, 30, middle - 30), "the hidden line is almost transparent");
  }

  @Test
  void sliderRevealsTheHiddenLines() throws Exception {
    model = new hiddenMessage(new String[0]);
    // A single slider value drives v, clr, the colour of both hidden texts and the slider's title
    // together.
    onEdt(() -> model._view.sliderv.setValue(200));
    assertEquals(200, model.v);
    assertEquals(new Color(0, 0, 0, 200), model.clr);
    assertEquals(new Color(0, 0, 0, 200), model._view.text.getColor());
    assertEquals(new Color(0, 0, 0, 200), model._view.text2.getColor());
    assertEquals("v=200", sliderText(model._view));
  }

  @Test
  void playAdvancesTimeAndPauseStopsIt() throws Exception {
    model = new hiddenMessage(new String[0]);
    // The same button both plays and pauses, and its icon changes to show the action the next
    // click will take.
    onEdt(model._view.playPauseButton::doClick);
    assertTrue(model._simulation.isPlaying());
    assertTrue(icon(model._view.playPauseButton).endsWith("pause.gif"));
    Thread.sleep(500);
    onEdt(model._view.playPauseButton::doClick);
    double t = model.t;
    assertTrue(t >= 0.05, "t grew");
    // Each timer tick adds exactly 0.05, so t divided by 0.05 is a whole number. For example, t of
    // 0.35 gives 7.0.
    assertEquals(Math.round(t / 0.05), t / 0.05, 1e-9, "t grows by dt a frame");
    assertTrue(icon(model._view.playPauseButton).endsWith("play.gif"));
    // After the pause, t must stay exactly the same while time passes, which shows that no step is
    // still running.
    Thread.sleep(200);
    assertEquals(t, model.t);
  }

  @Test
  void resetBringsBackTheInitialState() throws Exception {
    model = new hiddenMessage(new String[0]);
    // Both the play state and v are changed before the reset, so the checks below show that reset
    // pauses and restores t, v, clr and the slider.
    onEdt(model._view.playPauseButton::doClick);
    onEdt(() -> model._view.sliderv.setValue(120));
    Thread.sleep(200);
    onEdt(model._view.resetButton::doClick);
    assertTrue(model._simulation.isPaused());
    assertEquals(0, model.t);
    assertEquals(3, model.v);
    assertEquals(new Color(0, 0, 0, 3), model.clr);
    assertEquals(3, model._view.sliderv.getValue());
    assertEquals("v=3", sliderText(model._view));
  }

  @Test
  void optionsSetLookAndFeelScreenAndLocale() throws Exception {
    String[] args = {"-_lookAndFeel", "Nimbus", "-_locale", "es"};
    // With the "screen" property set to 7, the test expects the drawing frame to open on the
    // default screen device.
    System.setProperty("screen", "7");
    try {
      // _common_initialization runs before the constructor so that the Nimbus look and feel is
      // already set when the view is built.
      hiddenMessage._common_initialization(args);
      model = new hiddenMessage(args);
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertEquals(LocaleItem.getLocaleItem("es"), model._simulation.getLocaleItem());
      assertEquals(GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice(), model._view.drawingFrame.getGraphicsConfiguration().getDevice());
    }
    finally {
      // The property is cleared and the Metal look and feel restored so that later tests in the
      // same JVM don't inherit them.
      System.clearProperty("screen");
      UIManager.setLookAndFeel(new MetalLookAndFeel());
    }
  }
}
