package com.mivavia.inahac.Vaksinku;

import kotlin.jvm.internal.Ref;

import app.adapter.OnSymptomSelectListener;
import app.model2.VaksinHistoryData;
import app.network.api.ResultCallback;
import app.vaksin.screen.HistoryDownloadCallback;

/**
 * Item handler of the vaccine history list; the sheet is VaksinListActivity$deployList$$inlined$let$lambda$1.
 */
public final class VaksinHistoryActivity$deployListVaksinHistory$$inlined$let$lambda$1 extends VaksinListActivity$deployList$$inlined$let$lambda$1<VaksinHistoryActivity> implements OnSymptomSelectListener {

    public VaksinHistoryActivity$deployListVaksinHistory$$inlined$let$lambda$1(VaksinHistoryActivity activity) {
        super(activity);
    }

    @Override
    public void onSymptomSelected(final VaksinHistoryData data) {
        showSheet(data.getDocQrUrl(), data.getDocId(), data.getDocUrl());
    }

    @Override
    protected ResultCallback newDownloadCallback(Ref.ObjectRef loadingDialog, String pdfFile) {
        return new HistoryDownloadCallback(this.activity, loadingDialog, pdfFile);
    }
}
