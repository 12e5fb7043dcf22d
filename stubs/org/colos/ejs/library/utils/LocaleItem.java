// Stand-in for the EJS runtime (org.colos.ejs.library), written from this project's calls: see README.md.
package org.colos.ejs.library.utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** A locale that the simulation can show its texts in: one item per locale code, and the default item */
public class LocaleItem {
  private static final LocaleItem DEFAULT = new LocaleItem(Locale.ROOT);
  private static final Map<String,LocaleItem> items = new HashMap<>(Map.of("_default_", DEFAULT));

  private final Locale locale;

  private LocaleItem(Locale locale) { this.locale = locale; }

  /** The item of a code ("es", "pt_BR") or of "_default_"; null for null and for text that is no locale's code */
  public static synchronized LocaleItem getLocaleItem(String code) {
    if (code==null) return null;
    return items.computeIfAbsent(code, key -> Arrays.stream(Locale.getAvailableLocales())
      .filter(locale -> !key.isEmpty() && locale.toString().equals(key)).findFirst().map(LocaleItem::new).orElse(null));
  }

  public boolean isDefaultItem() { return this==DEFAULT; }
  public Locale getLocale() { return locale; }
}
