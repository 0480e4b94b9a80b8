/*
 * Supplies the three fragments of the main pager, each built fresh with the same ModelReady in its
 * arguments. It also records the tag the fragment manager gives each page.
 */
package app.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.fragment.SupportFragment;
import app.fragment.UserFragment;
import app.locale.LocaleFragment;

import com.mivavia.inahac.Fragment.MainFragment;
import com.mivavia.inahac.Model.ModelReady;

import java.util.HashMap;
import java.util.Map;

/**
 * The main screen's three pages, in bottom-navigation order: home, user, support. Every page gets
 * the start state under "rdata"; pageTitles maps a position to its fragment's tag.
 */
public final class MainPagerAdapter extends FragmentPagerAdapter {
   public final ModelReady readyModel;
   public final FragmentManager fragmentManager;
   public final Map<Integer, String> pageTitles = new HashMap<>();

   public MainPagerAdapter(ModelReady readyModel, FragmentManager fragmentManager) {
      super(fragmentManager);
      this.readyModel = readyModel;
      this.fragmentManager = fragmentManager;
   }

   @Override
   public Object instantiateItem(ViewGroup container, int position) {
      // super returns the fragment the manager already holds for this position, so getItem runs
      // only for pages not yet created; reading the tag here covers both cases.
      Object item = super.instantiateItem(container, position);
      String tag = ((Fragment) item).getTag();
      if (tag != null) {
         pageTitles.put(position, tag);
      }
      return item;
   }

   @Override
   public Fragment getItem(int position) {
      LocaleFragment fragment;
      // Any position other than 1 or 2 falls back to MainFragment, so position 0 and any
      // out-of-range value both give the home page.
      if (position == 1) {
         fragment = new UserFragment();
      } else if (position == 2) {
         fragment = new SupportFragment();
      } else {
         fragment = new MainFragment();
      }
      Bundle bundle = new Bundle();
      bundle.putParcelable("rdata", readyModel);
      fragment.setArguments(bundle);
      return fragment;
   }

   @Override
   public int getCount() {
      // Must match the positions handled in getItem; raising it without a new branch only adds
      // more home pages.
      return 3;
   }
}
