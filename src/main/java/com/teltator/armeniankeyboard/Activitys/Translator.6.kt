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
 * Activity that relabels one shared set of key Buttons to switch between the letter layout and the
 * number and symbol layout. It is also registered as click listener and text-to-speech init
 * listener.
 */
class Translator : AppCompatActivity(), View.OnClickListener, TextToSpeech.OnInitListener  {


    /**
     * The shift key is an ImageView, so layout switches change its drawable instead of its text.
     */
    private var mButton21: ImageView? = null
    private var mButton33: Button? = null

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
    private var mButton_row11: Button? = null
    private var mButton_row12: Button? = null
    private var mButton_row1: Button? = null
    private var mButton_row2: Button? = null
    private var mButton22: Button? = null
    private var mButton23: Button? = null
    private var mButton24: Button? = null
    private var mButton25: Button? = null
    private var mButton26: Button? = null
    private var mButton27: Button? = null
    private var mButton28: Button? = null
    private var mButton29: Button? = null
    private var mButton32: Button? = null
    private var mButton31: Button? = null
    private var mButton_row31: Button? = null
    private var mButton_row32: Button? = null
    private var mButton_row33: Button? = null
    private var mButton35: Button? = null
    /**
     * Container for the third row. Each layout function sets its visibility opposite to the
     * mButton_row3x keys.
     */
    private var row3_layout: LinearLayout? = null

    // Shows the letter layout: extra row keys visible, labels taken from string resources
    private fun numberTextPasto() {
        // A background listed in Constant.bgWhiteIcon gets the white arrow. Any other background,
        // including an unlisted one, gets the default arrow.
        if (Constant.bgWhiteIcon.contains(sessionManager.getKeyboardBackground())) {
            mButton21!!.setImageResource(R.drawable.ic_arrow_up_bold_outline_white)
        }else{
            mButton21!!.setImageResource(R.drawable.ic_arrow_up_bold_outline)
        }
        // Every view is dereferenced with !!, so all fields must be bound to views before either
        // layout function runs. Otherwise this throws a NullPointerException.
        mButton_row1!!.visibility = View.VISIBLE
        mButton_row2!!.visibility = View.GONE
        mButton_row11!!.visibility = View.VISIBLE
        mButton_row12!!.visibility = View.GONE

        // Both mmButton_row keys are shown here, while only the first of each mButton_row pair is.
        mmButton_row21!!.visibility = View.VISIBLE
        mmButton_row22!!.visibility = View.VISIBLE

        // The third-row container and its replacement keys are never visible together. numberText
        // reverses all four.
        row3_layout!!.visibility = View.GONE
        mButton_row32!!.visibility = View.VISIBLE
        mButton_row31!!.visibility = View.VISIBLE
        mButton_row33!!.visibility = View.VISIBLE

        mButton1!!.text = resources.getString(R.string.one)
        mButton2!!.text = resources.getString(R.string.two)
        mButton3!!.text = resources.getString(R.string.there)
        mButton4!!.text = resources.getString(R.string.four)
        mButton5!!.text = resources.getString(R.string.five)
        mButton6!!.text = resources.getString(R.string.six)
        mButton7!!.text = resources.getString(R.string.seven)
        mButton8!!.text = resources.getString(R.string.eight)
        mButton9!!.text = resources.getString(R.string.nine)
        mButton0!!.text = resources.getString(R.string.zero)


        // mButton_row2 and mButton_row12 get labels even though they are hidden above, so they are
        // ready if later made visible.
        mButton_row1!!.text = resources.getString(R.string.num_row)
        mButton_row2!!.text = resources.getString(R.string.key_row2)
        mButton11!!.text = resources.getString(R.string.num_1)
        mButton12!!.text = resources.getString(R.string.num_2)
        mButton13!!.text = resources.getString(R.string.num_3)
        mButton14!!.text = resources.getString(R.string.num_4)
        mButton15!!.text = resources.getString(R.string.num_5)
        mButton16!!.text = resources.getString(R.string.num_6)
        mButton17!!.text = resources.getString(R.string.num_7)
        mButton18!!.text = resources.getString(R.string.num_8)
        mButton19!!.text = resources.getString(R.string.num_9)
        mButton20!!.text = resources.getString(R.string.num_0)
        mButton_row11!!.text = resources.getString(R.string.num_10)
        mButton_row12!!.text = resources.getString(R.string.key_row12)

        mmButton11!!.text = resources.getString(R.string.key_21)
        mmButton12!!.text = resources.getString(R.string.key_22)
        mmButton13!!.text = resources.getString(R.string.key_23)
        mmButton14!!.text = resources.getString(R.string.key_24)
        mmButton15!!.text = resources.getString(R.string.key_25)
        mmButton16!!.text = resources.getString(R.string.key_26)
        mmButton17!!.text = resources.getString(R.string.key_27)
        mmButton18!!.text = resources.getString(R.string.key_28)
        mmButton19!!.text = resources.getString(R.string.key_29)
        mmButton20!!.text = resources.getString(R.string.key_30)
        mmButton_row21!!.text = resources.getString(R.string.key_row21)
        mmButton_row22!!.text = resources.getString(R.string.key_row22)

        mButton22!!.text = resources.getString(R.string.num_11)
        mButton23!!.text = resources.getString(R.string.num_12)
        mButton24!!.text = resources.getString(R.string.num_13)
        mButton25!!.text = resources.getString(R.string.num_14)
        mButton26!!.text = resources.getString(R.string.num_15)
        mButton27!!.text = resources.getString(R.string.num_16)
        mButton28!!.text = resources.getString(R.string.num_17)
        mButton29!!.text = resources.getString(R.string.num_18)
        mButton_row31!!.text = resources.getString(R.string.num_19)
        mButton_row32!!.text = resources.getString(R.string.num_20)
        mButton_row33!!.text = resources.getString(R.string.num_21)


        mButton32!!.text = resources.getString(R.string.coma)
        // The space key's label is a single space, set the same way in both layouts.
        mButton33!!.text = " "
        mButton35!!.text = "."
        mButton31!!.text = resources.getString(R.string.Armenian)

    }
    // Shows the number and symbol layout: extra row keys hidden, third row layout visible
    private fun numberText() {
        // The shift icon choice is the same as in numberTextPasto, so switching layouts never
        // leaves a stale icon colour.
        if (Constant.bgWhiteIcon.contains(sessionManager.getKeyboardBackground())) {
            mButton21!!.setImageResource(R.drawable.ic_arrow_up_bold_outline_white)
        }else{
            mButton21!!.setImageResource(R.drawable.ic_arrow_up_bold_outline)
        }
        // Hiding every extra row key here means any key not relabelled below is out of view. These
        // keys keep their letter labels until numberTextPasto sets them again.
        mButton_row1!!.visibility = View.GONE
        mButton_row2!!.visibility = View.GONE

        mButton_row12!!.visibility = View.GONE
        mButton_row11!!.visibility = View.GONE

        mmButton_row22!!.visibility = View.GONE
        mmButton_row21!!.visibility = View.GONE

        mButton_row32!!.visibility = View.GONE
        mButton_row31!!.visibility = View.GONE
        mButton_row33!!.visibility = View.GONE

        // Shown only in this layout. numberTextPasto hides it again.
        row3_layout!!.visibility = View.VISIBLE

        // Literal characters are used here, not string resources, so these labels do not change
        // with resource locale.
        mButton1!!.text = "1"
        mButton2!!.text = "2"
        mButton3!!.text = "3"
        mButton4!!.text = "4"
        mButton5!!.text = "5"
        mButton6!!.text = "6"
        mButton7!!.text = "7"
        mButton8!!.text = "8"
        mButton9!!.text = "9"
        mButton0!!.text = "0"
        mButton11!!.text = "@"
        mButton12!!.text = "#"
        mButton13!!.text = "$"
        mButton14!!.text = "₹"
        mButton15!!.text = "?"
        mButton16!!.text = "&"
        mButton17!!.text = "("
        mButton18!!.text = ")"
        mButton19!!.text = "{"
        mButton20!!.text = "}"

        // There are ten symbols for the ten mmButton keys. mmButton_row21 and mmButton_row22 are
        // hidden above and keep their earlier text.
        mmButton11!!.text = "!"
        mmButton12!!.text = "\""
        mmButton13!!.text = "'"
        mmButton14!!.text = ":"
        mmButton15!!.text = ";"
        mmButton16!!.text = "°"
        mmButton17!!.text = "<"
        mmButton18!!.text = ">"
        mmButton19!!.text = "_"
        mmButton20!!.text = "/"

        mButton22!!.text = "*"
        mButton23!!.text = "-"
        mButton24!!.text = "+"
        mButton25!!.text = "÷"
        mButton26!!.text = "%"
        mButton27!!.text = "="
        mButton28!!.text = "|"
        mButton29!!.text = "\u0964\u0964"


        // mButton31, mButton32, mButton33 and mButton35 get identical labels in both layouts, so
        // they read the same whichever layout was last applied.
        mButton31!!.text = resources.getString(R.string.Armenian)

        mButton32!!.text = resources.getString(R.string.coma)
        mButton33!!.text = " "
        mButton35!!.text = "."
    }
}
