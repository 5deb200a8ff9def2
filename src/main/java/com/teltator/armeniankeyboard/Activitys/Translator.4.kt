package com.teltator.armeniankeyboard.Activitys

import android.speech.tts.TextToSpeech
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputConnection
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.teltator.armeniankeyboard.Adapter.SggestListAdapter
import com.teltator.armeniankeyboard.R
import com.teltator.armeniankeyboard.Utils.Constant
import com.teltator.armeniankeyboard.Utils.MyEditText
import com.teltator.armeniankeyboard.Utils.SaveSharedPreferenceSound
import com.teltator.armeniankeyboard.database.Databasehelper

class Translator : AppCompatActivity(), View.OnClickListener, TextToSpeech.OnInitListener {

    private var TAG: String = "Armenian : "
    private lateinit var suggestionRecyclerView: RecyclerView


    internal var inputConnection: InputConnection? = null
    private var guj: LinearLayout? = null
    private var guj_edittext: MyEditText? = null
    var myDbHelper: Databasehelper? = null
    private var keyboard_type = "Armenian"
    var value: String? = ""
    var lastWord = ""

    var mButton0: Button? = null
    var mButton1: Button? = null
    var mButton2: Button? = null
    var mButton3: Button? = null
    var mButton4: Button? = null
    var mButton5: Button? = null
    var mButton6: Button? = null
    var mButton7: Button? = null
    var mButton8: Button? = null
    var mButton9: Button? = null
    var mButton11: Button? = null
    var mButton12: Button? = null
    var mButton13: Button? = null
    var mButton14: Button? = null
    var mButton15: Button? = null
    var mButton16: Button? = null
    var mButton17: Button? = null
    var mButton18: Button? = null
    var mButton19: Button? = null
    var mButton20: Button? = null
    var mButton22: Button? = null
    var mButton23: Button? = null
    var mButton24: Button? = null
    var mButton25: Button? = null
    var mButton26: Button? = null
    var mButton27: Button? = null
    var mButton28: Button? = null
    var mButton29: Button? = null
    var mmButton11: Button? = null
    var mmButton12: Button? = null
    var mmButton13: Button? = null
    var mmButton14: Button? = null
    var mmButton15: Button? = null
    var mmButton16: Button? = null
    var mmButton17: Button? = null
    var mmButton18: Button? = null
    var mmButton19: Button? = null
    var mmButton20: Button? = null
    var mButton_row1: Button? = null
    var mButton_row11: Button? = null
    private var mmButton_row21: Button? = null
    var mmButton_row22: Button? = null
    private var mButton_row31: Button? = null
    var mButton_row32: Button? = null
    var mButton_row33: Button? = null
    var mButton31: Button? = null
    var mButton32: Button? = null
    var mButton33: Button? = null
    var mButton35: Button? = null
    var mButton21: ImageView? = null
    var row3_layout: LinearLayout? = null

    /**
     * Back first closes the guj panel if it is showing; only when it is already hidden does the
     * key fall through to normal back handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK && guj!!.visibility == View.VISIBLE) {
            guj!!.visibility = View.GONE
            true
        } else {
            onBackPressed()
            Log.d("Armenian : ", "else")
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onClick(view: View) {
        val sound = SaveSharedPreferenceSound.getSound(this)
        val vibret = SaveSharedPreferenceSound.getVibret(this)

        if (sound) {
            Constant.playClick(applicationContext)
        }
        if (vibret)
            Constant.setVibrate(applicationContext)


        // Drop old suggestions when the main text box holds only whitespace
        val text: String = MainActivity.editText!!.text.toString()
        // The trim treats every character up to and including the space as blank, so control
        // characters alone also count as empty.
        if (text.trim { it <= ' ' }.isEmpty()) {
            Constant.name_ArrayList.clear()
        }
        // Click feedback and clearing suggestions still happen before this check, even when there
        // is no input connection to type into.
        if (inputConnection == null) {
            return
        } else {
            if (view.id == R.id.button_delete) {
                // With nothing selected, one character before the cursor is removed; otherwise the
                // selection is replaced by empty text.
                if (TextUtils.isEmpty(inputConnection!!.getSelectedText(0))) {
                    inputConnection!!.deleteSurroundingText(1, 0)
                    // Recomputed after the delete so suggestions match the word that remains.
                    lastWord()
                    try {
                        // An empty or single-space word has nothing to suggest, so the list is
                        // emptied and the view refreshed.
                        if (lastWord == " " || lastWord.isEmpty() || lastWord === ""||lastWord.length == 0) {
                            Constant.name_ArrayList.clear()
                            pickSuggestionManually(Constant.name_ArrayList)
                        } else {
                            if (!lastWord.contains("'")) {
                                val found = myDbHelper!!.getWordsNameApp(this.lastWord)
                                Log.d(TAG, "found delete$found")
                                Log.d(TAG, "lastWord delete$lastWord")
                                pickSuggestionManually(Constant.name_ArrayList)
                            }
                        }
                    } catch (e: Exception) {
                    }

                    setValue()
                } else {
                    inputConnection!!.commitText("", 1)
                }
            } else {

                when (keyboard_type) {
                    "Armenian" ->{
                        // The key's value depends on the active layout; if keyboard_type matches
                        // none of these, value keeps the previous key's value.
                        value = Constant.keyValues[view.id]
                    }
                    "Armenian_Shift" ->{
                        value = Constant.keyValues_shift[view.id]
                    }
                    "Armenian_No" ->{
                        value = Constant.keyValues_No[view.id]
                    }
                }

                val temp_str = lastWord + value
                try {
                    // Suggestions are only looked up for plain words; a quote, colon, angle
                    // bracket or space in the word skips the lookup entirely.
                    if (!temp_str.contains("'") && !lastWord.contains(":") && !lastWord.contains("\"") && !lastWord.contains("<") && !lastWord.contains(">") && !lastWord.contains(" ")) {
                        if (value != " ") {
                            lastWord()
                            // The new character is not committed yet, so the lookup uses lastWord
                            // plus value to match what will be on screen.
                            val found = myDbHelper!!.getWordsNameApp(lastWord + value)
                            Log.d(TAG, "found $found")
                            Log.d(TAG, "lastWord $lastWord")
                            pickSuggestionManually(Constant.name_ArrayList)
                        } else {
                            Constant.name_ArrayList.clear()
                            pickSuggestionManually(Constant.name_ArrayList)
                        }
                    }
                } catch (e: Exception) {
                }
                // Committed whether or not the suggestion lookup ran or failed.
                inputConnection!!.commitText(value, 1)
            }
        }
    }

    /**
     * A space ends the current word, so suggestions are cleared before it is typed.
     */
    fun setSpace() {
        Constant.name_ArrayList.clear()
        pickSuggestionManually(Constant.name_ArrayList)


        inputConnection!!.commitText(" ", 1)
    }

    /**
     * Builds a new adapter on every call; the list shown is whatever the passed array holds at
     * that moment.
     */
    fun pickSuggestionManually(array:ArrayList<String>) {

        suggestionListAdapter = SggestListAdapter(this, array, object : SggestListAdapter.PersonItemsClickListener {
            override fun PersonClickListener(view: View, position: Int) {
                try {
                    // After a key press, lastWord was captured before that key's character was
                    // committed, so the word on screen is one longer; for example "bar" then "e"
                    // removes 4 characters.
                    inputConnection!!.deleteSurroundingText(lastWord.length + 1, 0)
                    inputConnection!!.commitText(array[position], 1)
                    // This clears the caller's list itself, which is usually the shared
                    // Constant.name_ArrayList.
                    array.clear()
                    suggestionListAdapter.notifyDataSetChanged()
                } catch (e: Exception) {

                }


            }

        })
        suggestionRecyclerView.adapter = suggestionListAdapter

    }

    private fun setValue() {

        pickSuggestionManually(Constant.name_ArrayList)
    }

    /**
     * Takes the text up to the cursor and keeps what follows the last space; for "barev dzez" with
     * the cursor at 10 this gives "dzez". A negative selectionEnd keeps the whole text, and text
     * with no space is taken whole.
     */
    private fun lastWord() {
        var text = guj_edittext!!.selectionEnd
        val text1 = guj_edittext!!.text
        var lastWordExtra = text1.toString()
        if (text >= 0) {
            lastWordExtra = lastWordExtra.substring(0, text)
        }
        text = lastWordExtra.lastIndexOf(" ")
        if (text != -1) {
            lastWordExtra = lastWordExtra.substring(text + 1)
        }
        lastWord = lastWordExtra
    }

    /**
     * Switches every key label to its shift string and hides mmButton_row22 and row3_layout.
     */
    private fun ThaiShiftText() {
        // Backgrounds listed in bgWhiteIcon get the white arrow so the icon stays visible.
        if (Constant.bgWhiteIcon.contains(sessionManager.keyboardBackground)) {
            mButton21!!.setImageResource(R.drawable.ic_arrow_up_bold_white)
        } else {
            mButton21!!.setImageResource(R.drawable.ic_arrow_up_bold)
        }

        mmButton_row22!!.visibility = View.GONE
        row3_layout!!.visibility = View.GONE

        mButton1!!.text = resources.getString(R.string.shiftkey_1)
        mButton2!!.text = resources.getString(R.string.shiftkey_2)
        mButton3!!.text = resources.getString(R.string.shiftkey_3)
        mButton4!!.text = resources.getString(R.string.shiftkey_4)
        mButton5!!.text = resources.getString(R.string.shiftkey_5)
        mButton6!!.text = resources.getString(R.string.shiftkey_6)
        mButton7!!.text = resources.getString(R.string.shiftkey_7)
        mButton8!!.text = resources.getString(R.string.shiftkey_8)
        mButton9!!.text = resources.getString(R.string.shiftkey_9)
        mButton0!!.text = resources.getString(R.string.shiftkey_0)
        mButton_row1!!.text = resources.getString(R.string.shiftkey_row1)


        mButton11!!.text = resources.getString(R.string.shiftkey_11)
        mButton12!!.text = resources.getString(R.string.shiftkey_12)
        mButton13!!.text = resources.getString(R.string.shiftkey_13)
        mButton14!!.text = resources.getString(R.string.shiftkey_14)
        mButton15!!.text = resources.getString(R.string.shiftkey_15)
        mButton16!!.text = resources.getString(R.string.shiftkey_16)
        mButton17!!.text = resources.getString(R.string.shiftkey_17)
        mButton18!!.text = resources.getString(R.string.shiftkey_18)
        mButton19!!.text = resources.getString(R.string.shiftkey_19)
        mButton20!!.text = resources.getString(R.string.shiftkey_20)
        mButton_row11!!.text = resources.getString(R.string.shiftkey_row11)


        mmButton11!!.text = resources.getString(R.string.shiftkey_21)
        mmButton12!!.text = resources.getString(R.string.shiftkey_22)
        mmButton13!!.text = resources.getString(R.string.shiftkey_23)
        mmButton14!!.text = resources.getString(R.string.shiftkey_24)
        mmButton15!!.text = resources.getString(R.string.shiftkey_25)
        mmButton16!!.text = resources.getString(R.string.shiftkey_26)
        mmButton17!!.text = resources.getString(R.string.shiftkey_27)
        mmButton18!!.text = resources.getString(R.string.shiftkey_28)
        mmButton19!!.text = resources.getString(R.string.shiftkey_29)
        mmButton20!!.text = resources.getString(R.string.shiftkey_30)
        mmButton_row21!!.text = resources.getString(R.string.shiftkey_row21)


        mButton22!!.text = resources.getString(R.string.shiftkey_32)
        mButton23!!.text = resources.getString(R.string.shiftkey_33)
        mButton24!!.text = resources.getString(R.string.shiftkey_34)
        mButton25!!.text = resources.getString(R.string.shiftkey_35)
        mButton26!!.text = resources.getString(R.string.shiftkey_36)
        mButton27!!.text = resources.getString(R.string.shiftkey_37)
        mButton28!!.text = resources.getString(R.string.shiftkey_38)
        mButton29!!.text = resources.getString(R.string.shiftkey_39)
        mButton_row31!!.text = resources.getString(R.string.shiftkey_40)
        mButton_row32!!.text = resources.getString(R.string.shiftkey_41)
        mButton_row33!!.text = resources.getString(R.string.shiftkey_42)


        mButton31!!.text = resources.getString(R.string.number)
        mButton32!!.text = resources.getString(R.string.coma)
        mButton33!!.text = " "
        mButton35!!.text = "."


    }


}
