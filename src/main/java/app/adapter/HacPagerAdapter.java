/*
 * Supplies the pages of a ViewPager that presents one Viewdatas record. getItem builds a new
 * fragment for a position and passes the shared hacData to it under the key "hacdata".
 * instantiateItem wraps the base lookup to record each page's fragment tag by position. The
 * language string is given only to the QR page.
 */
package app.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.fragment.HacDetailFragment;
import app.fragment.HacQrFragment;
import app.fragment.HacVisitFragment;
import app.locale.LocaleFragment;

import com.mivavia.inahac.Model.Response.HacView.Viewdatas;

import java.util.HashMap;
import java.util.Map;

public final class HacPagerAdapter extends FragmentStatePagerAdapter {
   public final FragmentManager fragmentManager;
   public final Map<Integer, String> fragmentTags;
   public final Viewdatas hacData;
   public final String lang;

   public HacPagerAdapter(FragmentManager mFragmentManager, Viewdatas hacData, String lang) {
      // The second argument, 1, is FragmentStatePagerAdapter's
      // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the page in view reaches the resumed state.
      super(mFragmentManager, 1);
      this.fragmentManager = mFragmentManager;
      this.hacData = hacData;
      this.lang = lang;
      // Maps position to fragment tag. It is filled in instantiateItem, and only with non-null tags.
      this.fragmentTags = new HashMap<>();
   }

   @Override
   public Object instantiateItem(ViewGroup container, int position) {
      // The base class returns the fragment already attached at this position or creates one
      // through getItem. The cast holds because getItem only returns fragments.
      Object item = super.instantiateItem(container, position);
      String tag = ((Fragment) item).getTag();
      if (tag != null) {
         this.fragmentTags.put(position, tag);
      }

      return item;
   }

   @Override
   public Fragment getItem(int position) {
      Bundle bundle = new Bundle();
      LocaleFragment fragment;
      // Position 0 and any position past 2 both give a HacDetailFragment, position 1 gives
      // HacVisitFragment and position 2 gives HacQrFragment. Each call builds its own Bundle
      // holding the same hacData.
      if (position != 0) {
         if (position != 1) {
            if (position != 2) {
               new HacDetailFragment();
               fragment = new HacDetailFragment();
               bundle.putParcelable("hacdata", this.hacData);
               fragment.setArguments(bundle);
            } else {
               new HacQrFragment();
               HacQrFragment qrFragment = new HacQrFragment();
               fragment = qrFragment;
               bundle.putParcelable("hacdata", this.hacData);
               fragment.setArguments(bundle);
               // The language is assigned as a field on the fragment, not placed in the bundle
               // with hacData.
               qrFragment.language = this.lang;
            }
         } else {
            new HacVisitFragment();
            fragment = new HacVisitFragment();
            bundle.putParcelable("hacdata", this.hacData);
            fragment.setArguments(bundle);
         }
      } else {
         new HacDetailFragment();
         fragment = new HacDetailFragment();
         bundle.putParcelable("hacdata", this.hacData);
         fragment.setArguments(bundle);
      }

      return fragment;
   }

   @Override
   public int getCount() {
      // Fixed at 3, matching the three cases handled in getItem.
      return 3;
   }
}
