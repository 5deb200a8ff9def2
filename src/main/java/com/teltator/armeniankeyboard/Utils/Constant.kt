/*
 * Holds process-wide mutable state and helpers for the keyboard: language codes, translation
 * endpoints, key tables, background name lists, a shared progress dialog, and checks for network,
 * sound, vibration and the default input method. Every member sits on one object, so a write is
 * seen by every reader in the process. prossesDialog must create the dialog before the show or
 * hide helpers run, and each call to it replaces the dialog they act on.
 */
package com.teltator.armeniankeyboard.Utils

import android.app.ProgressDialog
import android.content.Context
import android.media.AudioManager
import android.net.ConnectivityManager
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.util.Log
import android.util.SparseArray
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

object Constant {
    var Search_Word = ""
    var Keyboard_Type = ""
    /**
     * language_code starts as the ISO 639-1 code for English, and MainLanguage as the code for
     * Armenian.
     */
    var language_code = "en"
    const val TAG = "ArmenianStatus"
    @JvmField
    var show = false
    var status = false
    var keyboarset = false
    var count = 0
    private var pDialog: ProgressDialog? = null
    var item = 18
    var MainLanguage = "hy"
     var name_ArrayList: ArrayList<String> = ArrayList()
    var id_ArrayList: ArrayList<String> = ArrayList()

   var LINK = "http://translator.example/translate_me/index.php/HomeController/translate_direct?"
    /**
     * Address of the translation service that Translator posts sl, tl and q to; runs and tests
     * may point it at a stand-in.
     */
    var TRANSLATE_LINK = "https://translate.googleapis.com/translate_a/single"
    var keyValues = SparseArray<String>()
    var keyValues_No = SparseArray<String>()
    var keyValues_NoLag = SparseArray<String>()
    var keyValues_shift = SparseArray<String>()


    var text = ""
    var decodetext = ""

    var bgImagesPhotos = arrayOf(
        "keyboard_bg1",
        "keyboard_bg2",
        "keyboard_bg3",
        "keyboard_bg4",
        "keyboard_bg5",
        "keyboard_bg6",
        "keyboard_bg7",
        "keyboard_bg8",
        "keyboard_bg9",
        "keyboard_bg10",
        "keyboard_bg11",
        "keyboard_bg12"
    )

    var bgImagesColors = arrayOf(
        "black",
        "white",
        "wild_watermelon",
        "west_side",
        "purple_heart",
        "malachite",
        "malachite_font",
        "lipstick",
        "coral_red",
        "back_westside",
        "caribbean_green"
    )

    /**
     * Names are taken from bgImagesColors and bgImagesPhotos, and no name appears in both
     * bgBlackIcon and bgWhiteIcon.
     */
    var bgBlackIcon = arrayOf(
        "white",
        "west_side",
        "caribbean_green",
        "keyboard_bg1",
        "keyboard_bg7",
        "keyboard_bg8",
        "keyboard_bg9",
        "keyboard_bg11"
    )

    var bgWhiteIcon = arrayOf(
        "black",
        "wild_watermelon",
        "purple_heart",
        "malachite",
        "malachite_font",
        "lipstick",
        "coral_red",
        "back_westside",
        "keyboard_bg2",
        "keyboard_bg4",
        "keyboard_bg5",
        "keyboard_bg6",
        "keyboard_bg10",
        "keyboard_bg12"
    )

    /**
     * Holds the same names in the same order as bgImagesPhotos.
     */
    var imagesKeyboard = arrayOf(
        "keyboard_bg1",
        "keyboard_bg2",
        "keyboard_bg3",
        "keyboard_bg4",
        "keyboard_bg5",
        "keyboard_bg6",
        "keyboard_bg7",
        "keyboard_bg8",
        "keyboard_bg9",
        "keyboard_bg10",
        "keyboard_bg11",
        "keyboard_bg12"
    )

    /**
     * Returns true for an active network that is connected or connecting. With no such network it
     * shows a toast and returns false, so the toast appears only on the false path.
     */
    fun isOnline(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = cm.activeNetworkInfo
        if (netInfo != null && netInfo.isConnectedOrConnecting) {
            return true;
        } else {
            Toast.makeText(context, "Check your network connection..!", Toast.LENGTH_SHORT).show();
        }
        return false
    }


    /**
     * Replaces any earlier dialog with a new one that cannot be cancelled. The show and hide
     * helpers dereference pDialog with !!, so this must run first.
     */
    fun prossesDialog(context: Context?) {
        pDialog = ProgressDialog(context)
        pDialog!!.setMessage("Translating...");
        pDialog!!.setCancelable(false);

    }

    fun showProgressDialog() {
        // Any exception, including one from a null pDialog, is caught and dropped.
        try {
            if (!pDialog!!.isShowing())
                pDialog!!.show();
        } catch (e: Exception) {

        }
    }

    fun hideProgressDialog() {
        // Unlike showProgressDialog, this has no try, so a null pDialog throws here.
        if (pDialog!!.isShowing())
            pDialog!!.dismiss();
    }

    fun playClick(context: Context) {
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Plays the platform key-click effect at half volume without reading the SOUND_SET
        // preference.
        audio.playSoundEffect(AudioManager.FX_KEY_CLICK, 0.5f)
    }
    fun setVibrate(context: Context) {
        val vibret = SaveSharedPreferenceSound.getVibret(context)
        Log.d("kira","key vibrateonoff"+vibret)
        // VIBRATE defaults to false. When it is on the pulse lasts 40 ms, and when it is off a 1
        // ms pulse still fires.
        if(vibret){
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(VibrationEffect.createOneShot(40, VibrationEffect.DEFAULT_AMPLITUDE))}

        else{
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(VibrationEffect.createOneShot(1, VibrationEffect.DEFAULT_AMPLITUDE))
        }
    }

    fun getCurrentImeInfo(mContext: Context): InputMethodInfo? {
        val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val inputMethodsList = imm.enabledInputMethodList
        for (i in 0 until inputMethodsList.size) {
            val inputItem = inputMethodsList[i]

            // This is read on each pass. The loop returns the first enabled IME whose id equals
            // the system default, or null when the list is empty or none matches.
            val enabledId = Settings.Secure.getString(
                mContext.getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD
            )
            if (inputItem.id == enabledId) {
                return inputItem
            }
        }
        return null
    }

}
