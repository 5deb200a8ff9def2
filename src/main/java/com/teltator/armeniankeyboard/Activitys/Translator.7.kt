package com.teltator.armeniankeyboard.Activitys

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.teltator.armeniankeyboard.R
import com.teltator.armeniankeyboard.Utils.Constant
import com.teltator.armeniankeyboard.Utils.MyEditText
import github.ankushsachdeva.emojicon.EmojiconsPopup
import java.util.Locale

class Translator : AppCompatActivity(), View.OnClickListener, TextToSpeech.OnInitListener {
    private var candidate_view: LinearLayout? = null

    private var imgSpeak: ImageView? = null
    private var imgSpeak1: ImageView? = null

    private var mInterstitialAd: InterstitialAd? = null
    private var pickerDataSource: Array<String?>? = null

    private var popup: EmojiconsPopup? = null
    private var tts: TextToSpeech? = null

    private var guj: LinearLayout? = null
    private var launguagesCode: Array<String?>? = null

    private fun language() {

        // Display names, 73 entries, in the same order as launguagesCode (73 codes). The order is
        // not alphabetical (Armenian comes before Arabic), so reorder or insert in both arrays
        // together or the names will map to the wrong codes.
        pickerDataSource = arrayOf(
            "Afrikaans",
            "Albanian",
            "Armenian",
            "Arabic",
            "Amharic",
            "Azerbaijani",
            "Basque",
            "Bengali",
            "Belarusian",
            "Bosnian",
            "Bulgarian",
            "Catalan",
            "Chinese Simplified",
            "Chinese Traditional",
            "Croatian",
            "Czech",
            "Danish",
            "Dutch",
            "English",
            "Esperanto",
            "Estonian",
            "Filipino",
            "Finnish",
            "French",
            "Galician",
            "Georgian",
            "German",
            "Greek",
            "Gujarati",
            "Haitian Creole",
            "Hebrew",
            "Hindi",
            "Hungarian",
            "Icelandic",
            "Indonesian",
            "Irish",
            "Italian",
            "Japanese",
            "Kannada",
            "Korean",
            "Latin",
            "Latvian",
            "Lithuanian",
            "Macedonian",
            "Malay",
            "Maltese",
            "Malayalam",
            "Maori",
            "Marathi",
            "Mongolian",
            "Norwegian",
            "Nepali",
            "Persian",
            "Polish",
            "Portuguese",
            "Punjabi",
            "Romanian",
            "Russian",
            "Serbian",
            "Slovak",
            "Slovenian",
            "Spanish",
            "Swahili",
            "Swedish",
            "Tamil",
            "Telugu",
            "Thai",
            "Turkish",
            "Ukrainian",
            "Urdu",
            "Vietnamese",
            "Welsh",
            "Yiddish"
        )

        // Translation codes, index-aligned with pickerDataSource
        launguagesCode = arrayOf(
            "af", "sq", "hy", "ar", "am", "az", "eu", "bn", "be", "bs", "bg", "ca", "zh-CN",
            "zh-TW", "hr", "cs", "da", "nl", "en", "eo", "et", "tl", "fi", "fr", "gl", "ka",
            "de", "el", "gu", "ht", "iw", "hi", "hu", "is", "id", "ga", "it", "ja",
            "kn", "ko", "la", "lv", "lt", "mk", "ms", "mt", "ml", "mi", "mr", "mn",
            "no", "ne", "fa", "pl", "pt", "pa", "ro", "ru", "sr", "sk", "sl", "es",
            "sw", "sv", "ta", "te", "th", "tr", "uk", "ur", "vi", "cy", "yi"
        )
    }

    private fun displayAdOnClick() {

        // Shows the ad when count is 5, 10, 15 and so on, checked before the increment below. Zero
        // is excluded because 0 % 5 is also 0.
        if (Constant.count % 5 == 0 && Constant.count != 0) {

            if (mInterstitialAd != null) {
                if (mInterstitialAd != null) {
                    mInterstitialAd!!.show(this)
                }
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.")
            }
        }

        // The counter advances on every call, whether or not an ad was shown or ready.
        Constant.count = Constant.count + 1

        MyEditText.show = false
    }


    private fun speakOut(strReading: String) {

        println("String value from text view:- $strReading")

        // QUEUE_FLUSH drops any utterance still queued, so each call interrupts the previous one.
        this.tts!!.speak(strReading, TextToSpeech.QUEUE_FLUSH, null, null)
        this.tts!!.setPitch(0.6f)
    }

    /**
     * Replaces the current primary clip with the given text as plain text labelled "Copied Text".
     */
    private fun copyText(editText: String) {
        println("String value from text view:- $editText")
        (applicationContext.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("Copied Text", editText))
    }

    /**
     * The speak buttons are enabled only when US English is available. On a missing or unsupported
     * language, or a failed init, they are left as they were and the failure is only logged or
     * toasted.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            val result = tts!!.setLanguage(Locale.US)
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported")
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(applicationContext, "This Language Not Supported to Speak ", 0).show()
            } else {
                imgSpeak!!.isEnabled = true
                imgSpeak1!!.isEnabled = true
            }
        } else {
            Log.e("TTS", "Initilization Failed!")
        }
    }

    private fun setEmoji() {
        popup = EmojiconsPopup(guj, this as Context?)
        popup!!.setSizeForSoftKeyboard()
        popup!!.showAtBottom()
        popup!!.setOnEmojiconClickedListener {
            try {
                // Any exception while committing the emoji is printed and dropped, so a failed
                // click does not reach the popup.
                ic!!.commitText(
                    it!!.emoji, 1
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        popup!!.setOnEmojiconBackspaceClickedListener {
            // Each backspace click sends one DEL key-down event with zero timestamps. No key-up
            // follows, and this call is not wrapped in try/catch.
            ic!!.sendKeyEvent(
                KeyEvent(
                    0L, 0L, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL,
                    0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD or KeyEvent.FLAG_KEEP_TOUCH_MODE
                )
            )
        }
        popup!!.setOnSoftKeyboardOpenCloseListener(object :
            EmojiconsPopup.OnSoftKeyboardOpenCloseListener {
            override fun onKeyboardOpen(keyBoardHeight: Int) {

            }

            override fun onKeyboardClose() {
                popup!!.isShowing()
            }
        })
    }

    fun setTheme() {

        // Every branch passes the board colour, normal key drawable, special key drawable and
        // candidate colour, in that order. A value matching none of the names falls to the
        // transparent default in the last branch.
        if (sessionManager.getKeyboardBackground().equals("white")) {

            setKeyBackground(
                resources.getColor(R.color.bg),
                R.drawable.theme_white,
                R.drawable.key_background_special_key,
                R.color.specialkeybg
            )

        } else if (sessionManager.getKeyboardBackground().equals("black")) {

            setKeyBackground(
                resources.getColor(R.color.blackkeyboardbg),
                R.drawable.theme_black,
                R.drawable.key_normal_black_color_special,
                R.color.black_keyboard_bg_candidate
            )

        } else if (sessionManager.getKeyboardBackground().equals("wild_watermelon")) {
            setKeyBackground(
                resources.getColor(R.color.WildWatermelon_keyboard_bg),
                R.drawable.key_theme_watermelon,
                R.drawable.key_theme_watermelon_special,
                R.color.WildWatermelon
            )

        } else if (sessionManager.getKeyboardBackground().equals("west_side")) {

            setKeyBackground(
                resources.getColor(R.color.West_Side),
                R.drawable.key_theme_westside,
                R.drawable.key_theme_westside_special,
                R.color.West_Side_key_special_bg
            )

        } else if (sessionManager.getKeyboardBackground().equals("purple_heart")) {

            setKeyBackground(
                resources.getColor(R.color.Purple_Heart),
                R.drawable.key_theme_purpleheart,
                R.drawable.key_theme_purpleheart_special,
                R.color.Purple_Heart_key_special_bg
            )

        } else if (sessionManager.getKeyboardBackground().equals("malachite")) {

            setKeyBackground(
                resources.getColor(R.color.Malachite_keyboard_bg),
                R.drawable.key_theme_malachite,
                R.drawable.key_theme_malachite_special,
                R.color.Malachite
            )

        } else if (sessionManager.getKeyboardBackground().equals("malachite_font")) {

            // Same board colour as "malachite"; only the key drawables and the special-key colour
            // differ.
            setKeyBackground(
                resources.getColor(R.color.Malachite_keyboard_bg),
                R.drawable.key_theme_malachite_font,
                R.drawable.key_theme_malachite_font_special,
                R.color.malachite_key_special_bg
            )

        } else if (sessionManager.getKeyboardBackground().equals("lipstick")) {

            setKeyBackground(
                resources.getColor(R.color.Lipstick),
                R.drawable.key_theme_lipstick,
                R.drawable.key_theme_lipstick_special,
                R.color.Lipstick_key_special_bg
            )

        } else if (sessionManager.getKeyboardBackground().equals("coral_red")) {

            setKeyBackground(
                resources.getColor(R.color.Coral_Red),
                R.drawable.key_theme_coralred,
                R.drawable.key_theme_coralred_special,
                R.color.coral_red_key_special_bg
            )

        } else if (sessionManager.getKeyboardBackground().equals("back_westside")) {

            setKeyBackground(
                resources.getColor(R.color.BLACK),
                R.drawable.key_theme_back_westside,
                R.drawable.key_theme_back_westside_special,
                R.color.West_Side_key_special_bg_black
            )

        } else if (sessionManager.getKeyboardBackground().equals("caribbean_green")) {

            setKeyBackground(
                resources.getColor(R.color.white),
                R.drawable.key_theme_caribbean_green,
                R.drawable.key_theme_caribbean_green_special,
                R.color.Caribbean_Green_special_bg
            )

        } else {

            setKeyBackground(
                resources.getColor(R.color.transparent),
                R.drawable.key_background_new,
                R.drawable.key_background_new,
                R.color.imagekeybg
            )
        }

        // Photo backgrounds are drawables named after the stored background key
        if (Constant.bgImagesPhotos.contains(sessionManager.getKeyboardBackground())) {

            // This runs after the chain above so a photo background replaces the colour just set.
            // The drawable is looked up by the stored name, and getIdentifier returns 0 when no
            // drawable has that name.
            guj!!.setBackgroundResource(
                resources.getIdentifier(
                    sessionManager.getKeyboardBackground(),
                    "drawable", packageName
                )
            )
            // The candidate strip gets the same drawable the default theme uses for keys.
            candidate_view!!.setBackgroundDrawable(resources.getDrawable(R.drawable.key_background_new))
        }
    }
}
