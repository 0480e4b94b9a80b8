/*
 * Zero-argument Kotlin callback that closes a loading dialog and opens EscapeActivity.
 * TokenResultHandler schedules it one second after showing that dialog on a 401 token response.
 */
package app.fragment;

import android.content.Intent;

import com.mivavia.inahac.Activity.Present.EscapeActivity;
import com.mivavia.inahac.Fragment.MainFragment;
import com.mivavia.inahac.Model.Object.EscapeIntenData;

import app.dialog.LoadingDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenEscapeAction extends Lambda<Unit> implements Function0<Unit>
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
    public Unit invoke()
    {
        loadingDialog.dismiss();
        fragment.startActivity(new Intent(fragment.context, EscapeActivity.class).putExtra(
            "taskdata", new EscapeIntenData(0, 0, null) ) );
        return Unit.INSTANCE;
    }
}
