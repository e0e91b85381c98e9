package com.daldanix.ybkgm.sqlit.bean

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.daldanix.ybkgm.base.CustomApp

/**
 * Saved songs, one row per (id, flag); flag 0 collected, 1 downloaded.
 */
private class MusicDbHelper(val app: CustomApp) : SQLiteOpenHelper(app, "music.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE music (id TEXT, title TEXT, singer TEXT, url TEXT, flag INTEGER, UNIQUE (id, flag))")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}

private var helper: MusicDbHelper? = null

private fun <T> musicDb(block: (SQLiteDatabase) -> T): T {
    if (helper?.app !== CustomApp.instance) helper = MusicDbHelper(CustomApp.instance)
    return block(helper!!.writableDatabase)
}

/**
 * Gives the row id of the song's record with this flag, or -1 when there is none.
 */
fun MusicCollectOrNotSqlite(music: MusicDataBean, flag: Int = 0, callback: (Int) -> Unit) {
    callback(musicDb { db ->
        db.rawQuery("SELECT rowid FROM music WHERE id = ? AND flag = ?", arrayOf(music.id, flag.toString())).use {
            if (it.moveToFirst()) it.getInt(0) else -1
        }
    })
}

fun MusicCollectSaveAddSqlite(music: MusicDataBean, flag: Int = 0, callback: (Boolean) -> Unit) {
    val values = ContentValues().apply {
        put("id", music.id)
        put("title", music.title)
        put("singer", music.singer)
        put("url", music.url)
        put("flag", flag)
    }
    callback(musicDb { it.insert("music", null, values) != -1L })
}

fun MusicCollectDelete(id: String, flag: Int, callback: (Boolean) -> Unit) {
    callback(musicDb { it.delete("music", "id = ? AND flag = ?", arrayOf(id, flag.toString())) > 0 })
}

/**
 * The songs saved with this flag, oldest first.
 */
fun MusicCollectLookListSqlite(flag: Int, callback: (List<MusicDataBean>) -> Unit) {
    callback(musicDb { db ->
        db.rawQuery("SELECT id, title, singer, url FROM music WHERE flag = ? ORDER BY rowid", arrayOf(flag.toString())).use {
            val list = mutableListOf<MusicDataBean>()
            while (it.moveToNext()) list.add(MusicDataBean(it.getString(0), it.getString(1), it.getString(2), it.getString(3)))
            list
        }
    })
}
