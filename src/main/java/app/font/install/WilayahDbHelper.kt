/*
 * Installs a prebuilt SQLite database by copying an asset into the app's database path, and reads
 * provinsi, kabupaten and kecamatan lists from it. setDbReady calls makeDBReady, which installs
 * the file when it is missing and then posts FontInstallTask. The SQLiteOpenHelper callbacks
 * re-check the three tables after short delays and reinstall if any is missing. installOne deletes
 * the old file at once but copies the asset 500 ms later on the calling thread's Looper. The
 * companion holds a single helper built from ContextHolder at class load, and the query functions
 * return null when that context was unavailable.
 */
package app.font.install

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper
import android.os.Handler
import app.context.ContextHolder
import app.region.model.Kabupaten
import app.region.model.Kecamatan
import app.region.model.Provinsi
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayList

/**
 * The superclass constructor has already received the original argument, so the init fallback to
 * ContextHolder only changes _cntx as used by this class's own code.
 */
class WilayahDbHelper(var _cntx: Context?) : SQLiteOpenHelper(_cntx, DATABASE_NAME, null, DATABASE_VERSION) {
    /**
     * True only while the posted copy in installOne is running. It stays true if that copy throws,
     * and later installOne calls then return immediately.
     */
    private var stateCreate = false
    init {
        if(_cntx == null) {
            _cntx = ContextHolder.contextGetter?.invoke()
        }
    }

    /**
     * Uses the non-short-circuit and, so all three table queries run even after one reports false.
     */
    fun isAllreqTabelready(): Boolean {
        return checkTableProvinsi() and checkTableKabupaten() and checkTableKecamatan()
    }

    /**
     * Installs when the file does not exist, or when dbVersion is larger than DATABASE_VERSION.
     * Example: dbVersion 4 against version 3 reinstalls even over an existing file. Then
     * FontInstallTask runs with this helper after 600 ms.
     */
    private fun makeDBReady(dbVersion: Int) {
        var dbExists = false
        try {
            val dbFile = File(_cntx?.getDatabasePath(DATABASE_NAME)?.path.toString())
            dbExists = dbFile.exists()
        } catch (e: SQLiteException) {
        }
        if(!dbExists) {
            installOne()
        }

        if(dbVersion > DATABASE_VERSION) installOne()

        Handler().postDelayed(FontInstallTask(this), 600)
    }

    /**
     * Counts sqlite_master rows for a table named provinsi. Any SQLiteException, such as a failure
     * to open the database, reports false. Opening readableDatabase here may itself trigger
     * onCreate or onUpgrade.
     */
    fun checkTableProvinsi(): Boolean {
        var isDataTableexist = false
        try {
            val check = readableDatabase.rawQuery("SELECT DISTINCT 'provinsi' FROM sqlite_master " +
                    "WHERE tbl_name ='provinsi'", null)
            if(check != null) {
                if(check.count > 0) {
                    isDataTableexist = true
                }
                check.close()
            }
        } catch (e: SQLiteException) {
        }
        return isDataTableexist
    }

    /**
     * Same check as checkTableProvinsi, for the kabupaten table.
     */
    fun checkTableKabupaten(): Boolean {
        var isDataTableexist = false
        try {
            val check = readableDatabase.rawQuery("SELECT DISTINCT 'kabupaten' FROM sqlite_master " +
                    "WHERE tbl_name ='kabupaten'", null)
            if(check != null) {
                if(check.count > 0) {
                    isDataTableexist = true
                }
                check.close()
            }
        } catch (e: SQLiteException) {
        }
        return isDataTableexist
    }

    /**
     * Same check as checkTableProvinsi, for the kecamatan table.
     */
    fun checkTableKecamatan(): Boolean {
        var isDataTableexist = false
        try {
            val check = readableDatabase.rawQuery("SELECT DISTINCT 'kecamatan' FROM sqlite_master " +
                    "WHERE tbl_name ='kecamatan'", null)
            if(check != null) {
                if(check.count > 0) {
                    isDataTableexist = true
                }
                check.close()
            }
        } catch (e: SQLiteException) {
        }
        return isDataTableexist
    }

    /**
     * Deletes the current file right away, then copies the asset over the database path 500 ms
     * later, creating the directory if needed. Readers in that window find no file.
     */
    fun installOne() {
        if(stateCreate) return
        val f = File(_cntx?.getDatabasePath(DATABASE_NAME)?.path.toString())
        if(f.exists()) f.delete()
        Handler().postDelayed({
            stateCreate = true
            // Drops the helper's open connection, so the next readableDatabase opens the copied
            // file rather than the deleted one.
            close()
            _cntx?.let { c ->
                    val `is`: InputStream = c.assets.open("raws/wilayah.$DATABASE_SUFFIX")
                    val outputFile = File(c.getDatabasePath(DATABASE_NAME)?.path.toString())
                    if(!outputFile.exists()) {
                        if(!outputFile.parentFile.exists()) {
                            outputFile.parentFile.mkdirs()
                        }
                    }

                    try {
                        `is`.use { input ->
                            val output: OutputStream = FileOutputStream(outputFile)
                            output.use {
                                input.copyTo(output)
                                output.flush()
                            }
                        }
                        stateCreate = false
                    } catch (e: Throwable) {
                        // The exception is thrown on the Handler's thread when the posted block
                        // runs, not to the caller of installOne.
                        throw RuntimeException("The $DATABASE_NAME database couldn't be installed.", e)
                    }
                }
        },500)
    }

    /**
     * Runs when SQLiteOpenHelper opens a database whose version is 0, such as a newly created
     * empty file. It schedules a copy, then checks the tables after 600 ms, which is after the 500
     * ms copy, and reinstalls if any is missing.
     */
    override fun onCreate(database: SQLiteDatabase?) {
        installOne()
        Handler().postDelayed({
            if(!isAllreqTabelready()) {
                installOne()
            }
        },600)
    }

    /**
     * Existing tables are kept. The file is reinstalled only when the delayed check finds a
     * required table missing.
     */
    override fun onUpgrade(database: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        database?.version = newVersion
        Handler().postDelayed({
            if(!isAllreqTabelready()) {
                installOne()
            }
        },400)
    }

    /**
     * Runs the same delayed table check as onUpgrade.
     */
    override fun onDowngrade(database: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        database?.version = oldVersion
        Handler().postDelayed({
            if(!isAllreqTabelready()) {
                installOne()
            }
        },400)
    }

    companion object {

        /**
         * Returns null when the companion had no context at load time. Returns an empty list when
         * the provinsi table is missing or empty. Otherwise it returns one Provinsi per row, built
         * from kode and nama, in the order the query returns them.
         */
        fun getDataProvinsi(): List<Provinsi>? {
            _cnt?.let {
                val wild: WilayahDbHelper = getInstance()
                val dataProv: MutableList<Provinsi> = ArrayList()
                if (wild.checkTableProvinsi()) {
                    val dbExe = wild.readableDatabase
                    val queryRaw = "SELECT * FROM provinsi"
                    val result = dbExe.rawQuery(queryRaw, null)
                    if (result.count > 0) {
                        while (result.moveToNext()) {
                            val initialData = Provinsi(
                                    result.getString(result.getColumnIndexOrThrow("kode")),
                                    result.getString(result.getColumnIndexOrThrow("nama"))
                            )
                            dataProv.add(initialData)
                        }
                    }
                    result.close()
                }
                return dataProv
            }
            return null
        }

        /**
         * Same null and empty-list rules as getDataProvinsi. p is bound as a query argument and
         * matched against the prov column.
         */
        fun getDataKabupatenByprov(p: String): List<Kabupaten>? {
            _cnt?.let {
                val wild: WilayahDbHelper = getInstance()
                val dataProv: MutableList<Kabupaten> = ArrayList()
                if (wild.checkTableKabupaten()) {
                    val dbExe = wild.readableDatabase
                    val queryRaw = "SELECT `prov`, `kode`, `nama` FROM kabupaten WHERE (`prov`=?)"
                    val result = dbExe.rawQuery(queryRaw, arrayOf(p))
                    if (result.count > 0) {
                        while (result.moveToNext()) {
                            val initialData = Kabupaten(
                                    result.getString(result.getColumnIndexOrThrow("prov")),
                                    result.getString(result.getColumnIndexOrThrow("kode")),
                                    result.getString(result.getColumnIndexOrThrow("nama"))
                            )
                            dataProv.add(initialData)
                        }
                    }
                    result.close()
                }
                return dataProv
            }
            return null
        }

        /**
         * Filters rows where prov equals p and kab equals k. Each Kecamatan is built from the kab,
         * kode and nama columns.
         */
        fun getDataKecamatan(p: String, k: String): List<Kecamatan>? {
            _cnt?.let {
                val wild: WilayahDbHelper = getInstance()
                val dataProv: MutableList<Kecamatan> = ArrayList()
                if (wild.checkTableKecamatan()) {
                    val dbExe = wild.readableDatabase
                    // only query when the table holds at least one row
                    val check = dbExe.rawQuery("SELECT _id FROM kecamatan LIMIT 1", null)
                    val hasRows = check.count > 0
                    check.close()
                    if (hasRows) {
                        val queryRaw = "SELECT `prov`, `kab`, `kode`, `nama` FROM kecamatan WHERE (`prov`=? AND `kab`=?)"
                        val result = dbExe.rawQuery(queryRaw, arrayOf(p, k))
                        if (result.count > 0) {
                            while (result.moveToNext()) {
                                val initialData = Kecamatan(
                                        result.getString(result.getColumnIndexOrThrow("kab")),
                                        result.getString(result.getColumnIndexOrThrow("kode")),
                                        result.getString(result.getColumnIndexOrThrow("nama"))
                                )
                                dataProv.add(initialData)
                            }
                        }
                        result.close()
                    }
                }
                return dataProv
            }
            return null
        }

        /**
         * Returns the "country" array of the raws/country.json asset as a JSON string, or "[]"
         * when there is no context. A missing asset or a missing key throws instead of falling
         * back.
         */
        fun getDataCountry(): String {
            var tmpOfJson: String = JSONArray("[]").toString()
            if( _cnt != null) {
                getInstance()._cntx?.apply {
                    val jsxd = assets.open("raws/country.json").bufferedReader().use { it.readText() }
                    val jsxlocation = JSONObject(jsxd)
                    tmpOfJson = jsxlocation.getJSONArray("country").toString()
                }
            }
            return tmpOfJson
        }

        /**
         * DATABASE_VERSION is passed to SQLiteOpenHelper, so raising it makes the next open of an
         * existing file call onUpgrade.
         */
        const val DATABASE_SUFFIX = "sqlite"
        const val DATABASE_NAME = "indowil2.db"
        const val DATABASE_VERSION = 3

        /**
         * Read once when the companion is initialised. A context registered in ContextHolder later
         * is not seen here, so the getters keep returning null.
         */
        val _cnt: Context? = ContextHolder.contextGetter?.invoke()
        /**
         * The single helper, created with the companion and returned by getInstance under a lock.
         */
        private var instance: WilayahDbHelper = WilayahDbHelper(_cnt)

        @Synchronized
        fun getInstance(): WilayahDbHelper {
            return instance
        }

        /**
         * A null version means DATABASE_VERSION, so only a larger value forces a reinstall of an
         * existing file.
         */
        fun setDbReady(dbVersion: Int? = null) {
            getInstance().makeDBReady(dbVersion ?: DATABASE_VERSION)
        }

    }
}
