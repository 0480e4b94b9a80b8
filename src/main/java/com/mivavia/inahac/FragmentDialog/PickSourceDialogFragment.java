/*
 * Shows a bottom sheet with two rows and reports the choice through the static listener: a tap on
 * the camera row passes 1, a tap on the gallery row passes 2, and either tap then dismisses the
 * sheet. The listener must be assigned before a row is tapped, and because the field is static,
 * all instances of this fragment share it.
 */
package com.mivavia.inahac.FragmentDialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mivavia.inahac.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import app.dialog.IntListener;

public final class PickSourceDialogFragment extends BottomSheetDialogFragment {
    /**
     * The caller sets this before showing the sheet, and the value stays in place across instances
     * until it is reassigned.
     */
    public static IntListener listener;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View rView = inflater.inflate(R.layout._dialog_confirmbottom_sources_picker, container, false);
        Intrinsics.checkNotNullExpressionValue(rView,"rView");
        ((LinearLayout)rView.findViewById(R.id.llCamera)).setOnClickListener((View.OnClickListener)new View.OnClickListener(){

            public final void onClick(View it){
                // With no listener set, the tap throws an uninitialized-property exception before
                // dismiss is reached, so the sheet stays open.
                if(listener == null){
                    Intrinsics.throwUninitializedPropertyAccessException("m"+"Listener");
                    throw null;
                }
                // Sends 1 for the camera row; the gallery handler sends 2 instead.
                listener.onValue(1);
                PickSourceDialogFragment.this.dismiss();
            }
        });

        ((LinearLayout)rView.findViewById(R.id.llGallery)).setOnClickListener((View.OnClickListener)(new View.OnClickListener(){

            public final void onClick(View it){
                if(listener == null){
                    Intrinsics.throwUninitializedPropertyAccessException("m" + "Listener");
                    throw null;
                }
                listener.onValue(2);
                PickSourceDialogFragment.this.dismiss();
            }
        }));


        return rView;

    }
    @Override
    public void onDestroyView(){
        super.onDestroyView();
    }
}
