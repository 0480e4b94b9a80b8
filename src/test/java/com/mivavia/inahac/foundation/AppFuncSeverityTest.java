/*
 * Checks that AppFunc.userMsgDefaults tints its message card by severity. Each call shows a
 * dialog, and the helper reads the background tint of the cvCommon card in the latest one. WARNING
 * and WARN share orange, DANGER and ERROR share red, and INFO gets the primary colour.
 */
package com.mivavia.inahac.foundation;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.Severity;

/** The message dialog's card colour follows the severity names callers pass. */
@RunWith(RobolectricTestRunner.class)
public class AppFuncSeverityTest {
    private int cardColourFor(Severity severity) {
        // Only the severity varies between calls, and each call opens a new dialog, so
        // getLatestDialog returns the one just shown.
        AppFunc.userMsgDefaults(new AppFunc(RuntimeEnvironment.getApplication()), "msg", severity, null, null, 12);
        Dialog dialog = ShadowDialog.getLatestDialog();
        CardView card = dialog.findViewById(R.id.cvCommon);
        // getDefaultColor reads the tint for the default state, the card's resting colour.
        return card.getBackgroundTintList().getDefaultColor();
    }

    @Test
    public void warningAndDangerGetTheirOwnColours() {
        android.content.Context c = RuntimeEnvironment.getApplication();
        assertEquals(ContextCompat.getColor(c, R.color.colorOrange), cardColourFor(Severity.WARNING));
        assertEquals(ContextCompat.getColor(c, R.color.colorOrange), cardColourFor(Severity.WARN));
        assertEquals(ContextCompat.getColor(c, R.color.colorRed), cardColourFor(Severity.DANGER));
        assertEquals(ContextCompat.getColor(c, R.color.colorRed), cardColourFor(Severity.ERROR));
        assertEquals(ContextCompat.getColor(c, R.color.colorPrimary), cardColourFor(Severity.INFO));
    }
}
