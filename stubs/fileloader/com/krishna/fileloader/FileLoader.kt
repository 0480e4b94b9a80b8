// Stand-in for com.krishna.fileloader.FileLoader (the FileLoader library, not served here): fetches a URL into a
// directory of the app and reports the file to a listener on the main thread. Requests for the same URL and
// directory that are still running share one download, as in the library. Only the members the project calls.
package com.krishna.fileloader

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.krishna.fileloader.listener.FileRequestListener
import com.krishna.fileloader.pojo.FileResponse
import com.krishna.fileloader.request.FileLoadRequest
import java.io.File
import java.net.URL
import java.util.concurrent.Executors

class FileLoader private constructor(private val context: Context) {
    private var uri: String = ""
    private var forceLoadFromNetwork = false
    private var directoryName = ""
    private var directoryType = DIR_INTERNAL

    fun load(uri: String, forceLoadFromNetwork: Boolean): FileLoader {
        this.uri = uri
        this.forceLoadFromNetwork = forceLoadFromNetwork
        return this
    }

    fun fromDirectory(directoryName: String, directoryType: Int): FileLoader {
        this.directoryName = directoryName
        this.directoryType = directoryType
        return this
    }

    fun asFile(listener: FileRequestListener<File>) {
        val request = FileLoadRequest(uri, directoryName, directoryType, forceLoadFromNetwork)
        synchronized(pending) {
            val waiting = pending[request]
            if (waiting != null) {
                waiting.add(listener)
                return
            }
            pending[request] = mutableListOf(listener)
        }
        val dir = when (directoryType) {
            DIR_CACHE -> File(context.cacheDir, directoryName)
            DIR_EXTERNAL_PRIVATE -> File(context.getExternalFilesDir(null), directoryName)
            else -> context.getDir(directoryName, Context.MODE_PRIVATE)
        }
        executor.execute {
            var file: File? = null
            var error: Throwable? = null
            try {
                dir.mkdirs()
                val name = Uri.parse(uri).lastPathSegment ?: uri.hashCode().toString()
                val target = File(dir, name)
                if (forceLoadFromNetwork || !target.exists()) {
                    val tmp = File(dir, "$name.part")
                    URL(uri).openStream().use { input -> tmp.outputStream().use { input.copyTo(it) } }
                    if (!tmp.renameTo(target)) throw java.io.IOException("Can't store $target")
                }
                file = target
            } catch (t: Throwable) {
                error = t
            }
            val listeners = synchronized(pending) { pending.remove(request) } ?: mutableListOf()
            Handler(Looper.getMainLooper()).post {
                for (l in listeners) {
                    if (file != null) l.onLoad(request, FileResponse(file)) else l.onError(request, error!!)
                }
            }
        }
    }

    companion object {
        const val DIR_INTERNAL = 1
        const val DIR_CACHE = 2
        const val DIR_EXTERNAL_PRIVATE = 3

        private val pending = HashMap<FileLoadRequest, MutableList<FileRequestListener<File>>>()
        private val executor = Executors.newCachedThreadPool()

        @JvmStatic
        fun with(context: Context): FileLoader = FileLoader(context)
    }
}
