package com.teltator.armeniankeyboard.Activitys

import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.teltator.armeniankeyboard.R
import com.teltator.armeniankeyboard.Utils.Constant

/**
 * Activity holding a keyboard built from individually bound key views. Every field starts null and
 * must be bound before ThaiText runs.
 */
class Translator : AppCompatActivity(), View.OnClickListener,
    TextToSpeech.OnInitListener {
    /**
     * The only key held as an ImageView, because it shows an arrow icon rather than text.
     */
    private var mButton21: ImageView? = null
    private var mButton0: Button? = null
    private var mButton1: Button? = null
    private var mButton2: Button? = null
    private var mButton3: Button? = null
    private var mButton4: Button? = null
    private var mButton5: Button? = null
    private var mButton6: Button? = null
    private var mButton7: Button? = null
    private var mButton8: Button? = null
    private var mButton9: Button? = null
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
    private var mButton35: Button? = null
    private var mButton_row1: Button? = null
    private var mButton_row2: Button? = null
    private var mButton_row31: Button? = null
    private var mButton_row32: Button? = null
    private var mButton_row33: Button? = null
    private var mButton_row11: Button? = null
    private var mButton_row12: Button? = null
    private var mmButton_row21: Button? = null
    private var mmButton_row22: Button? = null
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

    private var row3_layout: LinearLayout? = null

    /**
     * Resets the keys to the base layout. Every !! throws NullPointerException if that view was
     * never bound, so call this only after all fields are assigned.
     */
    private fun ThaiText() {
        // The white arrow is used only when the current keyboard background is listed in
        // Constant.bgWhiteIcon; any other background gets the default arrow.
        if (Constant.bgWhiteIcon.contains(sessionManager.keyboardBackground)) {
            mButton21!!.setImageResource(R.drawable.ic_arrow_up_bold_outline_white)
        } else {
            mButton21!!.setImageResource(R.drawable.ic_arrow_up_bold_outline)
        }
        // row1 and row2 are alternates, so exactly one of them is visible after this.
        mButton_row1!!.setVisibility(View.VISIBLE)
        mButton_row2!!.setVisibility(View.GONE)


        mButton_row11!!.setVisibility(View.VISIBLE)
        mButton_row12!!.setVisibility(View.GONE)
        // Unlike the other pairs, both row21 and row22 stay visible.
        mmButton_row21!!.setVisibility(View.VISIBLE)
        mmButton_row22!!.setVisibility(View.VISIBLE)
        // The whole third row is hidden, though its keys still get their text below.
        row3_layout!!.setVisibility(View.GONE)

        mButton1!!.setText(resources.getString(R.string.key_1))
        mButton2!!.setText(resources.getString(R.string.key_2))
        mButton3!!.setText(resources.getString(R.string.key_3))
        mButton4!!.setText(resources.getString(R.string.key_4))
        mButton5!!.setText(resources.getString(R.string.key_5))
        mButton6!!.setText(resources.getString(R.string.key_6))
        mButton7!!.setText(resources.getString(R.string.key_7))
        mButton8!!.setText(resources.getString(R.string.key_8))
        mButton9!!.setText(resources.getString(R.string.key_9))
        mButton0!!.setText(resources.getString(R.string.key_0))

        mButton_row1!!.setText(resources.getString(R.string.key_row1))
        // Text is assigned even to keys hidden above, so every key has its text before it is next
        // shown.
        mButton_row2!!.setText(resources.getString(R.string.key_row2))


        mButton11!!.setText(resources.getString(R.string.key_11))
        mButton12!!.setText(resources.getString(R.string.key_12))
        mButton13!!.setText(resources.getString(R.string.key_13))
        mButton14!!.setText(resources.getString(R.string.key_14))
        mButton15!!.setText(resources.getString(R.string.key_15))
        mButton16!!.setText(resources.getString(R.string.key_16))
        mButton17!!.setText(resources.getString(R.string.key_17))
        mButton18!!.setText(resources.getString(R.string.key_18))
        mButton19!!.setText(resources.getString(R.string.key_19))
        mButton20!!.setText(resources.getString(R.string.key_20))

        mButton_row11!!.setText(resources.getString(R.string.key_row11))
        mButton_row12!!.setText(resources.getString(R.string.key_row12))


        // Field numbers and string keys differ by 10 here: mmButton11 takes key_21, up to
        // mmButton20 taking key_30.
        mmButton11!!.setText(resources.getString(R.string.key_21))
        mmButton12!!.setText(resources.getString(R.string.key_22))
        mmButton13!!.setText(resources.getString(R.string.key_23))
        mmButton14!!.setText(resources.getString(R.string.key_24))
        mmButton15!!.setText(resources.getString(R.string.key_25))
        mmButton16!!.setText(resources.getString(R.string.key_26))
        mmButton17!!.setText(resources.getString(R.string.key_27))
        mmButton18!!.setText(resources.getString(R.string.key_28))
        mmButton19!!.setText(resources.getString(R.string.key_29))
        mmButton20!!.setText(resources.getString(R.string.key_30))

        mmButton_row21!!.setText(resources.getString(R.string.key_row21))
        mmButton_row22!!.setText(resources.getString(R.string.key_row22))

        // Same offset of 10: mButton22 takes key_32, up to mButton29 taking key_39.
        mButton22!!.setText(resources.getString(R.string.key_32))
        mButton23!!.setText(resources.getString(R.string.key_33))
        mButton24!!.setText(resources.getString(R.string.key_34))
        mButton25!!.setText(resources.getString(R.string.key_35))
        mButton26!!.setText(resources.getString(R.string.key_36))
        mButton27!!.setText(resources.getString(R.string.key_37))
        mButton28!!.setText(resources.getString(R.string.key_38))
        mButton29!!.setText(resources.getString(R.string.key_39))
        mButton_row31!!.setText(resources.getString(R.string.key_row31))
        mButton_row32!!.setText(resources.getString(R.string.key_row32))
        mButton_row33!!.setText(resources.getString(R.string.key_row33))
        mButton32!!.setText(resources.getString(R.string.coma))
        // The space and period labels are literals rather than resources, so they do not change
        // with resource configuration.
        mButton33!!.setText(" ")
        mButton35!!.setText(".")
        mButton31!!.setText(resources.getString(R.string.number))
    }
}
