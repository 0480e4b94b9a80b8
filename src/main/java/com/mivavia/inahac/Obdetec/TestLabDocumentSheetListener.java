/*
 * Handles a selected test-lab row. With storage access granted, it shows a bottom sheet with the
 * entry's QR image and document id, whose open row downloads the entry's PDF. Without that access
 * it only requests the permission and shows nothing, so the user must select the row again. The QR
 * image loads through Glide with a custom User-Agent header and without disk caching. The open row
 * dismisses the sheet, shows a loading dialog, and starts DownloadTask with the document URL and
 * "<docId>.pdf"; TestLabDownloadCallback receives the completion.
 */
package com.mivavia.inahac.Obdetec;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mivavia.inahac.R;

import kotlin.jvm.internal.Ref;

import app.splash.AppRequestManager;
import app.model.TestLabData;
import app.location.DownloadTask;
import app.obdetec.actions.TestLabDownloadCallback;
import app.adapter.OnHacSelectListener;
import app.dialog.LoadingDialog;
import app.network.api.HostSetting;

import java.util.Objects;

public final class TestLabDocumentSheetListener
    implements OnHacSelectListener {

    public final TestLabActivity activity;

    public TestLabDocumentSheetListener(TestLabActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("InflateParams")
    public void onHacSelected(final TestLabData testLabRawData) {
        TestLabActivity currentActivity = this.activity;
        int zero = TestLabActivity.ZERO;
        if (!currentActivity.hasStoragePermission()) {
            this.activity.requestStoragePermission();
            return;
        }
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        GlideUrl qrUrl = null;
        View view = layoutInflater.inflate(R.layout._dialog_bottom_test_lab, null);
        // Theme id 0 makes BottomSheetDialog use its default theme.
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this.activity, 0);
        AppRequestManager requestManager = (AppRequestManager) Glide.with(this.activity);
        String docQrUrl = testLabRawData.getDocQrUrl();
        // With no QR URL, qrUrl stays null, and that null is what loadObject receives.
        if (docQrUrl != null) {
            Objects.requireNonNull(this.activity);
            LazyHeaders.Builder headersBuilder = new LazyHeaders.Builder();
            headersBuilder.addHeader("User-Agent", "Cijantung-Net3.1");
            LazyHeaders headers = headersBuilder.build();
            qrUrl = new GlideUrl(HostSetting.resolve(docQrUrl), headers);
        }
        RequestBuilder requestBuilder = requestManager.loadObject(qrUrl)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).centerCrop();
        requestBuilder.into((ImageView) view.findViewById(R.id.qrTestLab));
        TextView idText = (AppCompatTextView) view.findViewById(R.id.idTestLab);
        idText.setText(testLabRawData.getDocId());
        ((LinearLayout) view.findViewById(R.id.openTestLab)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                bottomSheetDialog.dismiss();
                // For example, docId ABC123 gives ABC123.pdf, which becomes the download's file
                // name and is also handed to the callback.
                String pdfFile = testLabRawData.getDocId() + ".pdf";
                // Without a document URL, the tap only closes the sheet.
                if (testLabRawData.getDocUrl() != null) {
                    TestLabActivity clickActivity = TestLabDocumentSheetListener.this.activity;
                    String value = testLabRawData.getDocUrl();
                    int zeroValue = TestLabActivity.ZERO;
                    Objects.requireNonNull(clickActivity);
                    // The callback is built before the dialog exists; sharing this ObjectRef lets
                    // it see the loader once element is set two lines later.
                    Ref.ObjectRef loadingDialog = new Ref.ObjectRef<>();
                    loadingDialog.element = null;
                    // The done listener is registered before execute, so it is already in place
                    // when the download starts.
                    DownloadTask.setDoneListener(new TestLabDownloadCallback(clickActivity, loadingDialog, pdfFile));
                    LoadingDialog loader = new LoadingDialog();
                    loadingDialog.element = loader;
                    loader.show(clickActivity, true, 0,
                            clickActivity.getString(R.string.app_loading), false, null);
                    // Array order is the URL first, then the target file name.
                    new DownloadTask().execute(new String[]{value, pdfFile});
                }
            }
        });
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }
}
