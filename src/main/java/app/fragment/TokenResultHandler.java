package app.fragment;

import android.content.Intent;

import com.google.gson.Gson;
import com.mivavia.inahac.Fragment.MainFragment;
import com.mivavia.inahac.Obdetec.ObdetecActivity;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import app.context.AppUtils;
import app.dialog.LoadingDialog;
import app.dialog.Severity;
import app.model.vendor.RestDataVendor;
import app.model.vendor.TokenVendor;

import f0.k;
import f0.p.b.p;

/**
 * Two-argument callback for the "tokenmanager/newtoken" request. It receives the HTTP status and
 * the response body.
 */
public final class TokenResultHandler extends f0.p.c.h implements p<Integer, RestDataVendor, k>
{
    public final MainFragment fragment;

    public TokenResultHandler(MainFragment fragment)
    {
        super(2);
        this.fragment = fragment ;
    }
    @Override
    public k b( Integer o, RestDataVendor o2 )
    {
        int statusCode = o.intValue();
        RestDataVendor response = o2;
        switch (statusCode)
        {
            case 202:

                // The JSON round trip turns whatever type getDatas() returns into a TokenVendor.
                TokenVendor token = new Gson().fromJson(new Gson().toJson( response != null ? response.getDatas() : null ),
	                TokenVendor.class);

                if( fragment.sessionStore != null )
                {
	                String t = token.getToken();
	                // A missing token is stored as "". The menu treats that as "no token" and
	                // requests a new one on the next tap.
	                if( t == null ) t = "";
	                fragment.sessionStore.saveHashToken( t );
                }

                // The passport screen opens even when sessionStore is null and nothing was saved.
                fragment.startActivity(new Intent(fragment.context, ObdetecActivity.class) );

                break;

	        // Shows the loading dialog, then runs OpenEscapeAction after one second. That action
	        // dismisses the dialog before leaving.
	        case 401:
		        LoadingDialog dialog = new LoadingDialog();

		        // mask 48: the last two parameters keep their default values
		        LoadingDialog.show( dialog, fragment.context, true, null,fragment.s().getString(R.string.app_working),  false, null, 48 );

		        int delay = 1;
		        AppUtils.Companion.makedelaySecond(delay, new OpenEscapeAction(fragment, dialog ));

		        break;

	        // Any other status, including 200, shows the update-failed warning, and only when
	        // appFunc exists.
	        default:
		        if( fragment.appFunc != null )
		            // mask 12: the last two parameters keep their default values
		            AppFunc.showUserMsg( fragment.appFunc, fragment.x(R.string.txt_msg_update_pass_updatefail),  Severity.WARNING, null,null, 12 );
	    }
        return k.a;
    }
}
