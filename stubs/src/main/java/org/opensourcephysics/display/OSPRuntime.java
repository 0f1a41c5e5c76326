// Stand-in for the numerics, drawing and tools library: run-time flags and the look and feel.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  public static boolean loadTranslatorTool = true, loadVideoTool = true, loadDataTool = true, loadFourierTool = true, loadExportTool = true;
  /** True when a launcher shares this JVM, which closing a window must then not end. */
  public static boolean launcherMode;

  public static boolean isLauncherMode() { return launcherMode; }

  /** Installs the look and feel of that name, case ignored, or of that class name. */
  public static void setLookAndFeel(boolean decorated, String name) {
    JFrame.setDefaultLookAndFeelDecorated(decorated);
    JDialog.setDefaultLookAndFeelDecorated(decorated);
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (!info.getName().equalsIgnoreCase(name) && !info.getClassName().equals(name)) continue;
      try { UIManager.setLookAndFeel(info.getClassName()); }
      catch (Exception exc) { exc.printStackTrace(); }
    }
  }
}
