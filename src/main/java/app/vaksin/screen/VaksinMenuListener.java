/*
 * Routes taps on the vaccination menu to screens by item position. Position 0 opens a portal web
 * page with the app language in its query, and 1 starts registration after a location-permission
 * check. Positions 2 and 3 open the history and test-lab lists, and 4 plays a video. Positions 0
 * and 1 need Android API 23 or above; on older versions they show a not-supported dialog instead.
 */
package app.vaksin.screen;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;

import com.mivavia.inahac.Activity.Present.VideoPlayerActivity;
import com.mivavia.inahac.Activity.Present.WebViewActivity;
import com.mivavia.inahac.Model.Object.AppUrlData;
import com.mivavia.inahac.MyApplication;
import com.mivavia.inahac.PermissionUtil;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Vaksinku.VaksinActivity;
import com.mivavia.inahac.Vaksinku.VaksinHistoryActivity;
import com.mivavia.inahac.Vaksinku.VaksinTestLabActivity;

import app.adapter.OnItemSelectListener;
import app.network.api.HostSetting;
import app.util.AppUtils;

public final class VaksinMenuListener implements OnItemSelectListener
{
    public final VaksinActivity activity;

    public VaksinMenuListener(VaksinActivity activity)
    {
        this.activity = activity;
    }

    @SuppressLint("InflateParams")
    @Override
    public void onItemSelected(int position, Integer customItemId)
    {
        // The platform version is read once per tap and is checked only by positions 0 and 1.
        int sdkVersion = Build.VERSION.SDK_INT;
        // Positions other than 0 to 4 fall through and do nothing.
        switch (position) {
            case 0 :
                // Build.VERSION_CODES.M is API 23, so on API 22, for example, the dialog appears
                // and the portal is not opened.
                if (sdkVersion < Build.VERSION_CODES.M) {
                    VaksinActivity.showNotSupportedDialog(activity);
                }
                else {
                    Intent portal = new Intent(activity, WebViewActivity.class);
                    // The application's current language is appended after "lang=", and the joined
                    // string goes through HostSetting.resolve before use.
                    String url = HostSetting.resolve(AppUtils.concatStrings("https://portal-host.example/webview/menu?lang=", MyApplication.Companion.getInstance().language));
                    // AppUrlData carries the localized portal title, the URL and a null third
                    // value, and is passed under the extra key "urldata".
                    portal.putExtra("urldata", new AppUrlData(activity.getString(R.string.vaksinku_portal), url, null));
                    activity.startActivity(portal);
                }
                break;
            case 1 :
                if (sdkVersion < Build.VERSION_CODES.M) {
                    VaksinActivity.showNotSupportedDialog(activity);
                }
                else if (PermissionUtil.checkLocationPermission(activity)) {
                    activity.openVaksinkuRegistration();
                }
                break;
            case 2 :
                // Positions 2 and 3 start their list screens with no extras and no version check.
                activity.startActivity(new Intent(activity, VaksinHistoryActivity.class));
                break;
            case 3 :
                activity.startActivity(new Intent(activity, VaksinTestLabActivity.class));
                break;
            case 4 :
                Intent vakvideo = new Intent(activity, VideoPlayerActivity.class);
                // The video address is passed to VideoPlayerActivity under the extra key "url".
                vakvideo.putExtra("url", "https://media-host.example/video/digitalvaksin.mp4");
                activity.startActivity(vakvideo);
                break;
        }

    }
}
