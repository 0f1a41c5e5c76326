// Stand-in for the simulation runtime library: one navigation page in one locale.
package org.colos.ejs.library.utils;

public class HtmlPageInfo {
  private final LocaleItem localeItem;
  private final String url, title;

  public HtmlPageInfo(LocaleItem localeItem, String url, String title) {
    this.localeItem = localeItem;
    this.url = url;
    this.title = title;
  }

  public LocaleItem getLocaleItem() { return localeItem; }
}
