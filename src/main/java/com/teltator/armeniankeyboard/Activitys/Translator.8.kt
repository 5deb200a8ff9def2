package com.teltator.armeniankeyboard.Activitys

import android.graphics.Color
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.teltator.armeniankeyboard.R
import com.teltator.armeniankeyboard.Utils.Constant

/**
 * Activity holding the on-screen key views; it also receives click events and text-to-speech
 * initialisation callbacks.
 */
class Translator : AppCompatActivity(), View.OnClickListener, TextToSpeech.OnInitListener {

    /**
     * candidate_view and guj get a background only when the stored keyboard background is in
     * Constant.bgImagesColors. Otherwise they keep whatever background they already had.
     */
    private var candidate_view: LinearLayout? = null
    private var guj: LinearLayout? = null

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
    private var mmButton11: Button? = null
    private var mButton12: Button? = null
    private var mmButton12: Button? = null
    private var mButton13: Button? = null
    private var mmButton13: Button? = null
    private var mButton14: Button? = null
    private var mmButton14: Button? = null
    private var mButton15: Button? = null
    private var mmButton15: Button? = null
    private var mButton16: Button? = null
    private var mmButton16: Button? = null
    private var mButton17: Button? = null
    private var mmButton17: Button? = null
    private var mButton18: Button? = null
    private var mmButton18: Button? = null
    private var mButton19: Button? = null
    private var mmButton19: Button? = null
    private var mButton20: Button? = null
    private var mmButton20: Button? = null
    /**
     * mButton21, mButton36, mButtonDelete and buttonEmoji are ImageViews, so theme changes reach
     * them through setImageResource. Their key backgrounds go on the matching *_layout containers
     * instead.
     */
    private var mButton21: ImageView? = null
    private var mmButton_row21: Button? = null
    private var mButton22: Button? = null
    private var mButton23: Button? = null
    private var mButton24: Button? = null
    private var mButton25: Button? = null
    private var mButton26: Button? = null
    private var mButton27: Button? = null
    private var mButton28: Button? = null
    private var mButton29: Button? = null
    private var mButton_row1: Button? = null
    private var mButton_row11: Button? = null
    private var mButton_row12: Button? = null
    private var mButton_row31: Button? = null
    private var mButton_row32: Button? = null
    private var mButton_row33: Button? = null
    private var mButton31: Button? = null
    private var mButton32: Button? = null
    private var mButton33: Button? = null
    private var mButton34: Button? = null
    private var mButton35: Button? = null
    private var mButton36: ImageView? = null
    private var mButtonDelete: ImageView? = null
    private var buttonEmoji: ImageView? = null
    private var tv: TextView? = null

    /**
     * Applies key backgrounds, text colours and icons chosen by the stored keyboard background.
     */
    private fun setKeyBackground(
            keyboardBackground: Int,
            keyBackground: Int,
            altBackground: Int,
            candidatebg: Int
    ) {

        // keyBackground and altBackground are drawable resource IDs and candidatebg is a colour
        // resource ID. keyboardBackground is already a colour value and goes straight to
        // setBackgroundColor. Every field dereferenced with !! must be bound before this call.
        // Otherwise the first null throws NullPointerException, leaving earlier keys restyled and
        // later ones untouched.
        mButton1!!.background = resources.getDrawable(keyBackground)
        mButton2!!.background = resources.getDrawable(keyBackground)
        mButton3!!.background = resources.getDrawable(keyBackground)
        mButton4!!.background = resources.getDrawable(keyBackground)
        mButton5!!.background = resources.getDrawable(keyBackground)
        mButton6!!.background = resources.getDrawable(keyBackground)
        mButton7!!.background = resources.getDrawable(keyBackground)
        mButton8!!.background = resources.getDrawable(keyBackground)
        mButton9!!.background = resources.getDrawable(keyBackground)
        mButton0!!.background = resources.getDrawable(keyBackground)
        mButton11!!.background = resources.getDrawable(keyBackground)
        mButton12!!.background = resources.getDrawable(keyBackground)
        mButton13!!.background = resources.getDrawable(keyBackground)
        mButton14!!.background = resources.getDrawable(keyBackground)
        mButton15!!.background = resources.getDrawable(keyBackground)
        mButton16!!.background = resources.getDrawable(keyBackground)
        mButton17!!.background = resources.getDrawable(keyBackground)
        mButton18!!.background = resources.getDrawable(keyBackground)
        mButton19!!.background = resources.getDrawable(keyBackground)
        mButton20!!.background = resources.getDrawable(keyBackground)
        mmButton11!!.background = resources.getDrawable(keyBackground)
        mmButton12!!.background = resources.getDrawable(keyBackground)
        mmButton13!!.background = resources.getDrawable(keyBackground)
        mmButton14!!.background = resources.getDrawable(keyBackground)
        mmButton15!!.background = resources.getDrawable(keyBackground)
        mmButton16!!.background = resources.getDrawable(keyBackground)
        mmButton17!!.background = resources.getDrawable(keyBackground)
        mmButton18!!.background = resources.getDrawable(keyBackground)
        mmButton19!!.background = resources.getDrawable(keyBackground)
        mmButton20!!.background = resources.getDrawable(keyBackground)

        mButton22!!.background = resources.getDrawable(keyBackground)
        mButton23!!.background = resources.getDrawable(keyBackground)
        mButton24!!.background = resources.getDrawable(keyBackground)
        mButton25!!.background = resources.getDrawable(keyBackground)
        mButton26!!.background = resources.getDrawable(keyBackground)
        mButton27!!.background = resources.getDrawable(keyBackground)
        mButton28!!.background = resources.getDrawable(keyBackground)
        mButton29!!.background = resources.getDrawable(keyBackground)

        mButton_row31!!.background = resources.getDrawable(keyBackground)
        mButton_row32!!.background = resources.getDrawable(keyBackground)
        mButton_row33!!.background = resources.getDrawable(keyBackground)

        // These four keys take altBackground like the action-key containers. mButton33 is not set
        // here because the icon branches below give it the space-bar drawable as its background.
        // If the stored key is in neither icon list, mButton33 keeps its previous background.
        mButton31!!.background = resources.getDrawable(altBackground)
        mButton32!!.background = resources.getDrawable(altBackground)
        mButton34!!.background = resources.getDrawable(altBackground)
        mButton35!!.background = resources.getDrawable(altBackground)

        mButton_row1!!.background = resources.getDrawable(keyBackground)
        mButton_row11!!.background = resources.getDrawable(keyBackground)
        mmButton_row21!!.background = resources.getDrawable(keyBackground)

        /** Action key containers */
        button_21_layout.background = resources.getDrawable(altBackground)
        button_delete_layout.background = resources.getDrawable(altBackground)
        buttonEmoji_layout.background = resources.getDrawable(altBackground)
        // This is the only container given keyBackground rather than altBackground. The space icon
        // is drawn on mButton33 itself, inside this container.
        button_33_layout.background = resources.getDrawable(keyBackground)
        button_36_layout.background = resources.getDrawable(altBackground)

        // This test reads the stored setting from sessionManager, not the parameters. If the
        // stored key is not in bgImagesColors, the keyboardBackground and candidatebg arguments
        // are ignored.
        if (sessionManager.keyboardBackground in Constant.bgImagesColors) {
            guj!!.setBackgroundColor(keyboardBackground)
            candidate_view!!.setBackgroundColor(resources.getColor(candidatebg))
        }
        // Because the next test is an else-if, a key listed in both bgBlackIcon and bgWhiteIcon
        // always ends up with black icons and text. A key listed in neither leaves all icons and
        // text colours as the layout or an earlier call set them.
        if (sessionManager.keyboardBackground in Constant.bgBlackIcon) {
            settingApp.foreground = resources.getDrawable(R.drawable.ic_setting_black)
            speakImageView.foreground = resources.getDrawable(R.drawable.ic_mic_black)
            // The tv text colour follows the icon colour, so it stays readable on the same
            // background as the icons.
            tv!!.setTextColor(resources.getColor(R.color.black))
            // mButton33 is a Button, so its space icon is applied as the background drawable
            // rather than through setImageResource. It still gets a text colour below, like the
            // letter keys.
            mButton33!!.background = resources.getDrawable(R.drawable.ic_keyboard_space)
            mButton36!!.setImageResource(R.drawable.ic_keyboard_return)
            mButton21!!.setImageResource(R.drawable.ic_arrow_up_bold_outline)
            buttonEmoji!!.setImageResource(R.drawable.ic_emoticon_outline)
            mButtonDelete!!.setImageResource(R.drawable.ic_backspace)
            mButton1!!.setTextColor(Color.BLACK)
            mButton2!!.setTextColor(Color.BLACK)
            mButton3!!.setTextColor(Color.BLACK)
            mButton4!!.setTextColor(Color.BLACK)
            mButton5!!.setTextColor(Color.BLACK)
            mButton6!!.setTextColor(Color.BLACK)
            mButton7!!.setTextColor(Color.BLACK)
            mButton8!!.setTextColor(Color.BLACK)
            mButton9!!.setTextColor(Color.BLACK)
            mButton0!!.setTextColor(Color.BLACK)
            mButton11!!.setTextColor(Color.BLACK)
            mButton12!!.setTextColor(Color.BLACK)
            mButton13!!.setTextColor(Color.BLACK)
            mButton14!!.setTextColor(Color.BLACK)
            mButton15!!.setTextColor(Color.BLACK)
            mButton16!!.setTextColor(Color.BLACK)
            mButton17!!.setTextColor(Color.BLACK)
            mButton18!!.setTextColor(Color.BLACK)
            mButton19!!.setTextColor(Color.BLACK)
            mButton20!!.setTextColor(Color.BLACK)
            mmButton11!!.setTextColor(Color.BLACK)
            mmButton12!!.setTextColor(Color.BLACK)
            mmButton13!!.setTextColor(Color.BLACK)
            mmButton14!!.setTextColor(Color.BLACK)
            mmButton15!!.setTextColor(Color.BLACK)
            mmButton16!!.setTextColor(Color.BLACK)
            mmButton17!!.setTextColor(Color.BLACK)
            mmButton18!!.setTextColor(Color.BLACK)
            mmButton19!!.setTextColor(Color.BLACK)
            mmButton20!!.setTextColor(Color.BLACK)

            mButton22!!.setTextColor(Color.BLACK)
            mButton23!!.setTextColor(Color.BLACK)
            mButton24!!.setTextColor(Color.BLACK)
            mButton25!!.setTextColor(Color.BLACK)
            mButton26!!.setTextColor(Color.BLACK)
            mButton27!!.setTextColor(Color.BLACK)
            mButton28!!.setTextColor(Color.BLACK)
            mButton29!!.setTextColor(Color.BLACK)

            mButton31!!.setTextColor(Color.BLACK)
            mButton32!!.setTextColor(Color.BLACK)
            mButton33!!.setTextColor(Color.BLACK)
            mButton34!!.setTextColor(Color.BLACK)
            mButton35!!.setTextColor(Color.BLACK)

            mButton_row1!!.setTextColor(Color.BLACK)
            mButton_row11!!.setTextColor(Color.BLACK)
            mmButton_row21!!.setTextColor(Color.BLACK)

            mButton_row31!!.setTextColor(Color.BLACK)
            mButton_row32!!.setTextColor(Color.BLACK)
            mButton_row33!!.setTextColor(Color.BLACK)

        } else if (sessionManager.keyboardBackground in Constant.bgWhiteIcon) {
            // White variants of the same icons and text as the black branch. Every view changed
            // there is changed here too, so switching between the two themes leaves no view on the
            // old colour.
            settingApp.foreground = resources.getDrawable(R.drawable.ic_setting_white)
            speakImageView.foreground = resources.getDrawable(R.drawable.ic_mic_white)
            tv!!.setTextColor(resources.getColor(R.color.white))
            mButton33!!.background = resources.getDrawable(R.drawable.ic_keyboard_space_white)
            mButton36!!.setImageResource(R.drawable.ic_keyboard_return_white)
            mButton21!!.setImageResource(R.drawable.ic_arrow_up_bold_outline_white)
            buttonEmoji!!.setImageResource(R.drawable.ic_emoticon_outline_white)
            mButtonDelete!!.setImageResource(R.drawable.ic_backspace_white)
            mButton1!!.setTextColor(Color.WHITE)
            mButton2!!.setTextColor(Color.WHITE)
            mButton3!!.setTextColor(Color.WHITE)
            mButton4!!.setTextColor(Color.WHITE)
            mButton5!!.setTextColor(Color.WHITE)
            mButton6!!.setTextColor(Color.WHITE)
            mButton7!!.setTextColor(Color.WHITE)
            mButton8!!.setTextColor(Color.WHITE)
            mButton9!!.setTextColor(Color.WHITE)
            mButton0!!.setTextColor(Color.WHITE)
            mButton11!!.setTextColor(Color.WHITE)
            mButton12!!.setTextColor(Color.WHITE)
            mButton13!!.setTextColor(Color.WHITE)
            mButton14!!.setTextColor(Color.WHITE)
            mButton15!!.setTextColor(Color.WHITE)
            mButton16!!.setTextColor(Color.WHITE)
            mButton17!!.setTextColor(Color.WHITE)
            mButton18!!.setTextColor(Color.WHITE)
            mButton19!!.setTextColor(Color.WHITE)
            mButton20!!.setTextColor(Color.WHITE)
            mmButton11!!.setTextColor(Color.WHITE)
            mmButton12!!.setTextColor(Color.WHITE)
            mmButton13!!.setTextColor(Color.WHITE)
            mmButton14!!.setTextColor(Color.WHITE)
            mmButton15!!.setTextColor(Color.WHITE)
            mmButton16!!.setTextColor(Color.WHITE)
            mmButton17!!.setTextColor(Color.WHITE)
            mmButton18!!.setTextColor(Color.WHITE)
            mmButton19!!.setTextColor(Color.WHITE)
            mmButton20!!.setTextColor(Color.WHITE)

            mButton22!!.setTextColor(Color.WHITE)
            mButton23!!.setTextColor(Color.WHITE)
            mButton24!!.setTextColor(Color.WHITE)
            mButton25!!.setTextColor(Color.WHITE)
            mButton26!!.setTextColor(Color.WHITE)
            mButton27!!.setTextColor(Color.WHITE)
            mButton28!!.setTextColor(Color.WHITE)
            mButton29!!.setTextColor(Color.WHITE)

            mButton31!!.setTextColor(Color.WHITE)
            mButton32!!.setTextColor(Color.WHITE)
            mButton33!!.setTextColor(Color.WHITE)
            mButton34!!.setTextColor(Color.WHITE)
            mButton35!!.setTextColor(Color.WHITE)

            mButton_row1!!.setTextColor(Color.WHITE)
            mButton_row11!!.setTextColor(Color.WHITE)
            mmButton_row21!!.setTextColor(Color.WHITE)

            mButton_row31!!.setTextColor(Color.WHITE)
            mButton_row32!!.setTextColor(Color.WHITE)
            mButton_row33!!.setTextColor(Color.WHITE)

            // This block runs after the white text colours are applied, so Malachite overwrites
            // them. Moving it above the white block would let white win. It is reached only when
            // "malachite_font" is also listed in Constant.bgWhiteIcon. The settings and mic icons,
            // the other key icons, the space-bar drawable and tv keep their white versions; only
            // the key text changes.
            if (sessionManager.keyboardBackground == "malachite_font") {
                mButton1!!.setTextColor(resources.getColor(R.color.Malachite))
                mButton2!!.setTextColor(resources.getColor(R.color.Malachite))
                mButton3!!.setTextColor(resources.getColor(R.color.Malachite))
                mButton4!!.setTextColor(resources.getColor(R.color.Malachite))
                mButton5!!.setTextColor(resources.getColor(R.color.Malachite))
                mButton6!!.setTextColor(resources.getColor(R.color.Malachite))
                mButton7!!.setTextColor(resources.getColor(R.color.Malachite))
                mButton8!!.setTextColor(resources.getColor(R.color.Malachite))
                mButton9!!.setTextColor(resources.getColor(R.color.Malachite))
                mButton0!!.setTextColor(resources.getColor(R.color.Malachite))
                mButton11!!.setTextColor(resources.getColor(R.color.Malachite))
                mButton12!!.setTextColor(resources.getColor(R.color.Malachite))
                mButton13!!.setTextColor(resources.getColor(R.color.Malachite))
                mButton14!!.setTextColor(resources.getColor(R.color.Malachite))
                mButton15!!.setTextColor(resources.getColor(R.color.Malachite))
                mButton16!!.setTextColor(resources.getColor(R.color.Malachite))
                mButton17!!.setTextColor(resources.getColor(R.color.Malachite))
                mButton18!!.setTextColor(resources.getColor(R.color.Malachite))
                mButton19!!.setTextColor(resources.getColor(R.color.Malachite))
                mButton20!!.setTextColor(resources.getColor(R.color.Malachite))


                mmButton11!!.setTextColor(resources.getColor(R.color.Malachite))
                mmButton12!!.setTextColor(resources.getColor(R.color.Malachite))
                mmButton13!!.setTextColor(resources.getColor(R.color.Malachite))
                mmButton14!!.setTextColor(resources.getColor(R.color.Malachite))
                mmButton15!!.setTextColor(resources.getColor(R.color.Malachite))
                mmButton16!!.setTextColor(resources.getColor(R.color.Malachite))
                mmButton17!!.setTextColor(resources.getColor(R.color.Malachite))
                mmButton18!!.setTextColor(resources.getColor(R.color.Malachite))
                mmButton19!!.setTextColor(resources.getColor(R.color.Malachite))
                mmButton20!!.setTextColor(resources.getColor(R.color.Malachite))


                mButton22!!.setTextColor(resources.getColor(R.color.Malachite))
                mButton23!!.setTextColor(resources.getColor(R.color.Malachite))
                mButton24!!.setTextColor(resources.getColor(R.color.Malachite))
                mButton25!!.setTextColor(resources.getColor(R.color.Malachite))
                mButton26!!.setTextColor(resources.getColor(R.color.Malachite))
                mButton27!!.setTextColor(resources.getColor(R.color.Malachite))
                mButton28!!.setTextColor(resources.getColor(R.color.Malachite))
                mButton29!!.setTextColor(resources.getColor(R.color.Malachite))

                mButton31!!.setTextColor(resources.getColor(R.color.Malachite))
                mButton32!!.setTextColor(resources.getColor(R.color.Malachite))
                mButton33!!.setTextColor(resources.getColor(R.color.Malachite))
                mButton34!!.setTextColor(resources.getColor(R.color.Malachite))
                mButton35!!.setTextColor(resources.getColor(R.color.Malachite))

                mButton_row1!!.setTextColor(resources.getColor(R.color.Malachite))
                mButton_row11!!.setTextColor(resources.getColor(R.color.Malachite))
                mmButton_row21!!.setTextColor(resources.getColor(R.color.Malachite))

                mButton_row31!!.setTextColor(resources.getColor(R.color.Malachite))
                mButton_row32!!.setTextColor(resources.getColor(R.color.Malachite))
                mButton_row33!!.setTextColor(resources.getColor(R.color.Malachite))


            }

        }

    }

}
