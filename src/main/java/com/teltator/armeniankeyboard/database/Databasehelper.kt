package com.teltator.armeniankeyboard.database

import android.content.Context
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log
import android.widget.Toast

import com.teltator.armeniankeyboard.Utils.Constant

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class Databasehelper(private val myContext: Context) :
    SQLiteOpenHelper(myContext, DATABASE_NAME, null, DATABASE_VERSION) {

    private var myDataBase: SQLiteDatabase? = null

    init {
        Log.d("Armenian : pakeg", myContext.packageName)
        Log.e("Armenian : pakeg", myContext.packageName)
    }

    /**
     * Creates a empty database on the system and rewrites it with your own
     * database.
     */
    @Throws(IOException::class)
    fun createDatabase() {

        if (checkDataBase()) {
            Log.v("DB Exists", "db exists")
        }

        val dbExist = checkDataBase()

        if (!dbExist) {
            // By calling this method and empty database will be
            // created into the default system path of your application
            // so we are going to be able to overwrite that database
            // with our database.
            this.readableDatabase

            try {
                // Releases the connection that readableDatabase just opened, so no open handle
                // sits on the empty file while the asset bytes overwrite it.
                close()
                copyDataBase()
            } catch (e: IOException) {
                // A failed copy surfaces as Error, which catch blocks for IOException or Exception
                // do not catch.
                throw Error("Error copying database")
            }

        }

    }

    /**
     * Check if the database already exist to avoid re-copying the file each
     * time you open the application.
     *
     * @return true if it exists, false if it doesn't
     */
    private fun checkDataBase(): Boolean {

        try {
            var exist = false

            val dbFile = File(
                myContext.getDatabasePath(DATABASE_NAME).path
            )
            exist = dbFile.exists()
            return exist

        } catch (e: SQLiteException) {
            // database does't exist yet.
        }

        return false
    }

    /**
     * Copies your database from your local assets-folder to the just created
     * empty database in the system folder, from where it can be accessed and
     * handled. This is done by transferring byte stream.
     */
    @Throws(IOException::class)
    private fun copyDataBase() {
        val outFileName = myContext.getDatabasePath(DATABASE_NAME).path

        val myOutput = FileOutputStream(outFileName)

        /**cretaing db by using byte stream*/
        val myInput = myContext.assets.open("Armenian.sqlite")

        // Copies in 1024-byte chunks until read returns -1 at end of stream; a 2500-byte asset is
        // written as 1024, 1024 and 452 bytes.
        val buffer = ByteArray(1024)
        while (true) {
            val length = myInput.read(buffer)
            if (length <= 0) {
                break
            }
            myOutput.write(buffer, 0, length)
        }

        //Close the streams

        myInput.close()

        myOutput.flush()
        myOutput.close()
    }

    fun db_delete() {
        try {
            val file =
                myContext.getDatabasePath(DATABASE_NAME)
            if (file.exists()) {
                file.delete()
                println("delete database file.")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    @Throws(SQLException::class)
    fun openDatabase() {

        val myPath = myContext.getDatabasePath(DATABASE_NAME).path
        // Expects createDatabase to have placed the file already; opening a path that cannot be
        // opened throws SQLiteException.
        myDataBase =
            SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE)

        if (myDataBase!!.isOpen) {
            Log.d("Armenian : ", "database is open")
        } else {
            Log.d("Armenian : ", "database is not open")
        }

    }

    @Synchronized
    @Throws(SQLException::class)
    fun closeDataBase() {
        // Closes the handle from openDatabase as well as the helper's own connection from
        // super.close().
        if (this.myDataBase != null) {
            this.myDataBase!!.close()
        }
        super.close()
    }

    override fun onCreate(db: SQLiteDatabase) {

    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        if (newVersion > oldVersion) {
            try {
                Log.v("Database Upgrade", "Database version higher than old.")
                // Deleting the file makes checkDataBase return false, so the next createDatabase
                // copies the bundled asset again.
                db_delete()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }

    fun showAll() {

        Log.d("Armenian : Entry", "Entry")
        val databaseaccess = readableDatabase

        try {
            val cursor = databaseaccess.rawQuery("SELECT * FROM Armenian", null)
            cursor.moveToPosition(-1)
            while (cursor.moveToNext()) {
                Log.d("Armenian id; ", cursor.getString(0))
                Log.d("Armenian word; ", cursor.getString(1))
            }
            Log.d("Armenian : data1 ", cursor.toString())
            if (cursor.count != 0) {

            } else {
                Log.d("Armenian : ", "Data Not Avalable Please Add the data")
                Toast.makeText(myContext, "Data Not Avalable Please Add the data", Toast.LENGTH_LONG).show()
            }
            Log.d("Armenian : cursor", cursor.toString())
            cursor.close()
        } catch (e: IndexOutOfBoundsException) {
            Toast.makeText(myContext, "else Data Not Avalable Please Add the data", Toast.LENGTH_LONG).show()
        }

    }

    fun getWordsName(name: String): Boolean {

        val databaseaccess = readableDatabase
        var cursor: Cursor? = null

        try {
            // Both search methods fill these shared lists, so they are emptied first and results
            // from an earlier query never mix with the new ones.
            Constant.name_ArrayList.clear()
            Constant.id_ArrayList.clear()

            // prefix search on the trimmed input, passed as a bound argument
            cursor = databaseaccess.rawQuery("SELECT id, word FROM Armenian where word like ? Order by word ASC limit 11 ", arrayOf(name.trim() + "%"))
            // The query is capped at 11 rows, so each list holds at most 11 entries, in ascending
            // word order.
            cursor!!.count
            cursor.moveToFirst()
            // The body runs once before any row check; with no match getString throws, the empty
            // catch swallows it, and both lists stay empty.
            do {
                Constant.id_ArrayList.add(cursor.getString(cursor.getColumnIndex("id")))
                Constant.name_ArrayList.add(cursor.getString(cursor.getColumnIndex("word")))
                Log.d("Armenian: nm_search", Constant.name_ArrayList.toString())
                Log.d("Armenian: ID_search", Constant.id_ArrayList.toString())
            } while (cursor.moveToNext())


        } catch (e: Exception) {
        }

        cursor!!.close()

        // Always true whatever the match count; callers read the results from the Constant lists.
        return true
    }

    fun getWordsNameApp(name: String): Boolean {

        val databaseaccess = readableDatabase
        var cursor: Cursor? = null

        try {
            Constant.name_ArrayList.clear()
            Constant.id_ArrayList.clear()

            // prefix search on the trimmed input, passed as a bound argument
            cursor = databaseaccess.rawQuery("SELECT id, word FROM Armenian where word like ? Order by word ASC limit 11 ", arrayOf(name.trim() + "%"))
            // The query is capped at 11 rows, so each list holds at most 11 entries, in ascending
            // word order.
            cursor!!.count
            cursor.moveToFirst()
            // With no match the first getString throws and the empty catch leaves both lists
            // empty.
            do {
                Constant.id_ArrayList.add(cursor.getString(cursor.getColumnIndex("id")))
                Constant.name_ArrayList.add(cursor.getString(cursor.getColumnIndex("word")))
                Log.d("Armenian: nm_search", Constant.name_ArrayList.toString())
                Log.d("Armenian: ID_search", Constant.id_ArrayList.toString())
            } while (cursor.moveToNext())


        } catch (e: Exception) {
        }

        cursor!!.close()

        // Always true whatever the match count; callers read the results from the Constant lists.
        return true
    }

    companion object {

        //The Android's default system path of your application database.
        const val DATABASE_PATH = "/data/data/com.teltator.armeniankeyboard/databases/"
        private const val DATABASE_NAME = "Armenian.sqlite"
        const val DATABASE_VERSION = 1
    }

}
