package app.officer.callbacks;

import android.app.Dialog;

import androidx.activity.ComponentActivity;

import com.mivavia.inahac.Activity.Officer.OfficerDataActivity;

import f0.k;
import f0.p.b.a;
import f0.p.c.h;

/** closes dialog, lalu memanggil aksi pada activity. */
public final class DismissDialogAndReloadAction extends h implements a<k> {

    public final OfficerDataActivity activity;
    public final Dialog dialog;

    public DismissDialogAndReloadAction(OfficerDataActivity activity, Dialog dialog) {
        super(0);
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public Object invoke() {
        // The dialog is always dismissed before the activity's action runs, on every invocation.
        this.dialog.dismiss();
        ComponentActivity this_apply = this.activity;
        int officerId = OfficerDataActivity.DEFAULT_ID;
        this_apply.i.a();
        return k.a;
    }
}
