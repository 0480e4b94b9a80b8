/*
 * Hosts the main screen: a ViewPager filled by MainPagerAdapter, kept in step with a bottom
 * navigation bar, plus a top menu for choosing the language and opening the officer screen.
 * onCreate reads the isLogin and isOnline flags from the launching intent's ModelReady extra and
 * builds device data from stored preferences. When online and not yet reported, it posts that data
 * with RestTask to "root/boarding". The HomeFragmentListener callbacks let pages change the same
 * two flags or open login and registration. Page selection and bottom navigation update each
 * other, and the back key returns to page 0 before a second quick press exits.
 */
package com.mivavia.inahac.Activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.mivavia.inahac.Activity.Officer.OfficerActivity
import com.mivavia.inahac.Activity.Present.EscapeActivity
import com.mivavia.inahac.Activity.ui.login.LoginActivity
import com.mivavia.inahac.Activity.ui.register.RegisterActivity
import com.mivavia.inahac.Model.ModelReady
import com.mivavia.inahac.Model.Object.EscapeIntenData
import com.mivavia.inahac.MyApplication
import com.mivavia.inahac.R
import app.locale.LocaleActivity
import app.fragment.HomeFragmentListener
import app.adapter.MainPagerAdapter
import app.dialog.AppMeta
import app.dialog.SessionStore
import app.model.ModelAppMeta
import app.health.post.InstallInfoPost
import app.network.api.RestTask
import app.callback.MainActivityCallback
import app.font.install.WilayahDbHelper
import java.util.Locale

class MainActivity : LocaleActivity(), HomeFragmentListener {
    private var pagerAdapter: MainPagerAdapter? = null
    private var viewPager: ViewPager? = null
    private var bottomNav:BottomNavigationView? = null
    private var selectedMenuItem: MenuItem? = null
    /**
     * Time of the last back press that showed the exit toast; starting at 0 means the first press
     * on page 0 always shows the toast.
     */
    private var lastBackPressTime = INITIAL_VALUE.toLong()
    /**
     * Exposed as a plain field so changeLanguage in the companion object can write its lang; it is
     * cleared in onDestroy.
     */
    @JvmField var prefs: AppMeta? = null
    /**
     * Set from ModelReady in onCreate and by setProgressVisible; it decides whether the officer
     * menu item is visible.
     */
    private var isLogin = false
    /**
     * Set from ModelReady in onCreate and by setTokenReady; it is read only in onCreate, to decide
     * whether the install report is sent.
     */
    private var isOnline = false
    private var readyModel: ModelReady? = null
    private var deviceInfo: ModelAppMeta? = null
    @JvmField var session:SessionStore? = null
    private var officeMenuItem: MenuItem? = null


    /**
     * Only stores the flag in isLogin; the officer item's visibility is computed from it when the
     * options menu is created.
     */
    override fun setProgressVisible(visible: Boolean) {
        isLogin = visible
    }

    /**
     * Only stores the flag in isOnline; since isOnline is read only in onCreate, a change made
     * after that does not start a report.
     */
    override fun setTokenReady(ready: Boolean) {
        isOnline = ready
    }

    /**
     * Tab 1 opens LoginActivity and tab 2 opens RegisterActivity, each with the NEW_TASK and
     * CLEAR_TOP flags; any other value does nothing.
     */
    override fun selectTab(tab: Int) {
        if (tab == 1) {
            val intent = Intent(this, LoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        } else {
            if (tab == 2) {
                val intent = Intent(this, RegisterActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            }
        }
    }

    /**
     * With no pager the press does nothing. From any page but the first it scrolls to page 0. On
     * page 0 the first press shows a toast and a second press within 2000 ms finishes the
     * activity: presses at t=5000 and t=6500 exit, while presses at t=5000 and t=7500 only show
     * the toast again.
     */
    override fun onBackPressed() {
        if (viewPager != null) {
            if (viewPager!!.currentItem != 0) {
                viewPager!!.setCurrentItem(0, true)
            } else {
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    Toast.makeText(this, R.string.press_again_to_exit, Toast.LENGTH_SHORT).show()
                    lastBackPressTime = System.currentTimeMillis()
                } else {
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the application's saved language before the layout is inflated and the title
        // string is read.
        applyLocale(MyApplication.getInstance().language)
        setContentView(R.layout.activity_main)
        prefs = AppMeta(this)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.title = getString(R.string.menu_main)
        // The ModelReady extra under the key "isReady" may be absent, which leaves both flags
        // false.
        readyModel = intent.getParcelableExtra("isReady")
        readyModel?.let {
            isLogin = it!!.isLogin
            isOnline = it!!.isOnline
        }
        // Rebuilds device data from stored preferences; a missing versionCode falls back to 0 and
        // a missing installTime falls back to the current time.
        prefs?.let{
            val vers = it.prefs!!.getString("versionName", null)
            val code = it.prefs!!.getInt("versionCode", 0)
            val uuid = it.prefs!!.getString("uuid", null)
            val installTime = it.prefs!!.getLong("installTime", System.currentTimeMillis())
            deviceInfo = ModelAppMeta(vers, code, uuid, installTime)
        }
        session = SessionStore(this)
        WilayahDbHelper.setDbReady()
        if (isOnline) {
            // The result callback is set on RestTask's class-level field before the request is
            // started.
            RestTask.doneListener = MainActivityCallback(this)
            val isReported = prefs?.let { it.prefs!!.getBoolean("isReported", false) }!!
            // Report the install to the server until it has been acknowledged
            if (!isReported) {
                val gson = Gson()
                // Posts install time, version name, uuid, version code and a device string as JSON
                // to "root/boarding"; the device string is the uppercased brand plus the model, so
                // brand "acme" and model "X1" give "ACME X1".
                RestTask(1).execute(
                        "root/boarding",
                        gson.toJson(InstallInfoPost(deviceInfo?.installTime,
                                deviceInfo?.vers,
                                deviceInfo?.uuid,
                                deviceInfo?.code,
                                Build.BRAND.uppercase(Locale.getDefault()) + " " + Build.MODEL
                        ))
                )
            }
        }

        viewPager = findViewById(R.id.viewpager)
        pagerAdapter = MainPagerAdapter(readyModel, supportFragmentManager)
        val adapter = pagerAdapter
        val pager = viewPager
        if (pager != null && adapter != null) {
            pager.adapter = adapter
            // Keeps up to three pages on each side of the current one retained instead of
            // destroying them while swiping.
            pager.offscreenPageLimit = 3
            pager.addOnPageChangeListener(object :
                ViewPager.OnPageChangeListener{
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                @SuppressLint("SetTextI18n")
                override fun onPageSelected(position: Int) {
                    val currentAdapter = pagerAdapter
                    // Uses the page title as the fragment tag to find the page's fragment and
                    // calls its onResume directly; if no fragment has that tag, nothing is called.
                    val fragmentTag = currentAdapter?.pageTitles?.get(position)
                    val fragment = if (currentAdapter != null && fragmentTag != null) currentAdapter.fragmentManager.findFragmentByTag(fragmentTag) else null
                    fragment?.onResume()
                    // Checks the bottom bar item at the same index as the page, so the menu item
                    // order must match the page order.
                    bottomNav?.menu?.getItem(position)?.setChecked(true)
                    selectedMenuItem = bottomNav?.menu?.getItem(position)
                    val func: ViewPager=pager
                    // The title follows the current item: 0 main, 1 visitor, 2 support, and any
                    // other index the app name.
                    when (func.currentItem) {
                        0 -> supportActionBar?.title = getString(R.string.menu_main)
                        1 -> supportActionBar?.title = getString(R.string.menu_visitor)
                        2 -> supportActionBar?.title = getString(R.string.menu_support)
                        else -> supportActionBar?.title = getString(R.string.app_name)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        }
        bottomNav = findViewById(R.id.mainNavigation)
        // Maps navigation items to pages: home to 0, visitor to 1 and category to 2. Setting
        // currentItem leads to onPageSelected above, which checks the matching item; returning
        // false for other items leaves them unselected.
        bottomNav?.setOnNavigationItemSelectedListener(object : BottomNavigationView.OnNavigationItemSelectedListener{
            override fun onNavigationItemSelected( item:MenuItem): Boolean {
                when (item.itemId) {
                    R.id.navigation_category -> {
                        viewPager?.currentItem = 2
                    }
                    R.id.navigation_home -> {
                        viewPager?.currentItem = 0
                    }
                    R.id.navigation_visitor -> {
                        viewPager?.currentItem = 1
                    }
                    else -> return false
                }
                return true
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_top, menu)
        officeMenuItem = menu.findItem(R.id.appOffice)
        val session = this.session
        // The office item shows only when isLogin is true and the session scope is not 1, and a
        // null session counts as allowed; for example, isLogin true with scope 1 hides it.
        officeMenuItem?.isVisible = isLogin && (session == null || session.scope != 1)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        isLogin = false
        readyModel = null
        isOnline = false
        viewPager = null
        prefs = null
        session = null
        deviceInfo = null
    }

    @SuppressLint("NonConstantResourceId")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.applang -> {
                // Builds the language bottom sheet, checking the first radio button for "in" and
                // the second for "en"; any other language leaves none checked.
                val sheetView = layoutInflater.inflate(R.layout._dialog_bottom_applang, null)
                val dialog = BottomSheetDialog(this, 0)
                when (MyApplication.getInstance().language) {
                    "in" -> {
                        val radioGroup = sheetView.findViewById<RadioGroup>(R.id.radioGroupLang)
                        val checkedRadio = radioGroup.getChildAt(0)
                        radioGroup.check(checkedRadio.id)
                    }
                    "en" -> {
                        val radioGroup2 = sheetView.findViewById<RadioGroup>(R.id.radioGroupLang)
                        val checkedRadio2 = radioGroup2.getChildAt(1)
                        radioGroup2.check(checkedRadio2.id)
                    }
                }
                // Each language button closes the sheet and calls changeLanguage, with option 1
                // for "in" and option 2 for "en".
                sheetView.findViewById<RadioButton>(R.id.new_lang_id).setOnClickListener(object :View.OnClickListener{
                    override fun onClick(v: View) {
                        dialog.dismiss()
                        changeLanguage(this@MainActivity, 1)
                    }
                })
                sheetView.findViewById<RadioButton>(R.id.new_lang_en).setOnClickListener(object :View.OnClickListener{
                    override fun onClick(v: View) {
                        dialog.dismiss()
                        changeLanguage(this@MainActivity, 2)
                    }
                })
                dialog.setContentView(sheetView)
                dialog.show()
                return true
            }
            R.id.appOffice -> {
                startActivity(Intent(this@MainActivity, OfficerActivity::class.java))
                // Replaces the default transition to the officer screen with custom open and close
                // animations.
                overridePendingTransition(R.anim.anim_open_main, R.anim.anim_close_main)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        /**
         * Starting value for lastBackPressTime.
         */
        const val INITIAL_VALUE = 0
        /**
         * Saves the chosen language to prefs and MyApplication, starts EscapeActivity with an
         * EscapeIntenData(0, 0, null) extra under "taskdata", then finishes this activity and
         * those below it in the task with the same affinity. Options other than 1 or 2 do nothing.
         */
        private fun changeLanguage(activity: MainActivity, option: Int) {
            val intent = Intent(activity, EscapeActivity::class.java)
            intent.putExtra("taskdata", EscapeIntenData(0, 0, null))
            when (option) {
                1 -> {
                    activity.prefs?.lang = "in"
                    MyApplication.getInstance().saveLanguage("in")
                    activity.startActivity(intent)
                    activity.finishAffinity()
                }
                2 -> {
                    activity.prefs?.lang = "en"
                    MyApplication.getInstance().saveLanguage("en")
                    activity.startActivity(intent)
                    activity.finishAffinity()
                }
            }
        }
    }
}
