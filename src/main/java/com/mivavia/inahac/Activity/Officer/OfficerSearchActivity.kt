/*
 * Runs a search screen for the officer flow. onCreate turns the optional "data" extra into a
 * server path in searchUrl, then wires the search EditText to editor and touch callbacks, and sets
 * up a results list and a recent-suggestions list. searchFromInput trims the typed text and either
 * schedules SearchShortKeywordAction or clears the results, shows the progress bar and schedules
 * SearchQueryAction. The callback objects are each given this activity and can reach its public
 * fields. Back, the back key and the home arrow all go through onBackPressed, which first empties
 * a non-empty search field.
 */
package com.mivavia.inahac.Activity.Officer

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.context.AppUtils
import app.dialog.AppMeta
import app.dialog.SessionStore
import app.locale.LocaleActivity
import app.adapter.OfficerSearchHacAdapter
import app.adapter.SearchSuggestAdapter
import app.officer.callbacks.SearchEditorActionListener
import app.officer.callbacks.SearchPageListener
import app.officer.callbacks.SearchQueryAction
import app.officer.callbacks.SearchShortKeywordAction
import app.officer.callbacks.SearchTextCallback
import app.officer.callbacks.SearchTouchListener
import com.mivavia.inahac.Model.Object.OfficerInten
import com.mivavia.inahac.MyApplication
import com.mivavia.inahac.R
import com.mivavia.inahac.Support.AppFunc
import java.util.Collections

class OfficerSearchActivity : LocaleActivity() {

    lateinit var sessionKey: String
    /**
     * Defaults to 3, which selects the "listhacsearchall" path when the intent carries no "data"
     * extra.
     */
    private var searchType: Int = 3
    private var searchFlag: String? = ""
    /**
     * onCreate reassigns this for searchType 1 to 5, and any other value keeps this default.
     */
    @JvmField var searchUrl: String = "inspect/listhacsearchall/"
    private var sessionHelper: AppMeta? = null
    @JvmField var loadingHelper: SessionStore? = null
    @JvmField var appFunctions: AppFunc? = null

    @JvmField var resultAdapter: OfficerSearchHacAdapter? = null
    @JvmField var foundRecyclerView: RecyclerView? = null
    @JvmField var loadingBar: ProgressBar? = null
    @JvmField var suggestionLayout: LinearLayout? = null
    @JvmField var suggestionAdapter: SearchSuggestAdapter? = null
    private var suggestionRecycler: RecyclerView? = null

    
    fun findCachedView(id: Int): View? = findViewById(id)

    fun hideKeyboard() {
        val view = this.currentFocus
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }


    /**
     * Shows exactly one of the results list and the no-list image, and true shows the image.
     */
    fun toggleEmptyState(show: Boolean) {
        val noList: ImageView = findViewById(R.id.Imgno_list)
        if (show) {
            foundRecyclerView?.visibility = View.GONE
            noList.visibility = View.VISIBLE
        } else {
            foundRecyclerView?.visibility = View.VISIBLE
            noList.visibility = View.GONE
        }
    }


    /**
     * Fills the suggestion adapter with its recent suggestions in reversed order and shows the
     * suggestion panel. suggestionLayout must already be assigned, as onCreate does before calling
     * this, or the !! throws.
     */
    fun showSuggestions() {
        suggestionAdapter?.let {
            val recent = it.getRecentSuggestions()
            it.items = recent
            // The list is reversed in place after being handed to the adapter, and
            // notifyDataSetChanged then redraws the rows.
            Collections.reverse(recent)
            it.notifyDataSetChanged()
        }
        suggestionLayout!!.visibility = View.VISIBLE
    }

    /**
     * A non-empty search field is cleared and the keyboard hidden instead of leaving the screen,
     * so a second back press with an empty field goes to super.
     */
    override fun onBackPressed() {
        
        if(findViewById<EditText>(R.id.etSearch).length()>0){
            this.hideKeyboard()
            findViewById<EditText>(R.id.etSearch).setText("")
        }else{
            super.onBackPressed()
        }

    }

    companion object {

            const val DEFAULT_CODE = 0

        @JvmStatic
        fun searchFromInput(parent: OfficerSearchActivity) {
            parent.suggestionLayout?.visibility = View.GONE
            parent.toggleEmptyState(false)
            val searchField = parent.findViewById<EditText>(R.id.etSearch)
            val query = searchField.text.toString()
            // trims characters with a code up to 32 from both ends
            var i = 0
            var length = query.length - 1
            var startedWhitespace = false
            while (i <= length) {
                // Phase one moves i past leading characters with code <= 32. After the first other
                // character, phase two moves length back past trailing ones. For "  ab " this
                // gives i=2 and length=3, so the result is "ab". An all-blank query ends with i =
                // length + 1 and yields "".
                val isWhitespace = if (!startedWhitespace) query[i].code <= 32 else query[length].code <= 32
                if (!startedWhitespace) {
                    if (isWhitespace) { i++ } else { startedWhitespace = true }
                } else if (isWhitespace) {
                    length--
                } else break
            }

            val queryTrimmed = query.subSequence(i, length + 1).toString()
            // Anything under 3 characters after trimming, including the empty string, only
            // schedules the short-keyword action after makedelaymSecond(500).
            if (queryTrimmed.length < 3) {
                AppUtils.makedelaymSecond(500, SearchShortKeywordAction(parent))
                return
            }
            if (queryTrimmed != "") {
                // Old results are cleared and the progress bar shown before the delayed query
                // runs.
                parent.resultAdapter?.apply { items = ArrayList(); notifyDataSetChanged() }
                parent.loadingBar?.visibility = View.VISIBLE
                AppUtils.makedelaymSecond(500, SearchQueryAction(parent, queryTrimmed))
            } else {
                AppUtils.showToast("Please Input Key search..!")
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyLocale(MyApplication.getInstance().language)

        sessionHelper = sessionHelper ?: (AppMeta(this))
        // The !! throws if getLang returns null.
        sessionKey = sessionHelper?.getLang()!!

        setContentView(R.layout.activity_officer_search)

        // The elvis keeps the instance created above instead of building a second one.
        sessionHelper = sessionHelper ?: (AppMeta(this))
        loadingHelper = SessionStore(this)
        appFunctions = AppFunc(this)



        // The extra's by becomes searchType and its flag becomes searchFlag, and both feed the
        // path choice below.
        val extras = intent.getParcelableExtra<OfficerInten>("data")
        if (extras != null) {
            this.searchType = extras.by
            this.searchFlag = extras.flag
        }
        when (searchType) {
            // Types 1 and 2 embed the type and flag in the path. For example, type 1 with flag "x"
            // gives "inspect/listhacsearchscope/1/x/".
            1 -> searchUrl = "inspect/listhacsearchscope/" + searchType + "/" + searchFlag + "/"
            2 -> searchUrl = "inspect/listhacsearchscope/" + searchType + "/" + searchFlag + "/"
            3 -> searchUrl = "inspect/listhacsearchall/"
            4 -> searchUrl = "inspect/listhacsearchdomestic/"
            5 -> searchUrl = "inspect/listhacsearchforegn/"
        }

        supportActionBar?.apply {
            title = getString(R.string.title_menu_search)
            this.setDisplayHomeAsUpEnabled(true)
        }

        foundRecyclerView= findViewById(R.id.recyclerViewFaunded)
        suggestionLayout = findViewById(R.id.lyt_search_suggestion)
        suggestionRecycler = findViewById(R.id.recycler_search_Suggestion)

        loadingBar = findViewById(R.id.progressBar)
        findViewById<EditText>(R.id.etSearch)?.apply {
            setOnEditorActionListener(SearchEditorActionListener(this@OfficerSearchActivity))
            setOnTouchListener(SearchTouchListener(this@OfficerSearchActivity))
        }

        resultAdapter = OfficerSearchHacAdapter()
        foundRecyclerView?.apply {
            layoutManager = LinearLayoutManager(this@OfficerSearchActivity, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            adapter = resultAdapter
            // Result-list events go to a SearchPageListener that holds this activity.
            resultAdapter?.presenter = SearchPageListener(this@OfficerSearchActivity)
        }

        suggestionRecycler?.layoutManager = LinearLayoutManager(this@OfficerSearchActivity, RecyclerView.VERTICAL, false)
        suggestionRecycler?.setHasFixedSize(true)
        suggestionAdapter = SearchSuggestAdapter(SearchTextCallback(this@OfficerSearchActivity))
        suggestionRecycler?.adapter = suggestionAdapter

        // Recent suggestions are visible before the first search.
        showSuggestions()
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when(keyCode) {
            // The key is consumed here so that the field-clearing back logic applies.
            KeyEvent.KEYCODE_BACK -> {
                this.onBackPressed()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow hides the keyboard and then follows the same back logic, and it still
        // returns the superclass result.
        if (item.itemId == android.R.id.home) {
            hideKeyboard()
            this.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

}
