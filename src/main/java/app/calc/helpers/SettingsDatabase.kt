/*
 * Keeps app settings in a single-row SQLite table. onCreate builds the table and inserts the row
 * with id 1, holding aup set to 0. updateAup and getAup then write and read the aup column of that
 * row only. The other columns are created but nothing here reads or writes them.
 */
package app.calc.helpers

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class SettingsDatabase(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    /**
     * Writes only the row with id 1, which onCreate inserts; returns false when that row does not
     * exist.
     */
    fun updateAup(aup: Int): Boolean {
        val db = this.writableDatabase
        val values = ContentValues()
        values.put(COLUMN_4, aup)
        // SQLite column names are case-insensitive, so "id" in this clause matches the ID column.
        val ret = db.update(TABLE_NAME, values, "id = 1", null)
        return ret > 0
    }

    /** The stored auto-refresh choice, 0 (off) when none is stored. */
    fun getAup(): Int {
        this.readableDatabase.rawQuery("SELECT $COLUMN_4 FROM $TABLE_NAME WHERE $COLUMN_1 = ?", arrayOf("1")).use {
            return if (it.moveToFirst()) it.getInt(0) else 0
        }
    }

    override fun onCreate(db: SQLiteDatabase) {
        val query = ("CREATE TABLE " + TABLE_NAME + " (" +
                COLUMN_1 + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                COLUMN_4 + " INTEGER, " +
                COLUMN_5 + " INTEGER, " + // receive notification
                COLUMN_6 + " INTEGER, " +
                COLUMN_7 + " INTEGER, " + // app lock
                COLUMN_8 + " TEXT, " + // app lock pin
                COLUMN_9 + " INTEGER, " + // rate us
                COLUMN_10 + " INTEGER" + ")")
        db.execSQL(query)
        // This inserts the one row that updateAup and getAup depend on, with aup set to 0 and
        // every other column left NULL.
        db.execSQL("INSERT INTO $TABLE_NAME ($COLUMN_1, $COLUMN_4) VALUES (?, ?)", arrayOf(1, 0))
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // The table is dropped and recreated, so stored settings go back to the seeded row. This
        // runs only when DATABASE_VERSION is raised above the version already on the device.
        db.execSQL("DROP TABLE $TABLE_NAME")
        onCreate(db)
    }

    companion object {

        private val DATABASE_VERSION = 1
        private val DATABASE_NAME = "settings"
        private val TABLE_NAME = "settings"
        private val COLUMN_1 = "ID"
        private val COLUMN_4 = "aup"
        private val COLUMN_5 = "notifications"
        private val COLUMN_6 = "theme"
        private val COLUMN_7 = "appLock"
        private val COLUMN_8 = "pinCode"
        private val COLUMN_9 = "rate_us"
        private val COLUMN_10 = "emp"
    }
}
