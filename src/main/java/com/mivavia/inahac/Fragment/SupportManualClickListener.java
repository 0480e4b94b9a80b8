/*
 * Click handler that opens the in-app web view on the manual page. It appends the suffix from the
 * fragment's AppMeta to a fixed base URL and passes the result through HostSetting.resolve. It
 * then sends that address with the localized menu_manual title as an AppUrlData extra under
 * "urldata".
 */
package com.mivavia.inahac.Fragment;

import android.content.Intent;
import android.view.View;

import com.mivavia.inahac.Activity.Present.WebViewActivity;
import com.mivavia.inahac.Model.Object.AppUrlData;
import com.mivavia.inahac.R;

import app.fragment.SupportFragment;
import app.dialog.AppMeta;
import app.network.api.HostSetting;
import app.util.AppUtils;

public final class SupportManualClickListener implements View.OnClickListener {
    public final SupportFragment fragment;

    public SupportManualClickListener(SupportFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StringBuilder builder = AppUtils.newBuilder("https://health-app.example/manual/andro/");
        // Read at click time and used without a null check, so the fragment must have its
        // dataHelper set before this runs.
        AppMeta dataHelper = this.fragment.dataHelper;
        builder.append(dataHelper.getUrlSuffix());
        String sb = HostSetting.resolve(builder.toString());
        Intent intent = new Intent(this.fragment.getActivity(), WebViewActivity.class);
        intent.putExtra("urldata", new AppUrlData(this.fragment.getString(R.string.menu_manual), sb, null));
        this.fragment.startActivity(intent);
    }
}
