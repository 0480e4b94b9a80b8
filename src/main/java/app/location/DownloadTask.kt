/*
 * Downloads a URL into a named file in the public Downloads folder on a background thread and
 * reports success as a Boolean. The caller passes the URL and the file name as the first two
 * execute arguments. `setDoneListener` must have been called before the task finishes, because the
 * listener is shared by all instances.
 */
package app.location

import android.os.AsyncTask
import android.os.Environment
import app.network.api.HostSetting
import app.network.api.ResultCallback
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class DownloadTask : AsyncTask<String, Void?, Boolean>() {
    companion object {
        /**
         * This field lives in the companion object, so one listener serves every task and the last
         * one set wins. If it was never set, `onPostExecute` throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var doneToListener: ResultCallback

        @JvmStatic
        fun setDoneListener(doneListener: ResultCallback) {
            doneToListener = doneListener
        }
    }

    override fun doInBackground(vararg params: String): Boolean {
        // Fewer than two params throws ArrayIndexOutOfBoundsException before any work is done.
        val url: String = params[0]
        val fileName: String = params[1]

        if (!Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).exists())
            // `mkdir` creates only the last path level, not missing parents.
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdir()

        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName)
        try {
            file.createNewFile()
        } catch (e: IOException) {
            // A failure here is only logged. The write below still tries the file, and an
            // IOException there makes the task return false.
            e.printStackTrace()
        }

        return try {
            // The URL is passed through `HostSetting.resolve` before it is opened.
            // MalformedURLException is an IOException, so a bad URL also ends in false.
            val urlX = URL(HostSetting.resolve(url))
            val conn = urlX.openConnection() as HttpURLConnection
            try {
                conn.setRequestProperty("User-Agent", "Cijantung-Net3.1")
                conn.connect()
                // `use` closes both streams even on error, and `finally` always disconnects.
                conn.inputStream.use { input ->
                    FileOutputStream(file).use { output ->
                        val buffer = ByteArray(1024 * 1024)
                        var read: Int
                        // The loop copies in chunks of 1,048,576 bytes until `read` returns -1 at
                        // the end of the stream.
                        while (input.read(buffer).also { read = it } > 0) {
                            output.write(buffer, 0, read)
                        }
                    }
                }
            } finally {
                conn.disconnect()
            }
            true
        } catch (e: IOException) {
            false
        }
    }

    override fun onPostExecute(result: Boolean) {
        // This runs on the main thread after `doInBackground`.
        doneToListener.onFinished(result)
        super.onPostExecute(result)
    }
}
