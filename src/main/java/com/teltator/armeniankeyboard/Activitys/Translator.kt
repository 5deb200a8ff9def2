package com.teltator.armeniankeyboard.Activitys

import android.content.Intent
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.inputmethod.InputConnection
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.teltator.armeniankeyboard.Adapter.SggestListAdapter
import com.teltator.armeniankeyboard.R
import com.teltator.armeniankeyboard.Utils.Helper
import com.teltator.armeniankeyboard.Utils.MyEditText
import com.teltator.armeniankeyboard.Utils.SessionManager
import com.teltator.armeniankeyboard.database.Databasehelper
import github.ankushsachdeva.emojicon.EmojiconsPopup

/**
 * Screen activity that also serves as a click listener and text-to-speech init listener; views are
 * looked up by id, so the layout must be set first.
 */
class Translator : AppCompatActivity(), View.OnClickListener, TextToSpeech.OnInitListener {

    internal lateinit var speechRecognizer: SpeechRecognizer
    var launguagesCode: Array<String>? = null
    var pickerDataSource: Array<String>? = null
    var spinner: Spinner? = null
    internal var inputConnection: InputConnection? = null
    var ic: InputConnection? = null

    var newStr: String? = null
    var data: String? = null
    var word: String? = null

    var myDbHelper: Databasehelper? = null

    var guj_layout: LinearLayout? = null
    var candidate_view: LinearLayout? = null
    var guj_edittext: MyEditText? = null
    var translat_img: Button? = null
    var row3_layout: LinearLayout? = null
    var translate_layout : LinearLayout? = null
    var guj: LinearLayout? = null
    var popup: EmojiconsPopup? = null

    internal lateinit var SuggestionListAdapter: SggestListAdapter

    lateinit var sessionManager: SessionManager
    var mInterstitialAd: InterstitialAd? = null
    /**
     * Starts as "Armenian"; unlike most fields here it is never null.
     */
    var keyboard_type: String = "Armenian"
    var imageView08: Button? = null
    /**
     * Starts empty rather than null, unlike newStr, data and word.
     */
    var value: String? = ""
    lateinit var HorizontalLayout: LinearLayoutManager
    var position_track:Int = 0
     private var imgShare: ImageView? = null
     private var imgShare1: ImageView? = null
     private var imgCopy: ImageView? = null
     private var imgCopy1: ImageView? = null
     private var imgClose: ImageView? = null
     private var imgSpeak: ImageView? = null
     private var imgSpeak1: ImageView? = null
     var tts: TextToSpeech? = null
    var lastWord: String = ""
    internal lateinit var button_21_layout: LinearLayout

    var tv: TextView? = null
    internal lateinit var speakImageView: ImageView
    internal lateinit var settingApp: ImageView

    private lateinit var suggestionRecyclerView: RecyclerView

    var translate_txt: TextView? = null
    private var mButton1: Button? = null
    private var mButton2: Button? = null
    private var mButton3: Button? = null
    internal lateinit var button_33_layout: LinearLayout
    private var mButton4: Button? = null
    private var mButton5: Button? = null
    private var mButton6: Button? = null
    private var mButton7: Button? = null
    internal lateinit var button_36_layout: LinearLayout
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

    internal lateinit var button_delete_layout: LinearLayout
    var mButtonDelete: ImageView? = null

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

    var mButton21: ImageView? = null

    private var mButton_row31: Button? = null
    private var mButton_row32: Button? = null
    private var mButton_row33: Button? = null

    internal lateinit var buttonEmoji_layout: LinearLayout
    var buttonEmoji: ImageView? = null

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

    var mButton36: ImageView? = null

    companion object {
    }
    var TAG: String = "Armenian : "

            /**
             * Call only after the content view is set, since every lookup here goes through
             * findViewById. Until this runs, the lateinit fields it assigns
             * (suggestionRecyclerView, HorizontalLayout, settingApp, speakImageView) throw
             * UninitializedPropertyAccessException when read.
             */
            fun setCandidate(){
        suggestionRecyclerView = findViewById(R.id.recyclerviewsug)

                // Horizontal and not reversed, so suggestions run left to right in one row.
                HorizontalLayout = LinearLayoutManager(
                    this,
                    LinearLayoutManager.HORIZONTAL, false
                )

                suggestionRecyclerView.setLayoutManager(HorizontalLayout)

                settingApp = findViewById(R.id.imagesetting);

                // The cast to a non-null TextView throws if R.id.textSpeech is missing from the
                // layout, so after this line tv is never null and the later tv!! holds.
                tv = findViewById<View>(R.id.textSpeech) as TextView
                speakImageView = findViewById(R.id.speakImageView)

                settingApp.setOnClickListener {

                    // The helper flag is set before startActivity, so it is already in place when
                    // KeyboardSetting starts.
                    val intent = Intent(this,KeyboardSetting::class.java)
                    Helper.setFromKeyboardSetting(true)
                    // Launched with FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)

                }

                speakImageView.setOnClickListener {
                    // GONE rather than INVISIBLE frees the row's space, so the speech text view
                    // can take the place of the suggestions and settings icon.
                    suggestionRecyclerView.visibility=View.GONE

                    settingApp.visibility=View.GONE
                    tv!!.visibility =View.VISIBLE
                    // The views are switched before speech input starts, so the text view is
                    // already showing when it begins.
                    startSpeechToText()
                }


    }

}
