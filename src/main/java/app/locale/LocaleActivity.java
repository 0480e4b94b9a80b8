package app.locale;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import d0.b.c.j;
import d0.b.c.l;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Locale;

/**
 * Base activity that can switch the app's locale.
 */
public abstract class LocaleActivity extends j {
  public final void applyLocale(String localeCode) {
    int mode = l.e_3;
    // Switch the shared default mode to 1 and refresh every delegate that is still alive
    if (l.e_3 != 1) {
      l.e_3 = 1;
      // l.f is walked while holding l.g_3; references whose delegate is already gone are skipped
      // but stay in the list.
      synchronized (l.g_3) {
        Iterator<WeakReference<l>> iterator = l.f.iterator();
        while (iterator.hasNext()) {
          WeakReference<l> next = iterator.next();
          l delegate = next.get();
          if (delegate != null) {
            delegate.d();
          }
        }
      }
    }
    final Resources resources = getResources();
    final DisplayMetrics dm = resources.getDisplayMetrics();
    final Configuration conf = resources.getConfiguration();
    Locale getLocale = Locale.getDefault();
    // The whole lowercased code becomes the locale's language, with no country or variant, and is
    // written into these resources' live configuration.
    String s = localeCode.toLowerCase(getLocale);
    Locale finLocale = new Locale(s);
    conf.setLocale(finLocale);
    resources.updateConfiguration(conf, dm);
  }

}
