package com.mivavia.inahac.Vaksinku;

import com.mivavia.inahac.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.adapter.VaccineHistoryAdapter;
import app.dialog.LoadingDialog;
import app.model.VaksinHistoryData;
import app.vaksin.screen.HistoryEscapeAction;
import app.vaksin.screen.HistoryLoadRunnable;

import java.util.List;

/**
 * The user's vaccination history (Vaksinku menu), with pull-to-refresh. Each entry opens a bottom
 * sheet with its QR image and a PDF download. Written from its callers in app/vaksin/screen and
 * app.vaksin.screen.VaksinHistoryRunnable; the screen itself is VaksinListActivity.
 */
public final class VaksinHistoryActivity extends VaksinListActivity {

    public List<VaksinHistoryData> vaksinList;
    public VaccineHistoryAdapter vaksinAdapter;

    @Override
    protected int titleId() {
        return R.string.vaksinku_history;
    }

    @Override
    protected Runnable newLoadRunnable() {
        return new HistoryLoadRunnable(this);
    }

    @Override
    protected Function0<Unit> newEscapeAction(LoadingDialog loadingDialog) {
        return new HistoryEscapeAction(this, loadingDialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        vaksinList = null;
        vaksinAdapter = null;
    }
}
