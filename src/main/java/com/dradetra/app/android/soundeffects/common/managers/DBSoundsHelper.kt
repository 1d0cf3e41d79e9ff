/*
 * Serves a read-only SQLite database of sound categories and sounds that ships in the app assets.
 * The first getInstance call builds one shared instance, copies the asset into the app's database
 * path and opens it read-only; every query then uses that handle. Each query also fetches one
 * translated-title column, chosen by getLanguage from the device locale. Cursor columns are mapped
 * by position into Category and Sound objects.
 */
package com.dradetra.app.android.soundeffects.common.managers

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log

import com.dradetra.app.android.soundeffects.SoundEffectsApplication
import com.dradetra.app.android.soundeffects.common.models.Category
import com.dradetra.app.android.soundeffects.common.models.Sound

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class DBSoundsHelper private constructor(context: Context) : SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {

    /**
     * Set by openDataBase; every select dereferences it with !!, so selects must run after
     * openDataBase.
     */
    private var dataBase: SQLiteDatabase? = null

    companion object {
        private val DB_VERSION = 1
        /**
         * Index 0 is the sounds table and index 1 the category table; the select methods pick
         * tables by these indices.
         */
        private val DB_TABLE_NAME = arrayOf("Sounds", "Category")
        private val KEY_ID = "_id"
        private val KEY_CATEGORY = "category"
        private val KEY_NAME = "name"
        private val KEY_URL = "url"
        private val KEY_AR = "ar"
        private val KEY_EN = "en"
        private val KEY_FR = "fr"
        private val KEY_DE = "de"
        private val KEY_PT = "pt_PT"
        private val KEY_PT_BR = "pt_BR"
        private val KEY_KO = "ko"
        private val KEY_RU = "ru"
        private val KEY_JA = "ja"
        private val KEY_IT = "it"
        private val KEY_ES = "es"
        private val KEY_ZH = "zh_Hans"
        private val KEY_ZH_HANT = "zh_Hant"
        private val KEY_IND = "id"
        private val KEY_DA = "da"
        private val KEY_EL = "el"
        private val KEY_FI = "fi"
        private val KEY_HI = "hi"
        private val KEY_MS = "ms"
        private val KEY_TL = "tl"
        private val KEY_NL = "nl"
        private val KEY_NO = "no"
        private val KEY_SV = "sv"
        private val KEY_TR = "tr"
        private val KEY_VI = "vi"
        private val KEY_TH = "th"
        private val DB_NAME = "sounds.db"

        private var instance: DBSoundsHelper? = null

        /**
         * The first call builds the helper from the application context and opens the database;
         * later calls return the same instance without reopening.
         */
        fun getInstance(): DBSoundsHelper {
            if (instance == null) {
                instance = DBSoundsHelper(SoundEffectsApplication.context)
                instance?.openDataBase()
            }
            return instance!!
        }
    }

    // The database is copied prebuilt from the assets, nothing to create here
    override fun onCreate(db: SQLiteDatabase) {
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    /**
     * Compares the locale's three-letter ISO language code against a fixed list and returns the
     * matching column key; any language not listed keeps en. Portuguese and Chinese also check the
     * ISO3 country: por with BRA gives pt_BR and other countries give pt_PT; zho with TWN or HKG
     * gives zh_Hant, otherwise zh_Hans.
     */
    private fun getLanguage(): String {
        var localeTit = KEY_EN

        val locale = SoundEffectsApplication.context.resources.configuration.locale.getISO3Language()
        val country = SoundEffectsApplication.context.resources.configuration.locale.getISO3Country()

        if (locale == "ara")
            localeTit = KEY_AR
        else if (locale == "fra")
            localeTit = KEY_FR
        else if (locale == "deu")
            localeTit = KEY_DE
        else if (locale == "por")
            if (country == "BRA")
                localeTit = KEY_PT_BR
            else
                localeTit = KEY_PT
        else if (locale == "kor")
            localeTit = KEY_KO
        else if (locale == "rus")
            localeTit = KEY_RU
        else if (locale == "jpn")
            localeTit = KEY_JA
        else if (locale == "ita")
            localeTit = KEY_IT
        else if (locale == "spa")
            localeTit = KEY_ES
        else if (locale == "zho")
            if (country == "TWN" || country == "HKG")
                localeTit = KEY_ZH_HANT
            else
                localeTit = KEY_ZH
        else if (locale == "ind")
            localeTit = KEY_IND
        else if (locale == "dan")
            localeTit = KEY_DA
        else if (locale == "ell")
            localeTit = KEY_EL
        else if (locale == "fin")
            localeTit = KEY_FI
        else if (locale == "hin")
            localeTit = KEY_HI
        else if (locale == "msa")
            localeTit = KEY_MS
        else if (locale == "fil")
            localeTit = KEY_TL
        else if (locale == "nld")
            localeTit = KEY_NL
        else if (locale == "nob")
            localeTit = KEY_NO
        else if (locale == "swe")
            localeTit = KEY_SV
        else if (locale == "tur")
            localeTit = KEY_TR
        else if (locale == "vie")
            localeTit = KEY_VI
        else if (locale == "tha")
            localeTit = KEY_TH


        Log.d("DBSoundsHelper", "Locale = " + locale)
        Log.d("DBSoundsHelper", "Locale = " + country)

        return localeTit
    }

    /**
     * Creates the parent directory when the file is absent, then copies the asset over the file on
     * every call, whether or not it already existed. A copy IOException becomes a
     * RuntimeException, so callers get an unchecked exception.
     */
    fun openDataBase() {
        val dbFile = SoundEffectsApplication.context.getDatabasePath(DB_NAME)

        if (!dbFile.exists()) {
            dbFile.getParentFile().absolutePath.let { File(it).mkdirs() }
        }
        try {
            copyDatabase(dbFile)
        } catch (e: IOException) {
            throw RuntimeException("Error creating source database", e)
        }
        dataBase = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READONLY)
    }

    @Throws(IOException::class)
    private fun copyDatabase(dbFile: File) {
        val inputStream = SoundEffectsApplication.context.getAssets().open(DB_NAME)
        val os = FileOutputStream(dbFile)
        val buffer = ByteArray(1024)
        var length = 0
        // read returns -1 at end of stream, which ends the loop; each pass writes only the bytes
        // read, so a 2500-byte asset is written as 1024, 1024 and 452 bytes.
        while ((inputStream.read(buffer).also { length = it }) > 0) {
            os.write(buffer, 0, length)
        }
        os.flush()
        os.close()
        inputStream.close()
    }

    /**
     * Closes the handle from openDataBase, then lets SQLiteOpenHelper close any handle of its own.
     */
    @Synchronized override fun close() {
        if (dataBase != null) dataBase!!.close()
        super.close()
    }

    /**
     * Returns _id, name and the locale column as cursor indices 0, 1 and 2; an empty table yields
     * an empty list.
     */
    fun selectAllCategory(): List<Category> {
        val cursor = dataBase!!.query(
                DB_TABLE_NAME[1],
                arrayOf(KEY_ID, KEY_NAME, getLanguage()),
                null,
                null,
                null,
                null,
                null)

        val categorys = ArrayList<Category>()

        if (cursor.moveToFirst()) {
            do {
                categorys.add(Category(cursor.getInt(0), cursor.getString(1), cursor.getString(2)))

            } while (cursor.moveToNext())
        }
        if (!cursor.isClosed) {
            cursor.close()
        }

        return categorys
    }

    /**
     * Returns null when no row has this _id; if several rows matched, the last one read would be
     * kept.
     */
    fun selectCategory(id: Int): Category? {
        val cursor = dataBase!!.query(
                DB_TABLE_NAME[1],
                arrayOf(KEY_ID, KEY_NAME, getLanguage()),
                KEY_ID + "=" + id,
                null, null, null, null)

        var category: Category? = null

        if (cursor.moveToFirst()) {
            do {
                category = Category(cursor.getInt(0), cursor.getString(1), cursor.getString(2))

            } while (cursor.moveToNext())
        }
        if (!cursor.isClosed) {
            cursor.close()
        }

        return category
    }

    /**
     * Column 1 is fetched but not read: the passed Category is attached to every Sound, while
     * indices 2, 3 and 4 give name, url and the localized title.
     */
    fun selectCategorySounds(category: Category): List<Sound> {
        val cursor = dataBase!!.query(
                DB_TABLE_NAME[0],
                arrayOf(KEY_ID, KEY_CATEGORY, KEY_NAME, KEY_URL, getLanguage()),
                KEY_CATEGORY + "=" + category.id,
                null,
                null,
                null,
                null)

        val sounds = ArrayList<Sound>()

        if (cursor.moveToFirst()) {
            do {
                sounds.add(Sound(cursor.getInt(0), category, cursor.getString(2), cursor.getString(3), cursor.getString(4)))

            } while (cursor.moveToNext())
        }
        if (!cursor.isClosed) {
            cursor.close()
        }

        return sounds
    }

    /**
     * Only the first matching row is used, and an id with no row, such as -1, returns null. The
     * row's category id is resolved by a second query through selectCategory, so the category is
     * null when no category row has that id.
     */
    fun selectSoundById(id: Int): Sound? {

        val cursor = dataBase!!.query(
                DB_TABLE_NAME[0],
                arrayOf(KEY_ID, KEY_CATEGORY, KEY_NAME, KEY_URL, getLanguage()),
                KEY_ID + "=" + id,
                null, null, null, null)

        var sound: Sound? = null

        if (cursor.moveToFirst()) {
            var category = selectCategory(cursor.getInt(1))
            sound = Sound(cursor.getInt(0), category, cursor.getString(2), cursor.getString(3), cursor.getString(4))
        }
        if (!cursor.isClosed) {
            cursor.close()
        }

        return sound
    }
}
