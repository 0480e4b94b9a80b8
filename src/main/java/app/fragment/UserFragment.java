/*
 * Builds the user tab in one of two states. onAttach keeps the host, which must implement
 * HomeFragmentListener. onCreateView reads the parcelable ModelReady from the arguments to decide
 * membership. It then shows either the guest layout with register and login handlers, or the
 * member layout with the session's citizen info, avatar and handlers for the profile, HAC and
 * panic rows. A status label, a dot and two colour strips are then tinted from the member's scope:
 * green unless scope is 1, which is orange, and the primary colour for guests.
 */
package app.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import com.cijantung.utils.face.CustomTextViewBold;
import com.cijantung.utils.face.CustomTextViewNexaBold;
import com.mivavia.inahac.Fragment.UserRegisterClickListener;
import com.mivavia.inahac.Fragment.UserLoginClickListener;
import com.mivavia.inahac.Fragment.UserProfileClickListener;
import com.mivavia.inahac.Fragment.UserOldHacClickListener;
import com.mivavia.inahac.Fragment.UserMyHacClickListener;
import com.mivavia.inahac.Fragment.UserPanicClickListener;
import com.mivavia.inahac.Model.ModelReady;
import com.mivavia.inahac.MyApplication;
import com.mivavia.inahac.R;

import app.dialog.AppMeta;
import app.dialog.SessionStore;
import app.locale.LocaleFragment;
import app.model.AppUser;
import app.network.api.HostSetting;
import app.util.AppUtils;

public final class UserFragment extends LocaleFragment
{
	public View rootView;

	public ModelReady readyData ;
	public Context context;
	public boolean isMember;
	public SessionStore sessionManager;
	public AppUser userData;
	public HomeFragmentListener fragmentListener;
	public LinearLayout hacLayout;
	public LinearLayout userLayout;
	public LinearLayout noLoginLayout;

	public View wellcomeStrip;
	public View contentStrip;
	public RelativeLayout profileLayout;
	public View loginLayout;

	/**
	 * Throws ClassCastException when the host lacks HomeFragmentListener; the context is kept for
	 * the layout, Glide and colour lookups below.
	 */
	@Override
	public void onAttach(@NonNull Context context)
	{
		super.onAttach(context);
		if (context instanceof HomeFragmentListener)
		{
			this.fragmentListener = (HomeFragmentListener) context;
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
		rootView = inflater.inflate(R.layout.fragment_user, container, false);

		Bundle bundle = this.getArguments();
		if( bundle != null )
		{
			this.readyData = bundle.getParcelable("rdata");
		}

		// Without arguments or ModelReady, isMember stays false and the guest layout is shown.
		if( readyData != null )
		{
			this.isMember = readyData.isLogin ;
		}

		String lang = MyApplication.Companion.getInstance().getLanguage();
		this.applyLocale(lang);

		AppMeta appMeta = new AppMeta( context );

		// A new SessionStore is created per view; the member branch reads the citizen info from
		// it.
		sessionManager = new SessionStore( context );

		profileLayout = (RelativeLayout) rootView.findViewById(R.id.rlProfile);
		loginLayout = (RelativeLayout) rootView.findViewById(R.id.rlLogin);
		TextView registerText = (TextView)rootView.findViewById(R.id.txt_register);

		contentStrip = rootView.findViewById(R.id.striContent);
		wellcomeStrip = rootView.findViewById(R.id.stripWellcome);

		userLayout = (LinearLayout) rootView.findViewById(R.id.llUser);
		noLoginLayout =  (LinearLayout) rootView.findViewById(R.id.llUserNoLogin);

		hacLayout = ((LinearLayout) rootView.findViewById(R.id.llHAC));

		// Guest state: the HAC and user sections are hidden, and the login and no-login sections
		// are shown. Each visibility toggle skips any view that findViewById returns as null.
		if( ! isMember )
		{
			if( hacLayout != null )
				hacLayout.setVisibility( View.GONE );
			if( userLayout != null )
				userLayout.setVisibility( View.GONE );
			if( loginLayout != null )
				loginLayout.setVisibility( View.VISIBLE );
			if( noLoginLayout != null )
				noLoginLayout.setVisibility( View.VISIBLE );

			// This view is cast and used without a null check, so the layout must contain a
			// CustomTextViewBold with this id.
			TextView username = (CustomTextViewBold) rootView.findViewById(R.id.v_nama);
			username.setText(context.getString(R.string.txt_profile_welcome));

			// The guest avatar is the bundled account icon, cropped to a circle.
			RequestBuilder<?> imgReq = (RequestBuilder<?>) Glide.with(context)
					.load(R.drawable.ic_user_account).circleCrop();

            ImageView imgserach = rootView.findViewById(R.id.img_visitor);
            imgReq.into(imgserach);

			if( registerText != null )
			{
				registerText.setOnClickListener( new UserRegisterClickListener(this) );
			}
            if( loginLayout != null )
            {
                loginLayout.setOnClickListener( new UserLoginClickListener(this) );
            }
		}
		else
		{
			// userData may be null; then the name, avatar, status and strips keep the layout's own
			// values.
			userData = sessionManager.getCitizenInfo();

			if( hacLayout != null )
				hacLayout.setVisibility( View.VISIBLE );
			if( userLayout != null )
				userLayout.setVisibility( View.VISIBLE );
			if( loginLayout != null )
				loginLayout.setVisibility( View.GONE );
			if( noLoginLayout != null )
				noLoginLayout.setVisibility( View.GONE );

			if( userData != null )
			{
				TextView tv = (CustomTextViewBold) rootView.findViewById(R.id.v_nama);
				tv.setText( userData.email );

				// Avatar path plus "/" plus time: avatar u/5 with time 17 gives u/5/17, so a new
				// time value yields a different URL. With disk caching off, the image is fetched
				// again either way.
				String imgLink = userData.avatar + "/" + userData.time;
				// The account icon serves both as the placeholder while loading and as the
				// fallback on error.
				BaseRequestOptions<RequestOptions> baseOp = new RequestOptions();
				baseOp.placeholder(R.drawable.ic_user_account);
				RequestOptions op = baseOp.error(R.drawable.ic_user_account);

				op = op.diskCacheStrategy(DiskCacheStrategy.NONE);
				// The options are applied as defaults on the request manager before loading. The
				// URL is resolved through HostSetting and sent with a custom User-Agent header.
				RequestBuilder<?> imgReq = (RequestBuilder<?>) Glide.with(context)
                        .applyDefaultRequestOptions( op )
                        .load( new GlideUrl(HostSetting.resolve(imgLink), AppUtils.newHeaderBuilder("User-Agent", "Example-Net3.1")
                                .build()) ).circleCrop();

                ImageView imgserach = rootView.findViewById(R.id.img_visitor);
                imgReq.into(imgserach);
			}

			// Each click handler receives this fragment and is attached only if its view is found.
			if( profileLayout != null )
			{
				profileLayout.setOnClickListener( new UserProfileClickListener(this) );
			}

			LinearLayout oldHacLayout = rootView.findViewById(R.id.myOldHac);
			if( oldHacLayout != null )
			{
				oldHacLayout.setOnClickListener( new UserOldHacClickListener(this) );
			}

			LinearLayout myHacLayout = rootView.findViewById(R.id.myHac);
			if( myHacLayout != null )
			{
				myHacLayout.setOnClickListener( new UserMyHacClickListener(this) );
			}

			LinearLayout panicLayout = rootView.findViewById(R.id.llPanic);
			if( panicLayout != null )
			{
				panicLayout.setOnClickListener( new UserPanicClickListener(this) );
			}
		}

		// Both branches apply the same text and colour. Above API 23 the dot uses
		// VectorDrawableCompat; otherwise it uses context.getDrawable wrapped by DrawableCompat.
		// Nothing is set for guests or when userData is null.
		if (Build.VERSION.SDK_INT > 23)
		{
            CustomTextViewNexaBold txt_status = rootView.findViewById(R.id.tv_v_status);
            View dottedStatus = rootView.findViewById(R.id.dotted_v_status);



			if( userData != null )
			{

				// Any scope other than 1, such as 0 or 2, gets the txt_hint_scope23 text in green;
				// scope 1 gets txt_hint_scope1 in orange.
				if (userData.scope != 1)
				{

					if( txt_status != null )
						txt_status.setText(  getString( R.string.txt_hint_scope23) );

					if( txt_status != null )
					{
						txt_status.setTextColor(ContextCompat.getColor(context , R.color.colorGreen));
					}
					if( dottedStatus != null )
					{
						dottedStatus.setBackground(VectorDrawableCompat.create( this.context.getResources() , R.drawable.green_circle , this.context.getTheme() ));

					}
				}
				else  // 1
				{
					if( txt_status != null )
						txt_status.setText(  getString( R.string.txt_hint_scope1) );

					if( txt_status != null )
					{
						txt_status.setTextColor(ContextCompat.getColor(context , R.color.colorOrange));
					}
					if( dottedStatus != null )
					{
						dottedStatus.setBackground(VectorDrawableCompat.create( this.context.getResources() , R.drawable.orange_circle , this.context.getTheme() ));
					}
				}
			}
		}
		else
		{
            CustomTextViewNexaBold txt_status = rootView.findViewById(R.id.tv_v_status);
            View dottedStatus = rootView.findViewById(R.id.dotted_v_status);

			if( userData != null )
			{
				if( userData.scope != 1)
				{
					if( txt_status != null )
						txt_status.setText(  getString( R.string.txt_hint_scope23) );

					if( txt_status != null )
					{
						txt_status.setTextColor(ContextCompat.getColor(context , R.color.colorGreen));
					}

					if( dottedStatus != null )
					{
						// If the drawable cannot be loaded, the background is set to null.
						Drawable drawable = context.getDrawable(R.drawable.green_circle);
						dottedStatus.setBackground( drawable != null ? DrawableCompat.wrap(drawable) : null );
					}

				}

				else  // 1
				{
					if( txt_status != null )
						txt_status.setText(  getString( R.string.txt_hint_scope1) );

					if( txt_status != null )
					{
						txt_status.setTextColor(ContextCompat.getColor(context , R.color.colorOrange));
					}

					if( dottedStatus != null )
					{
						Drawable drawable = context.getDrawable(R.drawable.orange_circle);
						dottedStatus.setBackground( drawable != null ? DrawableCompat.wrap(drawable) : null );
					}
				}
			}
		}

		// Strips use the primary colour for guests, green for any scope other than 1, and
		// R.color.orange for scope 1, while the status text above uses colorOrange.
		if( ! isMember )
		{
			if( wellcomeStrip != null )
				wellcomeStrip.setBackgroundColor(ContextCompat.getColor(this.requireContext(), R.color.colorPrimary));

			if( contentStrip != null )
				contentStrip.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
		}
		else if( userData != null )
		{
			if (userData.scope != 1)
			{
				if( wellcomeStrip != null )
					wellcomeStrip.setBackgroundColor(ContextCompat.getColor(context, R.color.colorGreen));

				if( contentStrip != null )
					contentStrip.setBackgroundColor(ContextCompat.getColor(context, R.color.colorGreen));
			}
			else
			{
				if( wellcomeStrip != null )
					wellcomeStrip.setBackgroundColor(ContextCompat.getColor(context, R.color.orange));

				if( contentStrip != null )
					contentStrip.setBackgroundColor(ContextCompat.getColor(context, R.color.orange));
			}
		}

		return rootView;
	}

	/**
	 * Only the superclass teardown runs; the view fields keep their references after this.
	 */
	@Override
	public void onDestroyView()
	{
		super.onDestroyView();

	}

}
