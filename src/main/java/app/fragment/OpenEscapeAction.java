package app.fragment;

import android.content.Intent;

import com.mivavia.inahac.Activity.Present.EscapeActivity;
import com.mivavia.inahac.Fragment.MainFragment;
import com.mivavia.inahac.Model.Object.EscapeIntenData;

import app.dialog.LoadingDialog;

import f0.k;

/**
 * Zero-argument callback. The dialog is dismissed first so it is not left showing over
 * EscapeActivity, which gets an empty EscapeIntenData under "taskdata".
 */
public final class OpenEscapeAction extends f0.p.c.h implements f0.p.b.a<k>
{
    public final MainFragment fragment;
    public final LoadingDialog loadingDialog;
    public OpenEscapeAction(MainFragment fragment, LoadingDialog loadingDialog)
    {
        super(0);
        this.fragment = fragment;

        this.loadingDialog = loadingDialog ;
    }
    @Override
    public k invoke()
    {
        loadingDialog.dismiss();
        fragment.startActivity(new Intent(fragment.context, EscapeActivity.class).putExtra(
            "taskdata", new EscapeIntenData(0, 0, null) ) );
        return k.a;
    }
}
