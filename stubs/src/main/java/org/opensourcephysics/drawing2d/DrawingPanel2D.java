// Stand-in for the numerics, drawing and tools library: a plain renderer of texts in world coordinates.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class DrawingPanel2D extends JPanel {
  private final List<ElementText> elements = new ArrayList<>();
  /** minimum x, maximum x, minimum y, maximum y */
  private final double[] limits = {-1, 1, -1, 1};
  private boolean square;

  public DrawingPanel2D() { setBackground(Color.WHITE); }

  public void setLimit(int index, double value) {
    limits[index] = value;
    repaint();
  }

  /** True: equal scales on both axes. */
  public void setSquare(boolean square) {
    this.square = square;
    repaint();
  }

  public void addElement(ElementText element) {
    elements.add(element);
    element.panel = this;
    repaint();
  }

  /** Pixels per unit along x (axis 0) or y (axis 2). */
  private double scale(int axis) {
    double scaleX = getWidth() / (limits[1] - limits[0]), scaleY = getHeight() / (limits[3] - limits[2]);
    return square ? Math.min(scaleX, scaleY) : axis == 0 ? scaleX : scaleY;
  }

  public int xToPix(double x) { return (int) Math.round(getWidth() / 2.0 + (x - (limits[0] + limits[1]) / 2) * scale(0)); }

  public int yToPix(double y) { return (int) Math.round(getHeight() / 2.0 - (y - (limits[2] + limits[3]) / 2) * scale(2)); }

  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    Graphics2D g2 = (Graphics2D) g;
    g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
    for (ElementText element : elements) element.draw(g2);
  }
}
