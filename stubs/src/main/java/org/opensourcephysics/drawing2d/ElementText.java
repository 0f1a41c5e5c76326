// Stand-in for the numerics, drawing and tools library: a text drawn at a point, centred on it or with its top edge there (north).
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

public class ElementText {
  DrawingPanel2D panel;
  private double x, y;
  private String text;
  private Font font;
  private Color color = Color.BLACK;
  private boolean north;

  public void setX(double x) { this.x = x; changed(); }
  public void setY(double y) { this.y = y; changed(); }
  public void setText(String text) { this.text = text; changed(); }
  public void setFont(Font font) { this.font = font; changed(); }
  public void setColor(Color color) { this.color = color; changed(); }
  public void setNorth(boolean north) { this.north = north; changed(); }
  public String getText() { return text; }
  public Color getColor() { return color; }

  private void changed() { if (panel != null) panel.repaint(); }

  void draw(Graphics2D g) {
    if (text == null) return;
    if (font != null) g.setFont(font);
    g.setColor(color);
    FontMetrics metrics = g.getFontMetrics();
    // Only a centred or a north anchor exists in this stub; the library's text also takes other
    // relative positions and transformations.
    int top = north ? metrics.getAscent() : (metrics.getAscent() - metrics.getDescent()) / 2;
    g.drawString(text, panel.xToPix(x) - metrics.stringWidth(text) / 2, panel.yToPix(y) + top);
  }
}
