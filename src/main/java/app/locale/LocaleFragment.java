package app.locale;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.fragment.app.Fragment;

import java.util.Locale;

/**
 * Base fragment that can switch the app's locale.
 */
public abstract class LocaleFragment extends Fragment {
  /**
   * Hook run from O(); empty by default.
   */
  public void onReady() {}

  /**
   * G is set before the hook runs, so onReady overrides always see it set.
   */
  @Override
  public void O()
  {
    G =true;
    onReady();
  }

  /**
   * Same locale switch as LocaleActivity, applied to the Resources from s(), but without
   * refreshing any l delegates.
   */
  public final void applyLocale(String localeCode) {
    final Resources resources = s();
    final DisplayMetrics dm = resources.getDisplayMetrics();
    final Configuration conf = resources.getConfiguration();
    Locale getLocale = Locale.getDefault();
    String s = localeCode.toLowerCase(getLocale);
    Locale finLocale = new Locale(s);
    conf.setLocale(finLocale);
    resources.updateConfiguration(conf, dm);
  }
}
