/*
 * Shows the visitor's HAC entries in a pull-to-refresh list and offers bottom sheets to start an
 * international or domestic form, or to view, edit or delete one entry. onResume calls
 * setupSwipeRefresh, which posts loadHacList. That fetches the list, fills hacList and binds a
 * HacAdapter whose listener is this activity. The adapter and the delete dialog report back
 * through onValue with either a list position or an action code. hacList, pendingDeleteId,
 * accessToken and allTablesReady are shared between these paths, and form requests are only sent
 * once allTablesReady has become true.
 */
package com.mivavia.inahac.Activity.ui.visitor

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions
import com.cijantung.utils.face.CustomNexaButton
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.mivavia.inahac.Activity.Present.EscapeActivity
import com.mivavia.inahac.Model.Object.EscapeIntenData
import com.mivavia.inahac.MyApplication
import com.mivavia.inahac.R
import com.mivavia.inahac.Support.AppFunc
import app.splash.AppRequestManager
import app.locale.LocaleActivity
import app.hac.callback.FormEditResponseCallback
import app.hac.callback.FormIdEditResponseCallback
import app.hac.callback.FormLimitResponseCallback
import app.hac.callback.HacFormSubmitCallback
import app.hac.callback.HacSubmitCallback
import app.hac.callback.HacViewCallback
import app.adapter.HacAdapter
import app.network.api.RetrofitClient
import app.network.api.RestApi
import app.model.RestData
import app.model.HacVisitor
import app.hac.data.HacVisitorData
import app.dialog.AppMeta
import app.dialog.IntListener
import app.dialog.LoadingDialog
import app.dialog.SessionStore
import app.dialog.Severity
import app.context.AppUtils
import app.network.api.HostSetting
import es.dmoral.toasty.Toasty
import app.font.install.WilayahDbHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.HashMap

/**
 * Implements OnRefreshListener so a pull gesture reloads the list, and IntListener so the adapter
 * and the delete confirmation can call onValue.
 */
class HacActivity : LocaleActivity(), SwipeRefreshLayout.OnRefreshListener, IntListener {

    /**
     * Set in onCreate from AppMeta.lang and forced non-null there. It is passed to every form,
     * view and edit request and appended to the QR address, and it is cleared in onDestroy.
     */
    private var accessToken: String? = null

    /**
     * Last list received from listHac. onValue and showBottomSheetDialog index it by adapter
     * position, so the adapter must be built from this same list.
     */
    private var hacList: List<HacVisitor>? = null
    private var recyclerView: RecyclerView? = null
    private var hacAdapter: HacAdapter? = null
    @JvmField var appFunc: AppFunc? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    @JvmField var prefHelper: SessionStore? = null
    /**
     * Id chosen in the delete option, stored before the confirm dialog calls onValue(99), which
     * reads it for deleteHac.
     */
    private var pendingDeleteId: Int = 0

    // Tampilkan loading, lalu buka EscapeActivity setelah 1 detik
    private fun showLoadingAndEscape() {
        val loadingDialog = LoadingDialog()
        loadingDialog.show(this, true, null, resources.getString(R.string.app_working))
        // The session is cleared before the delay, so EscapeActivity starts without stored login
        // data.
        prefHelper?.clearSession()
        AppUtils.makedelaySecond(1) {
            loadingDialog.dismiss()
            val intent = Intent(this@HacActivity, EscapeActivity::class.java)
            // Both escape helpers send EscapeIntenData(0, 0, null); handleSessionLogin sends 2
            // with a credentials JSON instead.
            intent.putExtra("taskdata", EscapeIntenData(0, 0, null))
            startActivity(intent)
        }
    }

    // Beri tahu kegagalan, lalu buka EscapeActivity setelah 1 detik
    private fun escapeOnFailure() {
        // Unlike showLoadingAndEscape, this keeps the session and shows no loading dialog. It is
        // reached when the region tables were not ready at tap time.
        Toasty.error(this,
            "We have some Failed in Process..escaping now!",
            1, true
        ).show()
        AppUtils.makedelaySecond(1) {
            val intent = Intent(this@HacActivity, EscapeActivity::class.java)
            intent.putExtra("taskdata", EscapeIntenData(0, 0, null))
            startActivity(intent)
        }
    }

    /**
     * Written only by the 500 ms check in onCreate and false until then. Any form or edit action
     * that reaches its check earlier goes to escapeOnFailure.
     */
    private var allTablesReady: Boolean = false
    private var sessionManager: AppMeta? = null

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The locale is applied before the layout is inflated below.
        applyLocale(MyApplication.getInstance().language)

        if (sessionManager == null) {
            sessionManager = AppMeta(this)
        }

        // The !! throws if AppMeta.lang is null, so onCreate stops here.
        accessToken = sessionManager?.lang!!

        setContentView(R.layout.activity_hac)

        if (sessionManager == null) {
            sessionManager = AppMeta(this@HacActivity)
        }

        prefHelper = SessionStore(this)
        prefHelper?.prefs!!.getInt("citizen", 0)
        appFunc = AppFunc(this)

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.title = getString(R.string.form_hac_title_type)
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        // The flag is set first, then read back 500 ms later. Example: a domestic tap 100 ms after
        // start is checked at 350 ms, still before the read, so it escapes.
        WilayahDbHelper.setDbReady()

        AppUtils.makedelaymSecond(500) {
            allTablesReady = WilayahDbHelper.getInstance().isAllreqTabelready()
        }

        // First lookup of the layout. setupSwipeRefresh looks it up again only while this
        // reference is non-null, and onDestroy sets it to null.
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout_mlist)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_hac, menu)
        return true
    }

    /**
     * References are dropped so pending callbacks that still run find null fields and skip their
     * work through the ?. calls.
     */
    override fun onDestroy() {
        super.onDestroy()
        hacList = null
        prefHelper = null
        appFunc = null
        swipeRefreshLayout = null
        pendingDeleteId = 0
        accessToken = null
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is handed to the dispatcher and consumed here, so the default key
            // handling never runs for it.
            onBackPressedDispatcher.onBackPressed()
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    @SuppressLint("InflateParams")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home ->
                finish()

            R.id.mnHAC -> {
                // Inflated with a null parent because the sheet supplies its own container, hence
                // the InflateParams suppression.
                val view = layoutInflater.inflate(R.layout._dialog_bottom_ehac, null)
                val cekHacType = BottomSheetDialog(this@HacActivity, 0)
                (view.findViewById<View>(R.id.llInternational) as LinearLayout).setOnClickListener {
                    // The sheet is dismissed first, and the 250 ms delay runs the table check and
                    // request after it has closed.
                    cekHacType.dismiss()
                    AppUtils.makedelaymSecond(250) {
                        if (!allTablesReady) {
                            escapeOnFailure()
                        } else {
                            val loadingDialog = LoadingDialog()
                            loadingDialog.show(this@HacActivity, true, 1, getString(R.string.app_loading))
                            val apiService = RetrofitClient.instance.create(RestApi::class.java)
                            // The loading dialog is handed to FormLimitResponseCallback together
                            // with this activity, so the callback decides what happens after the
                            // response.
                            val call = apiService.internationalForm(accessToken!!)
                            call.enqueue(FormLimitResponseCallback(this@HacActivity, loadingDialog))
                        }
                    }
                }

                (view.findViewById<View>(R.id.llDomestic) as LinearLayout).setOnClickListener {
                    cekHacType.dismiss()
                    AppUtils.makedelaymSecond(250) {
                        if (!allTablesReady) {
                            escapeOnFailure()
                        } else {
                            val loadingDialog = LoadingDialog()
                            loadingDialog.show(this@HacActivity, true, 1, getString(R.string.app_loading))
                            val apiService = RetrofitClient.instance.create(RestApi::class.java)
                            // Same flow as the international option, but it uses domesticForm with
                            // HacFormSubmitCallback.
                            val call = apiService.domesticForm(accessToken!!)
                            call.enqueue(HacFormSubmitCallback(this@HacActivity, loadingDialog))
                        }
                    }
                }

                cekHacType.setContentView(view)
                cekHacType.show()
            }
        }

        // Home also falls through to super after finish; both menu items return whatever super
        // returns.
        return super.onOptionsItemSelected(item)
    }

    public override fun onResume() {
        super.onResume()
        // The list is reloaded on every resume, both on first display and on return from the form,
        // view or edit screens.
        setupSwipeRefresh()
    }

    override fun onRefresh() {
        loadHacList()
    }

    fun setupSwipeRefresh() {
        // Layout hanya diambil ulang bila referensinya masih ada
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout_mlist)
        }
        swipeRefreshLayout?.setColorSchemeResources(
            R.color.colorGreen, R.color.colorOrange,
            R.color.colorRed, R.color.colorBlue
        )
        swipeRefreshLayout?.setOnRefreshListener(this)
        // Posted so the first load runs once the layout is attached and the spinner can be drawn.
        swipeRefreshLayout?.post { loadHacList() }
    }

    private fun loadHacList() {
        setRefreshing(true)

        val api = RetrofitClient.instance.create(RestApi::class.java)
        val getListCall = api.listHac()

        getListCall.enqueue(object : Callback<RestData?> {
            override fun onResponse(call: Call<RestData?>, response: Response<RestData?>) {
                val loginResponse = response.body()
                // Branches on the raw HTTP status, not on the parsed body.
                when (response.raw().code()) {
                    200 -> {
                        if (loginResponse == null) return

                        // RestData is serialized and parsed again as HacVisitorData to reach its
                        // typed datas field.
                        val hacVC = Gson().fromJson(Gson().toJson(loginResponse), HacVisitorData::class.java)
                        if (hacVC == null) return

                        // A null datas keeps the previous list. Example: a first load with 3
                        // entries followed by a reply with datas null rebuilds the adapter with
                        // the same 3.
                        hacVC.datas?.let { hacList = it }

                        // A successful list reply marks the session as logged in.
                        prefHelper?.setLoggedIn(true)
                        prefHelper?.syncSession()

                        recyclerView = findViewById(R.id.recyclerViewData)

                        // A new adapter is built on each load, and its listener is set after it is
                        // attached so item taps reach onValue.
                        if (!hacList.isNullOrEmpty()) {
                            hacAdapter = HacAdapter(hacList)
                            recyclerView?.also {
                                it.layoutManager = LinearLayoutManager(this@HacActivity, RecyclerView.VERTICAL, false)
                                it.adapter = hacAdapter
                            }
                            hacAdapter?.listener = this@HacActivity
                            (findViewById<View>(R.id.Imgno_list) as ImageView).visibility = View.GONE
                        } else {
                            (findViewById<View>(R.id.Imgno_list) as ImageView).visibility = View.VISIBLE
                        }
                    }

                    // 401 shows the login panel and does not log in automatically; code 100 in
                    // onValue is the automatic path.
                    401 -> handleSessionLogin(false)

                    else -> {
                        prefHelper?.syncSession()
                        appFunc?.showUserMsg(getString(R.string.app_failed_server2), Severity.WARNING)
                        (findViewById<View>(R.id.Imgno_list) as ImageView).visibility = View.VISIBLE
                    }
                }

                // Every path that reaches here stops the spinner 700 ms later.
                Handler().postDelayed({ setRefreshing(false) }, 700)
            }

            // On network failure only the empty-list image is shown, with no message.
            override fun onFailure(call: Call<RestData?>, t: Throwable) {
                (findViewById<View>(R.id.Imgno_list) as ImageView).visibility = View.VISIBLE
                Handler().postDelayed({ setRefreshing(false) }, 700)
            }
        })
    }

    // Login ulang langsung (autoLogin) atau tampilkan tombol login saat sesi gagal
    private fun handleSessionLogin(autoLogin: Boolean) {
        // hasEmail is read once per call. The button handler rechecks pass on each click but
        // reuses this value, and the lambda captures didLogin, so it stays true after a first
        // successful click.
        val hasEmail = prefHelper?.email != null
        var didLogin = false
        if (autoLogin) {
            val avaPass = prefHelper?.pass != null
            if (hasEmail && avaPass) {
                didLogin = true
                // Email and password go to EscapeActivity as a JSON map inside taskdata with first
                // field 2.
                val paramData: MutableMap<String, String?> = HashMap()
                paramData["email"] = prefHelper?.email
                paramData["pass"] = prefHelper?.pass

                val intent = Intent(this@HacActivity, EscapeActivity::class.java)
                intent.putExtra(
                    "taskdata",
                    EscapeIntenData(2, 0, Gson().toJson(paramData))
                )
                startActivity(intent)
                // finishAffinity closes this task's activities, so back does not return to this
                // list.
                finishAffinity()
            }
            // With either stored value missing, the session is cleared and the plain escape path
            // is taken.
            if (!didLogin) showLoadingAndEscape()
        } else {
            val IV = findViewById<ImageView>(R.id.Imgno_list)
            // The panel replaces the empty-list image and the new-HAC button.
            IV.visibility = View.GONE
            findViewById<View>(R.id.lyt_fab_newhac).visibility = View.GONE

            val vlinear = findViewById<View>(R.id.lyt_sessfailed_loginin)
            vlinear.visibility = View.VISIBLE

            (findViewById<View>(R.id.sessdologin) as CustomNexaButton).setOnClickListener {
                if (hasEmail && prefHelper?.pass != null) {
                    didLogin = true
                    val paramData: MutableMap<String, String?> = HashMap()
                    paramData["email"] = prefHelper?.email
                    paramData["pass"] = prefHelper?.pass

                    val intent = Intent(this@HacActivity, EscapeActivity::class.java)
                    intent.putExtra(
                        "taskdata",
                        EscapeIntenData(2, 0, Gson().toJson(paramData))
                    )
                    startActivity(intent)
                    finishAffinity()
                }
                if (!didLogin) showLoadingAndEscape()
            }
        }
    }

    /**
     * 999 is ignored, 99 deletes pendingDeleteId, and 100 re-logs in with stored credentials. Any
     * other value is treated as a list position. Example: arg 2 with three entries opens the third
     * entry's sheet.
     */
    override fun onValue(arg: Int) {
        when (arg) {
            999 -> {}
            99 -> {
                val loadingDialog = LoadingDialog()
                loadingDialog.show(this, true, 1, getString(R.string.app_loading))
                val apiService = RetrofitClient.instance.create(RestApi::class.java)
                // The loading dialog is handed to HacSubmitCallback together with this activity.
                apiService.deleteHac(pendingDeleteId)
                    .enqueue(HacSubmitCallback(this, loadingDialog))
            }
            100 -> handleSessionLogin(true)
            else -> {
                // Klik item: tampilkan opsi HAC bila daftar tidak kosong
                if (hacList!!.isNotEmpty()) {
                    // The position must be within hacList; an out-of-range value throws inside
                    // showBottomSheetDialog.
                    showBottomSheetDialog(arg)
                }
            }
        }
    }

    private fun showBottomSheetDialog(arg: Int) {
        hacList?.let { list ->
            val vcId_1 = list[arg].id
            val hport = list[arg].type
            val voucher = list[arg].hac
            // Voucher ABC with language en gives service.example/hacqr/ABC/en as the QR image
            // address; accessToken holds the language, as in the form requests' {lang} path.
            val hqr = HostSetting.resolve(StringBuilder("https://service.example/hacqr/").append(voucher).append('/').append(accessToken).toString())

            val view = layoutInflater.inflate(R.layout._dialog_bottom_myhac, null)
            val myhac_options = BottomSheetDialog(this@HacActivity, 0)

            val imquickQR = view.findViewById<ImageView>(R.id.imquickQR)

            val glideRequests = Glide.with(this@HacActivity) as AppRequestManager
            // Every QR image request carries this fixed User-Agent header.
            val headersBuilder = LazyHeaders.Builder().addHeader("User-Agent", "Example-Net3.1")
            val glideUrl = GlideUrl(hqr, headersBuilder.build())
            // The disk cache is skipped and no fade is run, so each opening fetches the QR from
            // the network.
            glideRequests.load(glideUrl).apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).dontTransition().into(imquickQR)

            val hacNomor: TextView = view.findViewById<AppCompatTextView>(R.id.hacnomor)
            // The voucher text is shown under the QR so it can be read without scanning.
            hacNomor.text = voucher

            view.findViewById<View>(R.id.open_myhac_Holder).setOnClickListener {
                myhac_options.dismiss()
                // With a null id the sheet just closes and no request is made.
                if (vcId_1 != null) {
                    val idl = vcId_1
                    val loadingDialog = LoadingDialog()
                    loadingDialog.show(this@HacActivity, true, 1, getString(R.string.app_loading))
                    val apiService = RetrofitClient.instance.create(RestApi::class.java)
                    val call = apiService.viewHac(idl, accessToken!!)
                    call.enqueue(HacViewCallback(this@HacActivity, loadingDialog))
                }
            }

            // Type 1 uses editHacTypeOne with FormEditResponseCallback. Any other type, including
            // null, uses editHac with FormIdEditResponseCallback.
            if (hport != null && hport == 1) {
                view.findViewById<View>(R.id.edit_myhac_Holder).setOnClickListener {
                    myhac_options.dismiss()
                    if (vcId_1 != null) {
                        val idl = vcId_1
                        if (!allTablesReady) {
                            escapeOnFailure()
                        } else {
                            val loadingDialog = LoadingDialog()
                            loadingDialog.show(this@HacActivity, true, 1, getString(R.string.app_loading))
                            val apiService = RetrofitClient.instance.create(RestApi::class.java)
                            val call = apiService.editHacTypeOne(idl, accessToken!!)
                            call.enqueue(FormEditResponseCallback(this@HacActivity, loadingDialog))
                        }
                    }
                }
            } else {
                view.findViewById<View>(R.id.edit_myhac_Holder).setOnClickListener {
                    myhac_options.dismiss()
                    if (vcId_1 != null) {
                        val idl = vcId_1
                        if (!allTablesReady) {
                            escapeOnFailure()
                        } else {
                            val loadingDialog = LoadingDialog()
                            loadingDialog.show(this@HacActivity, true, 1, getString(R.string.app_loading))
                            val apiService = RetrofitClient.instance.create(RestApi::class.java)
                            val call = apiService.editHac(idl, accessToken!!)
                            call.enqueue(FormIdEditResponseCallback(this@HacActivity, loadingDialog))
                        }
                    }
                }
            }

            view.findViewById<View>(R.id.delete_myhac_Holder).setOnClickListener {
                myhac_options.dismiss()
                if (vcId_1 != null) {
                    // Must be stored before the dialog, because onValue(99) takes no id and reads
                    // this field.
                    pendingDeleteId = vcId_1
                    val builder = AlertDialog.Builder(this@HacActivity)
                    builder.setTitle(getString(R.string.txt_hac_option_delete))
                    builder.setMessage(getString(R.string.txt_hint_hac_delete))
                    builder.setCancelable(true)
                    builder.setNegativeButton(getString(R.string.app_cancel)) { dialog, _ -> dialog.cancel() }
                    builder.setPositiveButton(getString(R.string.app_ok)) { dialog, _ ->
                        this@HacActivity.onValue(99)
                        dialog.cancel()
                    }
                    val alert: AlertDialog = builder.create()
                    alert.show()
                }
            }

            myhac_options.setContentView(view)
            myhac_options.show()
        }
    }

    /**
     * Turning on is posted so it works before the layout is laid out. Turning off is applied at
     * once, since it already runs inside a delayed post.
     */
    private fun setRefreshing(refreshing: Boolean) {
        if (refreshing) {
            swipeRefreshLayout?.post { swipeRefreshLayout?.isRefreshing = refreshing }
        } else {
            swipeRefreshLayout?.isRefreshing = refreshing
        }
    }
}
