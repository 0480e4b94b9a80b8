/*
 * Converts between epoch milliseconds and date strings, title-cases text, shows long toasts and
 * schedules callbacks on a Handler. The formatters are fields of one instance kept in the
 * companion object. The companion's functions format through that instance, so every caller shares
 * the same formatter objects. viewDateApp chains both directions: it parses with getUnixParseDate,
 * then reformats with the day-month-year-time pattern. Toasts need ContextHolder to supply a
 * context; without one nothing is shown.
 */
package app.context

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.widget.Toast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AppUtils {

    /**
     * Parses stringDate with pattern, or with "yyyy-MM-dd HH:mm" when pattern is null, in the
     * default locale and time zone, and returns epoch milliseconds.
     */
    @SuppressLint("SimpleDateFormat")
    fun getUnixParseDate(stringDate: String, pattern: String?): Long {
        val patt = if(pattern != null) {
            pattern
        }else "yyyy-MM-dd HH:mm"
        // Fallback result: an unparseable string or a malformed pattern throws inside the try, so
        // the caller gets the current time rather than an error.
        var date  = System.currentTimeMillis()
        try {
            val simpleDateFormat = SimpleDateFormat(patt)
            date = simpleDateFormat.parse(stringDate)!!.time
        } catch (e: Exception) {
        }
        return date
    }

    /**
     * Shared formatters in the in-ID locale. Only formatCommond2 is visible outside the class.
     */
    private val formatCommond = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale("in", "ID"))
    val formatCommond2 = SimpleDateFormat("yyyy-MM-dd", Locale("in", "ID"))
    private val formatTanggalComm = SimpleDateFormat("dd MMMM yyyy", Locale("in", "ID"))
    private val formatTanggalApp = SimpleDateFormat("dd MMMM yyyy HH:mm", Locale("in", "ID"))
    private val formatTanggalAppsimple = SimpleDateFormat("dd/MM/yyyy", Locale("in", "ID"))

    /**
     * Wraps a Kotlin lambda as a Runnable so a Handler can post it. DelayedMsCallback below
     * behaves the same.
     */
    private class DelayedCallback(private val callback: () -> Unit) : Runnable {
        override fun run() {
            callback()
        }
    }

    private class DelayedMsCallback(private val callback: () -> Unit) : Runnable {
        override fun run() {
            callback()
        }
    }

    companion object {

        /**
         * Trims and lowercases the input, splits it on single spaces and upper-cases the first
         * letter of each word. Non-empty words are joined with one space. Example: "  hello
         * WORLD " splits into hello, two empty words and world, and becomes "Hello World". Empty
         * input returns "".
         */
        fun makeCapitalfirst(stringInput: String): String {
            val trimmed = stringInput.trim()
            // the results of these two replacements are discarded
            trimmed.replace(Regex("( )+")) { it.value[0].toString() }
            trimmed.replace("[ ]{2,}", " ")
            val words = trimmed.lowercase(Locale.getDefault()).split(" ".toRegex())
                .dropLastWhile { it.isEmpty() }.toTypedArray()
            val builder = StringBuilder()
            for (i in words.indices) {
                var word = words[i].trim()
                // empty words add neither text nor a separator
                if (i > 0 && word.isNotEmpty()) {
                    builder.append(" ")
                }
                // Only the first character is upper-cased with the default locale; the rest stays
                // lowercased.
                if (word.isNotEmpty() && word.substring(0, 1) != " ") {
                    builder.append(word.substring(0, 1).uppercase(Locale.getDefault()) + word.substring(1))
                    continue
                }
                if (word.isNotEmpty() && word[0].isLowerCase()) {
                    val first = word[0]
                    val head = if (first.titlecaseChar() != first.uppercaseChar()) {
                        first.titlecaseChar().toString()
                    } else word.substring(0, 1).uppercase(Locale.getDefault())
                    word = head + word.substring(1)
                }
                builder.append(word)
            }
            return builder.toString()
        }

        /**
         * The one shared instance whose formatters back toSQLTime, formatAppTanggal and
         * formatAppTanggaljam.
         */
        val _instance: AppUtils = AppUtils()
            @Synchronized get

        /**
         * Uses the same pattern as the default in getUnixParseDate, but in the in-ID locale.
         */
        fun toSQLTime(l: Long): String {
            return _instance.formatCommond.format(Date(l))
        }

        fun formatAppTanggal(l: Long): String {
            return _instance.formatTanggalComm.format(Date(l))
        }

        fun formatAppTanggaljam(l: Long): String {
            return _instance.formatTanggalApp.format(Date(l))
        }

        /**
         * Example: "2021-03-05 14:30" with a null pattern comes back in "dd MMMM yyyy HH:mm" form
         * with the month name in the in-ID locale. An unparseable string shows the current time
         * instead.
         */
        fun viewDateApp(stringDate: String, pattern: String?): String {
            return formatAppTanggaljam(_instance.getUnixParseDate(stringDate, pattern))
        }

        /**
         * Looks up a context on every call. Nothing is shown when no getter is registered or it
         * returns null.
         */
        fun showToast(m: String) {
            val toPass: Context? = ContextHolder.contextGetter?.invoke()
            toPass?.let { Toast.makeText(it, m, Toast.LENGTH_LONG).show() }
        }

        /**
         * i is widened to Long before multiplying, so large second counts do not overflow Int.
         * Handler() binds to the calling thread's Looper, so the caller's thread must have one,
         * and the callback runs there.
         */
        fun makedelaySecond(i: Int, callback: () -> Unit) {
            Handler().postDelayed(
                DelayedCallback(callback),
                i * 1000L
            )
        }

        /**
         * Same as makedelaySecond, but l is already in milliseconds.
         */
        fun makedelaymSecond(l: Long, callback: () -> Unit) {
            Handler().postDelayed(
                DelayedMsCallback(callback),
                l
            )
        }
    }
}
