package com.mivavia.inahac.Vaksinku;

import com.mivavia.inahac.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.adapter.TestLabAdapter;
import app.dialog.LoadingDialog;
import app.model.TestLabData;
import app.vaksin.screen.TestLabEscapeAction;
import app.vaksin.screen.TestLabLoadRunnable;

import java.util.List;

/**
 * The user's vaccine lab tests (Vaksinku menu), with pull-to-refresh. Each entry opens a bottom
 * sheet with its QR image and a PDF download. Written from its callers in app/vaksin/screen and
 * app.vaksin.screen.VaksinTestLabRunnable; the screen itself is VaksinListActivity.
 */
public final class VaksinTestLabActivity extends VaksinListActivity {

    public List<TestLabData> testLabList;
    public TestLabAdapter testLabAdapter;

    @Override
    protected int titleId() {
        return R.string.vaksinku_testlab;
    }

    @Override
    protected Runnable newLoadRunnable() {
        return new TestLabLoadRunnable(this);
    }

    @Override
    protected Function0<Unit> newEscapeAction(LoadingDialog loadingDialog) {
        return new TestLabEscapeAction(this, loadingDialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        testLabList = null;
        testLabAdapter = null;
    }
}
