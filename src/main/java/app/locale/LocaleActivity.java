package app.locale;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import java.util.Locale;

/**
 * Base activity that can switch the app's locale.
 */
public abstract class LocaleActivity extends AppCompatActivity {
  public final void applyLocale(String localeCode) {
    int mode = AppCompatDelegate.getDefaultNightMode();
    // Switch the shared default mode to 1 (MODE_NIGHT_NO); AppCompat then refreshes every
    // delegate that is still alive
    if (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_NO) {
      AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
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
