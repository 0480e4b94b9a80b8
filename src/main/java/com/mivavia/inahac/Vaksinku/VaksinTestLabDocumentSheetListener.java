/*
 * Binds the shared sheet to TestLabData rows: onHacSelected hands the entry's QR URL, id and
 * document URL to showSheet. newDownloadCallback builds a TestLabDownloadCallback from the
 * activity, the shared loading-dialog reference and the PDF file name.
 */
package com.mivavia.inahac.Vaksinku;

import kotlin.jvm.internal.Ref;

import app.adapter.OnHacSelectListener;
import app.model.TestLabData;
import app.network.api.ResultCallback;
import app.vaksin.screen.TestLabDownloadCallback;

/**
 * Item handler of the vaccine lab-test list; the sheet is VaksinListDocumentSheetListener.
 */
public final class VaksinTestLabDocumentSheetListener extends VaksinListDocumentSheetListener<VaksinTestLabActivity> implements OnHacSelectListener {

    public VaksinTestLabDocumentSheetListener(VaksinTestLabActivity activity) {
        super(activity);
    }

    @Override
    public void onHacSelected(final TestLabData data) {
        showSheet(data.getDocQrUrl(), data.getDocId(), data.getDocUrl());
    }

    @Override
    protected ResultCallback newDownloadCallback(Ref.ObjectRef loadingDialog, String pdfFile) {
        return new TestLabDownloadCallback(this.activity, loadingDialog, pdfFile);
    }
}
