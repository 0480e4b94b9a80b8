/*
 * Runs as the form callback for OfficerDataActivity. It reads and normalises the form fields,
 * builds a map, and posts it as JSON to `inspect/updatemydata/` while a loading dialog is shown.
 * The activity and the dialog both go to DataResponseHandler, which handles the response.
 */
package app.officer.callbacks

import androidx.appcompat.widget.AppCompatEditText
import app.dialog.LoadingDialog
import app.network.api.RestClient
import app.context.AppUtils
import com.afollestad.vvalidator.form.FormResult
import com.google.gson.Gson
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.mivavia.inahac.Activity.Officer.OfficerDataActivity
import com.mivavia.inahac.Face.CustomEditTextRegularTextInput
import com.mivavia.inahac.R
import java.util.Locale

class OfficerUpdateCallback(
    private val outer: OfficerDataActivity
): (FormResult) -> Unit {

    override fun invoke(result: FormResult) {
        // An `officerId` of 0 stops here with `msg6`, and no request is sent.
        if (outer.officerId == 0) {
            outer.appFunc?.showUserMsg(outer.getString(R.string.msg6))
            return
        }

        // The full name is upper-cased using the device's default locale.
        val fullname = getTrimmedText(outer.findViewById<CustomEditTextRegularTextInput>(R.id.edt_form_fullname)).uppercase(
            Locale.getDefault())
        val nip = getTrimmedText(outer.findViewById<CustomEditTextRegularTextInput>(R.id.edt_form_nip))
        // Both "" and the literal "null" become "-".
        val phone = getTrimmedText(outer.findViewById<CustomEditTextRegularTextInput>(R.id.edt_form_phone)).let { raw ->
            if (raw != "" && raw != "null") {
                val phoneUtil = PhoneNumberUtil.getInstance()
                try {
                    // The number is parsed with "ID" as the default region. `nationalNumber` is a
                    // long without a leading zero, so "0" is put back: 81234567890 becomes
                    // "081234567890". Any parse exception keeps the raw text instead.
                    val phoneNumber1 = phoneUtil.parse(raw, "ID")
                    "0" + phoneNumber1.nationalNumber.toString()
                } catch (e: Exception) { raw }
            } else "-"
        }
        val departemen = AppUtils.makeCapitalfirst(getTrimmedText(outer.findViewById<CustomEditTextRegularTextInput>(R.id.edt_form_smallunit)))

        val post: MutableMap<String?, Any?> = HashMap()
        post["fullname"] = fullname
        post["nip"] = nip
        post["phone"] = phone
        post["departemen"] = departemen
        val session = outer.session
        // `unit` is sent only when a session exists and its scope is 10 or less. With scope 5 it
        // carries `officerId`; with scope 11 the key is left out.
        if (session != null && session.scope <= 10) post["unit"] = outer.officerId

        val loading = LoadingDialog()
        // The dialog is shown before the request and handed to DataResponseHandler along with the
        // activity.
        loading.show(outer, true, null, outer.getString(R.string.app_loading))

        // The map is serialised by Gson.
        RestClient.postRest("inspect/updatemydata/", Gson().toJson(post),
            DataResponseHandler(outer, loading)
        )
    }

    private fun getTrimmedText(view: AppCompatEditText): String {
        // `text` is nullable, and Kotlin turns a null into the string "null". That is why the
        // phone step checks for "null".
        return view.text.toString().trim()
    }
}
