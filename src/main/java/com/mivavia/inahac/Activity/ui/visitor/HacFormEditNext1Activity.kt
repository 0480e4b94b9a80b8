/*
 * Shows the visits recorded for one HAC, lets the user add or edit a visit in a bottom sheet, and
 * deletes a visit after a confirmation. The HAC comes from the "data" extra of the launching
 * intent, and its id drives every request. Half a second after the screen opens, the list is
 * fetched and handed to VisitListCallback. The dialog writes the picked dates into the activity
 * fields isarriDate and isdepaDate, and submitVisit reads them from there, so the dates must be
 * set before Done is pressed. Add, update and delete results return through the callback classes
 * or onValue, which reload the list.
 */
package com.mivavia.inahac.Activity.ui.visitor

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cijantung.utils.face.CustomButtonBold
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.mivavia.inahac.Face.CustomEditTextRegularTextInput
import com.mivavia.inahac.MentenActivity
import com.mivavia.inahac.Model.Object.Visit
import com.mivavia.inahac.Model.Response.Hacedit.DataEditNext
import com.mivavia.inahac.MyApplication
import com.mivavia.inahac.R
import com.mivavia.inahac.Support.AppFunc
import app.context.AppUtils
import app.font.install.WilayahDbHelper
import app.region.model.Country
import app.dialog.AppMeta
import app.dialog.DatePickerFragment
import app.dialog.IntListener
import app.dialog.SessionStore
import app.dialog.Severity
import app.hac.callback.EditNext1Callback
import app.hac.callback.HacFormEditNext1Callback
import app.hac.callback.VisitListCallback
import app.adapter.VisitEditAdapter
import app.locale.LocaleActivity
import app.model.RestData
import app.model.VisitorEdit
import app.network.api.RetrofitClient
import app.network.api.RestApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.HashMap

class HacFormEditNext1Activity : LocaleActivity(), IntListener {
    var visitList: RecyclerView? = null
    @JvmField var visitAdapter: VisitEditAdapter? = null
    /**
     * Taken from the id of the DataEditNext extra and used both to fetch the visit list and as the
     * "hac" key of a new visit; it stays 0 when the extra is missing.
     */
    var hacId: Int = 0
    /**
     * Set by the adapter's delete request just before the confirmation dialog and read with !! in
     * onValue, so onValue(1) must not run before a delete was requested.
     */
    var deletePosition: Int? = null

    var loadingHelper: AppMeta? = null
    @JvmField var refreshHelper: SessionStore? = null
    @JvmField var appFunc: AppFunc? = null
    /**
     * Filled once in onCreate together with countryNames and in the same order; the dialog maps a
     * picked name back to its entry here to get the country id.
     */
    var countryList: List<Country>? = null
    val countryNames: ArrayList<String> = ArrayList()
    var countryAdapter: ArrayAdapter<*>? = null
    var dataNext: DataEditNext? = null
    /**
     * Indexed with the adapter position when a row is edited, so it must hold the same list, in
     * the same order, as the adapter shows.
     */
    @JvmField var datahacList: List<Visit>? = null
    /**
     * Epoch milliseconds shared between the visit dialog, which sets them, and submitVisit, which
     * sends them; both start at the time the activity is created.
     */
    var isarriDate: Long = System.currentTimeMillis()
    var isdepaDate: Long = System.currentTimeMillis()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The locale is applied before setContentView, so the layout and the strings fetched
        // afterwards resolve in the chosen language.
        applyLocale(MyApplication.getInstance().language)
        if (loadingHelper == null) {
            loadingHelper = AppMeta(this)
        }
        loadingHelper?.getLang()
        loadingHelper?.getLang()!!
        setContentView(R.layout.activity_hac_form_edit_next1)
        if (loadingHelper == null) {
            loadingHelper = AppMeta(this)
        }

        refreshHelper = SessionStore(this)
        appFunc = AppFunc(this)
        val actionBar = supportActionBar
        actionBar?.title = getString(R.string.form_hac_title_type_2_edit)
        actionBar?.setDisplayHomeAsUpEnabled(true)

        val editnext1 = intent.getParcelableExtra<DataEditNext>("data")
        // Without the extra, the action bar keeps the generic title and hacId stays 0.
        if (editnext1 != null) {
            this.dataNext = editnext1
            supportActionBar?.title = dataNext?.hac
            dataNext?.id?.let { hacId = it.toInt() }
        }

        val wilayahData = WilayahDbHelper.getDataCountry()
        // Gson reads the stored country data as a JSON array of Country objects.
        val listNegara = Gson().fromJson(wilayahData, Array<Country>::class.java).toList()
        countryList = listNegara

        if (countryList?.isNotEmpty() == true) {
            countryList?.forEach {
                // The !! means every country entry must have a name; a nameless entry throws here
                // while the screen is created.
                countryNames.add(it.name!!)
            }
        }
        // One adapter is built here and reused by every dialog opened later, so the dropdown is
        // not rebuilt on each opening.
        countryAdapter = ArrayAdapter(this, R.layout._auto_text, countryNames)

        val updatenext1PhysicFull = findViewById<CustomButtonBold>(R.id.btn_update_next1)
        updatenext1PhysicFull.setOnClickListener {
            // The next step receives only the same DataEditNext; the visits have already been
            // saved on the server by each dialog.
            val editnext2 = Intent(this, HacFormEditNext2Activity::class.java)
            editnext2.putExtra("data", dataNext)
            startActivity(editnext2)
        }
        visitList = findViewById(R.id.visitList)
        // mode 1 edits the visit at pos, mode 2 asks to delete it
        visitAdapter = VisitEditAdapter(obCall@{ mode, pos ->
            if (mode == 1) {
                val visit = datahacList!![pos]
                // Every field of the tapped visit is unwrapped with !!, so a visit missing any of
                // them throws before the dialog opens.
                val visitedData = VisitorEdit(visit.id!!, visit.country!!, visit.negara!!, visit.arrival!!, visit.departure!!)
                countryAdapter?.let { showVisitDialog(it, visitedData) }
            } else if (mode == 2) {
                // Only the position is kept; the request is sent once the user confirms.
                deletePosition = pos
                val deleteDialog = AlertDialog.Builder(this)
                    .setTitle(getString(R.string.txt_delete))
                    .setMessage(getString(R.string.app_delete_from_list))
                    .setCancelable(true)
                    .setNegativeButton(getString(R.string.app_cancel)) { dialog, _ ->
                        dialog.cancel()
                    }
                    .setPositiveButton(getString(R.string.app_ok)) { dialog, _ ->
                        onValue(1)
                        dialog.cancel()
                    }.create();
                deleteDialog.show()
            }
        })
        visitList?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        visitList?.setHasFixedSize(true)
        visitList?.adapter = visitAdapter
        // The first fetch runs half a second after creation, not directly inside onCreate.
        AppUtils.makedelaymSecond(500) { loadHacVisitList(this) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_hac, menu)
        return true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key closes this step directly, without passing it on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean{
        when (item.itemId){
            // A null VisitorEdit opens the dialog in add mode with empty fields.
            R.id.mnHAC -> { countryAdapter?.let { showVisitDialog(it, null) } }
            android.R.id.home -> { finish() }
        }
        return super.onOptionsItemSelected(item)
    }

    @SuppressLint("InflateParams")
    fun showVisitDialog(countryAdapter: ArrayAdapter<*>, visitedData: VisitorEdit?) {
        val bottomSheetDialog: BottomSheetDialog
        val layoutInflater: LayoutInflater = layoutInflater
        val dialogAddRelatedView: View = layoutInflater.inflate(R.layout._dialog_bottom_myhacvisit, null)
        bottomSheetDialog = BottomSheetDialog(this, 0)

        val visitedNxtId = dialogAddRelatedView.findViewById<CustomButtonBold>(R.id.btn_done_visit)
        val visitedIscountry = dialogAddRelatedView.findViewById<AppCompatAutoCompleteTextView>(R.id.visited_iscountry)
        visitedIscountry.setAdapter(countryAdapter)
        var countryId: String? = null
        visitedIscountry.setOnItemClickListener { parent, _, position, _ ->
            val selected = parent.getItemAtPosition(position).toString()
            // Takes the last country whose name equals the chosen text; if no name matches, index
            // 0 is used, so the first country's id is taken.
            val pos = countryList!!.indices.lastOrNull { countryList!![it].name == selected }
            countryId = countryList!![pos ?: 0].id.toString()
            hideKeyboard (this, dialogAddRelatedView)
        }
        visitedIscountry.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard (this, dialogAddRelatedView)
                return@OnEditorActionListener true
            }
            false
        })
        val visitedIsarriDateId: CustomEditTextRegularTextInput? = dialogAddRelatedView.findViewById(R.id.visited_isarri_date)
        visitedIsarriDateId?.setOnClickListener {
            // The picker always opens at the current time, even when a date is already shown; the
            // chosen millis replace the shared field and the formatted text replaces the field
            // text.
            val datePicker = DatePickerFragment(this, System.currentTimeMillis()) { date ->
                isarriDate = date
                visitedIsarriDateId.setText(AppUtils.formatAppTanggal(date))
            }
            datePicker.show(supportFragmentManager, "datePicker1")
        }
        val visitedIsdepaDateId: CustomEditTextRegularTextInput? = dialogAddRelatedView.findViewById(R.id.visited_isdepa_date)
        visitedIsdepaDateId?.setOnClickListener {
            val datePicker = DatePickerFragment(this, System.currentTimeMillis()) { date ->
                isdepaDate = date
                visitedIsdepaDateId.setText(AppUtils.formatAppTanggal(date))
            }
            datePicker.show(supportFragmentManager, "datePicker2")
        }
        // Set once an existing visit has been changed, so only then it is sent again
        var buttonFlag = false
        // Stays 0, equal to NO_VISIT_ID, in add mode, which makes submitVisit add a visit rather
        // than update one.
        var visitDataId: Int = 0
        var depa = ""

        if (visitedData != null) {
            visitDataId = visitedData.ind
            countryId = visitedData.cnt
            // The stored "yyyy-MM-dd" strings are parsed into the shared millis fields, so an edit
            // that leaves the dates alone sends the stored values back.
            isarriDate = AppUtils().getUnixParseDate(visitedData.arri, "yyyy-MM-dd")
            isdepaDate = AppUtils().getUnixParseDate(visitedData.depa, "yyyy-MM-dd")

            // The prefilled text is set before any TextWatcher is attached, so filling the fields
            // does not count as a change.
            visitedIscountry.setText(Editable.Factory.getInstance().newEditable(visitedData.negara))
            val arri = AppUtils.formatAppTanggal(isarriDate)
            depa = AppUtils.formatAppTanggal(isdepaDate)
            visitedIsarriDateId!!.setText(Editable.Factory.getInstance().newEditable(arri))
            visitedIsdepaDateId!!.setText(Editable.Factory.getInstance().newEditable(depa))
            // In edit mode Done is enabled at once, because all values are present already.
            visitedNxtId.isEnabled = true

            visitedIscountry.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p: CharSequence, i: Int, c: Int, s: Int) {}
                override fun onTextChanged(p: CharSequence, i: Int, c: Int, a: Int) {}
                override fun afterTextChanged(p: Editable) {
                    // A non-empty edit of the country text after the prefill marks the visit as
                    // changed.
                    if ((p.isNotEmpty() || !p.isBlank()) && p.toString() !== countryId) {
                        buttonFlag = true
                    }
                }
            })
            visitedIsarriDateId!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p: CharSequence, i: Int, c: Int, s: Int) {}
                override fun onTextChanged(p: CharSequence, i: Int, c: Int, a: Int) {}
                override fun afterTextChanged(p: Editable) {
                    if ((p.isNotEmpty() || !p.isBlank()) && p.toString() !== arri) {
                        buttonFlag = true
                    }
                }
            })
        } else {
            // In add mode both dates restart at the current time, so a visit saved without opening
            // a picker is sent with the current time.
            isarriDate = System.currentTimeMillis()
            isdepaDate = System.currentTimeMillis()
            visitedIscountry.setOnFocusChangeListener { p, hasFocus ->
                if (hasFocus) {
                    // Clearing the departure text fires the departure watcher below, which works
                    // out again whether Done is enabled.
                    visitedIsdepaDateId!!.setText(Editable.Factory.getInstance().newEditable(""))
                }
            }
        }
        // Enabling Done depends only on this watcher, so in add mode the button changes state only
        // after the departure text changes.
        visitedIsdepaDateId!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p: CharSequence, i: Int, c: Int, s: Int) {}
            override fun onTextChanged(p: CharSequence, i: Int, c: Int, a: Int) {}
            override fun afterTextChanged(p: Editable) {
                val arriText = visitedIsarriDateId!!.text.toString()
                // Without a selected or prefilled country id, Done stays disabled whatever the
                // dates hold.
                if (countryId.isNullOrBlank()) {
                    visitedNxtId.isEnabled = false
                } else {
                    // With a country set, text in either date field is enough to enable Done.
                    visitedNxtId.isEnabled = (
                            arriText.isNotEmpty() ||
                            !arriText.isBlank() ||
                            p.isNotEmpty() ||
                            !p.isBlank()
                            )
                }
                if (visitedData != null) {
                    // In edit mode, a change of the departure text away from the prefilled value
                    // marks the visit as changed.
                    if ((p.isNotEmpty() || !p.isBlank()) && p.toString() !== depa) {
                        buttonFlag = true
                    }
                }
            }
        })

        visitedNxtId.setOnClickListener {
            // An edit with no recorded change only closes the sheet without a request; add mode
            // always submits. The countryId!! relies on a country being picked or prefilled.
            if (visitedData != null) {
                if (buttonFlag) {
                    submitVisit(this, countryId!!, visitDataId)
                }
            } else { submitVisit(this, countryId!!, visitDataId) }
            // The sheet closes straight away; the result arrives later through the callbacks.
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.setContentView(dialogAddRelatedView)
        bottomSheetDialog.show()
    }

    companion object {
        /**
         * Matches the default visit id of add mode; any id above it is treated as an existing
         * visit.
         */
        const val NO_VISIT_ID = 0

        fun returnToMenu (activity: HacFormEditNext1Activity) {
            val homeIntent = Intent(activity, MentenActivity::class.java)
            // CLEAR_TOP with NEW_TASK brings MentenActivity to the front and drops activities
            // above it if it is already in the stack; this activity then finishes.
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(homeIntent)
            activity.finish()
        }

        fun hideKeyboard (activity: HacFormEditNext1Activity, view: View?) {
            // A null view makes this a no-op.
            view?.let {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(it.windowToken, 0)
            }
        }

        // A positive visit id updates that visit, otherwise a new visit is added to the HAC
        fun submitVisit(activity: HacFormEditNext1Activity, countryId: String, visitId: Int) {
            // Reads the dates the dialog stored on the activity, so they must be set before this
            // runs.
            val arrival  = AppUtils.toSQLTime(activity.isarriDate)
            val departure  = AppUtils.toSQLTime(activity.isdepaDate)

            // For example, visitId 7 sends country, arrival and departure to updateHacVisit(7, …),
            // while visitId 0 posts the same keys plus "hac" = hacId to addHacVisit.
            if (visitId > 0) {
                val jsonObj = HashMap<String,Any>()
                jsonObj["country"] = countryId
                jsonObj["arrival"] = arrival
                jsonObj["departure"] = departure
                // The map is serialized to a JSON string, which becomes the request body.
                val postBody = Gson().toJson(jsonObj)

                val api = RetrofitClient.getInstance().create(RestApi::class.java)
                // Updates and adds report back through different callback classes, each given this
                // activity.
                api.updateHacVisit(visitId, postBody).enqueue(EditNext1Callback(activity))
            } else {
                val jsonObj = HashMap<String,Any>()
                jsonObj["hac"] = activity.hacId
                jsonObj["country"] = countryId
                jsonObj["arrival"] = arrival
                jsonObj["departure"] = departure
                val postBody = Gson().toJson(jsonObj)

                val api = RetrofitClient.getInstance().create(RestApi::class.java)
                api.addHacVisit(postBody).enqueue(HacFormEditNext1Callback(activity))
            }
        }

        fun loadHacVisitList(activity: HacFormEditNext1Activity) {
            val api = RetrofitClient.getInstance().create(RestApi::class.java)
            // The list result goes to VisitListCallback together with the activity it should
            // update.
            api.fetchVisit(activity.hacId).enqueue(VisitListCallback(activity))
        }
    }

    override fun onValue(pos: Int) {
        // Only value 1, sent by the delete confirmation, triggers a request; other values are
        // ignored.
        if (pos == 1) {
            val api = RetrofitClient.getInstance().create(RestApi::class.java)
            api.deleteHacVisit(deletePosition!!).enqueue(object : Callback<RestData?> {
                override fun onResponse(call: Call<RestData?>, response: Response<RestData?>) {
                    val responseCode = response.raw().code()
                    // Only HTTP 202 counts as success; any other code, 200 included, shows the
                    // warning and keeps the list unchanged.
                    if (responseCode == 202) {
                        loadHacVisitList(this@HacFormEditNext1Activity)
                        // After a delete, the list is fetched again and SessionStore's touchStamp
                        // is called.
                        refreshHelper?.touchStamp()
                    } else {
                        appFunc?.showUserMsg(getString(R.string.app_failed_server2), Severity.WARNING)
                    }
                }
                override fun onFailure(call: Call<RestData?>, t: Throwable) {
                    // A network or conversion failure shows the DANGER message instead of the
                    // WARNING used for an unexpected status.
                    appFunc?.showUserMsg(getString(R.string.app_failed_server), Severity.DANGER)
                }
            })
        }
    }
}
