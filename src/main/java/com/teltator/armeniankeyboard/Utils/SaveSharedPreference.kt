/*
 * Stores a boolean under the ShowDialog key in the default shared preferences and reads it back
 * with false as the default. Writes use commit, so they finish before the call returns.
 */
package com.teltator.armeniankeyboard.Utils

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

object SaveSharedPreference {

    val PREF_TOKEN = "ShowDialog"
    val showdialog = false


    fun getSharedPreferences(ctx: Context?): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(ctx)
    }

    fun setStatus(ctx: Context?, show: Boolean) {
        val editor = getSharedPreferences(ctx).edit()
        editor.putBoolean(PREF_TOKEN, show)
        editor.commit()
    }

    fun getStatus(ctx: Context?): Boolean {
        return getSharedPreferences(ctx).getBoolean(PREF_TOKEN, false)
    }

    fun clearUserName(ctx: Context?) {
        val editor = getSharedPreferences(ctx).edit()
        // Clears every key in the default preferences file, not only ShowDialog, so the sound and
        // vibrate settings are cleared too.
        editor.clear()
        editor.commit()
    }

}
