// Stand-in for the simulation runtime library: a locale keyword, "_default_" or a language with an optional country.
package org.colos.ejs.library.utils;

import java.util.Arrays;
import java.util.Locale;

public class LocaleItem {
  private static final String DEFAULT = "_default_";
  private final String keyword;

  private LocaleItem(String keyword) { this.keyword = keyword; }

  /** The item of this keyword, or null when its language is no ISO 639 code. */
  public static LocaleItem getLocaleItem(String keyword) {
    if (DEFAULT.equals(keyword) || Arrays.asList(Locale.getISOLanguages()).contains(keyword.split("_")[0])) return new LocaleItem(keyword);
    return null;
  }

  public boolean isDefaultItem() { return DEFAULT.equals(keyword); }

  public boolean equals(Object other) { return other instanceof LocaleItem && ((LocaleItem) other).keyword.equals(keyword); }

  public int hashCode() { return keyword.hashCode(); }
}
