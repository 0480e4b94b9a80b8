/*
 * Runs the sign-in screen. It prefills a saved email and forwards straight to EscapeActivity when
 * an email and a password are both saved. Otherwise LoginViewModel's form state enables the login
 * button, and doLogin posts the credentials as JSON through AppUrlClient. Password recovery runs
 * through onValue from IntListener: value 1 collects an address and posts a reset request, value 2
 * picks the web reset page or LoginRecoveryActivity, and value 3 leaves for EscapeActivity. Case 1
 * sets email and withMailFlag, which case 2 reads, and case 2 also needs appConfig to be set from
 * outside. Companion helpers take the activity explicitly, so separate listener classes can call
 * them.
 */
package com.mivavia.inahac.Activity.ui.login

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Toast

import androidx.lifecycle.Observer

import com.cijantung.utils.face.CustomButtonBold
import com.github.ybq.android.spinkit.SpinKitView
import com.github.ybq.android.spinkit.style.Circle
import com.github.ybq.android.spinkit.style.FadingCircle
import com.github.ybq.android.spinkit.style.Wave
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.mivavia.inahac.Activity.Present.EscapeActivity
import com.mivavia.inahac.Activity.Present.WebViewActivity
import com.mivavia.inahac.Face.CustomEditTextRegularTextInput
import com.mivavia.inahac.MentenActivity
import com.mivavia.inahac.Model.Object.AppUrlData
import com.mivavia.inahac.Model.Object.EscapeIntenData
import com.mivavia.inahac.MyApplication
import com.mivavia.inahac.R
import com.mivavia.inahac.Support.AppFunc

import app.context.AppUtils
import app.dialog.AppMeta
import app.dialog.IntListener
import app.dialog.LoadingDialog
import app.dialog.LoadingHolder
import app.dialog.SessionStore
import app.dialog.Severity
import app.font.install.WilayahDbHelper
import app.locale.LocaleActivity
import app.login.listeners.EmailTextWatcher
import app.login.listeners.LoginErrorHandler
import app.login.listeners.LoginFormState
import app.login.listeners.LoginResponseHandler
import app.login.listeners.LoginSuccessHandler
import app.login.listeners.LoginViewModel
import app.model.DataPassReset
import app.network.api.AppUrlClient
import app.network.api.HostSetting

import java.util.HashMap
import java.util.Locale

class LoginActivity : LocaleActivity(),IntListener {

    /**
     * Holds formState, whose observer in onCreate enables the login button and sets field errors.
     */
    private lateinit var loginViewModel: LoginViewModel
    /**
     * Created by initUserData; supplies the stored app URL, the version code and the prefs holding
     * the uuid sent at login. It is nulled in onDestroy.
     */
    @JvmField var sessionHelper: AppMeta? = null
    @JvmField var appFunc: AppFunc? = null
    /**
     * Source of the saved email and password that onCreate uses to prefill the form and to trigger
     * automatic login.
     */
    @JvmField var sessionManager: SessionStore? =null
    // 401 replies counted by LoginResponseHandler; the forgot-password link shows from the first
    @JvmField var failedLoginCount: Int = 0
    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 until the first
     * press.
     */
    private var lastBackPressTime: Long = 0
    private var pendingAction: Int= REQUEST_NONE
    /**
     * Set only when the session had an email; automatic login also requires it, so a saved
     * password alone is ignored.
     */
    private var hasSavedEmail: Boolean = false
    /**
     * Sent as "withmail" in the reset request and read by onValue(2) to choose between the web
     * reset page and the recovery screen; starts at 1.
     */
    private var withMailFlag: Int = 1
    /**
     * Starts as the saved email, if any, then holds the last address accepted in the recovery
     * dialog.
     */
    private var email: String = ""
    /**
     * Set outside this class; while it is null, onValue(2) does nothing.
     */
    @JvmField var appConfig: DataPassReset? = null

    /**
     * Creates AppMeta once and, when no app URL is stored (null or empty), starts fetching one
     * with a LoginSuccessHandler for this activity. A second call keeps the existing AppMeta.
     */
    private fun initUserData() {
        if (this.sessionHelper == null) {
            this.sessionHelper = AppMeta(this as Activity)
        }
        if (this.sessionHelper?.getAppUrl().isNullOrEmpty()) {
            AppUrlClient().fetchAppUrl(LoginSuccessHandler(this))
        }
    }

    /**
     * Handles the recovery flow: 1 asks for an email and posts the reset request, 2 moves on to
     * the reset page or the recovery screen, and 3 leaves for EscapeActivity. Any other value is
     * ignored.
     */
    override fun onValue(value: Int) {
        when (value) {
            1 -> {
                var emailInvalid = false
                val bottomSheetDialog: BottomSheetDialog
                val dialogView: View = layoutInflater.inflate(R.layout._dialog_bottom_ask_email, null)
                bottomSheetDialog = BottomSheetDialog(this,0)
                val recoverEmail = dialogView.findViewById<View>(R.id.recoverEmail) as TextInputEditText
                // Prefilled with the saved or last used address, so leaving it unchanged can yield
                // withMailFlag 0.
                recoverEmail.setText(Editable.Factory.getInstance().newEditable(this.email))
                dialogView.findViewById<CustomButtonBold>(R.id.btn_done_selemail).setOnClickListener {

                    val eml = recoverEmail.text.toString().trim()
                    // Both failed checks return before the dismiss below, so the sheet stays open
                    // for another try.
                    if (eml.isEmpty()) {
                        appFunc?.showUserMsg(getString(R.string.msg9))
                        emailInvalid = true
                        return@setOnClickListener
                    }
                    emailInvalid = false
                    if (!android.util.Patterns.EMAIL_ADDRESS.matcher(eml).matches()) {
                        appFunc?.showUserMsg(getString(R.string.login_invalid_account))
                        emailInvalid = true
                        return@setOnClickListener
                    }
                    emailInvalid = false

                    // The sheet closes only after both checks pass; the loading dialog is then
                    // handed to LoginErrorHandler together with this activity.
                    bottomSheetDialog.dismiss()
                    val loadDialog = LoadingDialog()
                    loadDialog.show(this,true,null,resources.getString(R.string.app_working))
                    // withMailFlag is 0 only when the address typed matches the one loaded
                    // from the session and the SDK is above M, else 1. The typed address is kept
                    // for the recovery screen.
                    this.withMailFlag = if(this.email == eml && Build.VERSION.SDK_INT > Build.VERSION_CODES.M) 0 else 1
                    // Assigned only after the comparison above, which must still see the previous
                    // value.
                    this.email = eml
                    val activityData= HashMap<String, Any?>()
                    activityData["email"] = eml
                    activityData["withmail"] = withMailFlag
                    val appUrlClient = AppUrlClient()
                    // Serialized as a JSON object with the keys email and withmail, for instance
                    // withmail 1 when a different address was typed.
                    val json: String = Gson().toJson(activityData)
                    appUrlClient.sendRequest("https://api.example/root/reqresetpassbyemail",json, LoginErrorHandler(this,loadDialog))

                }
                bottomSheetDialog.setContentView(dialogView)
                bottomSheetDialog.setCanceledOnTouchOutside(true)
                bottomSheetDialog.show()
            }
            2 -> {
                if(this.withMailFlag == 0) {
                    if(this.appConfig != null) {
                        val intent = Intent(this as Activity, WebViewActivity::class.java)
                        // The reset URL from appConfig passes through HostSetting.resolve before
                        // the web view receives it.
                        intent.putExtra("urldata", AppUrlData("Reset Password",HostSetting.resolve(this.appConfig!!.getResetUrl()),"resetpass"))
                        startActivity(intent)
                        // finishAffinity also closes the activities below in this task, so Back
                        // does not lead to the login screen.
                        finishAffinity()
                    }
                } else if(this.appConfig != null) {
                    if(this.email != "") {
                        val intent = Intent(this as Activity, LoginRecoveryActivity::class.java)
                        intent.putExtra("email",this.email)
                        startActivity(intent)
                        finishAffinity()
                    } else {
                        // Reached only while email is still empty, i.e. none was saved and none
                        // accepted yet. The warning dialog gets this listener and the value 3, the
                        // number the next branch handles.
                        appFunc?.showCommonDialog(getString(R.string.msg10),Severity.WARNING,this, 3)
                    }
                }
            }
            3 -> {
                // Opens EscapeActivity with EscapeIntenData(1, 0, null). Unlike the other exits
                // here, this one calls finish rather than finishAffinity.
                val intent = Intent(this as Activity, EscapeActivity::class.java)
                intent.putExtra("taskdata", EscapeIntenData(1, 0, null))
                startActivity(intent)
                finish()
            }
        }
    }

    /**
     * Exiting needs two presses within 2000 ms. A first press at t=10000 shows the toast. A second
     * at 11500 (gap 1500) closes the task, while one at 12500 (gap 2500) shows the toast again and
     * restarts the window. Because lastBackPressTime starts at 0, the very first press always
     * shows the toast.
     */
    override fun onBackPressed() {
        if (System.currentTimeMillis() - this.lastBackPressTime > 2000) {
            Toast.makeText(this, getString(R.string.press_again_to_exitregister), Toast.LENGTH_SHORT).show()
            this.lastBackPressTime = System.currentTimeMillis()
        } else {
            finishAffinity()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // applyLocale runs before setContentView, so whatever it changes is already in place when
        // the layout is inflated.
        this.applyLocale(MyApplication.getInstance().language)
        this.initUserData()
        this.sessionHelper?.getLang()
        setContentView(R.layout.activity_login)
        supportActionBar?.hide()
        this.initUserData()
        // SessionStore and AppFunc are created after the layout is set; they and sessionHelper are
        // nulled again in onDestroy.
        this.sessionManager = SessionStore(this)
        this.appFunc = AppFunc(this)
        WilayahDbHelper(this as Context)

        // A saved email fills the login field and becomes the default address in the recovery
        // dialog.
        val userEml = this.sessionManager?.getEmail()
        if(userEml != null) {
            this.hasSavedEmail = true
            this.email = userEml
            findViewById<CustomEditTextRegularTextInput>(R.id.login_mail).setText(Editable.Factory.getInstance().newEditable(userEml))
        }

        val userPass = this.sessionManager?.getPass()
        // Automatic login: with both an email and a password saved, the delayed block opens
        // EscapeActivity with EscapeIntenData 2 carrying {email, pass} as JSON. The form setup
        // below still runs, since this only schedules the switch.
        if(userPass != null && this.hasSavedEmail) {
            val svData = HashMap<String,String?>()
            svData.put("email",this.email)
            svData.put("pass",userPass)
            AppUtils.makedelaymSecond(500L) {
                val intent = Intent(this as Activity, EscapeActivity::class.java)
                intent.putExtra("taskdata", EscapeIntenData(2, 0, Gson().toJson(svData)))
                startActivity(intent)
                finishAffinity()
            }
        }

        // Constructed directly rather than through a ViewModelProvider, so each new instance of
        // this activity gets a fresh form state.
        loginViewModel = LoginViewModel()
        // The button's enabled state follows isDataValid, and each error message is set only when
        // its resource id is non-null.
        loginViewModel.formState.observe(this@LoginActivity, Observer { loginFormState ->
            if (loginFormState == null) {
                return@Observer
            }
            findViewById<Button>(R.id.btn_login).apply {
                isEnabled = (loginFormState.isDataValid)
                loginFormState.emailError?.let {
                    this@LoginActivity.findViewById<CustomEditTextRegularTextInput>(R.id.login_mail).setError(getString(it))
                }
                loginFormState.passwordError?.let {
                    this@LoginActivity.findViewById<TextInputEditText>(R.id.login_password).setError(getString(it))
                }
            }
        })

        findViewById<CustomEditTextRegularTextInput>(R.id.login_mail).apply {
            // Posts only the invalid state; the valid state that enables the button is posted only
            // by the password watcher below.
            addTextChangedListener(EmailTextWatcher {
                val ca = this@apply.text.toString()
                if(!loginViewModel.isEmailValid(ca)) {
                    loginViewModel.mutableFormState.value = LoginFormState(R.string.login_invalid_account, null, false, 0)
                }

            })

            // On losing focus, text without an '@' gets the error; this test is looser than
            // isEmailValid in the watcher.
            setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    if(!this@apply.text.toString().contains('@')) {
                        this.error = getString(R.string.login_invalid_account)
                    }
                }
            }
        }

        findViewById<TextInputEditText>(R.id.login_password).apply {
            // Rechecks both fields on each password change, email first. An invalid email wins,
            // then an empty password, otherwise the form is valid. For example, a valid email with
            // password "" posts login_invalid_pass and disables the button.
            addTextChangedListener(EmailTextWatcher {
                val ca = this@LoginActivity.findViewById<CustomEditTextRegularTextInput>(R.id.login_mail).text.toString()
                val cb = this@apply.text.toString()
                if(!loginViewModel.isEmailValid(ca)) {
                    loginViewModel.mutableFormState.value = LoginFormState(R.string.login_invalid_account, null, false, 0)
                }
                else if(cb == "") {
                    loginViewModel.mutableFormState.value = LoginFormState(null, R.string.login_invalid_pass, false, 0)
                }
                else {
                    loginViewModel.mutableFormState.value = LoginFormState(null, null, true, 0)
                }
            })
            // Done submits only when the password is non-empty, disabling the button first.
            // Returning false leaves the action unconsumed, so the default handling still runs.
            setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE ->
                        if(this@apply.text.toString().length > 0) {
                            this@LoginActivity.findViewById<Button>(R.id.btn_login).apply {
                                isEnabled = false
                                doLogin(this@LoginActivity)
                            }
                        }
                }
                false
            }
        }

        // Nothing is rechecked here; the form state only decides whether the button is enabled.
        findViewById<Button>(R.id.btn_login).setOnClickListener {
            doLogin(this@LoginActivity)
        }

        findViewById<Button>(R.id.btn_create_account).setOnClickListener {
            // Builds a spinner dialog by hand. When the delayed block runs, it closes the dialog,
            // opens EscapeActivity with EscapeIntenData 3 and finishes the task.
            val loader2s: LoadingHolder = LoadingHolder()
            val context: Context = this
            val style: Int? = 2
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val spinLayout: View = inflater.inflate(R.layout.progress_spin_default, null)
            loader2s.spinKit = spinLayout.findViewById<SpinKitView>(R.id.spinBusy)
            // the style number picks the spinner animation
            val sprite: Drawable = when (style) {
                1 -> Circle()
                2 -> Wave()
                else -> FadingCircle()
            }
            loader2s.spinKit!!.setIndeterminateDrawable(sprite)
            loader2s.spinKit!!.setColor(Color.parseColor("#9D9D9D"))
            loader2s.dialog = Dialog(context, R.style.CustomProgress)
            loader2s.dialog!!.setContentView(spinLayout)
            // Not cancelable, so the spinner stays until the delayed block dismisses it.
            loader2s.dialog!!.setCancelable(false)
            loader2s.dialog!!.setOnCancelListener(null)
            loader2s.dialog!!.show()
            AppUtils.makedelaySecond(2) {
                loader2s.dialog!!.dismiss()
                val intent = Intent(this@LoginActivity, EscapeActivity::class.java)
                intent.putExtra("taskdata", EscapeIntenData(3, 0, null))
                startActivity(intent)
                this.finishAffinity()
            }
        }

    }

    /**
     * After this, calls that reach the helpers through ?. skip their work, and
     * RecoverClickListener does nothing once appFunc is null.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.sessionHelper = null
        this.sessionManager = null
        this.appFunc = null
    }

    /**
     * Each helper takes the activity as a parameter, so listener classes can call it without
     * holding state of their own.
     */
    companion object {

        const val REQUEST_NONE: Int = 0

        /**
         * Opens MentenActivity and finishes this login screen.
         */
        @JvmStatic
        fun openMainMenu(activity: LoginActivity) {
            val intent = Intent(activity, MentenActivity::class.java)
            // Both flags are added, so this intent carries CLEAR_TOP and NEW_TASK together.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
            activity.finish()
        }

        /**
         * Undoes the swap made at the start of doLogin: the progress bar is hidden and the login
         * button shown again.
         */
        @JvmStatic
        fun hideProgress(activity: LoginActivity): Unit {
            activity.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            activity.findViewById<Button>(R.id.btn_login).visibility = View.VISIBLE
        }

        /**
         * Hides the keyboard, builds the login payload and posts it. The progress bar replaces the
         * button until hideProgress swaps them back. LoginResponseHandler receives the activity
         * and the trimmed password.
         */
        @JvmStatic
        private fun doLogin(activity: LoginActivity): Unit {
            if (activity.currentFocus != null) {
                (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
            }
            val loc = Locale.getDefault()
            // The brand is uppercased in the default locale and joined with the model; brand acme
            // and model X1 give "ACME X1".
            val deviceName =
                android.os.Build.BRAND.uppercase(loc) + " " + android.os.Build.MODEL
            // The password is trimmed, while the email sent under "cre" goes as typed.
            val password: String = activity.findViewById<TextInputEditText>(R.id.login_password)!!.text.toString().trim()
            val activityData= HashMap<String, Any?>()
            // Read from sessionHelper's prefs under "uuid"; it is null when sessionHelper is null
            // or no uuid is stored.
            activityData["uuid"] = activity.sessionHelper?.let { it.prefs!!.getString("uuid",null) }
            activityData["cre"] = activity.findViewById<CustomEditTextRegularTextInput>(R.id.login_mail).text.toString()
            activityData["pass"] = password
            activityData["device"] = deviceName
            // The coordinates are always the fixed strings "0.0".
            activityData["latitude"] = "0.0"
            activityData["longitude"] = "0.0"
            activityData["verscode"] = activity.sessionHelper?.getVersionCode()

            activity.findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            activity.findViewById<Button>(R.id.btn_login).visibility = View.GONE
            val appUrlClient = AppUrlClient()
            val json: String = Gson().toJson(activityData)
            appUrlClient.sendRequest("https://api.example/root/login",json, LoginResponseHandler(activity,password))
        }

        /**
         * Tries the store's https page first and falls back to the market scheme URI only when no
         * activity can handle it. Both paths finish the task. A failure in the fallback is not
         * caught here.
         */
        @JvmStatic
        fun openStoreToUpgrade(activity:LoginActivity): Unit {
            val appPackageName: String = activity.applicationContext.packageName
            try {
                val intent = Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id="+appPackageName))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(intent)
                activity.finishAffinity()
            } catch (anfe: ActivityNotFoundException) {
                val intent =  Intent( Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName"))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(intent)
                activity.finishAffinity()
            }
        }

    }
}
