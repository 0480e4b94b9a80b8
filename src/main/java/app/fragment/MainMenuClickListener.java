/*
 * Routes a tapped main-menu index to a screen. Indexes 0, 1, 4 and 5 open WebViewActivity with an
 * AppUrlData title and URL taken from the fragment's appUrlData. Indexes 2 and 3 first require
 * login and a current hash token. Without login they switch to tab 1; without a token they request
 * a new one through TokenResultHandler, which saves it and then opens the chosen screen.
 */
package app.fragment;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.mivavia.inahac.Activity.Present.WebViewActivity;
import com.mivavia.inahac.Fragment.MainFragment;
import com.mivavia.inahac.Model.Object.AppUrlData;
import com.mivavia.inahac.Obdetec.ObdetecActivity;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Vaksinku.VaksinActivity;

import app.adapter.OnItemSelectListener;
import app.network.api.RestClient;

/**
 * Opens the page or screen of the selected main menu item.
 */
public final class MainMenuClickListener implements OnItemSelectListener
{
	public final MainFragment fragment ;
	
	public MainMenuClickListener(MainFragment fragment)
	{
		this.fragment = fragment;
	}

	/**
	 * Nothing happens while appUrlData is null, even for indexes 2 and 3, which do not read it.
	 * Indexes outside 0 to 5 fall to the default and do nothing.
	 */
	@Override
	public void onItemSelected(int index, Integer id)
	{
		FragmentActivity fa = fragment.getActivity();

		Intent it = new Intent(fa, WebViewActivity.class);

		// Copies the stored language onto the fragment so index 4 builds its URL from it.
		if(fragment.appUrlStore != null)
			fragment.language = fragment.appUrlStore.getLang();

		if(fragment.appUrlData != null){

			String title;
			String url;

			switch (index)
			{
				case 0:
					title = fragment.getString( R.string.menu1);
					url = fragment.appUrlData.getInfoUrl();
					it.putExtra("urldata",  new AppUrlData(title, url, null) );
					fragment.startActivity(it);
					break;
				case 1:
					title = fragment.getString(R.string.menu3);
					url = fragment.appUrlData.getWhoUrl();

					it.putExtra("urldata",  new AppUrlData(title, url, null) );
					fragment.startActivity(it);

					break;
				case 2:
					// cek login
					if(!fragment.isLoggedIn)
					{
						fragment.listener.selectTab(1);
					}
					else
					{
						//cek token
						String haskToken = "";
						// Defaults to expired, so a null sessionStore always triggers a token
						// request.
						boolean expiredToken = true;

						if(fragment.sessionStore != null )
						{
							haskToken = fragment.sessionStore.getHashToken();
							expiredToken = fragment.sessionStore.isTokenExpired();
						}
						// An empty token counts as missing even when it is not expired.
						if("".equals(haskToken) || expiredToken )
						{
							/*
							 * hashToken expired => #get newhash
							 */
							RestClient.get("tokenmanager/newtoken",
								new TokenResultHandler(fragment, ObdetecActivity.class));
						}
						else{
							/*
							 * hashToken ready
							 * buka obdetec
							 */
							fragment.startActivity(new Intent(fragment.getActivity(), ObdetecActivity.class)  );
						}
					}
					break;

				case 3:
					if(!fragment.isLoggedIn)
					{
						fragment.listener.selectTab(1);
					}
					else{
						//cek token
						String haskToken = "";
						boolean expiredToken = true;

						if(fragment.sessionStore != null){
							haskToken = fragment.sessionStore.getHashToken();
							expiredToken = fragment.sessionStore.isTokenExpired();
						}
						if("".equals(haskToken) || expiredToken )
						{

							/*
							 * hashToken expired => #get newhash
							 */
							RestClient.get("tokenmanager/newtoken",
								new TokenResultHandler(fragment, VaksinActivity.class));
						}
						else{

							/*
							 * hashToken ready
							 * buka vksinku
							 */
							fragment.startActivity(new Intent(fragment.getActivity(), VaksinActivity.class)   );
						}
					}
					break;

				case 4:
					// Code "in" is sent as "id"; the change stays on the fragment for later taps.
					if("in".equals(fragment.language))
						fragment.language = "id";

					// Plain concatenation with no separator, so the privacy base must end exactly
					// where the language code belongs.
					String urlPr = fragment.appUrlData.getPrivacyUrl() + fragment.language ;
					String title2 = fragment.getString(R.string.menu2);

					it.putExtra("urldata",  new AppUrlData( title2 , urlPr, null) );
					fragment.startActivity(it);

					break;
				case 5:
					title = fragment.getString(R.string.menu4);
					url = fragment.appUrlData.getContactUrl();
					it.putExtra("urldata",  new AppUrlData(title, url, null) );
					fragment.startActivity(it);
					break;
				default:
					break;
			}
		}

	}
}
