/*
 * Saves the sound and vibrate switches together in the default shared preferences with apply,
 * which writes asynchronously. It reads each one back with false as the default, and setVibrate in
 * Constant reads the vibrate flag.
 */
package com.teltator.armeniankeyboard.Utils

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

object SaveSharedPreferenceSound {

    var SOUND_SET = "SOUND_SET"

    var VIBRATE = "VIBRATE"

    private fun getSharedPreferencesSound(ctx: Context): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(ctx)
    }

    fun setSoundVibrate(ctx: Context, sound:Boolean,vibrate: Boolean) {
        val editor = getSharedPreferencesSound(ctx).edit()
        editor.putBoolean(SOUND_SET, sound)
        editor.putBoolean(VIBRATE, vibrate)
        editor.apply()
    }

    fun getSound(ctx: Context): Boolean {
        return getSharedPreferencesSound(ctx).getBoolean(SOUND_SET, false)
    }
    fun getVibret(ctx: Context): Boolean {
        return getSharedPreferencesSound(ctx).getBoolean(VIBRATE, false)
    }

    /**
     * Clears the whole default preferences file, so the ShowDialog flag kept by
     * SaveSharedPreference is removed as well.
     */
    fun clearSetting(ctx: Context) {
        val editor = getSharedPreferencesSound(ctx).edit()
        editor.clear()
        editor.apply()
    }

}
