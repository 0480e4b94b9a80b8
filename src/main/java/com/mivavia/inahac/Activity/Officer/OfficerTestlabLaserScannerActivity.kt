/*
 * Reads codes typed into a single text field by key input, posts each code as a hash to a test-lab
 * scanner endpoint and shows the reply in a dialog. The text watcher sets isProcessing and sends
 * the request through TestlabLaserScanHandler. showResult is a static entry point that takes the
 * activity: it clears the flag, restores the hint and builds the dialog from scanResult, which
 * must be set before a call with isOK true. fastModeEnabled comes from the switch and decides
 * whether the dialog gets detail and close buttons or is handed to a delayed dismiss action. Key
 * presses and onResume clear and refocus the field for the next scan.
 */
package com.mivavia.inahac.Activity.Officer

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat

import com.cijantung.utils.face.CustomTextViewBold
import com.cijantung.utils.face.CustomTextViewRegular
import com.google.gson.Gson
import com.mivavia.inahac.Activity.Present.PdfViewActivity
import com.mivavia.inahac.Model.Object.AppUrlData
import com.mivavia.inahac.Model.Response.RespTestlabScanner
import com.mivavia.inahac.R
import com.mivavia.inahac.Support.AppFunc

import app.locale.LocaleActivity
import app.officer.callbacks.TestlabDismissDialogAction
import app.officer.callbacks.TestlabLaserResponseHandler
import app.officer.callbacks.TestlabLaserScanHandler
import app.network.api.RestClient
import app.dialog.Severity
import app.dialog.SessionStore
import app.context.AppUtils

import java.util.Locale

class OfficerTestlabLaserScannerActivity : LocaleActivity() {

    /**
     * Helper whose touchStamp is called each time a scan outcome reaches showResult.
     */
    @JvmField var loadingHelper : SessionStore? = null
    @JvmField var isProcessing = false
    /**
     * Used by showResult to show the error message when the request failed.
     */
    @JvmField var appFunc : AppFunc? = null

    /**
     * Empties the scan field and gives it focus so the next input lands there. The empty text
     * fires afterTextChanged, which returns at once on an empty value.
     */
    private fun resetBarcodeInput() {
        findViewById<EditText>(R.id.databarcode).setText(Editable.Factory.getInstance().newEditable(""))
        if (!findViewById<EditText>(R.id.databarcode).hasFocus()){
            findViewById<EditText>(R.id.databarcode).requestFocus()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_officer_lasser)
        supportActionBar?.title = getString(R.string.departure_laser)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        loadingHelper = SessionStore(this)
        appFunc = AppFunc(this)
        // Issues a GET on "visitor" at start-up, and its reply goes to
        // TestlabLaserResponseHandler.
        RestClient.getRest("visitor", TestlabLaserResponseHandler(this))
        // Focusing the field never raises the soft keyboard, so text has to arrive as key input
        // instead.
        findViewById<EditText>(R.id.databarcode).setShowSoftInputOnFocus(false)
        findViewById<EditText>(R.id.databarcode).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Reads the field itself rather than s and trims it, so a whitespace-only value
                // counts as empty.
                val barcodeData = findViewById<EditText>(R.id.databarcode).text.toString().trim()
                if (barcodeData.isEmpty()) return
                // Only a change made while idle sends a request, carrying the trimmed text as it
                // stands at that change. Later changes are dropped until showResult clears
                // isProcessing.
                if (barcodeData != "" && !isProcessing) {
                        isProcessing = true
                        findViewById<CustomTextViewRegular>(R.id.textProcessing).text =
                            getString(R.string.app_working)
                        val passParams: MutableMap<String, String> = HashMap()
                        // The body is a one-entry JSON object, e.g. a scan of ABC123 becomes
                        // {"hash":"ABC123"}.
                        passParams["hash"] = barcodeData.trim()
                        val loginGson = Gson().toJson(passParams)
                        // The handler receives this activity, and isProcessing stays true until
                        // showResult is called.
                        RestClient.postRest("scanner/testlab", loginGson, TestlabLaserScanHandler(this@OfficerTestlabLaserScannerActivity))
                }
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        // Toggling the switch swaps the hint text and stores the mode that showResult reads when
        // it builds the dialog.
        findViewById<SwitchCompat>(R.id.modeSwitch).setOnCheckedChangeListener { _, isChecked ->
            when(isChecked) {
                true -> {
                    findViewById<CustomTextViewBold>(R.id.modeHint).text = getString(R.string.officer_menu_lasser_modehint_faston)
                }
                false -> {
                    findViewById<CustomTextViewBold>(R.id.modeHint).text = getString(R.string.officer_menu_lasser_modehint_fastoff)
                }
            }
            fastModeEnabled = isChecked
        }
    }

    /**
     * Back closes the activity and consumes the key. Any other key that reaches the activity
     * empties and refocuses the field, then falls through to default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                finish()
                return true
            }
            else -> { resetBarcodeInput() }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The toolbar up arrow closes the activity, and the item is still passed to the default
     * handler.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Scan reply read by showResult. When it is null, a successful result shows no dialog at all.
     */
    @JvmField var scanResult : RespTestlabScanner? = null

    /**
     * Starts true and onResume pushes it onto the switch. While it is true, the result dialog gets
     * no buttons made visible and is passed to a delayed action.
     */
    var fastModeEnabled = true

    override fun onResume() {
        // Setting the switch here fires its listener only if the value changes, and the listener
        // then updates the hint.
        findViewById<SwitchCompat>(R.id.modeSwitch).isChecked = fastModeEnabled
        // Each return to the screen starts with an empty, focused field.
        resetBarcodeInput()
        super.onResume()
    }

    companion object {
        /**
         * Static so that a handler holding the activity can deliver the outcome. It touches views,
         * so it has to run on the main thread.
         */
        @JvmStatic
        fun showResult(that : OfficerTestlabLaserScannerActivity, isOK : Boolean) {
            that.loadingHelper?.touchStamp()
            // Clearing isProcessing here re-enables the text watcher whatever the outcome.
            that.isProcessing = false
            that.findViewById<CustomTextViewRegular>(R.id.textProcessing).text = that.getString(R.string.officer_menu_lasser_process_hint)
            // A failed request shows only a danger-level message, and scanResult is not read.
            if (!isOK) {
                that.appFunc?.showUserMsg(that.getString(R.string.dialog_hint_scanner_resterror), Severity.DANGER)
            } else {
                that.scanResult?.let {
                    val resultDialog = Dialog(that)
                    resultDialog.setContentView(R.layout._dialog_scanner_result_obdetec)
                    // Buttons are wired only in normal mode. In fast mode the button row keeps its
                    // layout visibility and no click handlers are set.
                    if (!that.fastModeEnabled) {
                        resultDialog.findViewById<LinearLayout>(R.id.resultTombolObdetec).visibility =
                            View.VISIBLE
                        resultDialog.findViewById<Button>(R.id.restDetailObdetec).setOnClickListener { _ ->
                            resultDialog.dismiss()
                            // With no hash_data, the button only dismisses the dialog.
                            it.hash_data?.let { hash_data ->

                                val hashDataUrl = app.network.api.HostSetting.resolve("https://docs-api.example/doc/testlabdocstream/$hash_data")
                                val poppingIntent = Intent(that.applicationContext, PdfViewActivity::class.java)
                                poppingIntent.putExtra(
                                    "data", AppUrlData(that.getString(R.string.preview_pasporsehat), null, hashDataUrl))
                                // PdfViewActivity receives the title, a null second field and the
                                // URL as AppUrlData, plus a type of 3.
                                poppingIntent.putExtra("type", 3)
                                that.startActivity(poppingIntent)
                            }
                        }
                        resultDialog.findViewById<Button>(R.id.restCloseObdetec)
                            .setOnClickListener { resultDialog.dismiss() }
                    }
                    // Each line fills a format string from resources. The ?. calls keep null
                    // fields from throwing, so format receives null for them.
                    resultDialog.findViewById<CustomTextViewRegular>(R.id.resultNoObdetec).text =
                        that.getString(R.string.obdetec_test_type).format(it.test_type?.uppercase(Locale.getDefault()))
                    resultDialog.findViewById<CustomTextViewRegular>(R.id.resultDateObdetec).text =
                        that.getString(R.string.obdetec_test_date).format(it.test_date)
                    resultDialog.findViewById<CustomTextViewRegular>(R.id.resultidentObdetec).text =
                        that.getString(R.string.obdetec_identity).format(it.identity?.uppercase(Locale.getDefault()))
                    resultDialog.findViewById<CustomTextViewRegular>(R.id.resultNameObdetec).text =
                        that.getString(R.string.obdetec_name).format(it.nama?.uppercase(Locale.getDefault()))
                    // The result text itself is shown uppercase, with no format string.
                    resultDialog.findViewById<CustomTextViewRegular>(R.id.resultExpObdetec).text =
                        it.test_result?.uppercase(Locale.getDefault())

                    // Matching is on the uppercased value, so e.g. "negatif" and "Negatif" both
                    // take the first branch. Null or any other text falls to the grey info style.
                    when (it.test_result?.uppercase(Locale.getDefault())) {
                        "NEGATIF" -> {
                            resultDialog.findViewById<ImageView>(R.id.dialogIconCheckObdetec)
                                .setImageDrawable(
                                    that.getDrawable(
                                        R.drawable.ic_done
                                    )
                                )
                            resultDialog.findViewById<CustomTextViewRegular>(R.id.resultExpObdetec)
                                .setBackgroundColor(
                                    ContextCompat.getColor(
                                        that,
                                        R.color.green
                                    )
                                )
                            resultDialog.findViewById<CustomTextViewRegular>(R.id.resultExpObdetec)
                                .setTextColor(
                                    ContextCompat.getColor(
                                        that,
                                        R.color.colorWhite
                                    )
                                )
                        }
                        "POSITIF" -> {
                            resultDialog.findViewById<ImageView>(R.id.dialogIconCheckObdetec)
                                .setImageDrawable(
                                    that.getDrawable(
                                        R.drawable.ic_common_danger_red
                                    )
                                )
                            resultDialog.findViewById<CustomTextViewRegular>(R.id.resultExpObdetec)
                                .setBackgroundColor(
                                    ContextCompat.getColor(
                                        that,
                                        R.color.colorRed
                                    )
                                )
                            resultDialog.findViewById<CustomTextViewRegular>(R.id.resultExpObdetec)
                                .setTextColor(
                                    ContextCompat.getColor(
                                        that,
                                        R.color.colorWhite
                                    )
                                )
                        }
                        else -> {
                            resultDialog.findViewById<ImageView>(R.id.dialogIconCheckObdetec)
                                .setImageDrawable(
                                    that.getDrawable(
                                        R.drawable.ic_common_info_black
                                    )
                                )
                            resultDialog.findViewById<CustomTextViewRegular>(R.id.resultExpObdetec)
                                .setBackgroundColor(
                                    ContextCompat.getColor(
                                        that,
                                        R.color.colorGreyMedium
                                    )
                                )
                            resultDialog.findViewById<CustomTextViewRegular>(R.id.resultExpObdetec)
                                .setTextColor(
                                    ContextCompat.getColor(
                                        that,
                                        R.color.colorWhite
                                    )
                                )
                        }
                    }
                    // Transparent window background, non-cancelable, then show
                    resultDialog.window?.setBackgroundDrawable(ColorDrawable(0))
                    // Back and outside taps cannot close it, so in normal mode only the buttons
                    // close it.
                    resultDialog.setCancelable(false)
                    resultDialog.show()
                    // In fast mode, TestlabDismissDialogAction is scheduled with this dialog and a
                    // delay argument of 1. It is the only closing path wired for that mode.
                    if (that.fastModeEnabled) AppUtils.makedelaySecond(1, TestlabDismissDialogAction(resultDialog))
                }
            }
        }
    }
}
