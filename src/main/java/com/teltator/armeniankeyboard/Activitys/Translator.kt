/*
 * Runs a translation screen with its own Armenian on-screen keyboard, which types into
 * guj_edittext through an InputConnection taken straight from that view. Letter and symbol keys
 * all go through onClick. It looks up the pressed key's text in one of three Constant key maps,
 * chosen by keyboard_type, asks the word database about the word before the cursor, and then
 * commits the text. The shift and number keys relabel the same buttons and switch keyboard_type. A
 * spinner picks the target language code, and TranslateTask sends the text off the main thread and
 * writes the reply into translate_txt. onCreate must bind the views, fill the language lists,
 * create the session manager and open the database before inflateThai fills the key maps and
 * applies the theme.
 */
package com.teltator.armeniankeyboard.Activitys

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.database.SQLException
import android.graphics.Color
import android.os.AsyncTask
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.teltator.armeniankeyboard.Adapter.SggestListAdapter
import com.teltator.armeniankeyboard.R
import com.teltator.armeniankeyboard.Utils.Constant
import com.teltator.armeniankeyboard.Utils.Helper
import com.teltator.armeniankeyboard.Utils.MyEditText
import com.teltator.armeniankeyboard.Utils.SaveSharedPreferenceSound
import com.teltator.armeniankeyboard.Utils.SessionManager
import com.teltator.armeniankeyboard.database.Databasehelper
import github.ankushsachdeva.emojicon.EmojiconGridView
import github.ankushsachdeva.emojicon.EmojiconsPopup
import github.ankushsachdeva.emojicon.emoji.Emojicon
import org.apache.http.client.methods.HttpPost
import org.apache.http.impl.client.DefaultHttpClient
import org.apache.http.params.CoreConnectionPNames
import org.apache.http.params.CoreProtocolPNames
import org.apache.http.params.HttpProtocolParams
import org.json.JSONArray
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale
import java.util.Objects

/**
 * This activity shows an Armenian on-screen keyboard next to a translation panel. It is its own
 * click listener for most keys and its own TextToSpeech init listener.
 *
 * Activity holding a keyboard built from individually bound key views. Every field starts null and
 * must be bound before ThaiText runs.
 */
class Translator : AppCompatActivity(), View.OnClickListener, TextToSpeech.OnInitListener {

    /**
     * Created fresh by every startSpeechToText call and destroyed when recognition reports an
     * error. It is lateinit, so isInitialized guards the release of an earlier recognizer on the
     * first call.
     */
    internal lateinit var speechRecognizer: SpeechRecognizer
    /**
     * Filled by language() with 73 codes in the same order as pickerDataSource. The spinner
     * position indexes it directly, so position 2 gives "hy".
     */
    var launguagesCode: Array<String>? = null
    /**
     * Spinner labels, filled by language(). onCreate builds the spinner adapter from it with !!,
     * so language() has to run first.
     */
    var pickerDataSource: Array<String>? = null
    /**
     * Connection onto guj_edittext that every key, the space bar, suggestion taps and speech
     * results write through. onClick returns early while it is null. onCreate stores the same
     * object here and in ic.
     */
    internal var inputConnection: InputConnection? = null
    /**
     * Same connection object as inputConnection. The emoji popup handlers and the emoji listener
     * classes write through this field instead.
     */
    var ic: InputConnection? = null

    var newStr: String? = null
    /**
     * URL-encoded copy of word, set before each translation request. The request itself encodes
     * the raw edit text again rather than reading this field.
     */
    var data: String? = null
    /**
     * Trimmed text of guj_edittext, taken when a translation is asked for. When it is empty, no
     * request is made.
     */
    var word: String? = null

    /**
     * Word database created and opened in onCreate. onClick and the backspace path query it with
     * the word before the cursor.
     */
    var myDbHelper: Databasehelper? = null

    /**
     * Area around the edit field. A tap on it hides the system keyboard, shows guj and resets
     * MyEditText.show.
     */
    var guj_layout: LinearLayout? = null
    /**
     * Strip behind the suggestion list. setTheme colours it with the candidate colour, or gives it
     * the plain key drawable for photo backgrounds.
     */
    var candidate_view: LinearLayout? = null
    var translat_img: Button? = null
    /**
     * Extra symbol row that only numberText shows; ThaiText and ThaiShiftText hide it.
     */
    var row3_layout: LinearLayout? = null
    var translate_layout : LinearLayout? = null

    /**
     * Replaced on every pickSuggestionManually call. Each call in this class passes
     * Constant.name_ArrayList, so the strip shows that shared list's current contents.
     */
    internal lateinit var suggestionListAdapter: SggestListAdapter

    /**
     * Holds the stored keyboard background key. The layout methods use it to pick white or dark
     * shift icons, and setTheme uses it for everything else, so onCreate creates it before
     * inflateThai.
     */
    lateinit var sessionManager: SessionManager
    /**
     * Loaded interstitial, or null while none is ready. The callbacks clear it after the ad closes
     * or fails to show, and showAds finishes the activity at once when it is null.
     */
    var mInterstitialAd: InterstitialAd? = null
    /**
     * Current layout mode. The handlers here only ever set "Armenian", "Armenian_Shift" or
     * "Armenian_No", and the shift and number keys compare against these exact strings, so any
     * other value makes both keys do nothing.
     *
     * Starts as "Armenian"; unlike most fields here it is never null.
     */
    var keyboard_type: String = "Armenian"
    /**
     * Button that switches between guj and the system keyboard. Its handler in onCreate flips
     * MyEditText.show.
     */
    var imageView08: Button? = null
    /**
     * Text of the last pressed key, looked up by view id in the key map for keyboard_type. The end
     * of onClick commits it at the cursor.
     */
    var value: String? = ""
    lateinit var HorizontalLayout: LinearLayoutManager
    /**
     * Spinner position of the chosen target language. It is set and logged here only;
     * Constant.item carries the position elsewhere.
     */
    var position_track:Int = 0
     private var imgShare: ImageView? = null
     private var imgShare1: ImageView? = null
     private var imgCopy: ImageView? = null
     private var imgCopy1: ImageView? = null
     private var imgClose: ImageView? = null
     private var imgSpeak: ImageView? = null
     private var imgSpeak1: ImageView? = null
     /**
      * Created in inflateThai with this activity as its init listener. onInit sets US English and
      * enables the speak icons when that works.
      */
     var tts: TextToSpeech? = null
    /**
     * Text between the last space before the cursor and the cursor, refreshed by lastWord().
     * pickSuggestionManually uses its length to decide how many characters a suggestion replaces.
     */
    var lastWord: String = ""
    internal lateinit var button_21_layout: LinearLayout

    /**
     * Status line for speech recognition. It shows the prompts and partial results, and
     * onEndOfSpeech hides it again.
     */
    var tv: TextView? = null
    /**
     * Mic icon. A tap hides the suggestions and the settings icon, shows the status line and
     * starts listening.
     */
    internal lateinit var speakImageView: ImageView
    internal lateinit var settingApp: ImageView

    /**
     * Horizontal suggestion strip. setCandidate must bind it before any pickSuggestionManually
     * call, because the field is lateinit.
     */
    private lateinit var suggestionRecyclerView: RecyclerView

    /**
     * Shows the translation. TranslateTask writes its result here, which is an empty string when
     * the request fails.
     */
    var translate_txt: TextView? = null
    private var mButton1: Button? = null
    private var mButton2: Button? = null
    private var mButton3: Button? = null
    /**
     * Container of the space bar. A tap on it calls setSpace directly instead of going through
     * onClick.
     */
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
    /**
     * Backspace key. A tap goes through onClick, while a long press has its own handler that
     * deletes one character.
     */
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

    /**
     * The shift key is an ImageView, so layout switches change its drawable instead of its text.
     *
     * mButton21, mButton36, mButtonDelete and buttonEmoji are ImageViews, so theme changes reach
     * them through setImageResource. Their key backgrounds go on the matching *_layout containers
     * instead.
     */
    var mButton21: ImageView? = null

    private var mButton_row31: Button? = null
    private var mButton_row32: Button? = null
    private var mButton_row33: Button? = null

    internal lateinit var buttonEmoji_layout: LinearLayout
    /**
     * Emoji key. Each tap builds and shows a new popup through setEmoji.
     */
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

    /**
     * Enter key. The key maps give its id "\n", so onClick commits a new line for it.
     */
    var mButton36: ImageView? = null

    var TAG: String = "Armenian : "

    /**
     * Binds the suggestion strip, settings icon, mic icon and speech status line, and attaches
     * their clicks. onCreate calls it before inflateThai, because setTheme later changes the icons
     * and the status line colour on these views.
     */
    fun setCandidate(){
        suggestionRecyclerView = findViewById(R.id.recyclerviewsug)

        HorizontalLayout = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL, false
        )

        suggestionRecyclerView.setLayoutManager(HorizontalLayout)

        settingApp = findViewById(R.id.imagesetting);

        tv = findViewById<View>(R.id.textSpeech) as TextView
        speakImageView = findViewById(R.id.speakImageView)

        settingApp.setOnClickListener {

            // Opens the keyboard settings screen in a new task, after setting the shared Helper
            // flag.
            val intent = Intent(this,KeyboardSetting::class.java)
            Helper.isFromKeyboardSetting = true
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)

        }

        // Swaps the suggestion strip and settings icon for the status line while listening.
        // onEndOfSpeech in startSpeechToText swaps them back.
        speakImageView.setOnClickListener {
            suggestionRecyclerView.visibility=View.GONE

            settingApp.visibility=View.GONE
            tv!!.visibility =View.VISIBLE
            startSpeechToText()
        }

    }

    lateinit var spinner: Spinner
    lateinit var popup: EmojiconsPopup

    lateinit var guj_edittext: MyEditText
    lateinit var guj: LinearLayout

    /**
     * Order matters here. language() fills the spinner arrays before the adapter is built,
     * setCandidate binds the views setTheme touches, and sessionManager is created before
     * inflateThai. The database is also opened before any key can query it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_translator)
        setTitle("Translator")

        guj_edittext = findViewById(R.id.guj_edittext)
        translate_txt = findViewById(R.id.translate_txt)
        translat_img = findViewById(R.id.translat_img)
        imageView08 = findViewById(R.id.imageView08)
        spinner = findViewById(R.id.spinner)

        // Must run before the spinner adapter below, which reads pickerDataSource with !!.
        language()

        setCandidate()

        Log.d(TAG + "be count", "" + Constant.count)
        Constant.prossesDialog(this)

        MobileAds.initialize(this)

        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, pickerDataSource!!)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        sessionManager = SessionManager(applicationContext)

        spinner.adapter = adapter
        val mAdView = findViewById<View>(R.id.adViewtranslator) as AdView
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        // Choosing a language stores its position and code in Constant, hides guj and translates
        // the current text into the new target right away.
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View,
                position: Int,
                id: Long
            ) {
                // Constant.item keeps the position, so a later instance of this screen restores it
                // through spinner.setSelection further down.
                Constant.item = spinner.selectedItemPosition
                position_track = position
                Log.d(TAG + "position", "" + position_track)
                Log.d(TAG + "item", "" + Constant.item)
                // Example: position 2 (Armenian) gives "hy" and position 18 (English) gives "en".
                // TranslateTask uses this code as the target language.
                Constant.language_code = launguagesCode!![position]
                Log.d(TAG + "openkeyboard", Constant.language_code.toString())
                guj.visibility = View.GONE
                // Trimming with it <= ' ' drops spaces and control characters at both ends, so "
                // barev " becomes "barev" and a field of only spaces counts as empty.
                word = guj_edittext.text.toString().trim { it <= ' ' }
                if (word!!.isNotEmpty()) {
                    try {
                        // data gets the URL-encoded text (a space becomes "+"), while the task
                        // below gets the raw text.
                        data = URLEncoder.encode(word, "utf-8")
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                    }
                    // data is set above even offline; only the translation request needs a
                    // connection.
                    if (Constant.isOnline(this@Translator)) {
                        // Unlike the translate button, this path counts towards the interstitial
                        // and may show it.
                        displayAdOnClick()
                        val translateTask = TranslateTask()
                        // The untrimmed text is passed on, and TranslateTask encodes it itself.
                        translateTask.execute(guj_edittext.text.toString())
                    }
                } else {
                    Toast.makeText(applicationContext, "Please Enter the text", Toast.LENGTH_SHORT)
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }

        // Alias for this activity, used by the translate button's anonymous listener for the
        // online check.
        val layout = this
        // Switches between the in-app keyboard and the system soft keyboard
        imageView08!!.setOnClickListener { v ->
            try {
                // The emoji popup is closed first, so it does not stay open over whichever
                // keyboard comes next.
                if (popup.isShowing) {
                    popup.dismiss()
                }
                // Trace: with show false, guj is hidden, show becomes true and the system keyboard
                // is forced open. The next tap reverses both and hides the system keyboard again.
                if (!MyEditText.show) {
                    guj.visibility = View.GONE
                    MyEditText.show = true
                } else if (MyEditText.show) {
                    guj.visibility = View.VISIBLE
                    MyEditText.show = false
                }
                if (guj.visibility == View.VISIBLE) {
                    guj.visibility = View.VISIBLE
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                } else {
                    guj.visibility = View.GONE
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Text, translation and language position are read back from Constant, so they carry over
        // from the last instance of this screen. The cursor is placed at the end of the restored
        // text.
        guj_edittext!!.setText(Constant.text)
        guj_edittext!!.setSelection(guj_edittext!!.length())
        translate_txt!!.text = Constant.decodetext
        spinner!!.setSelection(Constant.item)
        Constant.status = true

        // Same trim, encode and online checks as the spinner path, but this path neither counts
        // towards nor shows the interstitial.
        translat_img!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                guj.visibility = View.GONE
                word = guj_edittext!!.text.toString().trim { it <= ' ' }
                if (word!!.isNotEmpty()) {
                    try {
                        data = URLEncoder.encode(word, "utf-8")
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                    }
                    if (Constant.isOnline(layout)) {
                        val translateTask = TranslateTask()
                        translateTask.execute(guj_edittext!!.text.toString())
                    }
                } else {
                    Toast.makeText(applicationContext, "Please Enter the text", Toast.LENGTH_SHORT).show()
                }
            }
        })

        candidate_view = findViewById(R.id.candidate_view)
        translate_layout = findViewById(R.id.translate_layout)
        guj_layout = findViewById(R.id.guj_layout)
        row3_layout = findViewById(R.id.row3_layout)

        // guj is the in-app keyboard panel. The popup is built on it here, so imageView08's
        // handler can check popup.isShowing before any emoji tap has happened.
        guj = findViewById(R.id.guj) as LinearLayout
        popup = EmojiconsPopup(guj, this)
        Log.d("Armenian : pakegename", applicationContext.packageName)
        Log.d("Armenian : path", applicationContext.packageCodePath)

        // A failure to create the database is only printed. A SQLException from opening it is
        // logged and rethrown, which ends onCreate.
        try {
            myDbHelper = Databasehelper(this)
            myDbHelper!!.createDatabase()
        } catch (ioe: Exception) {
            ioe.printStackTrace()
        }
        try {
            myDbHelper!!.openDatabase()
        } catch (sqle: SQLException) {
            Log.d("Armenian: ", sqle.message.toString())
            throw sqle
        }
        // The connection comes straight from the edit text with an empty EditorInfo. Key presses
        // therefore edit guj_edittext directly rather than going through the system input method.
        ic = guj_edittext!!.onCreateInputConnection(EditorInfo())
        setInputConnection(ic)
        // Any composing span is finished, so later commits start from plain text.
        ic?.finishComposingText()
        // Needs sessionManager, guj, row3_layout and candidate_view, all bound above, because its
        // labelling and theming code reads them.
        inflateThai()

        // Tapping the field shows guj and hides the system keyboard. currentFocus supplies the
        // window token.
        guj_edittext!!.setOnClickListener {
            try {
                guj.visibility = View.VISIBLE
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(this@Translator.currentFocus!!.windowToken, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The view's own onTouchEvent runs first, so the cursor still moves to the touch. guj is
        // then shown and the system keyboard hidden, and returning true marks the touch as
        // handled.
        guj_edittext!!.setOnTouchListener { v, event ->
            v.onTouchEvent(event)
            try {
                guj.visibility = View.VISIBLE
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            true
        }
        // A long press hides guj and returns false, so the field's own long-press handling still
        // runs.
        guj_edittext!!.setOnLongClickListener {
            guj.visibility = View.GONE
            false
        }

        // Resets MyEditText.show to false, so the next imageView08 tap switches to the system
        // keyboard.
        guj_layout!!.setOnClickListener{
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(this@Translator.currentFocus!!.windowToken, 0)
            MyEditText.show = false
            guj.visibility = View.VISIBLE
        }

        guj_layout!!.setOnLongClickListener {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(Objects.requireNonNull(this@Translator.currentFocus).windowToken, 0)
            MyEditText.show = false
            false
        }
        // An interstitial is requested at start, so one may be ready by the time back is pressed.
        loadFullScreenAds()
        // Back is routed to showAds, which finishes the activity either at once or after the ad
        // closes.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                showAds()
            }
        })
    }

    fun setInputConnection(ic: InputConnection?) {
        inputConnection = ic
    }

    /**
     * Asks before clearing both panels and the shared suggestion list. setCancelable(false) means
     * only the three buttons close the dialog.
     */
    fun deleteText() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.dialogTitle)
        builder.setMessage(R.string.dialogMessage)
        var dialog: AlertDialog? = null

        // Clearing the shared list and rebuilding the adapter over it empties the suggestion strip
        // as well as the two text panels.
        builder.setPositiveButton("Yes") { dialog, which ->
            guj_edittext!!.setText("")
            translate_txt!!.text = ""
            Constant.name_ArrayList.clear()
            pickSuggestionManually(Constant.name_ArrayList)
        }

        // These lambdas read dialog after builder.create() below has assigned it; no button can be
        // pressed before show.
        builder.setNeutralButton("Cancel") { _, _ -> dialog!!.hide() }

        builder.setNegativeButton("No"){
            _, _ -> dialog!!.hide()
        }

        dialog = builder.create()
        dialog.setCancelable(false)
        // Display the alert dialog on app interface
        dialog.show()
    }

    /**
     * Finds the keyboard and translation views, attaches the speak, copy,
     * share and key handlers, and applies the theme.
     */
    fun inflateThai() {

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

        // Starts the TextToSpeech engine. Its init result arrives later in onInit, which decides
        // whether the speak icons are enabled.
        tts = TextToSpeech(applicationContext, this)

        // The confirmation dialog is only offered when the field holds non-whitespace text;
        // otherwise a toast asks for input.
        imgClose!!.setOnClickListener(View.OnClickListener { v ->

            if (guj_edittext!!.getText().toString().trim({ it <= ' ' }).length > 0) {
                deleteText();
            } else {
                Toast.makeText(getApplicationContext(), "Oops write Something", Toast.LENGTH_SHORT).show();
            }

        })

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

        // Copies the trimmed field text, or shows a toast when it is blank.
        imgCopy!!.setOnClickListener(View.OnClickListener { v ->

            //------------------edit text copy--------------------------------------
            if (guj_edittext!!.getText().toString().trim({ it <= ' ' }).length > 0) {
                copyText(guj_edittext!!.getText().toString().trim({ it <= ' ' }))
                Toast.makeText(getApplicationContext(), "Copeid", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(
                    getApplicationContext(), "Oops write Something", Toast.LENGTH_SHORT
                ).show()
            }

//------------------edit text copy--------------------------------------
        })
        imgCopy1!!.setOnClickListener(View.OnClickListener { v ->

//------------------translated text copy--------------------------------------

            if (translate_txt!!.getText().toString().trim({ it <= ' ' }).length > 0) {
                copyText(translate_txt!!.getText().toString().trim({ it <= ' ' }))
                Toast.makeText(getApplicationContext(), "Copeid", Toast.LENGTH_SHORT)
                    .show()
            } else {
                Toast.makeText(
                    getApplicationContext(), "Oops write Something", Toast.LENGTH_SHORT
                ).show()
            }
//------------------translated text copy--------------------------------------
        })

        // Shares the trimmed field text prefixed with "Word :- ", sent as text/html through the
        // system chooser. A blank field only shows a toast.
        imgShare!!.setOnClickListener(View.OnClickListener { v ->

//------------------edit text Share--------------------------------------

            if (guj_edittext!!.getText().toString().trim({ it <= ' ' }).length > 0) {
                val share = Intent(Intent.ACTION_SEND)
                share.type = "text/html"
                share.putExtra(
                    Intent.EXTRA_TEXT,
                    "Word :- ${guj_edittext!!.getText().toString().trim({ it <= ' ' })}"
                )
                startActivity(Intent.createChooser(share, "Share using"))
            } else {
                Toast.makeText(
                    getApplicationContext(), "Oops write Something", Toast.LENGTH_SHORT
                ).show()
            }

//------------------edit text Share--------------------------------------
        })
        // Same as the share above, but for the translation panel, with its own toast when nothing
        // is translated.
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
                Toast.makeText(
                    getApplicationContext(), "Oops Translate Something", Toast.LENGTH_SHORT
                )
                    .show()
            }
//------------------translated text Share--------------------------------------
        })

        // Binds every key view. inflateThai runs after setContentView, so all these ids must exist
        // in the layout, or the !! calls below throw.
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
        // The space bar container gets setSpace directly, which clears suggestions before the
        // space. A tap on mButton33 itself goes through onClick and reaches the same clearing
        // through its " " value.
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

        // All letter, symbol, space and enter keys share onClick, which reads the pressed key's
        // text from the maps filled at the end of this method.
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

        // Shift cycle: Armenian goes to Armenian_Shift and back. From Armenian_No it returns to
        // the plain letters, not the shifted ones.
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

        // Both letter layouts go to Armenian_No, which comes back to plain Armenian, so shift does
        // not survive a trip through the numbers.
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
        // Hides guj and forces the system keyboard open, without changing MyEditText.show.
        mButton34!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                try {
                    guj!!.setVisibility(View.GONE)
                    var imm: InputMethodManager =
                        getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        mButton35!!.setOnClickListener(this)
        mButton36!!.setOnClickListener(this)
        // Returning true consumes the long press, so each long press removes exactly one character
        // before the cursor and no click follows it.
        mButtonDelete!!.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                val theIC: InputConnection = inputConnection!!
                theIC.deleteSurroundingText(1, 0)
                Log.d("Translator : long press", "true");
                return true
            }

        })
        mButtonDelete!!.setOnClickListener(this)

        // Each layout's key map holds the text its labelling puts on the keys (a new line for the
        // enter key), read once here; the keys' visibility is put back afterwards.
        fun keys(v: View): List<Button> = if (v is ViewGroup) (0 until v.childCount).flatMap { keys(v.getChildAt(it)) } else listOfNotNull(v as? Button)
        // Visibility is saved first, because each labelling call also shows and hides row keys.
        val shown = keys(guj).map { it.visibility }
        // ThaiText runs last, so the keyboard ends labelled for the starting keyboard_type
        // "Armenian". Keys whose text is the same in every layout, such as the comma and period,
        // get the same entry in all three maps.
        for ((map, labels) in listOf(Constant.keyValues_No to ::numberText, Constant.keyValues_shift to ::ThaiShiftText, Constant.keyValues to ::ThaiText)) {
            labels()
            // The maps live in Constant, so a later instance of this screen puts the same ids
            // again and overwrites the earlier text.
            keys(guj).forEach { map.put(it.id, it.text.toString()) }
            map.put(R.id.button_36, "\n")
        }
        // Restores the saved visibility by position. The button order matches the saved list
        // because the view tree has not changed in between.
        keys(guj).forEachIndexed { i, key -> key.visibility = shown[i] }

        // The theme comes last, after labelling, so its shift icon choice replaces the outline
        // icon ThaiText set for backgrounds in the black or white icon sets.
        setTheme()
    }

    /**
     * Back while guj is showing only hides it. Otherwise onBackPressed passes back to the
     * dispatcher callback from onCreate.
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

    /**
     * Handles every letter, symbol, space and enter key, plus backspace. It plays the click and
     * vibration chosen in preferences, then either deletes or commits the key's mapped text,
     * refreshing suggestions on the way.
     */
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
        if (text.trim { it <= ' ' }.isEmpty()) {
            Constant.name_ArrayList.clear()
        }
        // Nothing is typed before onCreate has set the connection.
        if (inputConnection == null) {
            return
        } else {
            if (view.id == R.id.button_delete) {
                // With no selection, one character before the cursor is removed. With a selection,
                // committing an empty string replaces the selected text.
                if (TextUtils.isEmpty(inputConnection!!.getSelectedText(0))) {
                    inputConnection!!.deleteSurroundingText(1, 0)
                    // lastWord is recomputed after the deletion, so it matches the text now before
                    // the cursor.
                    lastWord()
                    try {
                        // An empty or single-space word clears the suggestions. A word containing
                        // an apostrophe leaves them as they were.
                        if (lastWord == " " || lastWord.isEmpty() || lastWord === ""||lastWord.length == 0) {
                            Constant.name_ArrayList.clear()
                            pickSuggestionManually(Constant.name_ArrayList)
                        } else {
                            if (!lastWord.contains("'")) {
                                // The database is asked about the shortened word; the result is
                                // only logged, and the strip is rebuilt from the shared list.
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

                // The map is chosen by keyboard_type. For any other layout name, no branch matches
                // and value keeps the previous key's text.
                when (keyboard_type) {
                    "Armenian" ->{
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
                    // The lookup is skipped when the stored word plus the key contains an
                    // apostrophe, or when the stored word contains a colon, double quote, angle
                    // bracket or space.
                    if (!temp_str.contains("'") && !lastWord.contains(":") && !lastWord.contains("\"") && !lastWord.contains("<") && !lastWord.contains(">") && !lastWord.contains(" ")) {
                        if (value != " ") {
                            // lastWord is refreshed from the text before the cursor, so the query
                            // is that word plus the key about to be committed. With "bar" before
                            // the cursor and key "e", it asks for "bare".
                            lastWord()
                            val found = myDbHelper!!.getWordsNameApp(lastWord + value)
                            Log.d(TAG, "found $found")
                            Log.d(TAG, "lastWord $lastWord")
                            pickSuggestionManually(Constant.name_ArrayList)
                        } else {
                            // A space ends the word, so the suggestions are cleared.
                            Constant.name_ArrayList.clear()
                            pickSuggestionManually(Constant.name_ArrayList)
                        }
                    }
                } catch (e: Exception) {
                }
                // Committed after the suggestion update, so lastWord computed above still excludes
                // this key.
                inputConnection!!.commitText(value, 1)
            }
        }
    }

    /**
     * Clears the suggestion strip before the space, so it does not keep offering completions for
     * the finished word.
     */
    fun setSpace() {
        Constant.name_ArrayList.clear()
        pickSuggestionManually(Constant.name_ArrayList)

        inputConnection!!.commitText(" ", 1)
    }

    /**
     * Builds a new adapter over the given list and installs it on the strip. A tapped suggestion
     * replaces the word being typed, and the list is then emptied. Every caller in this class
     * passes Constant.name_ArrayList, so that shared list is what gets cleared.
     */
    fun pickSuggestionManually(array:ArrayList<String>) {

        suggestionListAdapter = SggestListAdapter(this, array, object : SggestListAdapter.PersonItemsClickListener {
            override fun PersonClickListener(view: View, position: Int) {
                try {
                    // lastWord was read before the last key was committed, so the word on screen
                    // is one character longer. After typing "bare", lastWord holds "bar", 3 + 1 =
                    // 4 characters are removed, and the suggestion is committed in their place.
                    inputConnection!!.deleteSurroundingText(lastWord.length + 1, 0)
                    inputConnection!!.commitText(array[position], 1)
                    array.clear()
                    suggestionListAdapter.notifyDataSetChanged()
                } catch (e: Exception) {

                }

            }

        })
        suggestionRecyclerView.adapter = suggestionListAdapter

    }

    /**
     * Only rebuilds the suggestion strip from the shared list.
     */
    private fun setValue() {

        pickSuggestionManually(Constant.name_ArrayList)
    }

    /**
     * Finds the word ending at the cursor. With "barev dzez" and the cursor at 10, the text up to
     * the cursor is the whole string, the last space is at 5, and lastWord becomes "dzez". With no
     * space, the whole prefix is used.
     */
    private fun lastWord() {
        var text = guj_edittext!!.selectionEnd
        val text1 = guj_edittext!!.text
        var lastWordExtra = text1.toString()
        // selectionEnd is -1 when the field has no selection, and then the whole text is searched.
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
     * Relabels the keys with the shiftkey_ strings and sets the filled shift icon. Only row22 and
     * row3_layout change visibility; the shift key reaches this only from the Armenian layout, so
     * the other row keys keep what ThaiText gave them.
     */
    private fun ThaiShiftText() {
        // The white icon variant is used for backgrounds listed in Constant.bgWhiteIcon, and the
        // dark one for all others.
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

        // The mode, comma, space and period keys keep the same text in every layout, so their map
        // entries are the same in each.
        mButton31!!.text = resources.getString(R.string.number)
        mButton32!!.text = resources.getString(R.string.coma)
        mButton33!!.text = " "
        mButton35!!.text = "."

    }

    /**
     * Plain letter layout: outline shift icon, labels from the key_ strings, row3_layout hidden.
     * Every extra row key is shown except row2 and row12. The "Armenian" key map is read from this
     * state in inflateThai.
     */
    private fun ThaiText() {
        if (Constant.bgWhiteIcon.contains(sessionManager.keyboardBackground)) {
            mButton21!!.setImageResource(R.drawable.ic_arrow_up_bold_outline_white)
        } else {
            mButton21!!.setImageResource(R.drawable.ic_arrow_up_bold_outline)
        }
        mButton_row1!!.setVisibility(View.VISIBLE)
        mButton_row2!!.setVisibility(View.GONE)

        mButton_row11!!.setVisibility(View.VISIBLE)
        mButton_row12!!.setVisibility(View.GONE)
        mmButton_row21!!.setVisibility(View.VISIBLE)
        mmButton_row22!!.setVisibility(View.VISIBLE)
        row3_layout!!.setVisibility(View.GONE)
        mButton_row31!!.setVisibility(View.VISIBLE)
        mButton_row32!!.setVisibility(View.VISIBLE)
        mButton_row33!!.setVisibility(View.VISIBLE)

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
        mButton33!!.setText(" ")
        mButton35!!.setText(".")
        mButton31!!.setText(resources.getString(R.string.number))
    }

    // Shows the letter layout: extra row keys visible, labels taken from string resources
    private fun numberTextPasto() {
        if (Constant.bgWhiteIcon.contains(sessionManager.getKeyboardBackground())) {
            mButton21!!.setImageResource(R.drawable.ic_arrow_up_bold_outline_white)
        }else{
            mButton21!!.setImageResource(R.drawable.ic_arrow_up_bold_outline)
        }
        mButton_row1!!.visibility = View.VISIBLE
        mButton_row2!!.visibility = View.GONE
        mButton_row11!!.visibility = View.VISIBLE
        mButton_row12!!.visibility = View.GONE

        mmButton_row21!!.visibility = View.VISIBLE
        mmButton_row22!!.visibility = View.VISIBLE

        row3_layout!!.visibility = View.GONE
        mButton_row32!!.visibility = View.VISIBLE
        mButton_row31!!.visibility = View.VISIBLE
        mButton_row33!!.visibility = View.VISIBLE

        // The top row takes the spelled-out digit strings and the second and fourth rows take num_
        // strings, while the mmButton row keeps its key_ letters.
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
        mButton33!!.text = " "
        mButton35!!.text = "."
        // The mode key shows the Armenian label here, as in numberText.
        mButton31!!.text = resources.getString(R.string.Armenian)

    }
    // Shows the number and symbol layout: extra row keys hidden, third row layout visible
    private fun numberText() {
        if (Constant.bgWhiteIcon.contains(sessionManager.getKeyboardBackground())) {
            mButton21!!.setImageResource(R.drawable.ic_arrow_up_bold_outline_white)
        }else{
            mButton21!!.setImageResource(R.drawable.ic_arrow_up_bold_outline)
        }
        // Hiding every extra row key here means any key not relabelled below is out of view.
        // ThaiText and numberTextPasto show them again.
        mButton_row1!!.visibility = View.GONE
        mButton_row2!!.visibility = View.GONE

        mButton_row12!!.visibility = View.GONE
        mButton_row11!!.visibility = View.GONE

        mmButton_row22!!.visibility = View.GONE
        mmButton_row21!!.visibility = View.GONE

        mButton_row32!!.visibility = View.GONE
        mButton_row31!!.visibility = View.GONE
        mButton_row33!!.visibility = View.GONE

        // This is the only layout that shows row3_layout; ThaiText and ThaiShiftText hide it
        // again.
        row3_layout!!.visibility = View.VISIBLE

        // Keys are labelled with literal digits and symbols. The number map in Constant is read
        // from these texts in inflateThai, so changing a label here changes what the key types.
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

        // Several of these, the double quote, apostrophe, colon and angle brackets, stop onClick's
        // suggestion lookup once they are part of the current word.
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

        // The mode key shows the Armenian label, and its next tap returns to the plain letters.
        mButton31!!.text = resources.getString(R.string.Armenian)

        mButton32!!.text = resources.getString(R.string.coma)
        mButton33!!.text = " "
        mButton35!!.text = "."
    }

    /**
     * Fills the 73 spinner labels and the 73 matching codes. Both arrays must keep the same length
     * and order, because the spinner position indexes the code array directly.
     */
    private fun language() {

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

    /**
     * Counts translation requests in Constant.count and shows the loaded interstitial on multiples
     * of five. With count 5 or 10 the ad shows if one is loaded, then count moves on to 6 or 11. A
     * count of 0 never shows one.
     */
    private fun displayAdOnClick() {

        if (Constant.count % 5 == 0 && Constant.count != 0) {

            if (mInterstitialAd != null) {
                if (mInterstitialAd != null) {
                    mInterstitialAd!!.show(this)
                }
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.")
            }
        }

        Constant.count = Constant.count + 1

        // Resets the toggle flag, so the next imageView08 tap switches to the system keyboard.
        MyEditText.show = false
    }

    /**
     * QUEUE_FLUSH drops anything still being spoken before reading the new text. tts is created in
     * inflateThai, before any speak icon can be tapped.
     */
    private fun speakOut(strReading: String) {

        println("String value from text view:- $strReading")

        this.tts!!.speak(strReading, TextToSpeech.QUEUE_FLUSH, null, null)
        this.tts!!.setPitch(0.6f)
    }

    /**
     * Puts the text on the system clipboard as a plain-text clip labelled "Copied Text".
     */
    private fun copyText(editText: String) {
        println("String value from text view:- $editText")
        (applicationContext.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("Copied Text", editText))
    }

    /**
     * Called by TextToSpeech once the engine started in inflateThai is ready. The speak icons are
     * enabled only when US English is available; a missing or unsupported language shows a toast
     * instead.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            val result = tts!!.setLanguage(Locale.US)
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported")
                Toast.makeText(applicationContext, "This Language Not Supported to Speak ", Toast.LENGTH_SHORT).show()
            } else {
                imgSpeak!!.isEnabled = true
                imgSpeak1!!.isEnabled = true
            }
        } else {
            Log.e("TTS", "Initilization Failed!")
        }
    }

    /**
     * Builds a fresh popup over guj on each tap, sized for the soft keyboard and shown at the
     * bottom. Emoji and backspace taps write through ic.
     */
    private fun setEmoji() {
        popup = EmojiconsPopup(guj, this)
        popup!!.setSizeForSoftKeyboard()
        popup!!.showAtBottom()
        popup!!.setOnEmojiconClickedListener {
            try {
                ic!!.commitText(
                    it!!.emoji, 1
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Backspace sends a single DEL key-down event through the connection.
        popup!!.setOnEmojiconBackspaceClickedListener {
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

    /**
     * Maps the stored background key to the key drawable, special-key drawable, keyboard colour
     * and candidate colour. An unknown key gets the transparent colour and key_background_new for
     * both key types. Photo backgrounds are then applied on top.
     */
    fun setTheme() {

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

            // getIdentifier returns 0 when no drawable has that name. This runs after
            // setKeyBackground, so for photo backgrounds it overrides any colour set there.
            guj!!.setBackgroundResource(
                resources.getIdentifier(
                    sessionManager.getKeyboardBackground(),
                    "drawable", packageName
                )
            )
            // The suggestion strip gets the plain key drawable over a photo background.
            candidate_view!!.setBackgroundDrawable(resources.getDrawable(R.drawable.key_background_new))
        }
    }

    /**
     * Applies key backgrounds, text colours and icons chosen by the stored keyboard background.
     */
    private fun setKeyBackground(
            keyboardBackground: Int,
            keyBackground: Int,
            altBackground: Int,
            candidatebg: Int
    ) {

        // keyBackground goes on the letter and symbol keys. altBackground goes on the mode, comma,
        // keyboard-switch and period keys and on the icon key containers.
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
        // The space bar container takes the normal key drawable, not the special one.
        button_33_layout.background = resources.getDrawable(keyBackground)
        button_36_layout.background = resources.getDrawable(altBackground)

        // keyboardBackground arrives as a resolved colour, while candidatebg is a resource id
        // resolved here. Both apply only to backgrounds listed in bgImagesColors.
        if (sessionManager.keyboardBackground in Constant.bgImagesColors) {
            guj!!.setBackgroundColor(keyboardBackground)
            candidate_view!!.setBackgroundColor(resources.getColor(candidatebg))
        }
        // bgBlackIcon backgrounds get dark icons and black key text, and bgWhiteIcon backgrounds
        // get white ones. A background in neither set keeps the current icons and text colours.
        if (sessionManager.keyboardBackground in Constant.bgBlackIcon) {
            settingApp.foreground = resources.getDrawable(R.drawable.ic_setting_black)
            speakImageView.foreground = resources.getDrawable(R.drawable.ic_mic_black)
            tv!!.setTextColor(resources.getColor(R.color.black))
            // The space key's Button shows the space icon as its own background, inside a
            // container that carries the key drawable.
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

            // Within the white-icon branch, malachite_font replaces the white text with the
            // Malachite colour.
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

    /**
     * Reapplies the theme from the stored background whenever the screen comes back, so a
     * background changed meanwhile shows. The screen comes back with guj hidden.
     */
    override fun onRestart() {
        Log.d("StatusActivity", "        onRestart")
        setTheme()
        guj!!.visibility = View.GONE
        super.onRestart()
    }
    /**
     * Starts free-form Armenian dictation with partial results. The listener shows progress in tv
     * and commits the best match through inputConnection.
     */
    private fun startSpeechToText (){
        // Every call replaces the stored recognizer with a new one; the earlier one is released.
        if (::speechRecognizer.isInitialized) speechRecognizer.destroy()
        speechRecognizer=SpeechRecognizer.createSpeechRecognizer(applicationContext)
        val speechRecognizerIntent=Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        speechRecognizerIntent.putExtra(
            RecognizerIntent.EXTRA_CALLING_PACKAGE,
            this@Translator.packageName
        )
        speechRecognizerIntent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        // hy-AM asks the recognizer for Armenian.
        speechRecognizerIntent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE,
            "hy-AM"
        )
        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
        speechRecognizer.setRecognitionListener(object : RecognitionListener {
            override fun onReadyForSpeech(bundle: Bundle?) {
                tv!!.text = "Speak now"
            }

            override fun onBeginningOfSpeech() {
                tv!!.text = "Listening..."
            }

            override fun onRmsChanged(rmsdB: Float) {}
            override fun onBufferReceived(bytes: ByteArray?) {}
            // Restores the suggestion strip and settings icon that the mic tap hid.
            override fun onEndOfSpeech() {
                suggestionRecyclerView.visibility = View.VISIBLE
                settingApp.visibility = View.VISIBLE
                tv!!.visibility = View.GONE
            }

            override fun onError(error: Int) {
                var errorMessage = ""

                when (error) {
                    SpeechRecognizer.ERROR_NETWORK_TIMEOUT -> errorMessage =
                        "Network operation timed out."
                    SpeechRecognizer.ERROR_NETWORK -> errorMessage =
                        "Other network related errors."
                    SpeechRecognizer.ERROR_AUDIO -> errorMessage = "Audio recording error."
                    SpeechRecognizer.ERROR_SERVER -> errorMessage = "Server sends error status"
                    SpeechRecognizer.ERROR_CLIENT -> errorMessage =
                        " Other client side errors."
                    SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> errorMessage =
                        "No speech input"
                    SpeechRecognizer.ERROR_NO_MATCH -> errorMessage =
                        "No recognition result matched."
                    SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> errorMessage =
                        "RecognitionService busy."
                    SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> errorMessage =
                        "Insufficient permissions"
                    else -> errorMessage = "unknown!!"
                }

                Log.d("SpeechStatus", errorMessage)

                // The recognizer is destroyed before deciding whether to listen again. A restart
                // creates a new one.
                speechRecognizer.destroy()

                // Only a timeout or a no-match restarts listening, while this screen has focus; any
                // other error ends it.
                if ((error == SpeechRecognizer.ERROR_NO_MATCH || error == SpeechRecognizer.ERROR_SPEECH_TIMEOUT) && hasWindowFocus())
                    startSpeechToText()
                else onEndOfSpeech()
            }

            // Only the first entry, the recognizer's top match, is committed at the cursor. An
            // empty or absent list types nothing.
            override fun onResults(bundle: Bundle) {
                val matches =
                    bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)

                if (!matches.isNullOrEmpty()) {
                    inputConnection!!.commitText(matches[0], 1)
                }

            }

            // Partial results only update tv; nothing is typed until onResults.
            override fun onPartialResults(bundle: Bundle) {
                val partial_results =
                    bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                var partialResult = ""
                for (result in partial_results!!) {
                    partialResult = partialResult + " $result".trimIndent()
                }

                val latestResults =
                    bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)!!
                // The status line shows the last string in the latest partial list, if any.
                val str: String = latestResults.lastOrNull() ?: partialResult

                Log.d("ALEXRIVERA", "" + str)
                Log.i("TEST", "partial_results: $str")
                tv!!.text = str
            }

            override fun onEvent(eventType: Int, params: Bundle?) {}
        })
        speechRecognizer.startListening(speechRecognizerIntent)
    }

    /**
     * Requests one interstitial with the ad unit id from string resources. The result lands in
     * mInterstitialAd, which is set to null on failure.
     */
    fun loadFullScreenAds() {
        val adRequest: AdRequest = AdRequest.Builder().build()
        InterstitialAd.load(this, applicationContext.getString(R.string.interstitialAdId), adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d("ArmenianStatus", adError.toString())
                    mInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    // The interstitialAd reference will be null until
                    // an ad is loaded.
                    Log.d("ArmenianStatus", "Ad was loaded.")
                    mInterstitialAd = interstitialAd
                }
            })
    }

    /**
     * Leaves the screen through the ad. If one is loaded it is shown, and the callback finishes
     * the activity once the ad closes or fails to show; otherwise the activity finishes at once.
     */
    fun showAds() {
        if (mInterstitialAd != null) {
            mInterstitialAd?.show(this@Translator)
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.")
            finish()
        }
        // The callback is attached right after show is requested. It clears mInterstitialAd when
        // the ad ends, so a used ad is not kept.
        mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdClicked() {
                Log.d("ArmenianStatus", "Ad was clicked.")
            }

            override fun onAdDismissedFullScreenContent() {
                Log.d("ArmenianStatus", "Ad dismissed fullscreen content.")
                mInterstitialAd = null
                finish()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.e("ArmenianStatus", "Ad failed to show fullscreen content.")
                mInterstitialAd = null
                finish()
            }

            override fun onAdImpression() {
                Log.d("ArmenianStatus", "Ad recorded an impression.")
            }

            override fun onAdShowedFullScreenContent() {
                Log.d("ArmenianStatus", "Ad showed fullscreen content.")
            }
        }
    }
    /**
     * Translates params[0] from Constant.MainLanguage to Constant.language_code. The progress
     * dialog is shown before the request and hidden once the result arrives on the main thread.
     */
    private inner class TranslateTask :
        AsyncTask<String, Void, String>() {
        @Deprecated("Deprecated in Java")
        override fun onPreExecute() {
            // The shared progress dialog stays up until onPostExecute, whether the request
            // succeeds or not.
            Constant.showProgressDialog()
        }

        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg params: String): String {
            var translatedTest = ""
            val httpClient = DefaultHttpClient()
            val httpParams = httpClient.params
            // Connecting and reading each time out after 10 seconds. A timeout lands in the catch
            // below and gives an empty result.
            httpParams.setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 10000)
            httpParams.setParameter(CoreConnectionPNames.SO_TIMEOUT, 10000)
            httpParams.setParameter(CoreProtocolPNames.HTTP_CONTENT_CHARSET, "utf-8")
            HttpProtocolParams.setUserAgent(
                httpParams,
                "AndroidTranslate/2.5.3 2.5.3 (gzip)"
            )
            try {
                // The source language comes from Constant.MainLanguage and the target from the
                // spinner's Constant.language_code. The text is URL-encoded into q.
                val execute = httpClient.execute(
                    HttpPost(
                        Constant.TRANSLATE_LINK + "?client=gtx&ie=UTF-8&oe=UTF-8&sl="
                                + Constant.MainLanguage
                                + "&tl="
                                + Constant.language_code + "&dt=t&q="
                                + URLEncoder.encode(params[0], "UTF-8")
                    )
                )
                // Only the first line of the reply is read, through an 8-character buffer.
                val readLine =
                    BufferedReader(InputStreamReader(execute.entity.content, "utf-8"), 8).readLine()
                Log.d("check response", "==>$readLine")
                // The reply is parsed as nested JSON arrays, and the first inner array of the
                // first array is taken.
                val jsonArray =
                    JSONArray(readLine!!).getJSONArray(0)
                        .getJSONArray(0)
                // translatedTest becomes that array's element 0 whenever the array has a second
                // element. With a single element, or on any parse or network failure, the result
                // stays empty.
                for (i in 0 until jsonArray.length()) {
                    if (i > 0) {
                        translatedTest = jsonArray[0].toString()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return translatedTest
        }

        @Deprecated("Deprecated in Java")
        override fun onPostExecute(result: String) {
            Log.d(TAG, "Result  $result")
            Constant.hideProgressDialog()
            // An empty result clears the translation panel.
            translate_txt!!.text = result
        }

        inner class EmptyRunnable : Runnable {
            override fun run() {}
        }
    }

    /**
     * Does the same as the emoji lambda in setEmoji: commits the emoji through ic and prints any
     * failure.
     */
    inner class EmojiconClickListener : EmojiconGridView.OnEmojiconClickedListener {
        override fun onEmojiconClicked(emojicon: Emojicon) {
            try {
                this@Translator.ic!!.commitText(emojicon.emoji, 1)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Sends the same single DEL key-down event as the backspace lambda in setEmoji.
     */
    inner class BackspaceClickListener : EmojiconsPopup.OnEmojiconBackspaceClickedListener {
        override fun onEmojiconBackspaceClicked(v: View) {
            ic!!.sendKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD or KeyEvent.FLAG_KEEP_TOUCH_MODE))
        }
    }

    /**
     * Its open and close callbacks do no work beyond reading the popup's showing state.
     */
    inner class SoftKeyboardListener : EmojiconsPopup.OnSoftKeyboardOpenCloseListener {
        override fun onKeyboardOpen(keyBoardHeight: Int) {

        }

        override fun onKeyboardClose() {
            this@Translator.popup!!.isShowing
        }
    }
}
