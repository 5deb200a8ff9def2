package com.teltator.armeniankeyboard.Activitys

import android.content.Intent
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.View
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.teltator.armeniankeyboard.R
import com.teltator.armeniankeyboard.Utils.MyEditText

/**
 * This activity shows an Armenian on-screen keyboard next to a translation panel. It is its own
 * click listener for most keys and its own TextToSpeech init listener.
 */
class Translator : AppCompatActivity(), View.OnClickListener, TextToSpeech.OnInitListener {

    var guj: LinearLayout? = null
    private var mButton1: Button? = null
    private var mButton2: Button? = null
    private var mButton3: Button? = null
    private var mButton4: Button? = null
    private var mButton5: Button? = null
    private var mButton6: Button? = null
    private var mButton7: Button? = null
    private var mButton8: Button? = null
    private var mButton9: Button? = null
    private var mButton0: Button? = null
    private var mButton11: Button? = null
    private var mButton12: Button? = null
    private var mButton13: Button? = null
    private var mButton14: Button? = null
    private var mButton15: Button? = null
    private var mButton16: Button? = null
    private var mButton17: Button? = null
    private var mButton18: Button? = null
    private var mButton19: Button? = null
    private var mButton20: Button? = null
    private var mButton21: ImageView? = null
    private var mButton22: Button? = null
    private var mButton23: Button? = null
    private var mButton24: Button? = null
    private var mButton25: Button? = null
    private var mButton26: Button? = null
    private var mButton27: Button? = null
    private var mButton28: Button? = null
    private var mButton29: Button? = null
    private var mButton31: Button? = null
    private var mButton32: Button? = null
    private var mButton33: Button? = null
    private var mButton34: Button? = null
    private var mButton35: Button? = null
    private var mButton36: ImageView? = null
    internal lateinit var button_21_layout: LinearLayout

    internal lateinit var button_33_layout: LinearLayout
    internal lateinit var button_36_layout: LinearLayout
    internal lateinit var button_delete_layout: LinearLayout
    private var mmButton11: Button? = null
    private var mmButton12: Button? = null
    private var mmButton13: Button? = null
    private var mmButton14: Button? = null
    private var mmButton15: Button? = null
    private var mmButton16: Button? = null
    private var mmButton17: Button? = null
    private var mmButton18: Button? = null
    private var mmButton19: Button? = null
    private var mmButton20: Button? = null
    private var mmButton_row21: Button? = null
    private var mmButton_row22: Button? = null
    private var mButton_row1: Button? = null
    private var mButton_row2: Button? = null
    private var mButton_row11: Button? = null
    private var mButton_row12: Button? = null
    private var mButton_row31: Button? = null
    private var mButton_row32: Button? = null
    private var mButton_row33: Button? = null
    internal lateinit var buttonEmoji_layout: LinearLayout

    var guj_edittext: MyEditText? = null
    var translate_txt: TextView? = null
    private var imgSpeak: ImageView? = null
    private var imgCopy: ImageView? = null
    private var imgShare: ImageView? = null
    private var imgClose: ImageView? = null
    private var imgSpeak1: ImageView? = null
    private var imgCopy1: ImageView? = null
    private var imgShare1: ImageView? = null
    private var mButtonDelete: ImageView? = null
    private var buttonEmoji: ImageView? = null

    private var tts: TextToSpeech? = null
    /**
     * Current layout mode. The handlers here only ever set "Armenian", "Armenian_Shift" or
     * "Armenian_No", and the shift and number keys compare against these exact strings, so any
     * other value makes both keys do nothing.
     */
    private var keyboard_type = "Armenian"

    /**
     * Finds the keyboard and translation views, attaches the speak, copy,
     * share and key handlers, and applies the theme.
     */
    fun inflateThai() {

        // Every lookup below is dereferenced with !!, so this must run after a content view
        // holding all these ids has been set. A missing id throws NullPointerException here.
        buttonEmoji = findViewById(R.id.buttonEmoji)
        buttonEmoji!!.setOnClickListener {
            setEmoji()
        }

        imgClose = findViewById(R.id.iv_close_translate)
        imgSpeak = findViewById(R.id.iv_speak_translate)
        imgSpeak1 = findViewById(R.id.iv_speak_translate1)
        imgCopy = findViewById(R.id.iv_copy_translate)
        imgCopy1 = findViewById(R.id.iv_copy_translate1)
        imgShare = findViewById(R.id.iv_Share_translate)
        imgShare1 = findViewById(R.id.iv_share_translate1)

        // TextToSpeech starts up asynchronously and reports to onInit on this activity. Speech is
        // only ready after that callback.
        tts = TextToSpeech(applicationContext, this)

        // The trim predicate strips every char at or below ' ' (spaces, tabs, newlines, control
        // chars) from both ends. Whitespace-only input therefore counts as empty and only shows
        // the toast.
        imgClose!!.setOnClickListener(View.OnClickListener { v ->

            if (guj_edittext!!.getText().toString().trim({ it <= ' ' }).length > 0) {
                deleteText();
            } else {
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(getApplicationContext(), "Oops write Something", 0).show();
            }

        })

        // The trimmed input is spoken even when it is empty. Unlike copy, share and clear, there
        // is no emptiness check here.
        imgSpeak!!.setOnClickListener(View.OnClickListener { v ->

            //------------------edit text speak--------------------------------------

            speakOut(guj_edittext!!.getText().toString().trim({ it <= ' ' }));


            //------------------edit text speak--------------------------------------
        })

        imgSpeak1!!.setOnClickListener(View.OnClickListener { v ->

            //------------------translated text speak--------------------------------------

            speakOut(translate_txt!!.getText().toString().trim({ it <= ' ' }));


            //------------------translated text speak--------------------------------------
        })

        imgCopy!!.setOnClickListener(View.OnClickListener { v ->

            //------------------edit text copy--------------------------------------
            if (guj_edittext!!.getText().toString().trim({ it <= ' ' }).length > 0) {
                copyText(guj_edittext!!.getText().toString().trim({ it <= ' ' }))
                Toast.makeText(getApplicationContext(), "Copeid", 0).show()
            } else {
                Toast.makeText(
                    getApplicationContext(), "Oops write Something", 0
                ).show()
            }

//------------------edit text copy--------------------------------------
        })
        imgCopy1!!.setOnClickListener(View.OnClickListener { v ->

//------------------translated text copy--------------------------------------

            if (translate_txt!!.getText().toString().trim({ it <= ' ' }).length > 0) {
                copyText(translate_txt!!.getText().toString().trim({ it <= ' ' }))
                Toast.makeText(getApplicationContext(), "Copeid", 0)
                    .show()
            } else {
                Toast.makeText(
                    getApplicationContext(), "Oops write Something", 0
                ).show()
            }
//------------------translated text copy--------------------------------------
        })

        imgShare!!.setOnClickListener(View.OnClickListener { v ->

//------------------edit text Share--------------------------------------

            if (guj_edittext!!.getText().toString().trim({ it <= ' ' }).length > 0) {
                // The shared text is "Word :- " plus the trimmed input. For example, "  hello\n"
                // is shared as "Word :- hello".
                val share = Intent(Intent.ACTION_SEND)
                share.type = "text/html"
                share.putExtra(
                    Intent.EXTRA_TEXT,
                    "Word :- ${guj_edittext!!.getText().toString().trim({ it <= ' ' })}"
                )
                // The chooser makes the user pick a target app every time instead of reusing a
                // remembered default.
                startActivity(Intent.createChooser(share, "Share using"))
            } else {
                Toast.makeText(
                    getApplicationContext(), "Oops write Something", 0
                ).show()
            }

//------------------edit text Share--------------------------------------
        })
        imgShare1!!.setOnClickListener(View.OnClickListener { v ->

//------------------translated text Share--------------------------------------
            if (translate_txt!!.getText().toString().trim({ it <= ' ' }).length > 0) {
                val share1 = Intent(Intent.ACTION_SEND)
                share1.type = "text/html"
                share1.putExtra(
                    Intent.EXTRA_TEXT,
                    "Word :- ${translate_txt!!.getText().toString().trim({ it <= ' ' })}"
                )
                startActivity(Intent.createChooser(share1, "Share using"))
            } else {
                // Only the translated-text share uses this message. The other empty checks show
                // "Oops write Something".
                Toast.makeText(
                    getApplicationContext(), "Oops Translate Something", 0
                )
                    .show()
            }
//------------------translated text Share--------------------------------------
        })

        mButton1 = findViewById(R.id.button_1)
        mButton2 = findViewById(R.id.button_2)
        mButton3 = findViewById(R.id.button_3)
        mButton4 = findViewById(R.id.button_4)
        mButton5 = findViewById(R.id.button_5)
        mButton6 = findViewById(R.id.button_6)
        mButton7 = findViewById(R.id.button_7)
        mButton8 = findViewById(R.id.button_8)
        mButton9 = findViewById(R.id.button_9)
        mButton0 = findViewById(R.id.button_0)
        mButton11 = findViewById(R.id.button_11)
        mButton12 = findViewById(R.id.button_12)
        mButton13 = findViewById(R.id.button_13)
        mButton14 = findViewById(R.id.button_14)
        mButton15 = findViewById(R.id.button_15)
        mButton16 = findViewById(R.id.button_16)
        mButton17 = findViewById(R.id.button_17)
        mButton18 = findViewById(R.id.button_18)
        mButton19 = findViewById(R.id.button_19)
        mButton20 = findViewById(R.id.button_20)
        mButton21 = findViewById(R.id.button_21)
        mButton22 = findViewById(R.id.button_22)
        mButton23 = findViewById(R.id.button_23)
        mButton24 = findViewById(R.id.button_24)
        mButton25 = findViewById(R.id.button_25)
        mButton26 = findViewById(R.id.button_26)
        mButton27 = findViewById(R.id.button_27)
        mButton28 = findViewById(R.id.button_28)
        mButton29 = findViewById(R.id.button_29)
        mButton31 = findViewById(R.id.button_31)
        mButton32 = findViewById(R.id.button_32)
        mButton33 = findViewById(R.id.button_33)
        mButton34 = findViewById(R.id.button_34)
        mButton35 = findViewById(R.id.button_35)
        mButton36 = findViewById(R.id.button_36)
        mButton_row1 = findViewById(R.id.button_row1)
        mButton_row2 = findViewById(R.id.button_row2)
        mButton_row11 = findViewById(R.id.button_row11)
        mButton_row12 = findViewById(R.id.button_row12)
        mButton_row31 = findViewById(R.id.button_row31)
        mButton_row32 = findViewById(R.id.button_row32)
        mButton_row33 = findViewById(R.id.button_row33)
        mButtonDelete = findViewById(R.id.button_delete)


        button_21_layout = findViewById(R.id.button_21_layout)
        button_delete_layout = findViewById(R.id.button_delete_layout)
        buttonEmoji_layout = findViewById(R.id.buttonEmoji_layout)
        button_33_layout = findViewById(R.id.button_33_layout)
        // The whole layout around the space key inserts a space, so taps on its padding are not
        // lost. mButton33 itself goes through onClick separately.
        button_33_layout.setOnClickListener(View.OnClickListener { v -> setSpace() })
        button_36_layout = findViewById(R.id.button_36_layout)


        mmButton11 = findViewById(R.id.mbutton_11)
        mmButton12 = findViewById(R.id.mbutton_12)
        mmButton13 = findViewById(R.id.mbutton_13)
        mmButton14 = findViewById(R.id.mbutton_14)
        mmButton15 = findViewById(R.id.mbutton_15)
        mmButton16 = findViewById(R.id.mbutton_16)
        mmButton17 = findViewById(R.id.mbutton_17)
        mmButton18 = findViewById(R.id.mbutton_18)
        mmButton19 = findViewById(R.id.mbutton_19)
        mmButton20 = findViewById(R.id.mbutton_20)

        mmButton_row21 = findViewById(R.id.button_row21)
        mmButton_row22 = findViewById(R.id.button_row22)


        mButton_row1!!.setOnClickListener(this)
        mButton_row2!!.setOnClickListener(this)
        mButton_row11!!.setOnClickListener(this)
        mButton_row12!!.setOnClickListener(this)
        mmButton_row21!!.setOnClickListener(this)
        mmButton_row22!!.setOnClickListener(this)
        mButton_row31!!.setOnClickListener(this)
        mButton_row32!!.setOnClickListener(this)
        mButton_row33!!.setOnClickListener(this)
        mButton1!!.setOnClickListener(this)
        mButton2!!.setOnClickListener(this)
        mButton3!!.setOnClickListener(this)
        mButton4!!.setOnClickListener(this)
        mButton5!!.setOnClickListener(this)
        mButton6!!.setOnClickListener(this)
        mButton7!!.setOnClickListener(this)
        mButton8!!.setOnClickListener(this)
        mButton9!!.setOnClickListener(this)
        mButton0!!.setOnClickListener(this)
        mButton11!!.setOnClickListener(this)
        mButton12!!.setOnClickListener(this)
        mButton13!!.setOnClickListener(this)
        mButton14!!.setOnClickListener(this)
        mButton15!!.setOnClickListener(this)
        mButton16!!.setOnClickListener(this)
        mButton17!!.setOnClickListener(this)
        mButton18!!.setOnClickListener(this)
        mButton19!!.setOnClickListener(this)
        mButton20!!.setOnClickListener(this)
        mmButton11!!.setOnClickListener(this)
        mmButton12!!.setOnClickListener(this)
        mmButton13!!.setOnClickListener(this)
        mmButton14!!.setOnClickListener(this)
        mmButton15!!.setOnClickListener(this)
        mmButton16!!.setOnClickListener(this)
        mmButton17!!.setOnClickListener(this)
        mmButton18!!.setOnClickListener(this)
        mmButton19!!.setOnClickListener(this)
        mmButton20!!.setOnClickListener(this)


        // Shift flips between the base and shifted letter layouts. From the number layout it
        // always returns to base letters, never to shifted ones.
        mButton21!!.setOnClickListener {
            if (keyboard_type == "Armenian") {
                ThaiShiftText()
                keyboard_type = "Armenian_Shift"
            } else if (keyboard_type == "Armenian_Shift") {
                ThaiText()
                keyboard_type = "Armenian"
            } else if (keyboard_type == "Armenian_No") {
                ThaiText()
                keyboard_type = "Armenian"
            }
        }


        mButton22!!.setOnClickListener(this)
        mButton23!!.setOnClickListener(this)
        mButton24!!.setOnClickListener(this)
        mButton25!!.setOnClickListener(this)
        mButton26!!.setOnClickListener(this)
        mButton27!!.setOnClickListener(this)
        mButton28!!.setOnClickListener(this)
        mButton29!!.setOnClickListener(this)

        // From either letter layout this switches to numbers and drops the shift state. From
        // numbers it goes back to base letters.
        mButton31!!.setOnClickListener {
            if (keyboard_type == "Armenian" || keyboard_type == "Armenian_Shift") {
                numberText()
                keyboard_type = "Armenian_No"
            } else if (keyboard_type == "Armenian_No") {
                ThaiText()
                keyboard_type = "Armenian"
            }
        }
        mButton32!!.setOnClickListener(this)
        mButton33!!.setOnClickListener(this)
        mButton34!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                try {
                    // If guj is null, the !! throws and the catch below swallows it, so the system
                    // keyboard is not toggled either.
                    guj!!.setVisibility(View.GONE)
                    var imm: InputMethodManager =
                        getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    // Toggles the system soft keyboard: it is shown if hidden and hidden if shown.
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        mButton35!!.setOnClickListener(this)
        mButton36!!.setOnClickListener(this)
        // A long press deletes exactly one character before the cursor, once per press with no
        // auto-repeat.
        mButtonDelete!!.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                val theIC: InputConnection = inputConnection!!
                theIC.deleteSurroundingText(1, 0)
                Log.d("Translator : long press", "true");
                // Returning true consumes the event, so the short-click handler set below does not
                // also fire after a long press.
                return true
            }


        })
        // Short taps on delete go through onClick, like the other character keys.
        mButtonDelete!!.setOnClickListener(this)

        setTheme()
    }

}
