/*
 * Takes codes that arrive as text in a field whose soft keyboard is disabled, looks each one up on
 * the server and shows the returned details in a dialog. The field's TextWatcher extracts the code
 * and hands it to processScanCode, which sends one request at a time through a
 * ScannerResultCallback. setResult clears the processing flag and shows either an error or the
 * result dialog. The switch picks fast mode, where the dialog's buttons stay unwired and a timer
 * closes it, or normal mode, with close and detail buttons. clearInput empties and refocuses the
 * field for the next scan.
 */
package com.mivavia.inahac.Activity.Officer

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.cijantung.utils.face.CustomTextViewBold
import com.cijantung.utils.face.CustomTextViewRegular
import com.mivavia.inahac.Activity.Present.WebViewActivity
import com.mivavia.inahac.Model.Object.AppUrlData
import com.mivavia.inahac.Model.Response.RespScanner
import com.mivavia.inahac.MyApplication
import com.mivavia.inahac.R
import com.mivavia.inahac.Support.AppFunc
import app.context.AppUtils
import app.dialog.SessionStore
import app.dialog.Severity
import app.locale.LocaleActivity
import app.network.api.RestClient
import app.officer.callbacks.DismissDialogTask
import app.officer.callbacks.ScannerLoginCallback
import app.officer.callbacks.ScannerResultCallback

class OfficerEhacLaserScannerActivity : LocaleActivity() {
  /**
   * These fields are exposed as plain Java fields, and setResult as a static method, so code
   * outside this class can read and set them.
   */
  @JvmField var loading: SessionStore? = null
  /**
   * Set while a lookup is in flight; processScanCode discards any code that arrives meanwhile.
   */
  @JvmField var processing:Boolean = false
  @JvmField var appFunc: AppFunc?=null
  @JvmField var scanResult:RespScanner? = null
  /**
   * Starts on; onResume copies it back onto the switch.
   */
  private var fastMode:Boolean = true


  public override fun onCreate(s: Bundle?) {
    super.onCreate(s)
    this.setContentView(R.layout.activity_officer_lasser)

    this.supportActionBar?.title = this.getString(R.string.arrival_laser)
    this.supportActionBar?.setDisplayHomeAsUpEnabled(true)

    this.loading = SessionStore(this)
    this.appFunc = AppFunc(this)

    // Request to the visitor endpoint, made once per creation, with its reply handled by
    // ScannerLoginCallback.
    RestClient.getRest("visitor", ScannerLoginCallback(this@OfficerEhacLaserScannerActivity))

    // The soft keyboard stays hidden when the field gains focus, so its text comes only from key
    // input.
    this.findViewById<EditText>(R.id.databarcode).setShowSoftInputOnFocus(false)
    this.findViewById<EditText>(R.id.databarcode).addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable) {
        val s1 = this@OfficerEhacLaserScannerActivity.findViewById<EditText>(R.id.databarcode).text.toString()
        // The whole field is read and trimmed on every change; an empty result, such as the one
        // clearInput produces, sends nothing.
        val text = s1.trim()

        if (text.length != 0) {
          // check text and fetch only code number
          if (Patterns.WEB_URL.matcher(text).matches() && text.startsWith("https://scanner-api.example/")) {
            val uri = Uri.parse(text)
            val path = uri.pathSegments
            // Example: segments [a, ABC123, x] yield ABC123; a link with fewer than two segments
            // gives index -1 or less, getOrNull returns null and the watcher returns without
            // sending anything.
            val formId = path.getOrNull(path.size - 2) ?: return
            processScanCode(this@OfficerEhacLaserScannerActivity, formId)
          } else {
            processScanCode(this@OfficerEhacLaserScannerActivity, text)
          }
        }
      }

      override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    })

    this.findViewById<SwitchCompat>(R.id.modeSwitch).setOnCheckedChangeListener { _, isChecked ->
      if (isChecked) {
        this.findViewById<CustomTextViewBold>(R.id.modeHint).text = this.getString(R.string.officer_menu_lasser_modehint_faston)
      } else {
        this.findViewById<CustomTextViewBold>(R.id.modeHint).text = this.getString(R.string.officer_menu_lasser_modehint_fastoff)
      }

      // Read later by setResult when it builds the result dialog.
      this.fastMode = isChecked
    }
  }

  private fun clearInput() {
    // Setting empty text fires afterTextChanged, which ignores it because the trimmed text is
    // empty.
    this.findViewById<EditText>(R.id.databarcode).text = Editable.Factory.getInstance().newEditable("")

    if (!this.findViewById<EditText>(R.id.databarcode).hasFocus()) {
      this.findViewById<EditText>(R.id.databarcode).requestFocus()
    }
  }

  public override fun onResume() {
    // Setting the switch fires its listener only when the value changes, which keeps the hint text
    // in step with fastMode.
    this.findViewById<SwitchCompat>(R.id.modeSwitch).isChecked = this.fastMode
    this.clearInput()
    super.onResume()
  }

  public override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == android.R.id.home) {
      this.finish()
    }

    return super.onOptionsItemSelected(item)
  }

  public override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      this.finish()
      return true
    }

    // Keys the focused field does not consume reach here; any such key other than back empties the
    // field before default handling.
    this.clearInput()

    return super.onKeyDown(keyCode, event)
  }

  companion object {
    const val DEFAULT_INT = 0

    private fun processScanCode(self: OfficerEhacLaserScannerActivity, code:String) {
      // Empty codes are ignored, and the processing flag allows one request at a time until
      // setResult clears it.
      if (code != "") {
        val restUrl = "puller/inspectandro/haccheckin/" + code.trim()
        if (!self.processing) {
          self.processing = true
          self.findViewById<CustomTextViewRegular>(R.id.textProcessing).text = self.getString(R.string.app_working)
          RestClient.getRest(restUrl, ScannerResultCallback(self))
        }
      }
    }

    @JvmStatic
    fun setResult(self: OfficerEhacLaserScannerActivity, status: Boolean) {
      self.loading?.touchStamp()
      // Clearing processing here lets processScanCode accept the next scan, whatever the outcome.
      self.processing = false

      self.findViewById<CustomTextViewRegular>(R.id.textProcessing)
        .text = self.getString(R.string.officer_menu_lasser_process_hint)

      if (!status) {
        self.appFunc?.showUserMsg(
          self.getString(R.string.dialog_hint_scanner_resterror),
          Severity.DANGER
        )
      } else {
        val data = self.scanResult

        if (null != data) {
          val dialog = Dialog(self)
          dialog.setContentView(R.layout._dialog_scanner_result)

          // Only in normal mode does this code show and wire the buttons; in fast mode the timer
          // below closes the dialog.
          if (!self.fastMode) {
            dialog.findViewById<LinearLayout>(R.id.resultTombol).visibility = View.VISIBLE

            dialog.findViewById<Button>(R.id.restDetail).setOnClickListener {
              dialog.dismiss()
              val hacNo = data.hacNo!!
              val account = SessionStore().loadAccount()
              val func = self.appFunc!!
              val token = account.token!!
              // The detail link joins the Base64 form of the session token, hacNo and the app
              // language, then passes the result through HostSetting.resolve before
              // WebViewActivity opens it.
              val url = app.network.api.HostSetting.resolve("https://scanner-api.example/hachtml/" + func.encodeToBase64(token) + "/" + hacNo + "/" +
                MyApplication.instance.language)
              val intent = Intent(self, WebViewActivity::class.java)
              intent.putExtra("urldata", AppUrlData(self.getString(R.string.txt_hac_option_open), url, null))
              self.startActivity(intent)
            }

            dialog.findViewById<Button>(R.id.restClose).setOnClickListener {
              dialog.dismiss()
            }
          }

          // expired 0 with write 0 shows the view-only message; expired 0 with any other write
          // keeps the layout's own text; any nonzero expired shows the expired message in red.
          if (data.expired == 0) {
            if (data.write == 0) {
              dialog.findViewById<CustomTextViewRegular>(R.id.resultExp).text = self.getString(R.string.msg_hac_view)
            }
          } else {
            dialog.findViewById<CustomTextViewRegular>(R.id.resultExp).text = self.getString(R.string.msg_hac_expired)
            dialog.findViewById<CustomTextViewRegular>(R.id.resultExp).setTextColor(ContextCompat.getColor(self, R.color.colorRed))
          }

          dialog.findViewById<CustomTextViewRegular>(R.id.resultNo).text = data.hacNo
          dialog.findViewById<CustomTextViewRegular>(R.id.resultident).text = data.identitas
          dialog.findViewById<CustomTextViewRegular>(R.id.resultName).text = data.nama

          // The window background is made transparent and the dialog is not cancelable, so it
          // closes only through its buttons or the fast-mode timer.
          dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
          dialog.setCancelable(false)
          dialog.show()

          if (self.fastMode) {
            // In fast mode DismissDialogTask is passed to makedelaySecond with a delay of 1.
            AppUtils.makedelaySecond(1, DismissDialogTask(dialog))
          }
        }
      }
    }
  }
}
