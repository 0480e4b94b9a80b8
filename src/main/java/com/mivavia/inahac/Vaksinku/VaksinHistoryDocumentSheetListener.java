/*
 * A selected history entry is passed to the inherited showSheet as its QR URL, document id and
 * document URL, in that order. The download callback that the sheet asks for is a
 * HistoryDownloadCallback built from this listener's activity.
 */
package com.mivavia.inahac.Vaksinku;

import kotlin.jvm.internal.Ref;

import app.adapter.OnSymptomSelectListener;
import app.model.VaksinHistoryData;
import app.network.api.ResultCallback;
import app.vaksin.screen.HistoryDownloadCallback;

/**
 * Item handler of the vaccine history list; the sheet is VaksinListDocumentSheetListener.
 */
public final class VaksinHistoryDocumentSheetListener extends VaksinListDocumentSheetListener<VaksinHistoryActivity> implements OnSymptomSelectListener {

    public VaksinHistoryDocumentSheetListener(VaksinHistoryActivity activity) {
        super(activity);
    }

    @Override
    public void onSymptomSelected(final VaksinHistoryData data) {
        showSheet(data.getDocQrUrl(), data.getDocId(), data.getDocUrl());
    }

    @Override
    protected ResultCallback newDownloadCallback(Ref.ObjectRef loadingDialog, String pdfFile) {
        // Forwards the loader holder and file name unchanged, together with the history activity.
        return new HistoryDownloadCallback(this.activity, loadingDialog, pdfFile);
    }
}
