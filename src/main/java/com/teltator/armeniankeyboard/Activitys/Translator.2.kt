package com.teltator.armeniankeyboard.Activitys

import android.database.SQLException
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.teltator.armeniankeyboard.R
import com.teltator.armeniankeyboard.Utils.Constant
import com.teltator.armeniankeyboard.Utils.MyEditText
import com.teltator.armeniankeyboard.Utils.SessionManager
import com.teltator.armeniankeyboard.database.Databasehelper
import github.ankushsachdeva.emojicon.EmojiconsPopup
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Objects

class Translator : AppCompatActivity(), View.OnClickListener, TextToSpeech.OnInitListener {
    var TAG = "Armenian : "
    lateinit var spinner: Spinner
    lateinit var translate_layout: LinearLayout
    lateinit var candidate_view: LinearLayout
    var launguagesCode: Array<String>? = null
    lateinit var popup: EmojiconsPopup


    private var ic: InputConnection? = null
    private var inputConnection: InputConnection? = null
    private var myDbHelper: Databasehelper? = null

    var imageView08: Button ?= null
    lateinit var guj_edittext: MyEditText
    lateinit var guj_layout: LinearLayout
    lateinit var row3_layout: LinearLayout
    lateinit var guj: LinearLayout

    private var pickerDataSource: Array<String>? = null
    var translat_img: Button? = null
    var translate_txt: TextView? = null
    var word: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_translator)
        setTitle("Translator")

        guj_edittext = findViewById(R.id.guj_edittext)
        translate_txt = findViewById(R.id.translate_txt)
        translat_img = findViewById(R.id.translat_img)
        imageView08 = findViewById(R.id.imageView08)
        spinner = findViewById(R.id.spinner)

        language()

        setCandidate()

        Log.d(TAG + "be count", "" + Constant.count)
        Constant.prossesDialog(this)

        MobileAds.initialize(this)

        // pickerDataSource must already be non-null here or the !! throws; its entries become the
        // spinner rows.
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, pickerDataSource!!)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        setSessionManager(SessionManager(applicationContext))

        spinner.adapter = adapter
        val mAdView = findViewById<View>(R.id.adViewtranslator) as AdView
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View,
                position: Int,
                id: Long
            ) {
                Constant.item = spinner.selectedItemPosition
                position_track = position
                Log.d(TAG + "position", "" + position_track)
                Log.d(TAG + "item", "" + Constant.item)
                // The spinner position also indexes launguagesCode, so that array needs at least
                // as many entries as pickerDataSource.
                Constant.language_code = launguagesCode!![position]
                Log.d(TAG + "openkeyboard", Constant.language_code.toString())
                // guj is only assigned further down in onCreate, so this listener must not fire
                // before then.
                guj.visibility = View.GONE
                // Strips every character up to and including space from both ends, control
                // characters included, as Java's String.trim does.
                word = guj_edittext.text.toString().trim { it <= ' ' }
                if (word!!.isNotEmpty()) {
                    try {
                        // setData gets the URL-encoded text (a space becomes "+"), while the task
                        // below gets the raw text.
                        setData(URLEncoder.encode(word, "utf-8"))
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                    }
                    // setData above runs even offline; only the translation request needs a
                    // connection.
                    if (Constant.isOnline(this@Translator)) {
                        displayAdOnClick()
                        val myAsyncTask1 = MyAsyncTask1()
                        myAsyncTask1.execute(guj_edittext.text.toString())
                    }
                } else {
                    Toast.makeText(applicationContext, "Please Enter the text", Toast.LENGTH_SHORT)
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }

        val layout = this
        // Switches between the in-app keyboard and the system soft keyboard
        imageView08!!.setOnClickListener { v ->
            try {
                // The emoji popup is closed first so it does not stay over whichever keyboard ends
                // up showing.
                if (popup.isShowing) {
                    popup.dismiss()
                }
                if (!MyEditText.show) {
                    guj.visibility = View.GONE
                    MyEditText.show = true
                } else if (MyEditText.show) {
                    guj.visibility = View.VISIBLE
                    MyEditText.show = false
                }
                // The visibility just set decides the keyboard: the in-app one hides the system
                // keyboard, otherwise the system one is forced open.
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

        // Restores text, translation and language from Constant, so they survive the activity
        // being recreated; the cursor goes after the restored text.
        guj_edittext!!.setText(Constant.text)
        guj_edittext!!.setSelection(guj_edittext!!.length())
        translate_txt!!.text = Constant.decodetext
        // If this changes the selection, onItemSelected may fire and translate the restored text
        // again.
        spinner!!.setSelection(Constant.item)
        Constant.status = true

        translat_img!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                guj.visibility = View.GONE
                word = guj_edittext!!.text.toString().trim { it <= ' ' }
                if (word!!.isNotEmpty()) {
                    try {
                        setData(URLEncoder.encode(word, "utf-8"))
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                    }
                    if (Constant.isOnline(layout)) {
                        val myAsyncTask1 = MyAsyncTask1()
                        myAsyncTask1.execute(guj_edittext!!.text.toString())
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

        guj = findViewById(R.id.guj) as LinearLayout
        // popup is assigned only here; the imageView08 listener reads it, so that listener must
        // not run before this line.
        popup = EmojiconsPopup(guj, this)
        Log.d("Armenian : pakegename", applicationContext.packageName)
        Log.d("Armenian : path", applicationContext.packageCodePath)

        try {
            myDbHelper = Databasehelper(this)
            myDbHelper!!.createDatabase()
        } catch (ioe: Exception) {
            ioe.printStackTrace()
        }
        try {
            // A failed createDatabase is only logged, but a failed open is rethrown and ends
            // onCreate.
            myDbHelper!!.openDatabase()
        } catch (sqle: SQLException) {
            Log.d("Armenian: ", sqle.message.toString())
            throw sqle
        }
        ic = guj_edittext!!.onCreateInputConnection(EditorInfo())
        setInputConnection(ic)
        // Commits any pending composing text on the freshly created connection.
        ic?.finishComposingText()
        inflateThai()

        guj_edittext!!.setOnClickListener {
            try {
                guj.visibility = View.VISIBLE
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(this@Translator.currentFocus!!.windowToken, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The event is passed to the edit text by hand, so the cursor still moves, and true is
        // returned after hiding the system keyboard.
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
        guj_edittext!!.setOnLongClickListener {
            guj.visibility = View.GONE
            // Returning false lets the default long-press handling, such as text selection, go on.
            false
        }

        guj_layout!!.setOnClickListener{
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(this@Translator.currentFocus!!.windowToken, 0)
            MyEditText.show = false
            guj.visibility = View.VISIBLE
        }

        guj_layout!!.setOnLongClickListener {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // requireNonNull throws if no view has focus at the long press.
            imm.hideSoftInputFromWindow(Objects.requireNonNull(this@Translator.currentFocus).windowToken, 0)
            MyEditText.show = false
            false
        }
        loadFullScreenAds()
        // Enabled from the start, this replaces the default back action, so back shows an ad
        // instead of finishing.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                showAds()
            }
        })
    }

    fun setInputConnection(ic: InputConnection?) {
        inputConnection = ic
    }

    fun deleteText() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.dialogTitle)
        builder.setMessage(R.string.dialogMessage)
        var dialog: AlertDialog? = null

        builder.setPositiveButton("Yes") { dialog, which ->
            guj_edittext!!.setText("")
            translate_txt!!.text = ""
            // The shared suggestion list is cleared and passed on so the suggestion strip empties
            // along with the text.
            Constant.name_ArrayList.clear()
            pickSuggestionManually(Constant.name_ArrayList)
        }

        builder.setNeutralButton("Cancel") { _, _ -> dialog!!.hide() }

        builder.setNegativeButton("No"){
            _, _ -> dialog!!.hide()
        }

        dialog = builder.create()
        // Not cancelable, so only the three buttons close the dialog.
        dialog.setCancelable(false)
        // Display the alert dialog on app interface
        dialog.show()
    }
}
