/*
 * Opens the app's one SQLite database and builds its schema and rows from a SQL asset the first
 * time the database is created. Two small DAO classes run parameterised queries on the helper's
 * readable database: one for book chapters and sub-chapters, one for readiness-check responses.
 * Each DAO passes its cursor to readAll, which maps every row to an entity and then closes the
 * cursor.
 */
package com.allero.catin.data.localdb

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.allero.catin.data.Constant
import com.allero.catin.data._R
import com.allero.catin.data.entity.Chapter
import com.allero.catin.data.entity.PregCheckResponse
import com.allero.catin.data.entity.SubChapter

/**
 * The app's local database, one instance. Its schema and rows are the statements of the asset
 * catin_db.sql, run once when the database is created.
 */
class AppDatabase private constructor(private val context: Context) :
    SQLiteOpenHelper(context, Constant.DATABASE_NAME, null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        // The asset is split only where a semicolon is directly followed by a newline, so each
        // statement must end that way. Blank pieces, such as the text after the last separator,
        // are dropped before execSQL runs.
        _R.readXMLinString(SCHEMA_ASSET, context).split(";\n")
            .filter { it.isNotBlank() }
            .forEach { db.execSQL(it) }
    }

    /**
     * The version is fixed at 1 and upgrades do nothing, so a changed asset reaches only databases
     * created after the change.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun bookDao() = BookDao(readableDatabase)

    fun pregCheckDao() = PregCheckDao(readableDatabase)

    companion object {
        const val SCHEMA_ASSET = "catin_db.sql"
        private var instance: AppDatabase? = null

        @Synchronized
        fun getInstance(context: Context): AppDatabase {
            // Only the application context is kept, so the single instance holds no activity.
            // @Synchronized lets concurrent first calls create just one helper.
            if (instance == null) instance = AppDatabase(context.applicationContext)
            return instance!!
        }
    }
}

class BookDao(private val db: SQLiteDatabase) {
    fun getAllChapter(): List<Chapter> =
        db.rawQuery("SELECT code_name, name FROM ${Chapter.TABLE_NAME} ORDER BY code_name", null)
            .readAll { Chapter().apply { codeName = it.getString(0); name = it.getString(1) } }

    fun getSubChapterByChapter(chapterCodeName: String?): List<SubChapter> =
        db.rawQuery(
            "SELECT code_name, chapter_code_name, name FROM ${SubChapter.TABLE_NAME} " +
                    "WHERE chapter_code_name = ? ORDER BY code_name", arrayOf(chapterCodeName)
        ).readAll {
            SubChapter().apply { codeName = it.getString(0); this.chapterCodeName = it.getString(1); name = it.getString(2) }
        }
}

class PregCheckDao(private val db: SQLiteDatabase) {
    /**
     * One placeholder is written per id, and the ids are bound as strings. For example, [3, 7]
     * becomes "id IN (?,?)" with the arguments "3" and "7".
     */
    fun getResponseByBundleId(ids: List<Int>): List<PregCheckResponse> =
        db.rawQuery(
            "SELECT response_subject, response, type FROM ${PregCheckResponse.TABLE_NAME} " +
                    "WHERE id IN (${ids.joinToString(",") { "?" }})", ids.map { it.toString() }.toTypedArray()
        ).readAll {
            PregCheckResponse().apply {
                responseSubject = it.getString(0); response = it.getString(1); type = it.getString(2)
            }
        }
}

/**
 * `use` closes the cursor even if the row mapper throws. The mappers read columns by index, so
 * they must follow the column order of their SELECT.
 */
private fun <T> Cursor.readAll(row: (Cursor) -> T): List<T> = use {
    val list = ArrayList<T>()
    while (moveToNext()) list.add(row(this))
    list
}
