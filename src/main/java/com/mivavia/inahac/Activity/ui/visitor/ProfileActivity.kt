/*
 * Runs the user profile screen. It shows the signed-in account's email and avatar, and offers five
 * actions: replace the photo, change the password, open officer data, sign out, or go back.
 * onCreate reads the SessionStore, asks for storage and camera permissions and wires each row's
 * click listener. Those listeners either start network calls whose callbacks run elsewhere, or
 * route integer codes through onValue. showUpdatePassDialog can only run after oldPassword is
 * non-null. That is why the password row fetches it first when it is missing. A picked photo comes
 * back through onActivityResult, which shrinks it, rotates it and passes it to
 * ProfilePhotoUploadAction.
 */
package com.mivavia.inahac.Activity.ui.visitor

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestOptions
import com.cijantung.utils.face.CustomButtonBold
import com.cijantung.utils.face.CustomTextViewNexaBold
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.mivavia.inahac.Activity.ImagePickerActivity
import com.mivavia.inahac.Activity.Officer.OfficerDataActivity
import com.mivavia.inahac.Face.CustomEditTextRegularTextInput
import com.mivavia.inahac.FragmentDialog.PickSourceDialogFragment
import com.mivavia.inahac.MentenActivity
import com.mivavia.inahac.Model.Object.PickerImageParams
import com.mivavia.inahac.Model.Response.Officer.DataOfficer
import com.mivavia.inahac.MyApplication
import com.mivavia.inahac.R
import com.mivavia.inahac.Support.AppFunc

import app.dialog.AppMeta
import app.dialog.IntListener
import app.dialog.LoadingDialog
import app.dialog.SessionStore
import app.dialog.Severity

import app.hac.callback.PasswordUpdateCallback
import app.hac.callback.OldPasswordCallback
import app.hac.callback.ProfileEscapeAction
import app.hac.callback.ProfilePhotoUploadAction

import app.network.api.RetrofitClient
import app.network.api.HostSetting
import app.network.api.RestApi
import app.network.api.RestClient

import app.locale.LocaleActivity

import app.model.RestData
import app.model.AppUser

import app.util.AppUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.io.File

/**
 * Implements IntListener so that its own alert buttons can route numeric codes (1, 8, 9) through
 * onValue.
 */
class ProfileActivity: LocaleActivity(), IntListener {
  var progressHelper: AppMeta? = null
  @JvmField var sessionManager: SessionStore? = null
  @JvmField var appFunc: AppFunc? = null
  var userData: AppUser? = null
  @JvmField var photoPath:String? = null
  /**
   * Null until filled; while null, the password row fetches the old password through
   * OldPasswordCallback instead of opening the dialog.
   */
  @JvmField var oldPassword:String? = null

  companion object {
    @JvmField
    val defaultRequestCode = 0
  }

  /**
   * The CLEAR_TOP and NEW_TASK flags combined with finish() leave no profile screen behind
   * MentenActivity.
   */
  fun openMentenActivity(activity: ProfileActivity){
    val intent = Intent(activity, MentenActivity::class.java)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    activity.startActivity(intent)
    activity.finish()
  }

  /**
   * Returns true only when read, write and camera permissions are all granted; a single missing
   * one makes both onCreate and the photo tap ask again.
   */
  fun hasStoragePermissions():Boolean{
    val readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
    val writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    val camPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
    return (readPermission == PackageManager.PERMISSION_GRANTED)
            && (writePermission == PackageManager.PERMISSION_GRANTED)
            && (camPermission == PackageManager.PERMISSION_GRANTED)
  }

  /**
   * The explanation dialog appears only when the system asks for a rationale on all three
   * permissions; its OK button reaches the same request through onValue(1). Otherwise the
   * permissions are requested directly with request code 2.
   */
  fun requestStoragePermissions(){
    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE )
      && ActivityCompat.shouldShowRequestPermissionRationale( this, Manifest.permission.WRITE_EXTERNAL_STORAGE )
      && ActivityCompat.shouldShowRequestPermissionRationale( this, Manifest.permission.CAMERA )) {
      val alertDialogBuilder = AlertDialog.Builder(this)
      alertDialogBuilder.setTitle(getString(R.string.permission_alert_camera_title))
      alertDialogBuilder.setMessage(getString(R.string.permission_dialog_camera_message))
      alertDialogBuilder.setCancelable(true)
      alertDialogBuilder.setPositiveButton( getString(R.string.app_ok )
      ) { dialog, _ ->
        onValue(1)
        dialog.cancel()
      }
      val alertDialog: Dialog = alertDialogBuilder.create()
      alertDialog.show()
    }else{
      val permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
      )
      ActivityCompat.requestPermissions(this, permissions, 2)
    }
  }

  /**
   * Code 1 re-requests permissions, 9 logs off and hands 9 on, 8 logs off and hands 0 on; any
   * other value is ignored.
   */
  override fun onValue(data: Int) {
    when(data){
      1 -> {
        val permissions = arrayOf(
          Manifest.permission.READ_EXTERNAL_STORAGE,
          Manifest.permission.WRITE_EXTERNAL_STORAGE,
          Manifest.permission.CAMERA
        )
        ActivityCompat.requestPermissions(this, permissions, 2)
      }
      9 -> requestProfileAction(9)
      8 -> requestProfileAction(0)
    }
  }

  /**
   * Checks run in a fixed order: all three fields filled, old password matches, new passwords
   * match, length. The first failure shows its message and returns, so the sheet stays open for
   * correction.
   */
  fun showUpdatePassDialog(activity: ProfileActivity){
    var errorFlag = false
    val inflater = activity.layoutInflater
    val view: View = inflater.inflate(R.layout._dialog_bottom_updatepass, null)
    val dialogCustom = BottomSheetDialog(activity, 0)
    // Captured once when the sheet opens and throws if oldPassword is still null, so callers must
    // fetch it first.
    val opass = activity.oldPassword!!
    val fgo = view.findViewById<AppCompatAutoCompleteTextView>(R.id.oldPass)
    val newPass1= view.findViewById<CustomEditTextRegularTextInput>(R.id.newPass1)
    val newPass2 = view.findViewById<CustomEditTextRegularTextInput>(R.id.newPass2)
    val btnn = view.findViewById<CustomButtonBold>(R.id.btn_done_passupdate)
    btnn.setOnClickListener(object: View.OnClickListener{
      override fun onClick(p0: View?) {
        val password1 = fgo.text.toString().trim()
        val password = AppUtils.getTrimmedText(newPass1, "newPass1")
        val password2 = AppUtils.getTrimmedText(newPass2, "newPass2")

        if(password1.isEmpty()){
          activity.appFunc?.showUserMsg( activity.getString(R.string.txt_card_update_pass_fiilall) )
          errorFlag = true
          return
        }else{
          errorFlag = false
        }
        if(password.isEmpty()){
          activity.appFunc?.showUserMsg( activity.getString(R.string.txt_card_update_pass_fiilall) )
          errorFlag = true
          return
        }else{
          errorFlag = false
        }
        if(password2.isEmpty()){
          activity.appFunc?.showUserMsg( activity.getString(R.string.txt_card_update_pass_fiilall) )
          errorFlag = true
          return
        }else{
          errorFlag = false
        }
        // The typed old password is trimmed, but the stored value is compared exactly as held.
        if (opass != password1){
          activity.appFunc?.showUserMsg( activity.getString(R.string.txt_msg_update_pass_notmatchdata) )
          errorFlag = true
          return
        }else{
          errorFlag = false
        }
        if (password != password2){
          activity.appFunc?.showUserMsg( activity.getString(R.string.invalid_passwordre) )
          errorFlag = true
          return
        }else{
          errorFlag = false
        }
        // Rejects new passwords of four characters or fewer, e.g. "abcd" fails and "abcde" passes.
        if (password.length <= 4 && password.length <= 4) {
          activity.appFunc?.showUserMsg( activity.getString(R.string.invalid_password) )
          errorFlag = true
          return
        } else{
          errorFlag = false
          // The sheet closes before the request. Only the new password is sent, as the JSON object
          // {"newpass": ...}, and PasswordUpdateCallback receives the loader together with the
          // response.
          dialogCustom.dismiss()
          val loader = LoadingDialog()
          loader.show(activity, true, null, activity.getString(R.string.app_working))
          val paramObject = HashMap<String, String>()
          paramObject["newpass"] = password.toString()
          val apiRest =  RetrofitClient.getInstance().create(RestApi::class.java)
          val body = Gson().toJson(paramObject)
          apiRest.updatePassword(body).enqueue(PasswordUpdateCallback(activity, loader))
        }
      }
    })
    dialogCustom.setContentView(view)
    dialogCustom.setCanceledOnTouchOutside(true)
    dialogCustom.show()
  }

  /**
   * Calls logoff and treats only HTTP 202 as success. It then clears the session and, after a
   * one-second delay, runs ProfileEscapeAction with the given code. Any other status shows the
   * server's msg if one is present. Retrofit gives a null body for unsuccessful statuses, so those
   * usually end silently.
   */
  fun requestProfileAction(code:Int){
    val loader = LoadingDialog()
    loader.show(context = this, showTitle = true, type = null, title = getString(R.string.app_loading))
    val api = RetrofitClient.getInstance().create(RestApi::class.java).logoff()
    api.enqueue(object : Callback<RestData> {
      override fun onResponse(call: Call<RestData>, response: Response<RestData>) {
        if(response.raw().code() == 202){
          loader.dismiss()
          sessionManager?.clearSession()
          app.context.AppUtils.makedelaySecond(1, ProfileEscapeAction(this@ProfileActivity, code))
        }else{
          loader.dismiss()
          val restData = response.body()
          if(restData != null) {
            val data = restData.msg
            if(data != null){
              appFunc?.showUserMsg(data, Severity.WARNING)
            }
          }
        }
      }

      // Transport failures only dismiss the loader and warn; the session is left intact.
      override fun onFailure(call: Call<RestData>, t: Throwable) {
        loader.dismiss()
        appFunc?.showUserMsg(getString(R.string.app_failed_server), Severity.WARNING)
      }
    })

  }

  /**
   * Only delegates to super. Nothing reacts to the grant here, so the photo tap re-checks
   * permissions each time it is pressed.
   */
  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Applies the stored language before setContentView so the inflated layout uses the chosen
    // locale.
    applyLocale(MyApplication.getInstance().language)
    if(progressHelper == null) progressHelper = AppMeta(this)
    progressHelper?.langCode
    setContentView(R.layout.activity_profile)
    supportActionBar?.setTitle(getString(R.string.txt_card_prifiling))
    supportActionBar?.setElevation(0F)
    if(progressHelper == null) progressHelper = AppMeta(this)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    sessionManager = SessionStore(this)
    appFunc = AppFunc(this)
    // Asks for permissions as soon as the screen opens, not only when the photo is tapped.
    if(! hasStoragePermissions()) {
      requestStoragePermissions()
    }
    sessionManager?.let {session->
      userData = session.getCitizenInfo()
      // Scope 1 hides the officer-data row. Every other scope gets a listener that fetches
      // "inspect/mydata/".
      if(session.getScope() == 1){
        findViewById<LinearLayout>(R.id.myDataprofile).visibility = View.GONE
      }else{
        findViewById<LinearLayout>(R.id.myDataprofile).setOnClickListener(object: View.OnClickListener{
          override fun onClick(p0: View?) {
            val loader = LoadingDialog()
            loader.show(context = this@ProfileActivity, showTitle = true, type = null, title = resources.getString(R.string.app_working))
            val restPathUrl = "inspect/mydata/"
            RestClient.getRest(restPathUrl){ code, body ->
              loader.dismiss()
              when (code) {
                200 -> {
                  // Only a 200 refreshes the session stamp. If the body or its datas is null, the
                  // loader closes and nothing else happens.
                  sessionManager?.touchStamp()
                  body?.let{ rest->
                    val datas = rest.datas
                    datas?.let { payload->
                      val info = AppUtils.convertWithGson(payload, Gson(), DataOfficer::class.java) as DataOfficer
                      val moveTo = Intent(this@ProfileActivity, OfficerDataActivity::class.java)
                      moveTo.putExtra("data", info)
                      startActivity(moveTo)
                    }
                  }
                }
                401 -> {
                  appFunc?.showUserMsg(getString(R.string.app_not_login), Severity.WARNING)
                }else -> {
                  appFunc?.showUserMsg(getString(R.string.app_failed_server2), Severity.WARNING)
                }
              }
            }
          }

        })
      }
      userData?.let {me->
        val titles = findViewById<CustomTextViewNexaBold>(R.id.akunname)
        titles.text = me.email
        // Appends the user's time value as an extra path segment after the avatar address before
        // HostSetting.resolve turns it into a full URL.
        val url = "${me.avatar}/${me.time}"
        // let returns the result of error(...), which is the same options chain carrying both the
        // placeholder and the error drawable.
        val options = RequestOptions().let { x ->
          x.placeholder(R.drawable.ic_user_account)
          x.error(R.drawable.ic_user_account)
        }
        val requestManager = Glide.with(this).applyDefaultRequestOptions(options)
        val headers = AppUtils.newHeaderBuilder("User-Agent", "Example-Net3.1")
        // Disk caching is disabled, so the avatar is downloaded again on each screen open.
        val noCache = RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
        val glideUrl = GlideUrl(HostSetting.resolve(url), headers.build())
        requestManager
          .load(glideUrl)
          .apply(noCache)
          .centerCrop()
          .into(this.findViewById<ImageView>(R.id.potoUser))
      }

    }
    // With permissions granted, a tap shows PickSourceDialogFragment. Its choice of 1 or 2 starts
    // ImagePickerActivity with request code 4, which onActivityResult handles. Choice 1 passes 2
    // and 400x400 as the first values; choice 2 passes 3 and nulls.
    val takeface = findViewById<ImageView>(R.id.take_face)
    takeface?.setOnClickListener{
      if(! hasStoragePermissions()) {
        requestStoragePermissions()
      }else{
        val listenerx:IntListener = object :IntListener{
          override fun onValue(data: Int) {
            when (data) {
              1 -> {
                val svIntent = Intent(this@ProfileActivity, ImagePickerActivity::class.java)
                svIntent.putExtra("params", PickerImageParams(2, 400, 400, 80, 1, 1, true, true, true, false, null, null))
                startActivityForResult(svIntent, 4)
              }
              2 -> {
                val svIntent = Intent(this@ProfileActivity, ImagePickerActivity::class.java)
                svIntent.putExtra("params", PickerImageParams(3, null, null, 80, 1, 1, true, true, true, false, null, null))
                startActivityForResult(svIntent, 4)
              }
            }
          }
        }
        // The listener is set on the class itself before showing and replaced on every tap, so the
        // latest tap's listener receives the choice.
        PickSourceDialogFragment.listener = listenerx
        val newFragment = PickSourceDialogFragment()
        newFragment.show(supportFragmentManager, "PickSources")
      }
    }
    val updatep = findViewById<LinearLayout>(R.id.updatemyPass)
    updatep.setOnClickListener{
      // The first tap only loads the old password; once oldPassword is set, later taps open the
      // dialog directly.
      if (oldPassword == null) {
        val loader = LoadingDialog()
        loader.show(
          context = this,
          showTitle = true,
          type = null,
          title = getString(R.string.app_loading)
        )
        val apiRest = RetrofitClient.getInstance().create(RestApi::class.java)
        apiRest.getOldPassword().enqueue(OldPasswordCallback(this, loader))
      }
      else{
        showUpdatePassDialog(activity = this)
      }
    }
    // Confirming routes through onValue(9), which logs off via requestProfileAction(9).
    findViewById<LinearLayout>(R.id.signOut).setOnClickListener {
      val alertDialogBuilder = AlertDialog.Builder(this)
      alertDialogBuilder.setTitle(this.getString(R.string.app_exit_commond))
      alertDialogBuilder.setMessage(this.getString(R.string.app_exit_msg))
      alertDialogBuilder.setCancelable(true)
      alertDialogBuilder.setNegativeButton(  getString(R.string.app_cancel ) ) { dialog, _ ->
        dialog.cancel()
      }
      alertDialogBuilder.setPositiveButton( getString(R.string.app_ok )
      ) { dialog, _ ->
        onValue(9)
        dialog.cancel()
      }
      val alertDialog: Dialog = alertDialogBuilder.create()
      alertDialog.show()
    }
  }

  /**
   * Acts only on RESULT_OK with request code 4 and reads the picked image as a Uri from the "path"
   * extra.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (resultCode == Activity.RESULT_OK) {
      when (requestCode) {
        4 -> {
          if (data != null) {
            val source = data.getParcelableExtra<Uri>("path")
            if (source != null) {
              // only file:// uris with a path can be read
              if (source.scheme != "file") {
                throw IllegalArgumentException("Uri lacks 'file' scheme: $source")
              }
              // Throwing here is not caught, so a Uri without a path ends the result handling with
              // an exception.
              val path = source.path ?: throw IllegalArgumentException("Uri path is null: $source")
              val filessMac = File(path)
              val max_width = 612
              val max_height = 816
              val bitmapOptions = BitmapFactory.Options()
              // The first decode reads only the dimensions, without allocating pixels, so the
              // sample size can be chosen before the real decode.
              bitmapOptions.inJustDecodeBounds = true
              BitmapFactory.decodeFile(filessMac.absolutePath, bitmapOptions)
              val imageHeight = bitmapOptions.outHeight
              val imageWidth = bitmapOptions.outWidth
              // downsample by powers of two while both halves stay above the limits
              var inSampleSize = 1
              if ((imageHeight > max_height) || (imageWidth > max_width)) {
                val halfHeight = imageHeight / 2
                val halfWidth = imageWidth / 2
                // For a 3000x4000 (width x height) image, the halves are 1500 and 2000. The loop
                // raises 1 to 2 and then to 4. It stops there because 2000/4 = 500 < 816, and the
                // decode yields roughly 750x1000.
                while (((halfHeight / inSampleSize) >= max_height) && ((halfWidth / inSampleSize) >= max_width)) {
                  inSampleSize *= 2
                }
              }
              bitmapOptions.inSampleSize = inSampleSize
              bitmapOptions.inJustDecodeBounds = false
              val bitmap = BitmapFactory.decodeFile(filessMac.absolutePath, bitmapOptions)
              // EXIF value 6 rotates 90 degrees, 3 rotates 180 and 8 rotates 270. Every other
              // value, including mirrored ones, keeps the identity matrix and the pixels
              // unrotated.
              val ei = ExifInterface(filessMac.absolutePath)
              val orientation: Int = ei.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED
              )
              val matrix = Matrix()
              when (orientation) {
                6 ->{
                  matrix.postRotate(90f)
                }
                3 ->{
                  matrix.postRotate(180f)
                }
                8 ->{
                  matrix.postRotate(270f)
                }
              }
              val rotateImage: Bitmap = Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                matrix,
                true
              )
              Thread.sleep(500)
              val loader = LoadingDialog()
              loader.show(
                context = this,
                showTitle = true,
                type = null,
                title = getString(R.string.app_loading)
              )
              // fit into a 160x160 box keeping the aspect ratio
              val ratioBitmap = rotateImage.width.toFloat() / rotateImage.height
              val maxWidth = 160f
              val maxHeight = 160f
              var finalWidth = 160
              val finalHeight: Int
              // A 750x1000 portrait gives a ratio of 0.75, so the result is 120x160. A 1000x750
              // landscape gives 1.33 and takes the else branch, so it becomes 160x120. A square,
              // at ratio 1, also takes the else branch and becomes 160x160.
              if (maxWidth / maxHeight > ratioBitmap) {
                finalWidth = (maxHeight * ratioBitmap).toInt()
                finalHeight = 160
              } else {
                finalHeight = (maxWidth / ratioBitmap).toInt()
              }
              val new = Bitmap.createScaledBitmap(rotateImage, finalWidth, finalHeight, true)
              // The loader is still showing here; after one second it is handed over with the
              // 160-pixel bitmap to ProfilePhotoUploadAction.
              app.context.AppUtils.makedelaySecond(1, ProfilePhotoUploadAction(this, loader, new))
            }
          }
        }
      }
    }
  }

  override fun onBackPressed() {
    super.onBackPressed()
    finish()
  }

  /**
   * Drops user data, helpers and the photo path; sessionManager and progressHelper are kept.
   */
  override fun onDestroy() {
    super.onDestroy()
    userData = null
    appFunc = null
    photoPath = null
  }

  /**
   * Every menu item, including the home arrow enabled in onCreate, simply closes the screen.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    finish()
    return true
  }

  /**
   * Consumes the back key by finishing directly; all other keys get the default handling.
   */
  override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      finish()
      return true
    } else return super.onKeyDown(keyCode, event)
  }

  /**
   * Gson fills oldPass from the JSON field "old"; the getter is the only way to read it.
   */
  inner class OldPasswordHolder{
    @SerializedName("old")
    private var oldPass:String? = null

    fun getOldPass():String?{
      return this.oldPass
    }
  }
}
