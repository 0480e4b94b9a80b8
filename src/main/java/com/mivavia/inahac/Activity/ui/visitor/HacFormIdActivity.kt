/*
 * Collects a traveller's identity and trip details in one validated form: name, age, nationality,
 * passport number, address, phone, travel date-time, vehicle, and province, regency and district.
 * The Newdatas intent extra decides the start-up path. It either prefills the fields from the last
 * saved entry, or opens a bottom sheet where a relation type must be picked before Next is
 * enabled. Region names come from WilayahDbHelper, and the spinner and form callbacks are handed
 * the activity itself. The @JvmField members are exposed to those callbacks as plain fields. The
 * passport number is checked with the server when its field loses focus, and passportVerified and
 * passportChecking coordinate that check with a text watcher.
 */
package com.mivavia.inahac.Activity.ui.visitor

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import app.dialog.AppMeta
import app.dialog.SessionStore
import app.hac.callback.DateTimePickerListener
import app.hac.callback.FormIdCancelListener
import app.hac.callback.IdTypeSelectedListener
import app.hac.callback.NextSubmitListener
import app.hac.callback.PassportTypeClickListener
import app.hac.callback.FormIdProvinceSpinnerListener
import app.hac.callback.RegionSelectedListener
import app.hac.callback.RegionSpinnerListener
import app.hac.callback.SeatNoHintListener
import app.hac.callback.ValidationSetup
import app.hac.callback.FormValidationSetup
import app.locale.LocaleActivity
import app.network.api.RestClient
import app.context.AppUtils
import app.font.install.WilayahDbHelper
import app.region.model.Country
import app.region.model.Kabupaten
import app.region.model.Kecamatan
import app.region.model.Provinsi
import com.afollestad.vvalidator.form
import com.cijantung.utils.face.CustomButtonBold
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.mivavia.inahac.Face.CustomEditTextRegularTextInput
import com.mivavia.inahac.MentenActivity
import com.mivavia.inahac.Model.Object.ListRelation
import com.mivavia.inahac.Model.Response.Hacnew.Newdatas
import com.mivavia.inahac.MyApplication
import com.mivavia.inahac.R
import com.mivavia.inahac.Support.AppFunc
import app.hac.callback.DialogHintSetter
import app.hac.callback.HacShortFormRules
import java.util.Calendar
import java.util.Locale

class HacFormIdActivity : LocaleActivity() {
    var appMeta: AppMeta? = null
    @JvmField var sessionStore: SessionStore? = null
    @JvmField var appFunc: AppFunc? = null
    @JvmField var countries: List<Country>? = null
    @JvmField var provinces: List<Provinsi>? = null
    @JvmField var regencies: List<Kabupaten>? = null
    @JvmField var districts: List<Kecamatan>? = null
    var relations: List<ListRelation>? = null
    var countryNames: ArrayList<String> = ArrayList()
    var provinceNames: ArrayList<String> = ArrayList()
    @JvmField var regencyNames: List<String> = ArrayList()
    @JvmField var districtNames: List<String> = ArrayList()
    @JvmField var newdatas: Newdatas? = null
    var prefilledPassport: String? = null
    /**
     * True when the current passport text needs no server lookup. It is set by the prefill, by an
     * accepted server reply and by the text watcher when the text equals prefilledPassport, and
     * cleared when the text differs or the server rejects it.
     */
    @JvmField var passportVerified: Boolean = false
    /**
     * Prevents overlapping passport requests: checkPassport sets it before doing anything and
     * clears it on each branch except the 405 and 503 replies, where the activity is finished
     * instead.
     */
    var passportChecking: Boolean = false
    @JvmField var regencyAdapter: ArrayAdapter<String>? = null
    @JvmField var districtAdapter: ArrayAdapter<String>? = null
    lateinit var holderspinnerKab: Spinner
    lateinit var holderspinnerKec: Spinner
    /**
     * A picked relation enables Next only when its id is greater than this level, which starts at
     * 1; relation id 1 is also left out of the choices.
     */
    @JvmField var relationLevel = 1
    var nationality = "ID"
    @JvmField var provinceId: String? = null
    @JvmField var regencyId: String? = null
    @JvmField var districtId: String? = null
    @JvmField var countryCode = "ID"
    /**
     * One-based gender code, so 1 selects spinner position 0 (male) and 2 selects position 1
     * (female).
     */
    @JvmField var gender = 1
    /**
     * Epoch milliseconds of the travel date-time; it defaults to the moment the activity is
     * created and is replaced by the picker callback.
     */
    @JvmField var dateTime = System.currentTimeMillis()
    @JvmField var vehicleType = "Pesawat"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyLocale(MyApplication.getInstance().language)
        if (appMeta == null) appMeta = AppMeta(this)
        val lang = appMeta?.getLang()
        val langChecked = appMeta?.getLang()!!
        setContentView(R.layout.activity_hac_formid)

        if (appMeta == null) appMeta = AppMeta(this)
        sessionStore = SessionStore(this)
        appFunc = AppFunc(this)

        val actionbar = supportActionBar
        if (actionbar != null) {
            actionbar.title = getString(R.string.form_hac_title_type_1)
            actionbar.subtitle = getString(R.string.form_hac_title1)
            actionbar.setDisplayHomeAsUpEnabled(true)
        }
        // The branch below dereferences newdatas.isfirst with !!, so onCreate relies on this extra
        // being present.
        val parcelableExtra = intent.getParcelableExtra<Newdatas>("data")
        if (parcelableExtra != null) {
            newdatas = parcelableExtra
        }
        // Country data arrives as a JSON array string; every entry needs a non-null name, because
        // each one is added to the autocomplete list with !!.
        countries = Gson().fromJson(WilayahDbHelper.getDataCountry(), Array<Country>::class.java).toList()
        if (countries!!.isNotEmpty()) {
            for (i in countries!!) {
                countryNames.add(i.name!!)
            }
        }
        provinces = WilayahDbHelper.getDataProvinsi()
        // Index 0 of the province list is a placeholder prompt, so spinner position p greater than
        // 0 shows provinces[p - 1].
        provinceNames.add(getString(R.string.app_spinner_commond))
        for (i in provinces!!) {
            provinceNames.add(i.nama!!)
        }

        /** RELATION */
        relations = newdatas?.relation

        /** COUNTRY */
        val autoTextView = findViewById<AppCompatAutoCompleteTextView>(R.id.edt_form_citizen)
        val adapter = ArrayAdapter(this, R.layout._auto_text, countryNames)
        autoTextView.setAdapter(adapter)

        autoTextView.setOnItemClickListener(PassportTypeClickListener(this))

        val spinnerPro: Spinner = findViewById(R.id.spinnerPro)
        val proAdapter = ArrayAdapter(this, R.layout._spinner_text, provinceNames)
        spinnerPro.adapter = proAdapter
        spinnerPro.setPopupBackgroundResource(R.drawable.designable_corner_textview_bg)

        spinnerPro.onItemSelectedListener = FormIdProvinceSpinnerListener(this, spinnerPro)
        // First-time flow: Next is enabled at once, and the fields are filled from element 0 of
        // lastdata when that list has entries.
        if (newdatas?.isfirst!!) {
            val button = findViewById<CustomButtonBold>(R.id.btn_register_next)
            button.isEnabled = true
            if (!newdatas?.lastdata?.isEmpty()!!) {
                gender = newdatas?.lastdata!![0].kelamin!!
                // Dots are stripped from the stored passport number, so "A.123.45" is shown as
                // "A12345".
                val passport = newdatas?.lastdata!![0].passport.toString().replace(".", "", true)
                findViewById<EditText>(R.id.edt_form_fname).setText(Editable.Factory.getInstance().newEditable(newdatas?.lastdata!![0].namadepan))
                findViewById<EditText>(R.id.edt_form_lname).setText(Editable.Factory.getInstance().newEditable(newdatas?.lastdata!![0].namabelakang))
                findViewById<EditText>(R.id.edt_form_age).setText(Editable.Factory.getInstance().newEditable(newdatas?.lastdata!![0].umur.toString()))
                findViewById<EditText>(R.id.edt_form_passport).setText(Editable.Factory.getInstance().newEditable(passport))
                if (newdatas?.lastdata!![0].kebangsaan != null) nationality = newdatas?.lastdata!![0].kebangsaan!!
                val kebangsaanId = newdatas?.lastdata!![0].kebangsaan
                // Uses the last country whose id matches, or the first country when none matches
                val kebangsaan = if (kebangsaanId != null) {
                    countries!![countries!!.indices.lastOrNull { countries!![it].id == kebangsaanId } ?: 0].name.toString()
                } else {
                    null
                }
                findViewById<AppCompatAutoCompleteTextView>(R.id.edt_form_citizen).setText(Editable.Factory.getInstance().newEditable(kebangsaan))

                // Marking the prefilled number as verified lets checkPassport skip the server
                // lookup while the field holds that number.
                prefilledPassport = passport
                passportVerified = true
            }
        } else {
            // Otherwise the user must pick a relation before continuing; only relations with an id
            // other than 1 and a non-null description are offered.
            val listHacType = ArrayList<String>()
            for (i in relations!!.indices) {
                if (relations!![i].id != 1) if (relations!![i].desc != null) listHacType.add(relations!![i].desc!!)
            }
            val v = layoutInflater.inflate(R.layout._dialog_bottom_myhacrelation, null)
            val dialog = BottomSheetDialog(this, 0)
            val spinnerrelation: Spinner? = v.findViewById(R.id.spinnerRelation)
            spinnerrelation?.adapter = ArrayAdapter(this, R.layout._spinner_text, listHacType)
            spinnerrelation?.setPopupBackgroundResource(R.drawable.designable_corner_textview_bg)
            val reltype: CustomButtonBold = v.findViewById(R.id.btn_done_relation)
            reltype.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // The chosen text is mapped back to a relation by description. The last
                    // matching index wins, and index 0 is used if nothing matches. For example,
                    // with ids [1, 2, 3] described as ["Self", "Spouse", "Child"], picking "Child"
                    // gives pos 2 and relationType 3, which is above 1 and enables Next.
                    val hacType = spinnerrelation!!.selectedItem.toString()
                    var pos = 0
                    for (i in relations!!.indices) {
                        if (relations!![i].desc == hacType) pos = i
                    }
                    val relationType = relations!![pos].id!!
                    if (relationType > relationLevel) {
                        relationLevel = relationType
                        findViewById<CustomButtonBold>(R.id.btn_register_next).isEnabled = true
                        dialog.dismiss()
                    }
                    // The sheet closes either way; if the picked id is not above relationLevel,
                    // Next keeps its current state.
                    dialog.dismiss()
                }
            })
            dialog.setContentView(v)
            // Cancelling the sheet, for example with back or an outside tap, is handled by
            // FormIdCancelListener instead of the Done button.
            dialog.setOnCancelListener(FormIdCancelListener(this))
            dialog.show()
        }

        // The date dialog opens on today's date. DateTimePickerListener gets the current hour and
        // minute as starting values, plus the lambda that stores the chosen epoch milliseconds in
        // dateTime and shows them formatted in the field.
        val input = findViewById<CustomEditTextRegularTextInput>(R.id.edt_form_datetime)
        input?.setOnClickListener {
            val mDateSetListener: (Long) -> Unit = { value ->
                dateTime = value
                input.setText(AppUtils.formatAppTanggaljam(value))
            }
            val mcurrentTime = Calendar.getInstance()
            val year = mcurrentTime.get(Calendar.YEAR)
            val month = mcurrentTime.get(Calendar.MONTH)
            val day = mcurrentTime.get(Calendar.DATE)
            val hours = mcurrentTime.get(Calendar.HOUR_OF_DAY)
            val minute = mcurrentTime.get(Calendar.MINUTE)
            DatePickerDialog(
                this,
                DateTimePickerListener(this, mDateSetListener, hours, minute),
                year,
                month,
                day
            ).show()
        }

        /** GEN **/
        val genderPosition = gender - 1
        val listGen = ArrayList<String>()
        listGen.add(getString(R.string.gender_male))
        listGen.add(getString(R.string.gender_female))
        val spinnerGen: Spinner? = findViewById(R.id.spinnerGen)
        spinnerGen?.adapter = ArrayAdapter(this, R.layout._spinner_text, listGen)
        spinnerGen?.setPopupBackgroundResource(R.drawable.designable_corner_textview_bg)

        // The listener is attached before setSelection, so it is also told about the initial
        // selection.
        spinnerGen?.onItemSelectedListener = IdTypeSelectedListener(this, spinnerGen, genderPosition)

        spinnerGen?.setSelection(genderPosition)

        /**  Region */
        holderspinnerKab = findViewById(R.id.spinnerKab)
        regencyAdapter = ArrayAdapter(this, R.layout._spinner_text, regencyNames)
        holderspinnerKab.adapter = regencyAdapter

        holderspinnerKab.setPopupBackgroundResource(R.drawable.designable_corner_textview_bg)

        holderspinnerKab.onItemSelectedListener = RegionSelectedListener(this)
        holderspinnerKec = findViewById(R.id.spinnerKec)
        districtAdapter = ArrayAdapter(this, R.layout._spinner_text, districtNames)
        holderspinnerKec.adapter = districtAdapter

        holderspinnerKec.setPopupBackgroundResource(R.drawable.designable_corner_textview_bg)

        holderspinnerKec.onItemSelectedListener = RegionSpinnerListener(this)

        val spinnervehicle: Spinner? = findViewById(R.id.spinnervehicle)
        // An empty vehicle list is used when the extra carries none.
        var listVehicles = ArrayList<String>()
        if (newdatas?.vihecles != null) {
            listVehicles = newdatas?.vihecles!!
        }
        spinnervehicle?.adapter = ArrayAdapter(this, R.layout._spinner_text, listVehicles)
        spinnervehicle?.setPopupBackgroundResource(R.drawable.designable_corner_textview_bg)

        spinnervehicle?.onItemSelectedListener = SeatNoHintListener(this)
        // With no prefilled nationality, the citizenship text defaults to "Indonesia" and
        // countryCode keeps "ID"; otherwise countryCode takes the prefilled nationality code.
        if (autoTextView.text.isNullOrEmpty()) findViewById<AppCompatAutoCompleteTextView>(R.id.edt_form_citizen).setText(Editable.Factory.getInstance().newEditable("Indonesia"))
        else countryCode = nationality

        // Leaving the passport field starts the server check after a 250 ms delay.
        findViewById<CustomEditTextRegularTextInput>(R.id.edt_form_passport).onFocusChangeListener = View.OnFocusChangeListener { _, hasfocus ->
            if (!hasfocus) {
                AppUtils.makedelaymSecond(250) {
                    checkPassport()
                }
            }
        }

        findViewById<CustomEditTextRegularTextInput>(R.id.edt_form_passport).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // The text is compared in upper case with prefilledPassport. With "B1234" prefilled,
            // typing "B12345" clears passportVerified, and returning to "B1234" sets it again;
            // empty text leaves the flag unchanged.
            override fun afterTextChanged(s: Editable) {
                val iden = findViewById<CustomEditTextRegularTextInput>(R.id.edt_form_passport).text.toString().uppercase(Locale.getDefault())
                if (iden.isNotEmpty() && iden != prefilledPassport) {
                    passportVerified = false
                } else if (iden.isNotEmpty()) {
                    passportVerified = true
                }
            }
        })

        // The vvalidator form registers each field under a key and runs its rules on submit; the
        // Next button submits through NextSubmitListener.
        form {
            input(R.id.edt_form_fname, "fname", false, DialogHintSetter(0, HacShortFormRules(this@HacFormIdActivity)))
            input(R.id.edt_form_lname, "lname", false, DialogHintSetter(1, HacShortFormRules(this@HacFormIdActivity)))
            input(R.id.edt_form_age, "age", false, DialogHintSetter(2, HacShortFormRules(this@HacFormIdActivity)))
            input(R.id.edt_form_citizen, "citizen", false, DialogHintSetter(3, HacShortFormRules(this@HacFormIdActivity)))
            input(R.id.edt_form_passport, "passport", false, ValidationSetup(FormValidationSetup(this@HacFormIdActivity)))
            input(R.id.edt_form_idaddress, "address", false, DialogHintSetter(4, HacShortFormRules(this@HacFormIdActivity)))
            input(R.id.edt_form_phone, "phone", false, DialogHintSetter(5, HacShortFormRules(this@HacFormIdActivity)))
            input(R.id.edt_form_datetime, "datetime", false, DialogHintSetter(6, HacShortFormRules(this@HacFormIdActivity)))
            input(R.id.edt_form_vehicle_no, "vno", false, DialogHintSetter(7, HacShortFormRules(this@HacFormIdActivity)))
            submitWith(R.id.btn_register_next, NextSubmitListener(this@HacFormIdActivity))
        }
    }

    /**
     * Sends the upper-cased passport number to the server unless it is empty, already verified or
     * already being checked. The reply either marks the field with an error or writes the number
     * back and marks it verified.
     */
    fun checkPassport() {
        if (!passportChecking) {
            passportChecking = true
            val iden = findViewById<CustomEditTextRegularTextInput>(R.id.edt_form_passport).text.toString().uppercase(Locale.getDefault())
            // The second test only holds when the first does, so any non-empty text passes,
            // including text that is only spaces.
            if (iden.isNotEmpty() or !iden.isBlank()) {
                if (!passportVerified) {
                    val map = HashMap<String, String>()
                    map["passport"] = iden
                    // The request body is a JSON object with a single "passport" key, for example
                    // {"passport":"A12345"}.
                    RestClient.postRest("puller/andro/ispassport", Gson().toJson(map)) { i, restData ->
                        if (i == 405) {
                            HacFormIdActivity.goToMenten(this)
                        } else if (i == 503) {
                            HacFormIdActivity.goToMenten(this)
                        } else {
                            passportChecking = false
                            sessionStore?.touchStamp()
                            // A null reply or null data changes nothing except clearing
                            // passportChecking.
                            if (restData != null) {
                                if (restData.getDatas() != null) {
                                    // Reply data whose text contains "true" is treated as a
                                    // rejection: an error is shown on the field and the number
                                    // stays unverified.
                                    if (restData.getDatas()
                                            .toString().contains("true")
                                    ) {
                                        findViewById<EditText>(R.id.edt_form_passport).apply {
                                            error = getString(R.string.form_hac_hint_error_iden)
                                        }
                                        passportVerified = false
                                        passportChecking = false
                                    } else {
                                        // setText runs the text watcher at once, which clears
                                        // passportVerified because the text differs from
                                        // prefilledPassport; setting the flag on the next line
                                        // must therefore come after this call.
                                        findViewById<EditText>(R.id.edt_form_passport).setText(Editable.Factory.getInstance()
                                            .newEditable(iden))
                                        passportVerified = true
                                        passportChecking = false
                                    }
                                }
                            }
                        }
                    }
                } else {
                    passportChecking = false
                }
            } else {
                passportChecking = false
            }
        }
    }


    /**
     * The toolbar up arrow closes the form; the item is still passed to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }

    /**
     * Back closes the activity directly and consumes the key, without going through any extra back
     * handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        const val DEFAULT_INDEX = 0
        /**
         * Opens MentenActivity with CLEAR_TOP and NEW_TASK flags, then finishes the given form so
         * it is not left behind.
         */
        fun goToMenten(activity: HacFormIdActivity) {
            val mainActivity = Intent(activity, MentenActivity::class.java)
            mainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            mainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(mainActivity)
            activity.finish()
        }
    }
}
