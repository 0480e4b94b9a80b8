/*
 * Builds the help screen: four support buttons, each wired to its own handler, and a login notice
 * card whose state depends on the ModelReady passed under "rdata". onAttach keeps the host both as
 * HomeFragmentListener and as the Context given to AppMeta and SessionStore, so it must run before
 * onCreateView, which the fragment lifecycle ensures. onCreateView reads isLogin and wires the
 * buttons through setList. It then either shows the notice card with a login click handler or
 * hides the card and asks the host to show progress.
 */
package app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import app.dialog.AppMeta;
import app.dialog.SessionStore;
import app.locale.LocaleFragment;

import com.mivavia.inahac.Fragment.SupportLoginClickListener;
import com.mivavia.inahac.Fragment.SupportHospitalClickListener;
import com.mivavia.inahac.Fragment.SupportAssistantClickListener;
import com.mivavia.inahac.Fragment.SupportPublicationClickListener;
import com.mivavia.inahac.Fragment.SupportManualClickListener;
import com.mivavia.inahac.Model.ModelReady;
import com.mivavia.inahac.MyApplication;
import com.mivavia.inahac.R;

/**
 * Support fragment
 */
public final class SupportFragment extends LocaleFragment {
  /**
   * The host context saved in onAttach; it is null until then, and the helpers built in
   * onCreateView depend on it.
   */
  public Context context;
  public HomeFragmentListener listener;
  public View rootView;
  public ModelReady readyData;
  public LinearLayout hospitalButton;
  public LinearLayout assistantButton;
  public LinearLayout publicationButton;
  public LinearLayout manualButton;
  public AppMeta dataHelper;
  /**
   * False unless the passed ModelReady says logged in, so missing arguments count as logged out.
   */
  public boolean isLoggedIn;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The check is against HomeFragmentListener; a host without it makes attaching throw
    // ClassCastException.
    if (context instanceof HomeFragmentListener) {
      this.listener = (HomeFragmentListener) context;
      this.context = context;
    } else {
      throw new ClassCastException(context + " must implement OnFragmentListener!");
    }
  }

  @Override
  public void onReady() {
    super.onReady();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_bantuan, container, false);

    Bundle args = getArguments();
    if (args != null) {
      readyData = (ModelReady) args.getParcelable("rdata");
    }

    if (readyData != null)
      isLoggedIn = readyData.isLogin;

    applyLocale(MyApplication.Companion.getInstance().language);
    // Both helpers take the context saved in onAttach rather than one looked up here.
    dataHelper = new AppMeta(context);
    SessionStore session = new SessionStore(context);
    hospitalButton = rootView!= null ? (LinearLayout) rootView.findViewById(R.id.supportHospital): null;
    assistantButton = rootView != null ? (LinearLayout) rootView.findViewById(R.id.supportAssistant): null;
    publicationButton = rootView != null ? (LinearLayout) rootView.findViewById(R.id.supportPublication): null;
    manualButton = rootView != null ? (LinearLayout) rootView.findViewById(R.id.supportManual): null;
    // Must come after the four lookups above, because setList wires only the buttons that were
    // found.
    setList();
    View noticeRoot = rootView;
    // CardView extends FrameLayout, so the cast fits the declared type; the value is null when the
    // root view is missing.
    FrameLayout mView = noticeRoot != null ? (CardView) noticeRoot.findViewById(R.id.cardNoticeHolder) : null;
    if (!isLoggedIn) {
      if (mView != null){
        mView.setVisibility(View.VISIBLE);
        FrameLayout noticeHolder = rootView != null ? (CardView) rootView.findViewById(R.id.cardNoticeHolder) : null;
        if (noticeHolder != null) {
          noticeHolder.setOnClickListener(
                  new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                      HomeFragmentListener fragmentListener;
                      // Whatever isLoggedIn holds at click time, the click runs a newly made
                      // SupportLoginClickListener bound to this fragment.
                      if (isLoggedIn) {
                        fragmentListener = listener;
                        new SupportLoginClickListener(SupportFragment.this).onClick(view);
                      } else {
                        fragmentListener = listener;
                        new SupportLoginClickListener(SupportFragment.this).onClick(view);
                      }
                    }
                  });
        }
      }
    } else {
      if (mView != null) mView.setVisibility(View.GONE);
      HomeFragmentListener fragmentListener = listener;
      // Logged-in users get no notice card; the host is told to show its progress indicator
      // through the listener set in onAttach.
      fragmentListener.setProgressVisible(true);
    }
    return rootView;
  }

  /**
   * Each support button runs its own listener: SupportHospitalClickListener,
   * SupportAssistantClickListener, SupportPublicationClickListener, SupportManualClickListener.
   */
  private void setList() {
    if (hospitalButton != null) {
      hospitalButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View it)
        {
          // Each click creates a new handler bound to this fragment, so the handler keeps no state
          // between clicks.
          new SupportHospitalClickListener(SupportFragment.this).onClick(it);
        }
      });
    }

    if (assistantButton != null) {
      assistantButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View it)
        {
          new SupportAssistantClickListener(SupportFragment.this).onClick(it);
        }
      });
    }

    if (publicationButton != null) {
      publicationButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View it)
        {
          new SupportPublicationClickListener(SupportFragment.this).onClick(it);
        }
      });
    }

    if (manualButton != null) {
      manualButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View it)
        {
          new SupportManualClickListener(SupportFragment.this).onClick(it);
        }
      });
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

}
