package app.fragment;

import android.content.Intent;

import com.google.gson.Gson;
import com.mivavia.inahac.Fragment.MainFragment;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import app.context.AppUtils;
import app.dialog.LoadingDialog;
import app.dialog.Severity;
import app.model.vendor.RestDataVendor;
import app.model.vendor.TokenVendor;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Two-argument callback for the "tokenmanager/newtoken" request. It receives the HTTP status and
 * the response body.
 */
public final class TokenResultHandler extends Lambda<Unit> implements Function2<Integer, RestDataVendor, Unit>
{
    public final MainFragment fragment;
    // the screen that was tapped (Obdetec or Vaksinku), opened once the token is saved
    public final Class<?> destination;

    public TokenResultHandler(MainFragment fragment, Class<?> destination)
    {
        super(2);
        this.fragment = fragment ;
        this.destination = destination;
    }
    @Override
    public Unit invoke( Integer o, RestDataVendor o2 )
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
	                String t = token != null ? token.getToken() : null;
	                // A missing token is stored as "". The menu treats that as "no token" and
	                // requests a new one on the next tap.
	                if( t == null ) t = "";
	                fragment.sessionStore.saveHashToken( t );
                }

                // The tapped screen opens even when sessionStore is null and nothing was saved.
                fragment.startActivity(new Intent(fragment.context, destination) );

                break;

	        // Shows the loading dialog, then runs OpenEscapeAction after one second. That action
	        // dismisses the dialog before leaving.
	        case 401:
		        LoadingDialog dialog = new LoadingDialog();

		        // the last two parameters are the defaults: not cancelable, no cancel listener
		        dialog.show( fragment.context, true, null,fragment.getResources().getString(R.string.app_working),  false, null );

		        int delay = 1;
		        AppUtils.Companion.makedelaySecond(delay, new OpenEscapeAction(fragment, dialog ));

		        break;

	        // Any other status, including 200, shows the update-failed warning, and only when
	        // appFunc exists.
	        default:
		        if( fragment.appFunc != null )
		            // mask 12: the last two parameters keep their default values
		            AppFunc.userMsgDefaults( fragment.appFunc, fragment.getString(R.string.txt_msg_update_pass_updatefail),  Severity.WARNING, null,null, 12 );
	    }
        return Unit.INSTANCE;
    }
}
