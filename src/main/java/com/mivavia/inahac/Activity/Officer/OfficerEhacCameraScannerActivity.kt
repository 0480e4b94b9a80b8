/*
 * Reads a code from the camera, looks it up on the server and returns the outcome to the calling
 * activity. handleResult reduces a matching link to its code and passes it to submitCode.
 * submitCode sends one request at a time, then either reopens the preview or finishes through the
 * companion setResult. The scanning flag is the state shared between the request and its callback.
 * The caller reads the "status" and "result" extras.
 */
package com.mivavia.inahac.Activity.Officer

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.MenuItem
import com.google.gson.Gson
import com.google.zxing.Result
import com.mivavia.inahac.Model.Response.RespScanner
import com.mivavia.inahac.MyApplication
import com.mivavia.inahac.R
import com.mivavia.inahac.Support.AppFunc
import app.dialog.SessionStore
import app.dialog.Severity
import app.locale.LocaleActivity
import app.network.api.RestClient
import app.util.AppUtils
import me.dm7.barcodescanner.zxing.ZXingScannerView

class OfficerEhacCameraScannerActivity : LocaleActivity(), ZXingScannerView.ResultHandler {
  private var loading:SessionStore? = null
  private var appFunc:AppFunc? = null
  private var scannerView: ZXingScannerView? = null
  /**
   * True while a lookup request is in flight; submitCode drops any decode that arrives while it is
   * set, and each branch of the callback clears it.
   */
  private var scanning:Boolean = false
  private var scanResult:RespScanner? = null


  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    this.applyLocale(MyApplication.instance.language)
    this.setContentView(R.layout.activity_barcode_scanner)

    this.supportActionBar?.title = this.getString(R.string.arrival_camera)
    this.supportActionBar?.setDisplayHomeAsUpEnabled(true)

    this.loading = SessionStore(this)
    this.appFunc = AppFunc(this)
    this.scannerView = this.findViewById(R.id.padScanner)

    this.setupScanner()
  }

  private fun setupScanner() {
    this.scannerView?.setResultHandler(this)
    this.scannerView?.startCamera()
    this.scannerView?.setAutoFocus(true)
  }

  public override fun onResume() {
    super.onResume()
    // Stops any camera already running, since onCreate starts one, before setupScanner starts it
    // again; returning after onStop therefore restarts the preview.
    this.scannerView?.stopCamera()
    this.setupScanner()
  }

  public override fun onStop() {
    super.onStop()
    this.scannerView?.stopCamera()
  }

  override fun handleResult(rawResult: Result?) {
    // A null result becomes an empty string, which is still sent on as a code.
    val content = (rawResult?.text ?: "")

    if (Patterns.WEB_URL.matcher(content).matches()) {
      if (content.startsWith("https://scanner-api.example/")) {
        // the code is the second-to-last path segment of the link
        val uri = Uri.parse(content)
        val path = uri.pathSegments
        // Example: segments [a, ABC123, x] give ABC123; with a single segment the index is -1,
        // getOrNull yields null and the whole scanned text is sent instead.
        val formId = path.getOrNull(path.size - 2) ?: content
        this.submitCode(formId.trim())
      } else {
        // Links to any other host, like plain text, are sent whole.
        this.submitCode(content.trim())
      }
    } else {
      this.submitCode(content.trim())
    }
  }

  private fun submitCode(text: String) {
    if (!this.scanning) {
      this.scanning = true

      val restUrl = "puller/inspectandro/haccheckin/" + text.trim()
      RestClient.getRest(restUrl) { i, d ->
        when (i) {
          202 -> {
            this.scanning = false

            // The scanner view stops delivering results after each decode, so the preview is
            // resumed only when no data came back and the screen stays open; with data the
            // activity finishes instead.
            if (null == d?.datas) {
              this.scannerView?.resumeCameraPreview(this)
            }
            if (null != d) {
              val dt = d.datas
              if (null != dt) {
                this.scanResult = AppUtils.convertWithGson(
                  dt, Gson(),
                  RespScanner::class.java
                ) as RespScanner?
                setResult(this, true)
              }
            }
          }
          // A not-logged-in reply keeps the screen open with a warning and lets the officer scan
          // again.
          401 -> {
            this.scanning = false
            this.appFunc?.showUserMsg(getString(R.string.app_not_login), Severity.WARNING)
            this.scannerView?.resumeCameraPreview(this)
          }
          else -> {
            // Any other response code closes the screen with status false.
            this.scanning = false
            setResult(this, false)
          }
        }
      }
    }
  }

  public override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == android.R.id.home) {
      this.finish()
    }

    return super.onOptionsItemSelected(item)
  }

  companion object {
    /**
     * Both outcomes return RESULT_OK, so callers must read the "status" extra to tell them apart;
     * "result" is added only on success and carries scanResult as converted in submitCode.
     */
    private fun setResult(self: OfficerEhacCameraScannerActivity, status: Boolean) {
      self.loading?.touchStamp()

      if (!status) {
        val intent = Intent()
        intent.putExtra("status", false)
        self.setResult(Activity.RESULT_OK, intent)
        self.finish()
      } else {
        val intent = Intent()
        intent.putExtra("status", true)
        intent.putExtra("result", self.scanResult)
        self.setResult(Activity.RESULT_OK, intent)
        self.finish()
      }
    }
  }
}
