/*
 * Bottom sheet that lets the user pick a scan mode. It reports the choice through the static
 * listener as 1 for the fast option or 2 for the normal one, then dismisses itself. The static
 * scanMode sets the title text before the view is returned.
 */
package com.mivavia.inahac.Activity.Officer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cijantung.utils.face.CustomTextViewBold;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mivavia.inahac.R;

import app.dialog.IntListener;

public final class PickScannerModeFragment extends BottomSheetDialogFragment {
    /**
     * Both fields are static, so the caller must set them before showing the sheet, and their
     * values carry over to later instances. A null listener fails on the first tap.
     */
    public static IntListener listener;
    public static int scanMode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        int layoutId = R.layout._dialog_confirmbottom_scan_mode;
        View viewmap = inflater.inflate(layoutId, container, false);

        // 1 shows the departure hint and 2 the arrival hint; any other value keeps the title from
        // the layout.
        switch (scanMode) {
            case 1:
                TextView departureTitle = (CustomTextViewBold) viewmap.findViewById(R.id.tvScanTitle);
                departureTitle.setText(this.getString(R.string.dialog_hint_scanner_text_departure));
                break;
            case 2:
                TextView tvScanTitle = (CustomTextViewBold) viewmap.findViewById(R.id.tvScanTitle);
                tvScanTitle.setText(this.getString(R.string.dialog_hint_scanner_text_arrival));
        }

        LinearLayout optionView = (LinearLayout) viewmap.findViewById(R.id.llFast);
        optionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                IntListener modeListener = PickScannerModeFragment.listener;
                modeListener.onValue(1);
                PickScannerModeFragment.this.dismiss();
            }
        });

        optionView = (LinearLayout) viewmap.findViewById(R.id.llNormal);
        optionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                IntListener modeListener = PickScannerModeFragment.listener;
                modeListener.onValue(2);
                PickScannerModeFragment.this.dismiss();
            }
        });

        return viewmap;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
