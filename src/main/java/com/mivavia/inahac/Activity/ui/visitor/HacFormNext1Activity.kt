/*
 * Collects the countries a traveler visited, each with an arrival and a departure date, and writes
 * them into the traveler record held by SessionStore before opening HacFormNext2Activity. onCreate
 * parses the country JSON into `countries` and `countryNames`, and those two lists back one
 * autocomplete adapter. The menu item opens a bottom-sheet dialog that adds or replaces a
 * VisitPost in `visits`. refreshVisitList rebuilds the RecyclerView whenever `visits` changes, and
 * its delete path records a row in `selectedPosition` before onValue(1) removes it. The dialog
 * writes into the activity-level `arrivalDate` and `departureDate` fields, so each opening either
 * resets them or reloads them.
 */
package com.mivavia.inahac.Activity.ui.visitor

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cijantung.utils.face.CustomButtonBold
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.mivavia.inahac.Face.CustomEditTextRegularTextInput
import com.mivavia.inahac.Model.Response.Hacnew.DataHealtyNext
import com.mivavia.inahac.MyApplication
import com.mivavia.inahac.R
import app.context.AppUtils
import app.font.install.WilayahDbHelper
import app.region.model.Country
import app.locale.LocaleActivity
import app.model.VisitorEdit
import app.health.post.TravelerPost
import app.health.post.VisitPost
import app.adapter.VisitAdapter
import app.dialog.AppMeta
import app.dialog.DatePickerFragment
import app.dialog.IntListener
import app.dialog.SessionStore
import java.util.Date

/**
 * Implements IntListener so that the delete confirmation can call back into onValue.
 */
class HacFormNext1Activity : LocaleActivity(), IntListener {


    companion object {
        /**
         * The Next handler compares the visit count against this, so a size above zero means at
         * least one visit exists.
         */
        const val DEFAULT_INDEX = 0
    }

    private var presenter: AppMeta? = null
    private var sessionManager: SessionStore? = null

    private var countries: List<Country> = emptyList<Country>()
    /**
     * Holds the names in the same order as `countries`. The adapter filters this list, so a
     * selection is matched back to a country by name and not by position.
     */
    private var countryNames = ArrayList<String>()
    private var countryAdapter: ArrayAdapter<*>? = null

    private var healthData: DataHealtyNext? = null
    /**
     * Stays null until onCreate sets it, and every later use dereferences it with !!, so those
     * methods need onCreate to have run first.
     */
    private var visits: MutableList<VisitPost>? = null

    /**
     * Starts at zero, so the first back press is always more than 2000 ms after it and always
     * shows the warning.
     */
    private var lastBackPressTime: Long = 0

    /**
     * Both dates are epoch milliseconds shared with the visit dialog. The date pickers overwrite
     * them, and so does loading a visit for editing.
     */
    private var arrivalDate: Long = System.currentTimeMillis()
    private var departureDate: Long = System.currentTimeMillis()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyLocale(MyApplication.getInstance().language)
        if (presenter == null) {
            presenter = AppMeta(this@HacFormNext1Activity)
        }

        presenter?.getLang()
        presenter?.getLang()!!
        setContentView(R.layout.activity_hac_form_next1)

        if (presenter == null) {
            presenter = AppMeta(this@HacFormNext1Activity)
        }

        sessionManager = SessionStore(this)

        supportActionBar?.run {
            title = getString(R.string.form_hac_title_type_2)
            subtitle = getString(R.string.form_hac_title2)
            setDisplayHomeAsUpEnabled(true)
        }

        // The extra is only passed on unchanged to the next screen and stays null when it is
        // missing.
        val data: DataHealtyNext? = intent.getParcelableExtra("data")
        if (data != null) {
            healthData = data
        }



        // Parses a JSON array of Country objects. The loop below dereferences every name with !!,
        // so a country without a name throws here.
        countries = Gson().fromJson(WilayahDbHelper.getDataCountry(), Array<Country>::class.java).toList()
        if(countries.isNotEmpty()){
            for (data: Country in countries) {
                countryNames.add(data.name!!)
            }
        }

        // Starts empty on every creation, so visits saved in the session earlier are not loaded
        // back into this list.
        visits = ArrayList()

        // One adapter is shared by every visit dialog this screen opens.
        countryAdapter = ArrayAdapter(this, R.layout._auto_text, countryNames)

        val btnRegisterNext1: CustomButtonBold = findViewById(R.id.btn_register_next1)
        btnRegisterNext1.setOnClickListener {
            // Visits are written when at least one exists or session data is already stored, so an
            // emptied list replaces a stored one. The next screen opens either way.
            val basicInformationJson: String? = sessionManager?.data
            if((visits!!.isNotEmpty() && visits!!.size > DEFAULT_INDEX) || basicInformationJson != null){
                // Only the visit field of the stored record is replaced before it is written back,
                // so fields filled on earlier screens are kept.
                val basicInformation = Gson().fromJson(basicInformationJson!!, TravelerPost::class.java)

                basicInformation.visit = visits

                sessionManager?.data = Gson().toJson(basicInformation)
            }

            val intent = Intent(this, HacFormNext2Activity::class.java).apply {
                putExtra("data", healthData)
            }

            startActivity(intent)
        }
    }

    // Asks for a second back press within two seconds before leaving when visits were entered
    private fun handleBackPress() {
        if (visits!!.isNotEmpty() && visits!!.size > 0) {
            // Example with visits entered: a press at 10000 ms shows the toast and records 10000;
            // a press at 11500 is within 2000 ms and finishes; a press at 12500 would warn again
            // instead.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(this, R.string.form_hac_press_again_to_quit, Toast.LENGTH_SHORT).show()
                lastBackPressTime = System.currentTimeMillis()
            } else {
                finish()
            }
        }else{
            finish()
        }
    }

    /**
     * Returning true stops the default back handling from also closing the screen.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val menuInflater = menuInflater
        menuInflater.inflate(R.menu.menu_hac, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow goes through the same double-press check as the hardware back
            // key.
            android.R.id.home ->
                handleBackPress()

            R.id.mnHAC -> {
                // Passing null opens the dialog to add a new visit.
                countryAdapter?.let { showVisitDialog(it, null) }
            }
        }

        return super.onOptionsItemSelected(item)
    }

    // Uses the last matching country, or the first entry when none matches
    private fun getCountryName(countryId: String): String {
        // The fallback index 0 needs `countries` to be non-empty.
        return countries[countries.indices.lastOrNull { countries[it].id == countryId } ?: 0].name.toString()
    }

    private fun hideKeyboard(view: View?) {
        if (view != null) {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    @SuppressLint("InflateParams")
    private fun showVisitDialog(countryAdapter: ArrayAdapter<*>, data: VisitorEdit?) {
        // Inflated with no parent because the view becomes the content of the bottom sheet.
        val dialogView = layoutInflater.inflate(R.layout._dialog_bottom_myhacvisit, null)

        val dialog = BottomSheetDialog(this, 0)
        val btnDone: CustomButtonBold = dialogView.findViewById(R.id.btn_done_visit)
        val editCountry: AppCompatAutoCompleteTextView = dialogView.findViewById(R.id.visited_iscountry)

        editCountry.setAdapter(countryAdapter)

        // The listeners below capture these. An index of -1 means the dialog adds a visit; any
        // other value is the position in `visits` to replace.
        var countryId: String?= null
        var index : Int = -1


        editCountry.onItemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->
            val selectedName: String = parent.getItemAtPosition(position).toString()
            // Maps the chosen name back to its id. With duplicate names the last match wins, and a
            // name with no match falls back to the first country.
            countryId = countries[countries.indices.lastOrNull { countries[it].name == selectedName } ?: 0].id.toString()

            hideKeyboard(dialogView)

        }

        // The Done key only hides the keyboard and reports the action as handled.
        editCountry.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard(dialogView)
                true
            } else {
                false
            }
        }


        val editArrivalDate: CustomEditTextRegularTextInput? = dialogView.findViewById(R.id.visited_isarri_date)
        val editDepartureDate: CustomEditTextRegularTextInput? = dialogView.findViewById(R.id.visited_isdepa_date)

        if(editArrivalDate != null){
            editArrivalDate.setOnClickListener {
                // The picker is always given the current time. Its callback stores the chosen date
                // and shows it formatted in the field.
                val newFragment = DatePickerFragment(this, System.currentTimeMillis()) { date: Long ->
                    arrivalDate = date
                    editArrivalDate.setText(AppUtils.formatAppTanggal(date))
                }
                newFragment.show(supportFragmentManager, "datePicker1")
            }
        }

        if(editDepartureDate != null){
            editDepartureDate.setOnClickListener {
                val newFragment = DatePickerFragment(this, System.currentTimeMillis()) { date: Long ->
                    departureDate = date
                    editDepartureDate.setText(AppUtils.formatAppTanggal(date))
                }
                newFragment.show(supportFragmentManager, "datePicker2")
            }
        }

        if(data != null){
            index = data.ind

            countryId = data.cnt
            // The visit's stored date strings are parsed with the yyyy-MM-dd pattern back into
            // milliseconds.
            arrivalDate = AppUtils().getUnixParseDate(data.arri, "yyyy-MM-dd")
            departureDate = AppUtils().getUnixParseDate(data.depa, "yyyy-MM-dd")

            editCountry.text = Editable.Factory.getInstance().newEditable(data.negara)
            editArrivalDate?.text = Editable.Factory.getInstance().newEditable(AppUtils.formatAppTanggal(arrivalDate))
            editDepartureDate?.text = Editable.Factory.getInstance().newEditable(AppUtils.formatAppTanggal(departureDate))

            // Country and both dates are already filled when editing, so Done starts enabled.
            btnDone.isEnabled = true
        }else{
            arrivalDate = System.currentTimeMillis()
            departureDate = System.currentTimeMillis()
            // In add mode, focusing the country field clears the departure text, which triggers
            // the watcher below to re-check Done.
            editCountry.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    editDepartureDate?.text = Editable.Factory.getInstance().newEditable("")
                }
            }
        }

        // Done is re-evaluated only when the departure text changes, so picking a country alone
        // does not run this check. Example: with a country chosen, an empty arrival and a set
        // departure still enable Done.
        editDepartureDate?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val arrivalDate = editArrivalDate?.text.toString()

                if (countryId ==null || countryId!!.isBlank()){
                    btnDone.isEnabled = false
                }else{
                    btnDone.isEnabled = arrivalDate.isNotEmpty() || arrivalDate.isNotBlank() || s.isNotEmpty() || s.isNotBlank()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })


        btnDone.setOnClickListener {
           // Both dates are written with formatCommond2 from the shared millisecond fields.
           val data =  VisitPost(
                countryId!!,
                AppUtils._instance.formatCommond2.format(Date(arrivalDate)),
                AppUtils._instance.formatCommond2.format(Date(departureDate)),
            )

            // Replacing at the same index keeps an edited visit in its original position in the
            // list.
            if(index != -1){
                visits!![index] = data
            }else{
                visits!!.add(data)
            }

            refreshVisitList()

            dialog.dismiss()
        }

        dialog.setContentView(dialogView)
        dialog.show()
    }

    /**
     * Builds a new adapter on every call, together with a country-name list that runs parallel to
     * `visits` by index.
     */
    private fun refreshVisitList(){
        val visitRecyclerView: RecyclerView? = findViewById(R.id.visitList)
        val visitCountry = ArrayList<String>()

        for(data: VisitPost in visits!!){
            visitCountry.add(getCountryName(data.country!!))
        }

        // Action 1 opens the edit dialog for the row and action 2 asks to delete it. Any other
        // action is ignored.
        val visitAdapter = VisitAdapter(visits!!, visitCountry) { action: Int, index: Int ->
                 if(action == 1){
                     // The row index goes into VisitorEdit so that Done replaces this entry
                     // instead of adding one.
                     val data: VisitorEdit = VisitorEdit(
                         index,
                         visits!![index].country!!,
                         getCountryName(visits!![index].country!!),
                         visits!![index].arrival!!,
                         visits!![index].departure!!

                     )
                     countryAdapter?.let { showVisitDialog(it, data) }
                 }else {
                     if(action == 2){
                         // Stored in a field because the confirmation reaches the removal through
                         // onValue, which receives only the action code.
                         selectedPosition = index
                         val builder = AlertDialog.Builder(this@HacFormNext1Activity)
                         builder.setTitle(getString(R.string.txt_delete))
                         builder.setMessage(getString(R.string.app_delete_from_list))
                         builder.setCancelable(true)
                         builder.setNegativeButton(getString(R.string.app_cancel)) { dialog, _ ->
                             dialog.cancel() }

                         builder.setPositiveButton(getString(R.string.app_ok)) { dialog, _ ->
                             onValue(1);
                             dialog.cancel();
                         }
                         val alertDialog = builder.create()
                         alertDialog.show()
                     }
                 }
        }


        visitRecyclerView?.layoutManager = LinearLayoutManager(this@HacFormNext1Activity, LinearLayoutManager.VERTICAL, false)

        visitRecyclerView?.adapter = visitAdapter
    }

    /**
     * Set by the delete action in refreshVisitList and read by onValue when the removal is
     * confirmed.
     */
    var selectedPosition: Int? = null

    /**
     * Only action 1 removes the entry at `selectedPosition` and redraws the list; any other value
     * does nothing.
     */
    override fun onValue(action: Int) {
        if (action == 1){
            if(visits!= null){
               visits!!.removeAt(selectedPosition!!)
            }

            refreshVisitList()
        }
    }


}
