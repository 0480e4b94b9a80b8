/*
 * Shows the visit list and the health entries of the record passed under "hacdata". onCreateView
 * reads the Viewdatas parcel and its type, which is 1 unless the record sets another, and applies
 * the app language. It then fills two RecyclerViews: visits through a VisitedListAdapter for type
 * 1 only, and health entries through a SymptomAdapter for every type. For other types the visit
 * header is hidden instead.
 */
package app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SymptomAdapter;
import app.adapter.VisitedListAdapter;
import app.locale.LocaleFragment;

import com.cijantung.utils.face.CustomTextViewBold;
import com.mivavia.inahac.Model.Object.Visit;
import com.mivavia.inahac.Model.Response.HacView.Healtydatas;
import com.mivavia.inahac.Model.Response.HacView.Viewdatas;
import com.mivavia.inahac.MyApplication;
import com.mivavia.inahac.R;

import java.util.List;

/**
 * Hac visit fragment
 */
public final class HacVisitFragment extends LocaleFragment {
  public OnFragmentListener listener;
  public Viewdatas hacData;
  public View rootView;
  public RecyclerView visitList;
  public RecyclerView healthyList;
  /**
   * Stays 1 when the record or its type is missing; decides whether the visit list is filled or
   * its header is hidden.
   */
  public int hacType=1;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof OnFragmentListener) {
      listener = (OnFragmentListener) context;
    } else {
      throw new ClassCastException(context + " must implement OnFragmentListener!");
    }
  }

  @Override
  public void onReady() {
    super.onReady();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_hac2, container, false);
    Bundle args = getArguments();
    if (args != null) {
      hacData = (Viewdatas) args.getParcelable("hacdata");
    }
    if (hacData!= null){
      if (hacData.getType()!= null) hacType = hacData.getType().intValue();
    }
    applyLocale(MyApplication.Companion.getInstance().language);
    // Non-type-1 records skip the visit list entirely: its RecyclerView gets no layout manager and
    // no adapter, and only the header is hidden.
    if (hacType ==1){

      visitList = rootView != null ? (RecyclerView) rootView.findViewById(R.id.recyclerViewDataVisitHac) : null;
      RecyclerView recyclerView = visitList;
      if (recyclerView != null) {
        Viewdatas data = hacData;
        List<Visit> visits;
        if (data != null) {
          visits = data.getVisit();
        } else {
          visits = null;
        }
        // The layout manager is set even with no visits; the adapter is set only for a non-null
        // list, so a null list leaves the view empty.
        recyclerView.setLayoutManager((new LinearLayoutManager(getActivity())));
        if (visits != null) {
          recyclerView.setAdapter((new VisitedListAdapter(visits)));
        }
      }
    } else {
      ((CustomTextViewBold) rootView.findViewById(R.id.vhac_visit_header)).setVisibility(View.GONE);
    }
    healthyList = rootView != null ? (RecyclerView) rootView.findViewById(R.id.recyclerViewDataSaferHac) : null;
    RecyclerView recyclerView = healthyList;
    if (recyclerView != null) {
      List<Healtydatas> healthData;
      Viewdatas data = hacData;
      if (data != null) {
        healthData = data.getHealty();
      } else {
        healthData = null;
      }

      // Same rule as for visits: a missing record or a null health list leaves this RecyclerView
      // with a layout manager but no adapter.
      recyclerView.setLayoutManager((new LinearLayoutManager(getActivity())));
      if (healthData != null) {
        recyclerView.setAdapter((new SymptomAdapter(healthData)));
      }
    }

return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

}
