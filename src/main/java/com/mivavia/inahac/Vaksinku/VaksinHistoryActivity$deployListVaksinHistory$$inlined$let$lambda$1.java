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

import app.adapter.OnSymptomSelectListener;
import app.dialog.LoadingDialog;
import app.location.DownloadTask;
import app.model2.VaksinHistoryData;
import app.network.api.HostSetting;
import app.vaksin.screen.HistoryDownloadCallback;

/**
 * Item handler of the vaccine history list: a bottom sheet with the entry's QR image and id, whose
 * open row downloads the document to Download/<docId>.pdf and then opens it.
 */
public final class VaksinHistoryActivity$deployListVaksinHistory$$inlined$let$lambda$1 implements OnSymptomSelectListener {

    public final VaksinHistoryActivity activity;

    public VaksinHistoryActivity$deployListVaksinHistory$$inlined$let$lambda$1(VaksinHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("InflateParams")
    public void onSymptomSelected(final VaksinHistoryData data) {
        // Without storage permission it asks again and shows no sheet.
        if (!this.activity.hasStoragePermission()) {
            this.activity.requestStoragePermission();
            return;
        }
        View view = this.activity.getLayoutInflater().inflate(R.layout._dialog_bottom_test_lab, null);
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this.activity, 0);
        GlideUrl qrUrl = null;
        if (data.getDocQrUrl() != null) {
            qrUrl = new GlideUrl(HostSetting.resolve(data.getDocQrUrl()), new LazyHeaders.Builder().addHeader("User-Agent", "Cijantung-Net3.1").build());
        }
        Glide.with(this.activity).load(qrUrl).into((ImageView) view.findViewById(R.id.qrTestLab));
        ((TextView) view.findViewById(R.id.idTestLab)).setText(data.getDocId());
        ((LinearLayout) view.findViewById(R.id.openTestLab)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                bottomSheetDialog.dismiss();
                String pdfFile = data.getDocId() + ".pdf";
                if (data.getDocUrl() != null) {
                    Ref.ObjectRef loadingDialog = new Ref.ObjectRef<>();
                    DownloadTask.setDoneListener(new HistoryDownloadCallback(activity, loadingDialog, pdfFile));
                    LoadingDialog loader = new LoadingDialog();
                    loadingDialog.element = loader;
                    loader.show(activity, true, 0,
                            activity.getString(R.string.app_loading), false, null);
                    new DownloadTask().execute(data.getDocUrl(), pdfFile);
                }
            }
        });
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }
}
