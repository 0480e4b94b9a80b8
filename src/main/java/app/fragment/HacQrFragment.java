/*
 * Displays a record's number and loads an image for it. onAttach keeps the host context, which
 * must implement OnFragmentListener. onCreateView then reads the parcelable record from the
 * arguments and applies the app-wide language. When a record exists it sets the number text and
 * starts a Glide request for an image whose path is built from that number and the language field.
 * Without arguments or a record, the inflated layout is returned as is.
 */
package app.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.cijantung.utils.face.CustomTextViewBold;
import com.mivavia.inahac.Model.Response.HacView.Viewdatas;
import com.mivavia.inahac.MyApplication;
import com.mivavia.inahac.R;

import app.locale.LocaleFragment;
import app.network.api.HostSetting;
import app.splash.AppRequestBuilder;
import app.splash.AppRequestManager;
import app.util.AppUtils;

public final class HacQrFragment extends LocaleFragment
{
	public View rootView;
	public Context context;
	public OnFragmentListener listener;
	public String language = "en" ;
	public Viewdatas hacData;

	/**
	 * Attaching throws ClassCastException if the host is not an OnFragmentListener; the stored
	 * context is later handed to Glide in onCreateView.
	 */
	@Override
	public void onAttach(@NonNull Context context)
	{
		super.onAttach(context);
		if (context instanceof OnFragmentListener)
		{
			this.listener = (OnFragmentListener) context;
			this.context = context;
		}
		else
		{
			throw new ClassCastException(context + " must implement OnFragmentListener!");
		}
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		rootView = inflater.inflate(R.layout.fragment_hac3, container, false);

		Bundle bundle = this.getArguments();
		if( bundle != null )
		{
			hacData = bundle.getParcelable("hacdata");
		}

		String lang =   MyApplication.Companion.getInstance().getLanguage();
		this.applyLocale(lang);

		// The path ends in the record number and the language field, which stays "en" unless set
		// elsewhere; the language read above only goes to applyLocale. For example, a number A1
		// gives a path ending A1/en.
		if( hacData != null )
		{
			String urlQr =  HostSetting.resolve(AppUtils.newBuilder("https://api.example/hacqr/")
					.append( hacData.getHacNo() ).append( "/" ).append( language ).toString());

			TextView tqr = (CustomTextViewBold) rootView.findViewById(R.id.myQrnumber );
			tqr.setText(hacData.getHacNo());

			// This cast holds only if Glide returns the AppRequestManager subclass; otherwise it
			// throws ClassCastException.
			AppRequestManager mg = (AppRequestManager) Glide.with( context );
			LazyHeaders myHeader = AppUtils.newHeaderBuilder("User-Agent", "Example-Net3.1")
					.build();

			// Disk caching is off, so each view creation downloads the image again.
			RequestOptions qrOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE);
			GlideUrl gfileName = new GlideUrl(urlQr, myHeader);


			AppRequestBuilder<Drawable> be = (AppRequestBuilder<Drawable>)mg.asDrawable();
			be.load(gfileName);
			be.apply(qrOptions).dontTransition().into((ImageView)rootView.findViewById(R.id.myQrImg));
		}

		return rootView;
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
	}



}
