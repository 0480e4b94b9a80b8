/*
 * Abstract base for Vaksinku list-item handlers: a subclass's selection handler calls showSheet
 * with an entry's QR URL, id and document URL, and supplies newDownloadCallback to handle the
 * download result. showSheet stops at the storage-permission check; otherwise it inflates the
 * sheet, loads the QR image through Glide, shows the id and wires the open row. A click on that
 * row closes the sheet. When a document URL exists, the click then registers the callback on
 * DownloadTask, shows a LoadingDialog and starts the download, so the callback is in place before
 * execute runs.
 */
package com.mivavia.inahac.Vaksinku;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mivavia.inahac.R;

import kotlin.jvm.internal.Ref;

import app.dialog.LoadingDialog;
import app.location.DownloadTask;
import app.network.api.HostSetting;
import app.network.api.ResultCallback;

/**
 * Item handler of a Vaksinku list (history, lab tests): a bottom sheet with the entry's QR image and
 * id, whose open row downloads the document to Download/<docId>.pdf and then opens it.
 */
public abstract class VaksinListDocumentSheetListener<A extends VaksinListActivity> {

    /**
     * The owning list screen, used for the permission check, inflation, Glide and strings, and
     * handed to each download callback by subclasses.
     */
    public final A activity;

    public VaksinListDocumentSheetListener(A activity) {
        this.activity = activity;
    }

    /** The download result of the list's screen (HistoryDownloadCallback, TestLabDownloadCallback). */
    protected abstract ResultCallback newDownloadCallback(Ref.ObjectRef loadingDialog, String pdfFile);

    /**
     * Lint flags inflating with a null root; the view goes to the bottom sheet through
     * setContentView, so there is no parent to pass.
     */
    @SuppressLint("InflateParams")
    protected final void showSheet(final String docQrUrl, final String docId, final String docUrl) {
        // Without storage permission it asks again and shows no sheet.
        if (!this.activity.hasStoragePermission()) {
            this.activity.requestStoragePermission();
            return;
        }
        View view = this.activity.getLayoutInflater().inflate(R.layout._dialog_bottom_test_lab, null);
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this.activity, 0);
        // qrUrl stays null when the entry has no QR URL and is handed to Glide as is; otherwise
        // the path goes through HostSetting.resolve and every request carries the fixed User-Agent
        // header.
        GlideUrl qrUrl = null;
        if (docQrUrl != null) {
            qrUrl = new GlideUrl(HostSetting.resolve(docQrUrl), new LazyHeaders.Builder().addHeader("User-Agent", "Cijantung-Net3.1").build());
        }
        Glide.with(this.activity).load(qrUrl).into((ImageView) view.findViewById(R.id.qrTestLab));
        ((TextView) view.findViewById(R.id.idTestLab)).setText(docId);
        ((LinearLayout) view.findViewById(R.id.openTestLab)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Dismissing first closes the sheet on every click; when docUrl is null, closing
                // is all the click does.
                bottomSheetDialog.dismiss();
                // Example: docId "A12" gives "A12.pdf"; a null docId gives "null.pdf" by string
                // concatenation.
                String pdfFile = docId + ".pdf";
                if (docUrl != null) {
                    // The reference starts empty and goes to the callback first, then is filled
                    // with the dialog, so the callback can reach the dialog once the download
                    // ends.
                    Ref.ObjectRef loadingDialog = new Ref.ObjectRef<>();
                    DownloadTask.setDoneListener(newDownloadCallback(loadingDialog, pdfFile));
                    LoadingDialog loader = new LoadingDialog();
                    loadingDialog.element = loader;
                    loader.show(activity, true, 0,
                            activity.getString(R.string.app_loading), false, null);
                    new DownloadTask().execute(docUrl, pdfFile);
                }
            }
        });
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }
}
