// Stand-in for a browser's applet host: runs one applet in a frame, with name=value parameters. It does the host's part and no more.
package appletviewer;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

public class AppletViewer implements AppletStub {
  private final Map<String,String> parameters = new HashMap<>();
  private boolean active;

  /** The applet's class name, then name=value parameters. */
  public static void main(String[] args) throws Exception {
    AppletViewer stub = new AppletViewer();
    for (int i = 1; i < args.length; i++) {
      String[] parameter = args[i].split("=", 2);
      stub.parameters.put(parameter[0], parameter.length > 1 ? parameter[1] : "");
    }
    Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
    applet.setStub(stub);
    JFrame frame = new JFrame(args[0]);
    frame.add(applet);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        stub.active = false;
        applet.stop();
        applet.destroy();
        System.exit(0);
      }
    });
    applet.init();
    applet.start();
    // Marked active only after start() returns; an applet host marks it active just before start
    // runs.
    stub.active = true;
    frame.pack();
    frame.setVisible(true);
  }

  public boolean isActive() { return active; }

  /** The working folder. */
  public URL getDocumentBase() {
    try { return new File("").getAbsoluteFile().toURI().toURL(); }
    catch (MalformedURLException exc) { throw new IllegalStateException(exc); }
  }

  public URL getCodeBase() { return getDocumentBase(); }

  public String getParameter(String name) { return parameters.get(name); }

  /** No browser holds the applet. */
  public AppletContext getAppletContext() { return null; }

  public void appletResize(int width, int height) { }
}
