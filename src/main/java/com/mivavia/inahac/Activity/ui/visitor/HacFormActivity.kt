/*
 * Hosts the visitor registration form. It loads the country list from a local JSON source and
 * feeds it to the citizen and origin autocomplete fields. It then either prefills the form from
 * the previous entry or asks for a relation in a bottom sheet. Shared fields such as
 * selectedDateMillis and selectedRelationId are written by the date and relation listener classes
 * and read by the rest of the form. The passport field keeps passportValid in step across a text
 * watcher, a remote check on focus loss and the prefilled value. All inputs are then tied to
 * vvalidator, and the next button submits through NextClickListener.
 */
package com.mivavia.inahac.Activity.ui.visitor

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MenuItem
import android.widget.ArrayAdapter
import android.widget.Spinner
import app.locale.LocaleActivity
import app.network.api.RestClient
import app.hac.callback.AutoCompleteSelectListener
import app.hac.callback.FormCancelListener
import app.hac.callback.FormItemClickListener
import app.hac.callback.FormTypeSpinnerListener
import app.hac.callback.NextClickListener
import app.dialog.AppMeta
import app.dialog.SessionStore
import app.context.AppUtils
import app.font.install.WilayahDbHelper
import app.region.model.Country
import com.afollestad.vvalidator.form
import com.cijantung.utils.face.CustomButtonBold
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.mivavia.inahac.MentenActivity
import com.mivavia.inahac.Model.Object.ListRelation
import com.mivavia.inahac.Model.Response.Hacnew.Newdatas
import com.mivavia.inahac.MyApplication
import com.mivavia.inahac.R
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import app.hac.callback.FieldValidator
import java.util.HashMap
import java.util.Locale

class HacFormActivity : LocaleActivity() {
    companion object {
        /**
         * Fallback list position used when a lookup by id, name or relation description finds no
         * match; RelationSelectListener uses it too.
         */
        const val DEFAULT_INDEX = 0

        // the last matching country wins, the first one is the fallback
        fun nameById(activity: HacFormActivity, id: String): String {
            // Example: with ids ["1", "2", "2"], id "2" gives the third name and id "9" gives the
            // first. It needs countries loaded and non-empty, as onCreate sets them, or the !! or
            // the index throws.
            val index =
                    activity.countries!!.indices.lastOrNull { activity.countries!![it].id == id }
            return activity.countries!![index ?: DEFAULT_INDEX].name.toString()
        }

        fun idByName(activity: HacFormActivity, name: String): String {
            // Mirror of nameById keyed on the name: a name that matches no country returns the
            // first country's id instead of failing, so a caller cannot tell a miss from a real
            // first entry.
            val index =
                    activity.countries!!.indices.lastOrNull { activity.countries!![it].name == name }
            return activity.countries!![index ?: DEFAULT_INDEX].id.toString()
        }

        // goto menten
        fun goToMenten(activity: HacFormActivity) {
            val intent = Intent(activity, MentenActivity::class.java)
            // CLEAR_TOP drops activities stacked above an existing MentenActivity, and finish()
            // also closes this form.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
            activity.finish()
        }
    }

    var appMeta: AppMeta? = null
    @JvmField var sessionStore: SessionStore? = null
    /**
     * Parsed in onCreate, and countryNames is built in the same order; both autocomplete adapters
     * use countryNames.
     */
    var countries: List<Country>? = null
    /**
     * Taken from the intent's Newdatas. It is read with !! in the relation-sheet branch and by
     * RelationSelectListener.
     */
    var relations: List<ListRelation>? = null
    @JvmField var newData: Newdatas? = null

    /**
     * Country ids picked for citizenship and origin. The text watchers reset them to null when
     * their field is emptied, and the focus handlers show an error while they are empty.
     */
    @JvmField var citizenId: String? = null
    @JvmField var originId: String? = null

    // passport taken over from the last data; it counts as already checked
    // as long as the typed passport stays the same
    var lastPassport: String? = null
    /**
     * Set by a remote reply without "true", by the prefill, or by the watcher seeing lastPassport
     * again; any other typed text clears it.
     */
    @JvmField var passportValid: Boolean = false

    /**
     * Guards checkPassport against overlapping requests. It is cleared on every path except the
     * 405/503 redirect, where this activity finishes.
     */
    var isFetching = false
    var countryNames: ArrayList<String> = ArrayList()

    /**
     * Starts at 1, the id the relation sheet leaves out; RelationSelectListener only ever raises
     * it.
     */
    @JvmField var selectedRelationId = 1
    /**
     * Counts from 1: onCreate turns it into spinner position gender - 1.
     */
    @JvmField var gender = 1
    /**
     * Holds the creation time until the date picker callback overwrites it.
     */
    @JvmField var selectedDateMillis: Long = System.currentTimeMillis()

    /**
     * Sends the uppercased passport to puller/andro/ispassport only when the text is non-empty and
     * not already marked valid; every other path just releases isFetching.
     */
    fun checkPassport() {
        if (!isFetching) {
            isFetching = true
            // Uses the default locale, matching the uppercase comparison in the passport watcher.
            val s = findViewById<EditText>(R.id.edt_form_passport).text.toString().uppercase(Locale.getDefault())
            if (s.isNotEmpty() || s.isNotBlank()) {
                // CHECK PASSPORT REMOTE
                if (!passportValid) {
                    val map: HashMap<String, String> = HashMap()
                    map["passport"] = s
                    RestClient.postRest("puller/andro/ispassport", Gson().toJson(map)) { code, body
                        ->
                        when (code) {
                            // Leaves for MentenActivity without resetting isFetching.
                            405, 503 -> goToMenten(this)
                            else -> {
                                isFetching = false
                                sessionStore?.touchStamp()
                                // A null body or null datas changes nothing else, so any earlier
                                // error and flag value stay.
                                if (body?.datas != null) {
                                    // Any reply whose datas text contains "true" rejects the
                                    // passport: the field shows an error and the flag stays false.
                                    if (body.datas.toString().contains("true")) {
                                        findViewById<EditText>(R.id.edt_form_passport).error =
                                            getString(R.string.form_hac_hint_error_pass)
                                        passportValid = false
                                        isFetching = false
                                    } else {
                                        // Writes the uppercased value back, so typed "ab123"
                                        // becomes "AB123". This fires the passport watcher before
                                        // the flag is set below.
                                        findViewById<EditText>(R.id.edt_form_passport).setText(
                                            Editable.Factory.getInstance().newEditable(s)
                                        )
                                        passportValid = true
                                        isFetching = false
                                    }
                                }
                            }
                        }
                    }
                } else {
                    isFetching = false
                }
            } else {
                isFetching = false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this@HacFormActivity.applyLocale(MyApplication.getInstance().language)

        if (appMeta == null) {
            appMeta = AppMeta(this)
        }
        appMeta?.load()
        appMeta?.load()!!

        // The layout must be in place before any of the findViewById calls below.
        setContentView(R.layout.activity_hac_form)

        if (appMeta == null) {
            appMeta = AppMeta(this)
        }

        sessionStore = SessionStore(this)
        supportActionBar?.apply {
            title = getString(R.string.form_hac_title_type_2)
            subtitle = getString(R.string.form_hac_title1)
            setDisplayHomeAsUpEnabled(true)
        }
        // The form needs a Newdatas extra under "data"; the datas!! and isfirst!! further down
        // throw without it.
        val datas = intent.getParcelableExtra<Newdatas?>("data")
        datas?.also { newData = it }

        // load country
        val country: Array<Country> =
            Gson()
                .fromJson(
                    WilayahDbHelper.getDataCountry(),
                    Array<Country>::class.java
                )
        // Gson parses the country JSON into an array, kept here as a list. A country with a null
        // name throws in the loop below.
        countries = country.toList()

        if (countries!!.isNotEmpty()) {
            countries!!.forEach { k -> countryNames.add(k.name!!) }
        }

        // load relation
        val relationNames: ArrayList<String> = ArrayList()
        relations = datas?.relation

        // set character threshold when searching
        val aCitizen = findViewById<AppCompatAutoCompleteTextView>(R.id.edt_form_citizen)
        aCitizen.setAdapter(
            ArrayAdapter(
                this,
                R.layout._auto_text,
                countryNames
            )
        )
        // Suggestions appear only after two characters are typed.
        aCitizen.threshold = 2
        aCitizen.onItemClickListener = FormItemClickListener(this)

        val aOrigin = findViewById<AppCompatAutoCompleteTextView>(R.id.edt_form_origin)
        aOrigin.setAdapter(
            ArrayAdapter(
                this,
                R.layout._auto_text,
                countryNames
            )
        )
        aOrigin.threshold = 2
        aOrigin.onItemClickListener = AutoCompleteSelectListener(this, aOrigin)

        // isfirst picks the path. True prefills from lastdata[0] and enables next at once. False
        // opens the relation sheet, where RelationSelectListener enables next.
        if (datas!!.isfirst!!) {
            var passport: String

            findViewById<View>(R.id.btn_register_next).isEnabled = true
            // fill the form from the last data
            if (!datas.lastdata!!.isEmpty()) {

                // Only the first lastdata entry is used; lastdata!! and kelamin!! throw if it is
                // absent.
                gender = datas.lastdata!![0].kelamin!!
                passport = datas.lastdata!![0].passport.toString()

                findViewById<EditText>(R.id.edt_form_fname).setText(
                    Editable.Factory.getInstance().newEditable(datas.lastdata!![0].namadepan)
                )
                findViewById<EditText>(R.id.edt_form_lname).setText(
                    Editable.Factory.getInstance().newEditable(datas.lastdata!![0].namabelakang)
                )
                findViewById<EditText>(R.id.edt_form_age).setText(
                    Editable.Factory.getInstance()
                        .newEditable(datas.lastdata!![0].umur.toString())
                )
                findViewById<EditText>(R.id.edt_form_passport).setText(
                    Editable.Factory.getInstance()
                        .newEditable(passport)
                )
                citizenId = datas.lastdata!![0].kebangsaan
                // An unknown kebangsaan id shows the first country's name, through nameById's
                // fallback, while citizenId keeps the raw id.
                val citizenName = citizenId?.let { nameById(this, it) }
                findViewById<AppCompatAutoCompleteTextView>(R.id.edt_form_citizen).setText(
                    Editable.Factory.getInstance().newEditable(citizenName)
                )

                // the prefilled passport needs no new check
                lastPassport = passport
                passportValid = true
            }
        } else {
            // Id 1 is the start value of selectedRelationId, so any listed id above 1 can pass the
            // listener's greater-than test.
            relations!!.forEach { k ->
                if (k.id != 1) {
                    k.desc?.let { relationNames.add(it) }
                }
            }
            // ask for the relation

            val dialog: BottomSheetDialog
            val views = layoutInflater.inflate(R.layout._dialog_bottom_myhacrelation, null)
            dialog = BottomSheetDialog(this)
            val spinner = views.findViewById<Spinner>(R.id.spinnerRelation)
            val adapter =
                ArrayAdapter(this, R.layout._spinner_text, relationNames)
            spinner?.adapter = adapter
            spinner?.setPopupBackgroundResource(R.drawable.designable_corner_textview_bg)
            views.findViewById<CustomButtonBold>(R.id.btn_done_relation)
                .setOnClickListener(RelationSelectListener(this, spinner, dialog))

            dialog.setContentView(views)
            // Cancelling the sheet goes to FormCancelListener instead of the done button's
            // handler.
            dialog.setOnCancelListener(FormCancelListener(this))
            dialog.show()
        }
        findViewById<EditText>(R.id.edt_form_datetime)?.setOnClickListener(DatePickerClickListener(this))

        // Load Gender Spinner
        // apply active gender
        var activeGend = gender.minus(1)
        val genderNames = ArrayList<String>()
        genderNames.add(getString(R.string.gender_male))
        genderNames.add(getString(R.string.gender_female))
        val spinnerG = findViewById<Spinner>(R.id.spinnerGen)
        val adapterG =
            ArrayAdapter(this, R.layout._spinner_text, genderNames)
        spinnerG?.adapter = adapterG
        spinnerG?.setPopupBackgroundResource(R.drawable.designable_corner_textview_bg)
        // The listener also receives the start position activeGend.
        spinnerG?.onItemSelectedListener = FormTypeSpinnerListener(this, spinnerG, activeGend)
        spinnerG?.setSelection(activeGend)

        // The remote passport check runs only when the field loses focus, after
        // AppUtils.makedelaymSecond(250).
        findViewById<EditText>(R.id.edt_form_passport).setOnFocusChangeListener { _, focused ->
            if (!focused) AppUtils.makedelaymSecond(250) { checkPassport() }
        }
        findViewById<EditText>(R.id.edt_form_passport).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    // Reads the field itself, uppercased. With lastPassport "AB123", typing
                    // "ab123" keeps the flag true and "AB124" clears it. A lastPassport not in
                    // uppercase never matches, and emptying the field leaves the flag as it was.
                    val inputText =
                        findViewById<EditText>(R.id.edt_form_passport).text.toString().uppercase(Locale.getDefault())
                    // Also fires for programmatic setText. Text other than the taken-over passport
                    // clears the flag and that passport sets it again, so code that marks a
                    // passport valid must do so after setting the text.
                    if (inputText.isNotEmpty() && inputText != lastPassport) {
                        // force recheck [passport]
                        passportValid = false
                    } else if (inputText.isNotEmpty()) {
                        passportValid = true
                    }
                }
            }
        )

        // On focus loss, an empty citizenId clears the text and shows an error. Otherwise the text
        // is replaced by the name for the chosen id, so free typing does not stay in the field.
        findViewById<AppCompatAutoCompleteTextView>(R.id.edt_form_citizen).setOnFocusChangeListener { _, focused ->
            if (!focused) AppUtils.makedelaymSecond(250) {
                if (citizenId.isNullOrEmpty()) {
                    // Setting empty text also fires the citizen watcher, which sets citizenId to
                    // null again.
                    findViewById<AppCompatAutoCompleteTextView>(R.id.edt_form_citizen).setText(Editable.Factory.getInstance().newEditable(""))
                    findViewById<AppCompatAutoCompleteTextView>(R.id.edt_form_citizen).error = getString(R.string.form_hac_hint_error_all)
                } else {
                    citizenId?.let {
                        findViewById<AppCompatAutoCompleteTextView>(R.id.edt_form_citizen).setText(
                            Editable.Factory.getInstance().newEditable(nameById(this, it))
                        )
                    }
                }
            }
        }
        // Same handling as the citizen field, using originId. Names come from nameById, so both
        // fields share one country list.
        findViewById<AppCompatAutoCompleteTextView>(R.id.edt_form_origin).setOnFocusChangeListener { _, focused ->
            if (!focused) AppUtils.makedelaymSecond(250) {
                if (originId.isNullOrEmpty()) {
                    findViewById<AppCompatAutoCompleteTextView>(R.id.edt_form_origin).setText(Editable.Factory.getInstance().newEditable(""))
                    findViewById<AppCompatAutoCompleteTextView>(R.id.edt_form_origin).error = getString(R.string.form_hac_hint_error_all)
                } else {
                    originId?.let {
                        findViewById<AppCompatAutoCompleteTextView>(R.id.edt_form_origin).setText(
                            Editable.Factory.getInstance().newEditable(nameById(this, it))
                        )
                    }
                }
            }
        }

        // Emptying the field drops the chosen id, so the next focus loss reports it as missing.
        findViewById<AppCompatAutoCompleteTextView>(R.id.edt_form_citizen).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    if (s.toString().isEmpty()) citizenId = null
                }
            }
        )

        // Same rule for the origin field and originId.
        findViewById<AppCompatAutoCompleteTextView>(R.id.edt_form_origin).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    if (s.toString().isEmpty()) originId = null
                }
            }
        )

        // validation form
        form {
            // Fields are registered in screen order, but the vehicle fields further down get
            // FieldValidator numbers 0 to 2 and the others get 3 to 11.
            input(
                R.id.edt_form_fname,
                "fname",
                false,
                FieldValidator(3, this@HacFormActivity)
            )
            input(
                R.id.edt_form_lname,
                "lname",
                false,
                FieldValidator(4, this@HacFormActivity)
            )
            input(
                R.id.edt_form_age,
                "age",
                false,
                FieldValidator(5, this@HacFormActivity)
            )
            input(
                R.id.edt_form_citizen,
                "citizen",
                false,
                FieldValidator(6, this@HacFormActivity)
            )
            input(
                R.id.edt_form_passport,
                "passport",
                false,
                FieldValidator(7, this@HacFormActivity)
            )
            input(
                R.id.edt_form_idaddress,
                "address",
                false,
                FieldValidator(8, this@HacFormActivity)
            )
            input(
                R.id.edt_form_phone,
                "phone",
                false,
                FieldValidator(9, this@HacFormActivity)
            )
            input(
                R.id.edt_form_origin,
                "origin",
                false,
                FieldValidator(10, this@HacFormActivity)
            )
            input(
                R.id.edt_form_datetime,
                "datetime",
                false,
                FieldValidator(11, this@HacFormActivity)
            )
            input(
                R.id.edt_form_vehicle_name,
                "vname",
                false,
                FieldValidator(0, this@HacFormActivity)
            )
            input(
                R.id.edt_form_vehicle_no,
                "vno",
                false,
                FieldValidator(1, this@HacFormActivity)
            )
            input(
                R.id.edt_form_seat_no,
                "seat",
                false,
                FieldValidator(2, this@HacFormActivity)
            )
            // The next button goes through vvalidator's submitWith with NextClickListener as its
            // callback, not through a plain click listener.
            submitWith(
                R.id.btn_register_next,
                NextClickListener(this@HacFormActivity)
            )
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            // Back finishes the form and returns true, so the default back handling does not also
            // run.
            KeyEvent.KEYCODE_BACK -> finish().let { true }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home (up) finishes the form, then still passes the item to super and returns its result.
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }
}
