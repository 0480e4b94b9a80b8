/*
 * Hosts the officer menu: it asks for storage and camera permissions, wires each menu tile to
 * another screen, and shows the outcome of camera scans in a result dialog. The camera tiles start
 * their scanners with request codes 7 and 5. onActivityResult turns the returned "status" flag and
 * parcelable "result" into a custom dialog for each code. The arrivalMode and departureMode fields
 * are shared by two places: the tile handlers use them to choose between PickScannerModeFragment
 * and the scanner, and the result handler uses them to decide whether the dialog gets buttons or
 * closes itself. Views of the main layout are fetched through a small id-keyed cache.
 */
package com.mivavia.inahac.Activity.Officer;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cijantung.utils.face.CustomTextViewRegular;
import com.mivavia.inahac.Activity.Present.PdfViewActivity;
import com.mivavia.inahac.Activity.Present.WebViewActivity;
import com.mivavia.inahac.Model.Object.AppUrlData;
import com.mivavia.inahac.Model.Response.RespScanner;
import com.mivavia.inahac.Model.Response.RespTestlabScanner;
import com.mivavia.inahac.MyApplication;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import app.context.AppUtils;
import app.dialog.AppMeta;
import app.dialog.IntListener;
import app.dialog.SessionStore;
import app.dialog.Severity;
import app.locale.LocaleActivity;
import app.model.AppCredential;
import app.officer.callbacks.CloseDialogAction;
import app.officer.callbacks.DismissDialogAction;
import app.officer.callbacks.OfficerTabListener;
import app.officer.callbacks.SecondTabListener;

import java.util.HashMap;
import java.util.Locale;

public final class OfficerActivity  extends LocaleActivity implements IntListener {


    /**
     * Zero is the value that makes the camera tiles open the mode picker instead of a scanner.
     * Both mode fields start from it, so the first tap on each camera tile shows the picker.
     */
    public static final int defaultMode=0;
    /**
     * Mode values read by this class: 1 shows the detail and close buttons in the result dialog, 2
     * auto-closes it, 0 opens the picker. The picker's listeners (OfficerTabListener,
     * SecondTabListener) assign them.
     */
    public int arrivalMode=defaultMode,departureMode=defaultMode;
    /**
     * Created in onCreate and used for error messages and token encoding. The scan error path
     * checks it for null, while the detail button of the arrival dialog uses it directly.
     */
    public AppFunc appFunc;

    /**
     * Starts the test-lab camera scanner with request code 7, the code onActivityResult answers
     * with the test result dialog. Any other code would make the result fall through unhandled.
     */
    public static final void openTestlabScanner(OfficerActivity activity) {
        activity.startActivityForResult(new Intent(activity, OfficerTestlabCameraScannerActivity.class), 7);
    }

    /**
     * Starts the arrival camera scanner with request code 5, which onActivityResult answers with
     * the dialog built from RespScanner.
     */
    public static final void openEhacScanner(OfficerActivity activity) {
        activity.startActivityForResult(new Intent(activity, OfficerEhacCameraScannerActivity.class), 5);
    }

    /**
     * True only when all three permissions (write storage, camera and read storage) are granted,
     * since 0 is PackageManager.PERMISSION_GRANTED. A single denial makes the camera tiles ask
     * again instead of scanning.
     */
    public final boolean hasAllPermissions() {
        return ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE) == 0
                && ContextCompat.checkSelfPermission(this, CAMERA) == 0
                && ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE) == 0;
    }

    /**
     * Shows an explanation dialog only when the platform wants a rationale for all three
     * permissions. If even one needs none, for example on the first request, it requests all three
     * directly with request code 2.
     */
    public final void requestPermissionsOrShowDialog() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, READ_EXTERNAL_STORAGE)
                && ActivityCompat.shouldShowRequestPermissionRationale(this, WRITE_EXTERNAL_STORAGE)
                && ActivityCompat.shouldShowRequestPermissionRationale(this, CAMERA)) {
            AlertDialog.Builder alertDialogBuilder =
                    new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle(getString(R.string.permission_alert_camera_title));
            alertDialogBuilder
                    .setMessage(getString(R.string.permission_dialog_camera_message));
            // The dialog can be cancelled, and cancelling skips the OK path, so no request is made
            // until the next call.
            alertDialogBuilder.setCancelable(true);
            alertDialogBuilder.setPositiveButton(getString(R.string.app_ok),new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog,int id) {
                    // OK goes through onValue(1), which issues the same three-permission request
                    // with code 2 as the direct branch.
                    onValue(1);
                    dialog.cancel();
                }
            });
            AlertDialog alertDialog =
                    alertDialogBuilder.create();
            alertDialog.show();
        }
        else {
            // Same permission order and request code as in onValue, so both paths produce
            // identical requests.
            ActivityCompat.requestPermissions(this,
                    new String[] { READ_EXTERNAL_STORAGE,WRITE_EXTERNAL_STORAGE, CAMERA}, 2);
        }
    }

    /**
     * IntListener callback. Only value 1 acts, by requesting the three permissions; any other
     * value is ignored.
     */
    @Override
    public void onValue(int value) {
        switch (value) {
            case 1: {
                ActivityCompat.requestPermissions(this,
                        new String[] {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA}, 2);
                break;
            }
            default: {}
        }
    }

    /**
     * Handles results from the two camera scanners started for result. Only RESULT_OK is handled,
     * and a null Intent is dropped silently. The scanner reports success in the boolean extra
     * "status" and puts its data in the parcelable "result". When status is false, or missing and
     * so defaulting to false, an error message is shown instead of a dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 7: test-lab camera scan, 5: e-HAC camera scan
            if (requestCode == 7) {
                if (data != null) {
                    Boolean status = data.getBooleanExtra("status", false);
                    RespTestlabScanner dt = data.getParcelableExtra("result");
                    if (status) {
                        // Builds the test result dialog. With departureMode 1 its button row is
                        // made visible; otherwise the row keeps the visibility set in the layout.
                        Dialog dialog = new Dialog(this);
                        dialog.setContentView(R.layout._dialog_scanner_result_obdetec);
                        if(departureMode==1){
                            LinearLayout layout = dialog.findViewById(R.id.resultTombolObdetec);
                            layout.setVisibility(View.VISIBLE);
                            Button btndetail =dialog.findViewById(R.id.restDetailObdetec);
                            btndetail.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    // Opening the document needs the hash from the scan. With no
                                    // result or no hash, the click only dismisses the dialog.
                                    String hashData = dt!=null ? dt.getHash_data() :null;
                                    if(hashData!=null){
                                        Intent intent = new Intent(getApplicationContext(),PdfViewActivity.class);
                                        // The document address is built from the hash, passed
                                        // through HostSetting.resolve and given as the third
                                        // AppUrlData argument. The extra type 3 goes with it to
                                        // PdfViewActivity.
                                        AppUrlData arrpdf = new AppUrlData(getString(R.string.preview_pasporsehat), null,
                                                app.network.api.HostSetting.resolve("https://api.health.example/doc/testlabdocstream/" + hashData));
                                        intent.putExtra("data", arrpdf);
                                        intent.putExtra("type", 3);
                                        startActivity(intent);
                                    }
                                }
                            });
                            Button btnClose =dialog.findViewById(R.id.restCloseObdetec);
                            btnClose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        }
                        // Each label below fills a format string from resources with one field of
                        // the result, upper-cased in the default locale. A null result or field
                        // comes out as the text "null", because String.format prints null
                        // arguments that way.
                        CustomTextViewRegular typeObdetec = dialog.findViewById(R.id.resultNoObdetec);
                        String txt_patter = getString(R.string.obdetec_test_type);
                        String testType = dt!=null ? dt.getTest_type():null;
                        String txt_result = String.format(txt_patter,
                                testType!=null ? testType.toUpperCase(Locale.getDefault()) : null);
                        typeObdetec.setText(txt_result);

                        CustomTextViewRegular dateStr = dialog.findViewById(R.id.resultDateObdetec);
                        String txt_patterDate = getString(R.string.obdetec_test_date);
                        String txt_resultDate = String.format(txt_patterDate, (dt!=null ? dt.getTest_date():null));
                        dateStr.setText(txt_resultDate);

                        CustomTextViewRegular identi = dialog.findViewById(R.id.resultidentObdetec);
                        String identipatter = getString(R.string.obdetec_identity);
                        String identity = dt!=null ? dt.getIdentity():null;
                        String identResult = String.format( identipatter,
                                identity!=null ? identity.toUpperCase(Locale.getDefault()) : null);
                        identi.setText(identResult);

                        CustomTextViewRegular nameBig = dialog.findViewById(R.id.resultNameObdetec);
                        String nameStr = getString(R.string.obdetec_name);
                        String nama = dt!=null ? dt.getNama():null;
                        String nameResult = String.format(nameStr,
                                nama!=null ? nama.toUpperCase(Locale.getDefault()) : null);
                        nameBig.setText(nameResult);

                        // The result text is shown upper-cased without a format string. A null
                        // value leaves the view empty.
                        CustomTextViewRegular expiredBig = dialog.findViewById(R.id.resultExpObdetec);
                        String testResult = dt!=null ? dt.getTest_result():null;
                        String stsstrResult = testResult!=null ? testResult.toUpperCase(Locale.getDefault()) : null;
                        expiredBig.setText(stsstrResult);

                        // The same value is upper-cased again to choose the icon and badge colors.
                        // Matching is exact after upper-casing: "negatif" becomes "NEGATIF" and
                        // gets the done icon on green, "POSITIF" gets the danger icon on red, and
                        // any other text, such as " NEGATIF" with a leading space, falls to the
                        // grey info style.
                        String testResultState = dt!=null ? dt.getTest_result():null;
                        String stsstrUp = testResultState!=null ? testResultState.toUpperCase(Locale.getDefault()) : null;

                        ImageView icon = null;
                        if(stsstrUp!=null){
                            // Every branch sets the badge text to white; only the icon and the
                            // background color differ.
                            int colorExpired = -1;
                            switch (stsstrUp) {
                                case "POSITIF": {
                                    icon = dialog.findViewById(R.id.dialogIconCheckObdetec);
                                    icon.setImageDrawable(ContextCompat.getDrawable(this,
                                            R.drawable.ic_common_danger_red));
                                    colorExpired =
                                            ContextCompat.getColor(this, R.color.colorRed);
                                    CustomTextViewRegular txt = dialog.findViewById(R.id.resultExpObdetec);
                                    txt.setBackgroundColor(colorExpired);
                                    CustomTextViewRegular txt2 = dialog.findViewById(R.id.resultExpObdetec);
                                    txt2.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
                                }
                                break;
                                case "NEGATIF": {
                                    icon = dialog.findViewById(R.id.dialogIconCheckObdetec);
                                    icon.setImageDrawable(ContextCompat.getDrawable(this,
                                            R.drawable.ic_done));
                                    colorExpired =
                                            ContextCompat.getColor(this, R.color.green);
                                    CustomTextViewRegular txt = dialog.findViewById(R.id.resultExpObdetec);
                                    txt.setBackgroundColor(colorExpired);
                                    CustomTextViewRegular txt2 = dialog.findViewById(R.id.resultExpObdetec);
                                    txt2.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
                                }
                                break;
                                default: {
                                    icon = dialog.findViewById(R.id.dialogIconCheckObdetec);
                                    icon.setImageDrawable(ContextCompat.getDrawable(this,
                                            R.drawable.ic_common_info_black));
                                    colorExpired =
                                            ContextCompat.getColor(this, R.color.colorGreyMedium);
                                    CustomTextViewRegular txt = dialog.findViewById(R.id.resultExpObdetec);
                                    txt.setBackgroundColor(colorExpired);
                                    CustomTextViewRegular txt2 = dialog.findViewById(R.id.resultExpObdetec);
                                    txt2.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
                                }
                                break;
                            }
                        }else{
                            // With no test result, the dialog uses the same grey info style as an
                            // unrecognised result.
                            icon = dialog.findViewById(R.id.dialogIconCheckObdetec);
                            icon.setImageDrawable(ContextCompat.getDrawable(this,
                                    R.drawable.ic_common_info_black));
                            int colorExpired =
                                    ContextCompat.getColor(this, R.color.colorGreyMedium);
                            CustomTextViewRegular txt = dialog.findViewById(R.id.resultExpObdetec);
                            txt.setBackgroundColor(colorExpired);
                            CustomTextViewRegular txt2 = dialog.findViewById(R.id.resultExpObdetec);
                            txt2.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
                        }
                        // Clears the default window background so only the layout is drawn.
                        // Because the dialog is non-cancelable, back presses and outside taps
                        // don't close it; only the buttons or the timed close do.
                        Window dialogWindow = dialog.getWindow();
                        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCancelable(false);
                        dialog.show();
                        // In mode 2 the dialog is closed by CloseDialogAction, scheduled through
                        // AppUtils.makedelaySecond with an argument of 1.
                        if(departureMode==2){
                            AppUtils.Companion.makedelaySecond(1, new CloseDialogAction(dialog));
                        }
                    } else {
                        // Failed scans show the scanner error hint with Severity.DANGER. If
                        // appFunc is null, nothing is shown.
                        if (appFunc != null) {
                            AppFunc.userMsgDefaults(appFunc, getString(R.string.dialog_hint_scanner_resterror),
                                    Severity.DANGER, null, null, 12);
                        }
                    }
                }
            } else if (requestCode == 5) {
                if (data != null) {
                    Boolean status = data.getBooleanExtra("status", false);
                    RespScanner dt = data.getParcelableExtra("result");
                    if (status) {
                        // Builds the arrival result dialog from RespScanner. The button row is
                        // shown only in arrivalMode 1.
                        Dialog dialog = new Dialog(this);
                        dialog.setContentView(R.layout._dialog_scanner_result);
                        if(arrivalMode==1){
                            LinearLayout layout = dialog.findViewById(R.id.resultTombol);
                            layout.setVisibility(View.VISIBLE);
                            Button btndetail =dialog.findViewById(R.id.restDetail);
                            btndetail.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    // The detail page needs the session token. It is read from
                                    // SessionStore, encoded by appFunc and put into the page path
                                    // together with the HAC number and the app language, in that
                                    // order. The address is resolved through HostSetting and
                                    // passed as the second AppUrlData argument with the third left
                                    // null, the reverse of the document case above.
                                    String hacNo = dt!=null?dt.getHacNo():null;
                                    SessionStore appSession = new SessionStore(null,1);
                                    AppCredential auth = appSession.getAuthInfo();
                                    String dataEncryted = appFunc.encodeToBase64(auth.token);
                                    Intent intent = new Intent(OfficerActivity.this,WebViewActivity.class);
                                    AppUrlData arrpdf = new AppUrlData(getString(R.string.txt_hac_option_open),
                                            app.network.api.HostSetting.resolve("https://service.health.example/hachtml/"+dataEncryted+"/"+hacNo+"/"+ MyApplication.Companion.getInstance().language),null);
                                    intent.putExtra("urldata", arrpdf);
                                    startActivity(intent);
                                }
                            });
                            Button btnClose =dialog.findViewById(R.id.restClose);
                            btnClose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        }
                        // Expiry decides the status line. A null result or expired 0 counts as not
                        // expired; then write 0 shows the view message, while any other write
                        // value leaves the layout's text. A nonzero expired value shows the
                        // expired message in red. For example, expired 0 with write 1 changes
                        // nothing, and expired 1 with write 0 shows the expired message.
                        if(dt==null || dt.getExpired()==0){
                            if(dt!=null && dt.getWrite()==0){
                                CustomTextViewRegular expiredBig = dialog.findViewById(R.id.resultExp);
                                expiredBig.setText(getString(R.string.msg_hac_view));
                            }
                        }else{

                            CustomTextViewRegular expiredBig = dialog.findViewById(R.id.resultExp);
                            expiredBig.setText(getString(R.string.msg_hac_expired));
                            CustomTextViewRegular expiredBig2 = dialog.findViewById(R.id.resultExp);
                            expiredBig2.setTextColor(ContextCompat.getColor(this, R.color.colorRed));
                        }
                        // Number, identity and name are shown unchanged. A null result leaves
                        // these views empty.
                        CustomTextViewRegular noBig = dialog.findViewById(R.id.resultNo);
                        noBig.setText(dt!=null?dt.getHacNo():null);

                        CustomTextViewRegular identi = dialog.findViewById(R.id.resultident);
                        identi.setText(dt!=null?dt.getIdentitas():null);

                        CustomTextViewRegular nameBig = dialog.findViewById(R.id.resultName);
                        nameBig.setText(dt!=null?dt.getNama():null);
                        // Same transparent, non-cancelable window setup as in the test result
                        // dialog.
                        Window window = dialog.getWindow();
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCancelable(false);
                        dialog.show();
                        // In mode 2 this dialog is closed through DismissDialogAction rather than
                        // CloseDialogAction, scheduled with the same delay argument of 1.
                        if(arrivalMode==2){
                            AppUtils.Companion.makedelaySecond(1, new DismissDialogAction(dialog));
                        }
                    } else {
                        if (appFunc != null) {
                            AppFunc.userMsgDefaults(appFunc, getString(R.string.dialog_hint_scanner_resterror),
                                    Severity.DANGER, null, null, 12);
                        }
                    }
                }
            }

        }
    }

    /**
     * Applies the stored app language before the layout is set and before any string is read here.
     * It then sets the title and the up button and asks for permissions on entry. Finally it binds
     * a click handler to each menu tile through findCachedView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        applyLocale(MyApplication.Companion.getInstance().language);
        setContentView(R.layout.activity_officer);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.officer_menu_title));
        }
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        new AppMeta(this);
        appFunc = new AppFunc(this);
        // Permissions are asked for on entry, but the camera tiles check again before scanning
        // because the request can be denied here.
        if (!hasAllPermissions()) {
            requestPermissionsOrShowDialog();
        }
        ((LinearLayout)findCachedView(R.id.officerOrigin)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(OfficerActivity.this,OfficerCountryActivity.class);
                // The origin and citizenship tiles open the same country screen and differ only in
                // the "by" extra: 1 here, 2 in the next handler.
                i.putExtra("by",1);
                startActivity(i);
                overridePendingTransition(R.anim.anim_fade_in,R.anim.anim_fade_out);
            }
        });
        ((LinearLayout)findCachedView(R.id.officerCitizen)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(OfficerActivity.this,OfficerCountryActivity.class);
                i.putExtra("by",2);
                startActivity(i);
                overridePendingTransition(R.anim.anim_fade_in,R.anim.anim_fade_out);
            }
        });
        ((LinearLayout)findCachedView(R.id.supportPublication)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The domestic, international and all-countries tiles open their screens with no
                // extras. Only the all-countries tile uses the main open/close animation instead
                // of the fade.
                Intent i = new Intent(OfficerActivity.this, OfficerHacDomesticActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.anim_fade_in,R.anim.anim_fade_out);
            }
        });
        ((LinearLayout)findCachedView(R.id.officerInternational)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(OfficerActivity.this, OfficerHacForegnActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.anim_fade_in,R.anim.anim_fade_out);
            }
        });
        ((LinearLayout)findCachedView(R.id.officerAll)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(OfficerActivity.this, OfficerCountryHacActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.anim_open_main,R.anim.anim_close_main);
            }
        });
        ((LinearLayout)findCachedView(R.id.officerDepartureCamera)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Permissions are checked again on every tap. Without all three, the tap only
                // triggers the request and no scanner opens.
                if (!hasAllPermissions()) {
                    requestPermissionsOrShowDialog();
                }else{
                    // Mode 0 opens PickScannerModeFragment. Any other departureMode value goes
                    // straight to the test-lab scanner with request code 7.
                    if(departureMode==0){
                        // Listener and scanMode are static fields of PickScannerModeFragment,
                        // assigned here just before show, so the camera tile tapped last decides
                        // their values.
                        PickScannerModeFragment.listener = new SecondTabListener(OfficerActivity.this);
                        PickScannerModeFragment.scanMode = 1;
                        new PickScannerModeFragment().show(getSupportFragmentManager(), "PickSources");
                    }else{
                        Intent i = new Intent(OfficerActivity.this, OfficerTestlabCameraScannerActivity.class);
                        startActivityForResult(i, 7);
                    }
                }
            }
        });
        ((LinearLayout)findCachedView(R.id.officerArrivalCamera)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!hasAllPermissions()) {
                    requestPermissionsOrShowDialog();
                }else{
                    // Mirrors the departure tile, using arrivalMode, OfficerTabListener, scanMode
                    // 2 and request code 5.
                    if(arrivalMode==0){
                        PickScannerModeFragment.listener = new OfficerTabListener(OfficerActivity.this);
                        PickScannerModeFragment.scanMode = 2;
                        new PickScannerModeFragment().show(getSupportFragmentManager(), "PickSources");
                    }else{
                        Intent i = new Intent(OfficerActivity.this, OfficerEhacCameraScannerActivity.class);
                        startActivityForResult(i, 5);
                    }
                }
            }
        });
        ((LinearLayout)findCachedView(R.id.officerDepartureLaser)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Laser scanners start with plain startActivity, so their outcome never reaches
                // onActivityResult or these result dialogs.
                Intent i = new Intent(OfficerActivity.this, OfficerTestlabLaserScannerActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.anim_open_main,R.anim.anim_close_main);
            }
        });
        ((LinearLayout)findCachedView(R.id.officerArrivalLaser)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(OfficerActivity.this, OfficerEhacLaserScannerActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.anim_open_main,R.anim.anim_close_main);
            }
        });
    }

    /**
     * Key code 4 is KeyEvent.KEYCODE_BACK. It finishes the activity and consumes the event; other
     * keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == 4) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button finishes the activity, and the item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results of request code 2 get no handling beyond the superclass. The next camera tap
        // rechecks the permissions through hasAllPermissions.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Raw map from layout id to the View found for it, created lazily by findCachedView.
     */
    public HashMap viewCache;

    /**
     * Returns the view for an id from the cache. On a miss it looks the view up with findViewById
     * and stores the result. A stored null counts as a miss, so an id missing from the layout is
     * searched again on every call.
     */
    public View findCachedView(int view) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View viewObj = (View)this.viewCache.get(view);
        if (viewObj == null) {
            viewObj = findViewById(view);
            this.viewCache.put(view, viewObj);
        }

        return viewObj;
    }
}
