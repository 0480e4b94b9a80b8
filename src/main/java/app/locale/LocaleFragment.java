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
   * Hook run from onDestroyView(); empty by default.
   */
  public void onReady() {}

  /**
   * The view is torn down before the hook runs, so onReady overrides always see it done.
   */
  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    onReady();
  }

  /**
   * Same locale switch as LocaleActivity, applied to the Resources from getResources(), but
   * without setting the night mode.
   */
  public final void applyLocale(String localeCode) {
    final Resources resources = getResources();
    final DisplayMetrics dm = resources.getDisplayMetrics();
    final Configuration conf = resources.getConfiguration();
    Locale getLocale = Locale.getDefault();
    String s = localeCode.toLowerCase(getLocale);
    Locale finLocale = new Locale(s);
    conf.setLocale(finLocale);
    resources.updateConfiguration(conf, dm);
  }
}
