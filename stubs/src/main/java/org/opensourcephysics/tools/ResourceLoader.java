// Stand-in for the numerics, drawing and tools library: finds resources on the class path, then under the search paths.
package org.opensourcephysics.tools;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>();
  private static final List<String> appletSearchPaths = new ArrayList<>();

  /** A folder, or a URL. */
  public static void addSearchPath(String path) { if (!searchPaths.contains(path)) searchPaths.add(path); }

  /** A folder on the applet's class path. */
  public static void addAppletSearchPath(String path) { if (!appletSearchPaths.contains(path)) appletSearchPaths.add(path); }

  /**
   * This stub gives a plain URL, unlike the library's ResourceLoader, whose getResource gives a
   * Resource.
   */
  public static URL getResource(String name) {
    ClassLoader loader = ResourceLoader.class.getClassLoader();
    String relative = name.replaceFirst("^/", "");
    URL url = loader.getResource(relative);
    for (String path : appletSearchPaths) if (url == null) url = loader.getResource(path.replaceFirst("^/", "") + relative);
    for (String path : searchPaths) if (url == null) url = find(path, relative);
    return url;
  }

  private static URL find(String path, String name) {
    try {
      File file = new File(path, name);
      if (file.exists()) return file.toURI().toURL();
      URL url = new URL(new URL(path), name);
      try (InputStream in = url.openStream()) { return url; }
    }
    catch (IOException exc) { return null; }
  }
}
