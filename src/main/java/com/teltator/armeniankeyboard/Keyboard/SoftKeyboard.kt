/*
 * Runs an Android input method service that draws a themed on-screen keyboard with a suggestion
 * strip, a speech-input button and an emoji popup. Key presses from KeyboardView arrive in onKey,
 * which commits separators, edits the composing buffer mComposing, or swaps among five
 * LatinKeyboard layouts through setLatinKeyboard, which then reapplies key icons through setTheme.
 * Each change to mComposing calls updateCandidates, which shows Constant.name_ArrayList and asks a
 * spell checker session for suggestions; those arrive later in onGetSentenceSuggestions and reach
 * the strip only while Constant.Keyboard_Type is "ENG". The lifecycle order matters: onCreate
 * builds sessionManager and databasehelper, onInitializeInterface builds the layouts, onStartInput
 * picks mCurKeyboard, and onStartInputView inflates a fresh themed view and applies that layout.
 * State is shared both in fields here and in static fields of Constant and Helper.
 */
package com.teltator.armeniankeyboard.Keyboard

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.inputmethodservice.InputMethodService
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.os.Bundle
import android.os.IBinder
import android.provider.Settings
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.text.InputType
import android.text.method.MetaKeyKeyListener
import android.util.Log
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.CompletionInfo
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import android.view.inputmethod.InputMethodSubtype
import android.view.textservice.SentenceSuggestionsInfo
import android.view.textservice.SpellCheckerSession
import android.view.textservice.SuggestionsInfo
import android.view.textservice.TextInfo
import android.view.textservice.TextServicesManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teltator.armeniankeyboard.Adapter.SggestListAdapter
import com.teltator.armeniankeyboard.Activitys.KeyboardSetting
import com.teltator.armeniankeyboard.R
import com.teltator.armeniankeyboard.Utils.Constant
import com.teltator.armeniankeyboard.Utils.Helper
import com.teltator.armeniankeyboard.Utils.SaveSharedPreferenceSound
import com.teltator.armeniankeyboard.Utils.SessionManager
import com.teltator.armeniankeyboard.database.Databasehelper

import github.ankushsachdeva.emojicon.EmojiconGridView
import github.ankushsachdeva.emojicon.EmojiconsPopup
import github.ankushsachdeva.emojicon.emoji.Emojicon

import java.util.Locale

class SoftKeyboard : InputMethodService(), KeyboardView.OnKeyboardActionListener, SpellCheckerSession.SpellCheckerSessionListener {

    /**
     * The KeyboardView found inside inputViewAdds. It is replaced every time onCreateInputView
     * runs, and onStartInputView calls that on each start, so listeners and layouts must be set
     * again on each new view.
     */
    private var mInputView: KeyboardView? = null
    /**
     * Created in onCreateCandidatesView and wired back to this service; setSuggestions only
     * refreshes the suggestion list while this is non-null.
     */
    private var mCandidateView: CandidateView? = null
    /**
     * Completions handed over by the editor in onDisplayCompletions while mCompletionOn is set;
     * pickSuggestionManually indexes into this array by the tapped position.
     */
    private var mCompletions: Array<CompletionInfo>? = null

    /**
     * Text typed but not yet committed. It is mirrored in the editor as composing text through
     * setComposingText and emptied on commit, on a cursor move, and at the start and end of each
     * input session.
     */
    private val mComposing = StringBuilder()
    /**
     * When true, handleCharacter appends to mComposing and triggers suggestions; when false, each
     * character is committed at once. Recomputed from the editor's input type in onStartInput.
     */
    private var mPredictionOn: Boolean = false
    /**
     * When true, the editor's own completions drive the strip and updateCandidates does nothing.
     * Set only for auto-complete fields in fullscreen mode.
     */
    private var mCompletionOn: Boolean = false
    /**
     * Display width recorded by onInitializeInterface; a repeat call with the same width skips
     * rebuilding the layouts.
     */
    private var mLastDisplayWidth: Int = 0
    /**
     * Flipped on every shift press by checkToggleCapsLock; while true, updateShiftKeyState and
     * handleShift keep the view shifted.
     */
    private var mCapsLock: Boolean = false
    /**
     * Modifier state for hardware keys, advanced by MetaKeyKeyListener in translateKeyDown and
     * onKeyUp.
     */
    private var mMetaState: Long = 0

    /**
     * The five layout objects below are built together in onInitializeInterface; onKey and
     * setTheme tell them apart by comparing the view's current keyboard with these references.
     */
    private var mSymbolsKeyboard: LatinKeyboard? = null
    private var mSymbolsKeyboard_Greek: LatinKeyboard? = null
    private var mQwertyKeyboard: LatinKeyboard? = null
    private var mQwertyKeyboardPersian_shift: LatinKeyboard? = null
    private var mQwertyKeyboardGreek: LatinKeyboard? = null
    /**
     * Layout chosen for the current editor by onStartInput and onFinishInput; onStartInputView
     * applies it to the view.
     */
    private var mCurKeyboard: LatinKeyboard? = null
    private var mInputMethodManager: InputMethodManager? = null

    /**
     * The list last passed to setSuggestions, so a tapped position in the strip indexes the same
     * word in pickSuggestionManually.
     */
    private var mSuggestions: List<String>? = null
    /**
     * Spell checker session opened in onCreate with this service as listener; stays null when
     * creation fails, and updateCandidates then skips the request.
     */
    private var mScs: SpellCheckerSession? = null
    internal var tsm: TextServicesManager? = null
    /**
     * Source of the keyboardBackground and popup settings; it must be set in onCreate before any
     * view callback reads it.
     */
    internal lateinit var sessionManager: SessionManager

    /**
     * Status line for speech input; shown while listening and hidden again in onEndOfSpeech.
     */
    var tv: TextView? = null

    //Keybord view Initialize
    internal var inputViewAdds: LinearLayout? = null
    /**
     * Inflated in onCreateCandidatesView to host the CandidateView; onCreateCandidatesView returns
     * null rather than this view.
     */
    lateinit var wordBar: View

    internal lateinit var settingApp: ImageView
    /**
     * Strip holding the suggestions, settings and mic; setTheme and setKeyBackground set its
     * color.
     */
    internal lateinit var candidate_view_sug: LinearLayout
    lateinit var mainLayout: LayoutInflater

    /**
     * Horizontal list of suggestions; its adapter is replaced on every setSuggestions call.
     */
    internal lateinit var suggestionRecyclerView: RecyclerView

    internal lateinit var speakImageView: ImageView
    /**
     * Recreated for each listening session in startSpeechToText and destroyed on error or before
     * the next session.
     */
    internal lateinit var speechRecognizer: SpeechRecognizer

    /**
     * Its database is created in onCreate; updateCandidates queries it with the composing word.
     */
    internal lateinit var databasehelper: Databasehelper


    /**
     * Rebuilt on each setSuggestions call around the new list and a click listener bound to
     * pickSuggestionManually.
     */
    internal lateinit var SuggestionListAdapter: SggestListAdapter
    /**
     * Characters loaded from the word_separators string resource; isWordSeparator looks each key
     * code up in it.
     */
    private var wordSeparators: String? = null

    private var mUseSystemDefault = false
    lateinit var HorizontalLayout: LinearLayoutManager

    /**
     * Window token of the service's dialog window, needed by shouldOfferSwitchingToNextInputMethod
     * and switchToNextInputMethod; null until the window exists.
     */
    private val token: IBinder?
        get() {
            val dialog = window ?: return null
            val window = dialog.window ?: return null
            return window.attributes.token
        }

    override fun onCreate() {
        super.onCreate()

        // All setup steps share one try, so an exception stops every later step in this block and
        // is only printed; fields assigned after the failing step stay unset.
        try {

            mInputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            sessionManager = SessionManager(applicationContext)

            wordSeparators = this.getResources().getString(R.string.word_separators)
            databasehelper = Databasehelper(this)
            // The database is created before any lookup so updateCandidates can query it.
            databasehelper.createDatabase()
            val services = Context.TEXT_SERVICES_MANAGER_SERVICE
            tsm = getSystemService(services) as TextServicesManager
            // Passing this as listener routes results to onGetSuggestions and
            // onGetSentenceSuggestions; the final true lets the system's spell checker language
            // setting take precedence over Locale.ENGLISH.
            mScs = tsm!!.newSpellCheckerSession(null, Locale.ENGLISH, this, true)

            // Records once, at service creation, whether this service is the default input method.
            Constant.keyboarset = KeyboardIsSet()
            Log.d("Hindi : setkeyboard", "" + Constant.keyboarset)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Compares this service's component with the component stored as the default input method in
     * secure settings. unflattenFromString gives null for a string it cannot parse, so the
     * comparison is false then; any exception also yields false.
     */
    fun KeyboardIsSet(): Boolean {
        return try {
            ComponentName(applicationContext, SoftKeyboard::class.java) == ComponentName.unflattenFromString(
                Settings.Secure.getString(
                    applicationContext.contentResolver,
                    Settings.Secure.DEFAULT_INPUT_METHOD
                )
            )

        } catch (e: Exception) {
            false
        }

    }

    override fun onInitializeInterface() {
        // The layouts are built on the first call. Later calls return early when maxWidth equals
        // the width already recorded; a new width is recorded below and the layouts are rebuilt.
        if (mQwertyKeyboard != null) {
            val displayWidth = maxWidth
            if (displayWidth == mLastDisplayWidth) return

        }

        if (mQwertyKeyboardGreek != null) {
            val displayWidth = maxWidth
            if (displayWidth == mLastDisplayWidth) return
            mLastDisplayWidth = displayWidth

        }

        // Every layout object is replaced together here, so onKey and setTheme identity checks
        // only match after the view is given one of the new objects.
        mQwertyKeyboardGreek = LatinKeyboard(this, R.xml.macedoniankey)
        mQwertyKeyboardPersian_shift = LatinKeyboard(this, R.xml.macedoniankey_shift)

        mQwertyKeyboard = LatinKeyboard(this, R.xml.qwerty)
        mSymbolsKeyboard = LatinKeyboard(this, R.xml.symbols)
        mSymbolsKeyboard_Greek = LatinKeyboard(this, R.xml.macedoniankey_symbols)
    }

    /**
     * Chooses a layout resource by the exact keyboardBackground string; for example "keyboard_bg3"
     * inflates input_black_font_images, while "keyboard_bg2" and any unknown value fall to
     * input_white_font_images. It then binds the strip views, empties the shared suggestion list,
     * wires this service as key listener and shows mQwertyKeyboardGreek. onStartInputView calls
     * this on each start, so every view and the popup are rebuilt each time.
     */
    override fun onCreateInputView(): View {
        val keybord = layoutInflater

        if (sessionManager.keyboardBackground == "white") {
            Log.d("hindi", "white layout")
            inputViewAdds = keybord.inflate(R.layout.input_white_color, null) as LinearLayout
        } else if (sessionManager.keyboardBackground == "black") {
            Log.d("hindi", "black layout")
            inputViewAdds = keybord.inflate(R.layout.input_black_color, null) as LinearLayout
        } else if (sessionManager.keyboardBackground == "wild_watermelon") {
            inputViewAdds = keybord.inflate(R.layout.input_wild_watermelon, null) as LinearLayout
        } else if (sessionManager.keyboardBackground == "west_side") {
            inputViewAdds = keybord.inflate(R.layout.input_westside, null) as LinearLayout
        } else if (sessionManager.keyboardBackground == "purple_heart") {
            inputViewAdds = keybord.inflate(R.layout.input_purple_heart, null) as LinearLayout
        } else if (sessionManager.keyboardBackground == "malachite_font") {
            inputViewAdds = keybord.inflate(R.layout.input_malachite_font, null) as LinearLayout
        } else if (sessionManager.keyboardBackground == "malachite") {
            inputViewAdds = keybord.inflate(R.layout.input_malachite, null) as LinearLayout
        } else if (sessionManager.keyboardBackground == "lipstick") {
            inputViewAdds = keybord.inflate(R.layout.input_lipstick, null) as LinearLayout
        } else if (sessionManager.keyboardBackground == "coral_red") {
            inputViewAdds = keybord.inflate(R.layout.input_coralred, null) as LinearLayout
        } else if (sessionManager.keyboardBackground == "back_westside") {
            inputViewAdds = keybord.inflate(R.layout.input_black_westside, null) as LinearLayout
        } else if (sessionManager.keyboardBackground == "caribbean_green") {
            inputViewAdds = keybord.inflate(R.layout.input_caribbean_green, null) as LinearLayout
        } else if (sessionManager.keyboardBackground == "keyboard_bg1" || sessionManager.keyboardBackground == "keyboard_bg3" || sessionManager.keyboardBackground == "keyboard_bg7" || sessionManager.keyboardBackground == "keyboard_bg8" || sessionManager.keyboardBackground == "keyboard_bg9" || sessionManager.keyboardBackground == "keyboard_bg11") {
            Log.d("hindi", "all black layout")
            inputViewAdds = keybord.inflate(R.layout.input_black_font_images, null) as LinearLayout
        } else {
            Log.d("hindi", "else layout")
            inputViewAdds = keybord.inflate(R.layout.input_white_font_images, null) as LinearLayout
        }

        // Must run before setTheme, because it initialises the lateinit candidate_view_sug,
        // settingApp and speakImageView that setTheme writes.
        candidateViewReflact()

        clearSuggestion()

        // Every themed layout must contain a KeyboardView with id keyboard; the cast throws
        // otherwise.
        mInputView = inputViewAdds!!.findViewById<View>(R.id.keyboard) as KeyboardView

        mInputView!!.setPreviewEnabled(true)

        mInputView!!.setOnKeyboardActionListener(this)

        mInputView!!.keyboard = mQwertyKeyboardGreek

        // Assigning the lateinit popup here lets closeEmoticons and swipeDown dismiss it before
        // the emoji key is ever pressed.
        popup = EmojiconsPopup(inputViewAdds, applicationContext)


        return inputViewAdds!!
    }

    /**
     * Empties the shared list that updateCandidates passes to setSuggestions, so a new view starts
     * with no stale words.
     */
    fun clearSuggestion() {
        Constant.name_ArrayList.clear()

    }

    /**
     * Binds the strip's views inside the newly inflated inputViewAdds and sets their click
     * handlers; it must be repeated for each new view because the old references point into the
     * discarded one.
     */
    fun candidateViewReflact() {

        candidate_view_sug = inputViewAdds!!.findViewById<View>(R.id.candidate_view_sug) as LinearLayout
        suggestionRecyclerView = inputViewAdds!!.findViewById<View>(R.id.recyclerviewsug) as RecyclerView
        HorizontalLayout = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        suggestionRecyclerView.layoutManager = HorizontalLayout



        settingApp = inputViewAdds!!.findViewById<View>(R.id.imagesetting) as ImageView
        // A service has no activity task of its own, so the settings screen is started with
        // FLAG_ACTIVITY_NEW_TASK; Helper.isFromKeyboardSetting marks the launch before it happens.
        settingApp.setOnClickListener { v ->
            val intent = Intent(applicationContext, KeyboardSetting::class.java)
            Helper.isFromKeyboardSetting = true
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }

        tv = inputViewAdds!!.findViewById<View>(R.id.textSpeech) as TextView

        speakImageView = inputViewAdds!!.findViewById<View>(R.id.speakImageView) as ImageView
        // The mic hides the suggestions and settings and shows the status text; onEndOfSpeech
        // restores them when listening stops.
        speakImageView.setOnClickListener { view ->
            suggestionRecyclerView.visibility = View.GONE
            settingApp.visibility = View.GONE

            tv!!.visibility = View.VISIBLE
            startSpeechToText()
        }

    }

    /**
     * Asks the input method manager whether a switch-to-next-input-method key should be offered
     * and sets that on the layout, then shows it and reapplies icons through setTheme. Any
     * exception, such as a null layout or a missing token, is printed and the view keeps its
     * current layout.
     */
    private fun setLatinKeyboard(nextKeyboard: LatinKeyboard?) {
        try {
            val shouldSupportLanguageSwitchKey = mInputMethodManager!!.shouldOfferSwitchingToNextInputMethod(token)
            nextKeyboard!!.setLanguageSwitchKeyVisibility(shouldSupportLanguageSwitchKey)
            mInputView!!.keyboard = nextKeyboard
            setTheme()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Works in two passes. The first colors the strip by background name; for image backgrounds
     * keyboard_bg1, 3, 7, 8, 9 and 11 it makes the strip transparent with black icons, and for
     * keyboard_bg2, 4, 5, 6, 10 and 12 with white icons. The second walks the current layout's
     * keys and sets icons by whether the background is listed in Constant.bgBlackIcon or
     * Constant.bgWhiteIcon; a background in neither set leaves the key icons as they were.
     */
    fun setTheme() {

        if (sessionManager.keyboardBackground == "white") {
            setKeyBackground(resources.getColor(R.color.bg))
        } else if (sessionManager.keyboardBackground == "black") {
            setKeyBackground(resources.getColor(R.color.black_keyboard_bg_candidate))
        } else if (sessionManager.keyboardBackground == "wild_watermelon") {
            setKeyBackground(resources.getColor(R.color.WildWatermelon))
        } else if (sessionManager.keyboardBackground == "west_side") {
            setKeyBackground(resources.getColor(R.color.West_Side_key_special_bg))
        } else if (sessionManager.keyboardBackground == "purple_heart") {
            setKeyBackground(resources.getColor(R.color.Purple_Heart_key_special_bg))
        } else if (sessionManager.keyboardBackground == "malachite") {
            setKeyBackground(resources.getColor(R.color.Malachite))
        } else if (sessionManager.keyboardBackground == "malachite_font") {
            setKeyBackground(resources.getColor(R.color.malachite_key_special_bg))
        } else if (sessionManager.keyboardBackground == "lipstick") {
            setKeyBackground(resources.getColor(R.color.Lipstick_key_special_bg))
        } else if (sessionManager.keyboardBackground == "coral_red") {
            setKeyBackground(resources.getColor(R.color.coral_red_key_special_bg))
        } else if (sessionManager.keyboardBackground == "back_westside") {
            setKeyBackground(resources.getColor(R.color.West_Side_key_special_bg_black))
        } else if (sessionManager.keyboardBackground == "caribbean_green") {
            setKeyBackground(resources.getColor(R.color.Caribbean_Green_special_bg))
        } else if (sessionManager.keyboardBackground == "keyboard_bg1" || sessionManager.keyboardBackground == "keyboard_bg3" || sessionManager.keyboardBackground == "keyboard_bg7" || sessionManager.keyboardBackground == "keyboard_bg8" || sessionManager.keyboardBackground == "keyboard_bg9" || sessionManager.keyboardBackground == "keyboard_bg11") {
            candidate_view_sug.setBackgroundColor(resources.getColor(R.color.transparent))
            settingApp.foreground = resources.getDrawable(R.drawable.ic_setting_black)
            speakImageView.foreground = resources.getDrawable(R.drawable.ic_mic_black)
            tv!!.setTextColor(resources.getColor(R.color.BLACK))

        } else if (sessionManager.keyboardBackground == "keyboard_bg2" || sessionManager.keyboardBackground == "keyboard_bg4" || sessionManager.keyboardBackground == "keyboard_bg5" || sessionManager.keyboardBackground == "keyboard_bg6" || sessionManager.keyboardBackground == "keyboard_bg10" || sessionManager.keyboardBackground == "keyboard_bg12") {
            candidate_view_sug.setBackgroundColor(resources.getColor(R.color.transparent))
            settingApp.foreground = resources.getDrawable(R.drawable.ic_setting_white)
            speakImageView.foreground = resources.getDrawable(R.drawable.ic_mic_white)
            tv!!.setTextColor(resources.getColor(R.color.white))

        }

        // Only the layout the view currently shows is decorated; the other layout objects keep
        // whatever icons an earlier call put on them.
        for (key in mInputView!!.keyboard.keys) {

            // The settings, mic and text-color assignments repeat for each key with the same
            // result; only the key icon assignments depend on the key.
            if (Constant.bgBlackIcon.contains(sessionManager.keyboardBackground)) {
                settingApp.foreground = resources.getDrawable(R.drawable.ic_setting_black)
                speakImageView.foreground = resources.getDrawable(R.drawable.ic_mic_black)
                tv!!.setTextColor(resources.getColor(R.color.black))

                if (key.codes[0] == 10) {
                    key.icon = resources.getDrawable(R.drawable.ic_keyboard_return)
                }

                // Code -22 is the key onKey uses to toggle between mQwertyKeyboardGreek and
                // mQwertyKeyboardPersian_shift; the outline arrow marks the base layout and the
                // filled arrow the shifted one.
                if (key.codes[0] == -22) {
                    val currentKeyboard = mInputView!!.keyboard
                    if (currentKeyboard == mQwertyKeyboardGreek) {
                        key.icon = resources.getDrawable(R.drawable.ic_arrow_up_bold_outline)
                    }
                    if (currentKeyboard == mQwertyKeyboardPersian_shift) {
                        key.icon = resources.getDrawable(R.drawable.ic_arrow_up_bold)
                    }
                }

                // On mQwertyKeyboard the arrow follows the view's shift state; on any other layout
                // that has a shift key it is always the filled arrow.
                if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {

                    if (mInputView!!.keyboard == mQwertyKeyboard) {
                        if (!mInputView!!.isShifted) {
                            key.icon = resources.getDrawable(R.drawable.ic_arrow_up_bold_outline)
                        } else {
                            key.icon = resources.getDrawable(R.drawable.ic_arrow_up_bold)

                        }
                    } else {
                        key.icon = resources.getDrawable(R.drawable.ic_arrow_up_bold)
                    }

                }


                if (key.codes[0] == 32) {
                    key.icon = resources.getDrawable(R.drawable.ic_keyboard_space)
                }

                if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                    key.icon = resources.getDrawable(R.drawable.ic_backspace)
                }


                // Codes 400000 and 500000 are the same codes onKey handles by opening settings and
                // the emoji popup.
                if (key.codes[0] == 400000) {
                    key.icon = resources.getDrawable(R.drawable.ic_setting_black)
                }

                if (key.codes[0] == 500000) {
                    key.icon = resources.getDrawable(R.drawable.ic_emoticon_outline)
                }

                // Code -101 is the key onKey routes to handleLanguageSwitch.
                if (key.codes[0] == -101) {
                    key.icon = resources.getDrawable(R.drawable.ic_web)
                }


            } else if (Constant.bgWhiteIcon.contains(sessionManager.keyboardBackground)) {
                settingApp.foreground = resources.getDrawable(R.drawable.ic_setting_white)
                speakImageView.foreground = resources.getDrawable(R.drawable.ic_mic_white)
                tv!!.setTextColor(resources.getColor(R.color.white))

                if (key.codes[0] == 10) {
                    key.icon = resources.getDrawable(R.drawable.ic_keyboard_return_white)
                }

                if (key.codes[0] == -22) {
                    val currentKeyboard = mInputView!!.keyboard
                    if (currentKeyboard == mQwertyKeyboardGreek) {
                        key.icon = resources.getDrawable(R.drawable.ic_arrow_up_bold_outline_white)
                    }
                    if (currentKeyboard == mQwertyKeyboardPersian_shift) {
                        key.icon = resources.getDrawable(R.drawable.ic_arrow_up_bold_white)
                    }
                }

                if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {

                    if (mInputView!!.keyboard == mQwertyKeyboard) {
                        if (!mInputView!!.isShifted) {
                            key.icon = resources.getDrawable(R.drawable.ic_arrow_up_bold_outline_white)
                        } else {
                            key.icon = resources.getDrawable(R.drawable.ic_arrow_up_bold_white)

                        }
                    } else {
                        key.icon = resources.getDrawable(R.drawable.ic_arrow_up_bold_white)
                    }

                }

                if (key.codes[0] == 32) {
                    key.icon = resources.getDrawable(R.drawable.ic_keyboard_space_white)
                }

                // Only the white-icon branch sets an icon for the cancel key; with black icons it
                // keeps the one from the layout XML.
                if (key.codes[0] == Keyboard.KEYCODE_CANCEL) {
                    key.icon = resources.getDrawable(R.drawable.ic_keyboard_hide_white_24dp)
                }

                if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                    key.icon = resources.getDrawable(R.drawable.ic_backspace_white)
                }


                if (key.codes[0] == 400000) {
                    key.icon = resources.getDrawable(R.drawable.ic_setting_white)
                }

                if (key.codes[0] == 500000) {
                    key.icon = resources.getDrawable(R.drawable.ic_emoticon_outline_white)
                }

                if (key.codes[0] == -101) {
                    key.icon = resources.getDrawable(R.drawable.ic_web_white)
                }

            }

        }

    }

    /**
     * Sets only the strip's background; the parameter is an already resolved color value, not a
     * resource id.
     */
    private fun setKeyBackground(id: Int) {

        candidate_view_sug.setBackgroundColor(id)

    }


    /**
     * Builds wordBar with a CandidateView wired back to this service and asks for the candidates
     * area to be shown, then returns null to the framework.
     */
    override fun onCreateCandidatesView(): View? {
        mainLayout = applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        wordBar = mainLayout.inflate(R.layout.wordbar, null)

        val wordsLayout = wordBar.findViewById<View>(R.id.wordsLayout) as LinearLayout
        mCandidateView = CandidateView(this)
        mCandidateView!!.service = this
        setCandidatesViewShown(true)

        mCandidateView!!.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        wordsLayout.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        wordsLayout.addView(mCandidateView)

        return null
    }

    /**
     * Resets composing and completion state for each new editor, then chooses mCurKeyboard from
     * the input class. For example, TYPE_CLASS_TEXT with the password variation gives
     * mQwertyKeyboardGreek with prediction off, so each key is committed at once, while
     * TYPE_CLASS_PHONE gives mSymbolsKeyboard_Greek. Meta state survives a restart on the same
     * editor.
     */
    override fun onStartInput(attribute: EditorInfo, restarting: Boolean) {
        super.onStartInput(attribute, restarting)
        // Reset our state.  We want to do this even if restarting, because
        // the underlying state of the text editor could have changed in any way.
        mComposing.setLength(0)
        updateCandidates()

        if (!restarting) {
            // Clear shift states.
            mMetaState = 0
        }
        mPredictionOn = false
        mCompletionOn = false
        mCompletions = null
        // We are now going to initialize our state based on the type of
        // text being edited.
        when (attribute.inputType and InputType.TYPE_MASK_CLASS) {
            InputType.TYPE_CLASS_TEXT -> {
                mCurKeyboard = mQwertyKeyboardGreek

                mPredictionOn = true
                // We now look for a few special variations of text that will
                // modify our behavior.
                val variation = attribute.inputType and InputType.TYPE_MASK_VARIATION
                if (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD ||
                        variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                ) {
                    // Do not display predictions / what the user is typing
                    // when they are entering a password
                    mPredictionOn = false
                }

                if (variation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS ||
                        variation == InputType.TYPE_TEXT_VARIATION_URI ||
                        variation == InputType.TYPE_TEXT_VARIATION_FILTER
                ) {
                    mPredictionOn = false
                }

                // For auto-complete fields the editor supplies completions; this service takes
                // them only in fullscreen mode, and with mCompletionOn set updateCandidates no
                // longer requests spell-check suggestions.
                if (attribute.inputType and InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE != 0) {
                    mPredictionOn = false
                    mCompletionOn = isFullscreenMode

                }

                // We also want to look at the current state of the editor
                // to decide whether our alphabetic keyboard should start out
                // shifted.
                updateShiftKeyState(attribute)
            }

            // Numeric and date fields start on mSymbolsKeyboard_Greek with prediction left off.
            InputType.TYPE_CLASS_NUMBER, InputType.TYPE_CLASS_DATETIME -> {
                // Numbers and dates default to the symbols keyboard, with
                // no extra features.
                mCurKeyboard = mSymbolsKeyboard_Greek
            }

            InputType.TYPE_CLASS_PHONE ->
                // Phones will also default to the symbols keyboard, though
                // often you will want to have a dedicated phone keyboard.
                mCurKeyboard = mSymbolsKeyboard_Greek

            else -> {
                // For all unknown input types, default to the alphabetic
                // keyboard with no special features.
                mCurKeyboard = mQwertyKeyboardGreek


                // updateShiftKeyState acts only when the view already shows mQwertyKeyboard, so
                // for the other layouts this call does nothing.
                updateShiftKeyState(attribute)
            }
        }

        // Update the label on the enter key, depending on what the application
        // says it will do.
        mCurKeyboard!!.setImeOptions(resources, attribute.imeOptions)
    }

    override fun onFinishInput() {
        super.onFinishInput()

        // Clear current composing text and candidates.
        mComposing.setLength(0)
        updateCandidates()

        // We only hide the candidates window when finishing input on
        // a particular editor, to avoid popping the underlying application
        // up and down if the user is entering text into the bottom of
        // its window.
        setCandidatesViewShown(false)

        // onStartInput picks the layout again for the next editor, so this value only matters
        // until then.
        mCurKeyboard = mQwertyKeyboard

        if (mInputView != null) {
            mInputView!!.closing()
        }

    }

    /**
     * Rebuilds the whole input view on each start, so a background chosen in settings takes effect
     * on the next start. The order matters: setTheme runs while the fresh view still holds
     * mQwertyKeyboardGreek from onCreateInputView, and mCurKeyboard is applied only at the end.
     */
    override fun onStartInputView(attribute: EditorInfo, restarting: Boolean) {
        super.onStartInputView(attribute, restarting)
        // Apply the selected keyboard to the input view.
        setInputView(onCreateInputView())
        closeEmoticons()
        Log.d("pardip", "    onStartInputView")
        Log.d("pardip", " onStartInputView=> " + mInputView!!.keyboard.isShifted)
        setTheme()

        // Key preview balloons start from the popup setting; onPress and onRelease then turn them
        // on and off per key.
        if (sessionManager.popup!!) {
            mInputView!!.setPreviewEnabled(true)
        } else {
            mInputView!!.setPreviewEnabled(false)
        }


        val keyboardBg = sessionManager.keyboardBackground
        Log.d("pardip keyboardBg", keyboardBg.toString())

        // For backgrounds outside Constant.bgImagesColors the background name is looked up as a
        // resource name. getIdentifier returns 0 when no resource of that name and type exists,
        // and setBackgroundResource(0) leaves the view without a background.
        if (!Constant.bgImagesColors.contains(sessionManager.keyboardBackground)) {
            mInputView!!.setBackgroundResource(resources.getIdentifier(keyboardBg, "ColorDrawable", packageName))

            inputViewAdds!!.setBackgroundResource(resources.getIdentifier(keyboardBg, "drawable", packageName))

        }

        mInputView!!.keyboard = mCurKeyboard

        // closing() dismisses any preview or popup keyboard the view has open.
        mInputView!!.closing()
    }

    /**
     * Dismisses the emoji popup set in onCreateInputView or by the emoji key, so it does not stay
     * open over a new input session.
     */
    fun closeEmoticons() {
        if (popup != null) {
            popup.dismiss()
        }
    }

    /**
     * The composing text is expected to end at candidatesEnd with the cursor collapsed there; any
     * other new selection means the cursor moved away. Example: composing "abc" spans 10 to 13 and
     * the user taps at 5, so newSelStart 5 differs from 13, the buffer is dropped, and the editor
     * keeps the text as plain committed text.
     */
    override fun onUpdateSelection(
            oldSelStart: Int, oldSelEnd: Int,
            newSelStart: Int, newSelEnd: Int,
            candidatesStart: Int, candidatesEnd: Int
    ) {
        super.onUpdateSelection(
                oldSelStart, oldSelEnd, newSelStart, newSelEnd,
                candidatesStart, candidatesEnd
        )

        // If the current selection in the text view changes, we should
        // clear whatever candidate text we have.
        if (mComposing.length > 0 && (newSelStart != candidatesEnd
                        || newSelEnd != candidatesEnd)
        ) {
            mComposing.setLength(0)
            updateCandidates()
            val ic = currentInputConnection
            ic?.finishComposingText()
        }
    }

    /**
     * Copies the text of each completion in array order so strip positions line up with
     * mCompletions for pickSuggestionManually; the list is shown only in completion mode.
     */
    override fun onDisplayCompletions(completions: Array<CompletionInfo>) {
        if (mCompletionOn) {
            mCompletions = completions
            val stringList = ArrayList<String>()
            Log.d("Keyboard : stringList", "" + stringList)

            for (ci in completions) {

                Log.d("Keyboard : completions", "" + completions)
                if (ci != null) stringList.add(ci.text.toString())
            }

            Log.d(TAG, "SUGGESTIONS: stringList $stringList")

            setSuggestions(stringList, true, true)

        }
    }

    /**
     * This translates incoming hard key events in to edit operations on an
     * InputConnection.  It is only needed when using the
     * PROCESS_HARD_KEYS option.
     */
    private fun translateKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The meta state is updated before reading the character so held Shift or Alt change it,
        // then adjusted so one-shot modifiers clear after this key.
        mMetaState = MetaKeyKeyListener.handleKeyDown(mMetaState, keyCode, event)
        var c = event.getUnicodeChar(MetaKeyKeyListener.getMetaState(mMetaState))
        mMetaState = MetaKeyKeyListener.adjustMetaAfterKeypress(mMetaState)
        val ic = currentInputConnection
        if (c == 0 || ic == null) {
            return false
        }

        // A dead key reports its accent with COMBINING_ACCENT set; masking keeps only the accent
        // character.
        if (c and KeyCharacterMap.COMBINING_ACCENT != 0) {
            c = c and KeyCharacterMap.COMBINING_ACCENT_MASK
        }

        // If the last composing character is an accent, getDeadChar combines it with this key; a
        // nonzero result replaces that accent, and 0 leaves both characters as they are.
        if (mComposing.length > 0) {
            val accent = mComposing[mComposing.length - 1]
            val composed = KeyEvent.getDeadChar(accent.toInt(), c)

            if (composed != 0) {
                c = composed
                mComposing.setLength(mComposing.length - 1)
            }
        }

        onKey(c, null)

        return true
    }

    /**
     * Back is first offered to the keyboard view so an open popup keyboard closes before the
     * service hides; Delete is handled here only while composing, so the buffer shrinks instead of
     * the editor deleting text.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        Log.d("Keyboard : ", "KEYCODE onKeyDown")
        Log.d("Keyboard : ", "KEYCODE keyCode")
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // The InputMethodService already takes care of the back
                // key for us, to dismiss the input method if it is shown.
                // However, our keyboard could be showing a pop-up window
                // that back should dismiss, so we first allow it to do that.
                if (event.repeatCount == 0 && mInputView != null) {
                    if (mInputView!!.handleBack()) {
                        return true
                    }
                }
            }

            KeyEvent.KEYCODE_DEL -> {
                // Special handling of the delete key: if we currently are
                // composing text for the user, we want to modify that instead
                // of let the application to the delete itself.
                if (mComposing.length > 0) {
                    onKey(Keyboard.KEYCODE_DELETE, null)
                    return true
                }
            }

            KeyEvent.KEYCODE_ENTER -> {
                // Returning false leaves Enter unhandled by this service, so the framework passes
                // it on.
                return false

            }
        }

        // Let the underlying text editor always handle these.
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // PROCESS_HARD_KEYS is true, so key releases update the meta state while prediction is on.
        if (PROCESS_HARD_KEYS) {
            if (mPredictionOn) {
                mMetaState = MetaKeyKeyListener.handleKeyUp(mMetaState, keyCode, event)
            }
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Helper function to commit any text being composed in to the editor.
     */
    private fun commitTyped(inputConnection: InputConnection) {
        // Emptying the buffer before updateCandidates lets that call see an empty buffer and clear
        // the strip.
        if (mComposing.length > 0) {
            inputConnection.commitText(mComposing, mComposing.length)
            mComposing.setLength(0)
            updateCandidates()
        }
    }

    /**
     * Helper to update the shift state of our keyboard based on the initial
     * editor state.
     */
    private fun updateShiftKeyState(attr: EditorInfo?) {
        // Acts only when the view shows mQwertyKeyboard, compared by reference. Caps come from the
        // editor's cursor caps mode for the field's input type; for example, a
        // sentence-capitalising field at the start of a sentence returns nonzero and shifts the
        // keyboard. Caps lock forces shift regardless.
        if (attr != null
                && mInputView != null && mQwertyKeyboard === mInputView!!.keyboard
        ) {
            var caps = 0
            val ei = currentInputEditorInfo
            if (ei != null && ei.inputType != InputType.TYPE_NULL) {
                caps = currentInputConnection.getCursorCapsMode(attr.inputType)
            }
            mInputView!!.isShifted = mCapsLock || caps != 0
        }
    }

    /**
     * Helper to determine if a given character code is alphabetic.
     */
    private fun isAlphabet(code: Int): Boolean {
        // Uses the int overload of isLetter, so supplementary code points are judged by their full
        // value.
        return Character.isLetter(code)
    }


    /**
     * Sends a matching down and up pair, so the editor sees one complete key press.
     */
    private fun keyDownUp(keyEventCode: Int) {
        currentInputConnection.sendKeyEvent(
                KeyEvent(KeyEvent.ACTION_DOWN, keyEventCode))

        currentInputConnection.sendKeyEvent(
                KeyEvent(KeyEvent.ACTION_UP, keyEventCode))
    }

    private fun sendKey(keyCode: Int) {
        // Enter-like codes become a real Enter key event, and digits map to key codes by offset;
        // for example '7' is 55, 55 - 48 + KEYCODE_0 (7) = 14, which is KEYCODE_7. The else branch
        // commits the field primaryCode, which onKey sets to the same value before calling here.
        when (keyCode) {
            '\n'.toInt(), '\r'.toInt(), KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_SEARCH -> keyDownUp(KeyEvent.KEYCODE_ENTER)
            '0'.toInt(), '1'.toInt(), '2'.toInt(), '3'.toInt(), '4'.toInt(), '5'.toInt(), '6'.toInt(), '7'.toInt(), '8'.toInt(), '9'.toInt() -> keyDownUp(keyCode - '0'.toInt() + KeyEvent.KEYCODE_0)
            else ->
                currentInputConnection.commitText(
                        String(Character.toChars(primaryCode)), 1)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onKey(primaryCode: Int, keyCodes: IntArray?) {
        try {
            val sound = SaveSharedPreferenceSound.getSound(this)
            val vibret = SaveSharedPreferenceSound.getVibret(this)
            if (sound)
                Constant.playClick(applicationContext)
            if (vibret)
                Constant.setVibrate(applicationContext)
            this.primaryCode = primaryCode
            Log.d("Keyboard : ", "KEYCODE")
            // Separators are tested first, so a code whose character appears in word_separators
            // never reaches handleCharacter; any composing word is committed before the separator
            // itself is sent.
            if (isWordSeparator(primaryCode)) {
                // Handle separator
                if (mComposing.length > 0) {
                    commitTyped(currentInputConnection)
                }
                sendKey(primaryCode)
                updateShiftKeyState(currentInputEditorInfo)

            } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
                handleBackspace()
            } else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
                handleShift()
            } else if (primaryCode == Keyboard.KEYCODE_CANCEL) {
                handleClose()
                return
            } else if (primaryCode == -22) {
                // Toggle between the base layout and its shifted layout
                if (mInputView!!.keyboard === mQwertyKeyboardGreek)
                    setLatinKeyboard(mQwertyKeyboardPersian_shift)
                else if (mInputView!!.keyboard === mQwertyKeyboardPersian_shift)
                    setLatinKeyboard(mQwertyKeyboardGreek)

            } else if (primaryCode == -11) {
                // Language switch between the local and English layouts
                if (mInputView!!.keyboard === mQwertyKeyboardGreek) {
                    // Constant.Keyboard_Type is read by onGetSentenceSuggestions, and only "ENG"
                    // lets spell-check results reach the strip. The local layout and its shifted
                    // and symbol forms switch to mQwertyKeyboard with "ENG"; mQwertyKeyboard and
                    // mSymbolsKeyboard switch to mQwertyKeyboardGreek with "GREEK".
                    Constant.Keyboard_Type = "ENG"
                    setLatinKeyboard(mQwertyKeyboard)

                } else if (mInputView!!.keyboard === mQwertyKeyboard) {
                    Constant.Keyboard_Type = "GREEK"
                    setLatinKeyboard(mQwertyKeyboardGreek)

                } else if (mInputView!!.keyboard === mSymbolsKeyboard) {
                    Constant.Keyboard_Type = "GREEK"
                    setLatinKeyboard(mQwertyKeyboardGreek)

                } else if (mInputView!!.keyboard === mSymbolsKeyboard_Greek) {
                    Constant.Keyboard_Type = "ENG"
                    setLatinKeyboard(mQwertyKeyboard)

                } else if (mInputView!!.keyboard === mQwertyKeyboardPersian_shift) {
                    Constant.Keyboard_Type = "ENG"
                    setLatinKeyboard(mQwertyKeyboard)

                }
                return
            } else if (primaryCode == -101) {
                handleLanguageSwitch()
                return
            } else if (primaryCode != -100) {
                // Each letter layout pairs with its own symbols layout: mQwertyKeyboard with
                // mSymbolsKeyboard, and mQwertyKeyboardGreek or its shifted form with
                // mSymbolsKeyboard_Greek. Coming back from mSymbolsKeyboard_Greek always lands on
                // the unshifted mQwertyKeyboardGreek.
                if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE && mInputView != null) {
                    val current = mInputView!!.keyboard
                    if (current == mQwertyKeyboard) {

                        setLatinKeyboard(mSymbolsKeyboard)

                    } else if (current == mSymbolsKeyboard) {

                        setLatinKeyboard(mQwertyKeyboard)

                    } else if (current == mSymbolsKeyboard_Greek) {
                        setLatinKeyboard(mQwertyKeyboardGreek)
                    } else if (current == mQwertyKeyboardGreek || current == mQwertyKeyboardPersian_shift) {
                        setLatinKeyboard(mSymbolsKeyboard_Greek)
                    }
                    return
                } else if (primaryCode == 500000) {

                    // A new popup anchored on the key view is built on each press; its listeners
                    // below send emoji and backspace into the editor and dismiss it when the
                    // keyboard closes.
                    popup = EmojiconsPopup(mInputView, this)

                    popup.setSizeForSoftKeyboard()
                    popup.showAtBottom()

                    popup.setOnEmojiconClickedListener(EmojiconClickListener())
                    popup.setOnEmojiconBackspaceClickedListener(EmojiconBackspaceListener())

                    popup.setOnSoftKeyboardOpenCloseListener(SoftKeyboardOpenCloseListener())

                } else if (primaryCode == 400000) {
                    val intent = Intent(applicationContext, KeyboardSetting::class.java)
                    Helper.isFromKeyboardSetting = true
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)

                } else {
                    // Any remaining code is treated as a character code.
                    handleCharacter(primaryCode)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    @Deprecated("Deprecated in Java")
    override fun onText(text: CharSequence) {
        // The batch edit lets the editor apply the commit of the pending word and of the new text
        // as one change.
        val ic = currentInputConnection ?: return
        ic.beginBatchEdit()
        if (mComposing.length > 0) {
            commitTyped(ic)
        }
        ic.commitText(text, 0)
        ic.endBatchEdit()
        updateShiftKeyState(currentInputEditorInfo)
    }

    /**
     * Does nothing in completion mode. With text in the buffer it looks the word up in the
     * database unless it contains an apostrophe, stores it in Constant.Search_Word, and asks the
     * spell checker for up to SUGGESTION_VISIBLE_LIMIT suggestions. It then shows
     * Constant.name_ArrayList at once. An empty buffer clears the strip with a null list.
     */
    private fun updateCandidates() {
        try {
            if (!mCompletionOn) {
                if (mComposing.length > 0) {
                    val list = ArrayList<String>()

                    Log.d("Khmer ", "REQUESTING: $mComposing")

                    var search_value = mComposing.toString()
                    if (!search_value.contains("'")) {
                        val value = databasehelper.getWordsName(search_value)
                        Log.d("Khmer ", "found $value")
                    }

                    Constant.Search_Word = mComposing.toString()
                    if (mScs != null) {
                        // The request is asynchronous; its results arrive later in
                        // onGetSentenceSuggestions and can replace the list shown just below.
                        mScs!!.getSentenceSuggestions(
                                arrayOf(TextInfo(mComposing.toString())), SUGGESTION_VISIBLE_LIMIT
                        )
                    }

                    setSuggestions(Constant.name_ArrayList, true, true)


                    Log.d("Khmer ", "SUGGESTIONS: list $list")

                } else {
                    Log.d("Khmer ", "SUGGESTIONS: list else")
                    setSuggestions(null, false, false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Builds a new adapter for each call, whose click listener maps the tapped position to
     * pickSuggestionManually, and keeps the list in mSuggestions for that lookup. The recycler is
     * only updated once onCreateCandidatesView has created mCandidateView.
     */
    fun setSuggestions(suggestions: List<String>?, completions: Boolean, typedWordValid: Boolean) {

        try {
            Log.d("keyboard", "setSuggestions call $suggestions")

            val context = applicationContext

            val clickListener = object : SggestListAdapter.PersonItemsClickListener {
                override fun PersonClickListener(view: View, position: Int) {
                    try {
                        pickSuggestionManually(position)
                    } catch (e: Exception) {
                    }

                }
            }
            SuggestionListAdapter = SggestListAdapter(context, suggestions, clickListener)

            Log.d("ArmenianStatus", "setSuggestions call")

            mSuggestions = suggestions

            if (mCandidateView != null) {
                mCandidateView!!.setSuggestions(suggestions, completions, typedWordValid)

                try {
                    // With a null list this throws inside the inner try; it is logged and the
                    // adapter is still assigned below.
                    Log.d("ArmenianStatussuggestions set", suggestions!!.toString())
                    Log.d("ArmenianStatus : completions", "" + completions)
                    Log.d("ArmenianStatus : typedWordValid", "" + typedWordValid)

                } catch (e: Exception) {
                    Log.d("ArmenianStatus : error", "" + e)
                    Log.d("ArmenianStatus : error", "" + e.message)
                }

                suggestionRecyclerView.adapter = SuggestionListAdapter

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Handles three cases: "abc" becomes "ab" and stays composing; a single character is dropped
     * by committing empty text over the composing region; an empty buffer sends a real Delete key
     * so the editor removes text itself.
     */
    private fun handleBackspace() {
        try {
            val length = mComposing.length
            if (length > 1) {
                mComposing.delete(length - 1, length)
                currentInputConnection.setComposingText(mComposing, 1)
                updateCandidates()
            } else if (length > 0) {
                mComposing.setLength(0)
                currentInputConnection.commitText("", 0)
                updateCandidates()
            } else {
                keyDownUp(KeyEvent.KEYCODE_DEL)
            }
            updateShiftKeyState(currentInputEditorInfo)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Caps lock flips on every press and shift becomes capsLock or the opposite of the old shift
     * state. Starting unshifted: the first press sets lock true and shift true, the second sets
     * lock false and shift false, and the third sets both true again. Only the shift key icon is
     * then redrawn for the current icon set.
     */
    private fun handleShift() {
        try {
            if (mInputView == null) {
                return
            }

            checkToggleCapsLock()
            mInputView!!.isShifted = mCapsLock || !mInputView!!.isShifted


            for (key in mInputView!!.keyboard.keys) {
                if (Constant.bgBlackIcon.contains(sessionManager.keyboardBackground)) {

                    if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                        if (mInputView!!.keyboard == mQwertyKeyboard) {
                            if (!mInputView!!.isShifted) {
                                key.icon = resources.getDrawable(R.drawable.ic_arrow_up_bold_outline)
                            } else {
                                key.icon = resources.getDrawable(R.drawable.ic_arrow_up_bold)
                            }
                        } else {
                            key.icon = resources.getDrawable(R.drawable.ic_arrow_up_bold)
                        }
                    }

                } else if (Constant.bgWhiteIcon.contains(sessionManager.keyboardBackground)) {

                    if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {

                        if (mInputView!!.keyboard == mQwertyKeyboard) {
                            if (!mInputView!!.isShifted) {
                                key.icon = resources.getDrawable(R.drawable.ic_arrow_up_bold_outline_white)
                            } else {
                                key.icon = resources.getDrawable(R.drawable.ic_arrow_up_bold_white)
                            }
                        } else {
                            key.icon = resources.getDrawable(R.drawable.ic_arrow_up_bold_white)
                        }

                    }
                }
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun handleCharacter(primaryCode: Int) {
        try {
            var primaryCode = primaryCode
            // Uppercasing applies only while the input view is visible and shifted.
            if (isInputViewShown) {
                if (mInputView!!.isShifted) {
                    primaryCode = Character.toUpperCase(primaryCode)
                }
            }
            // With prediction on, the character joins the composing word and suggestions refresh;
            // otherwise it is committed directly.
            if (mPredictionOn) {
                mComposing.append(primaryCode.toChar())
                currentInputConnection.setComposingText(mComposing, 1)
                updateShiftKeyState(currentInputEditorInfo)
                updateCandidates()
            } else {
                currentInputConnection.commitText(
                        primaryCode.toChar().toString(), 1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun handleClose() {
        // The pending word is committed before hiding, so typed text is not lost when the keyboard
        // closes.
        commitTyped(currentInputConnection)
        requestHideSelf(0)
        mInputView!!.closing()
    }

    private fun handleLanguageSwitch() {
        // Passing false lets the switch move to another input method, not only to another subtype
        // of this one; it needs the window token.
        mInputMethodManager!!.switchToNextInputMethod(token, false)
    }

    private fun checkToggleCapsLock() {

        mCapsLock = !mCapsLock

    }

    /**
     * Outside fullscreen mode the content inset is moved up to the visible inset, so the app lays
     * out around the whole visible keyboard area, strip included.
     */
    override fun onComputeInsets(outInsets: InputMethodService.Insets) {
        super.onComputeInsets(outInsets)
        if (!isFullscreenMode) {
            outInsets.contentTopInsets = outInsets.visibleTopInsets
        }
    }

    /**
     * Last code received by onKey; sendKey reads it when committing a non-digit, non-Enter
     * separator.
     */
    private var primaryCode: Int = 0

    /**
     * Converts the code to a single character and checks whether word_separators contains it.
     */
    fun isWordSeparator(code: Int): Boolean {
        val separators = wordSeparators

        return separators!!.contains(code.toChar().toString())
    }

    /**
     * Picks the first suggestion; swipeRight uses this.
     */
    fun pickDefaultCandidate() {
        pickSuggestionManually(0)
    }

    /**
     * In completion mode it commits the editor's completion at index, after checking bounds, and
     * clears the candidate view. Otherwise it replaces the composing word with mSuggestions[index]
     * and commits it; for example, composing "helo" with suggestions ["hello", "help"] and index 0
     * commits "hello". A null list or an out-of-range index throws and is only logged.
     */
    fun pickSuggestionManually(index: Int) {
        try {

            if (mCompletionOn && mCompletions != null && index >= 0 && index < mCompletions!!.size) {
                val ci = mCompletions!![index]
                currentInputConnection.commitCompletion(ci)
                if (mCandidateView != null) {
                    mCandidateView!!.clear()
                }
                updateShiftKeyState(currentInputEditorInfo)
            } else if (mComposing.length > 0) {
                mComposing.replace(0, mComposing.length, mSuggestions!![index])

                val ic = currentInputConnection
                commitTyped(ic)
            }
        } catch (e: Exception) {
            Log.d("Khmer : error", e.message.toString())
        }

    }

    @Deprecated("Deprecated in Java")
    override fun swipeRight() {
        Log.d(TAG, "Swipe right")
        // A right swipe accepts the first suggestion only when suggestions or completions are
        // active.
        if (mCompletionOn || mPredictionOn) {
            pickDefaultCandidate()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun swipeLeft() {
        Log.d(TAG, "Swipe left")
        handleBackspace()
    }

    @Deprecated("Deprecated in Java")
    override fun swipeDown() {
        // The emoji popup is dismissed before the keyboard itself is closed.
        popup.dismiss()
        handleClose()
    }

    @Deprecated("Deprecated in Java")
    override fun swipeUp() {

    }

    /**
     * This is called when the user first touches the keyboard. It is called
     * before the next action (onKey(), onText(), swipeLeft()/right()/up()/down())
     * so you can consider any animations, vibrations, sounds, etc. that might
     * happen since the user first touched a key before the view is updated by
     * any of those methods. Note, this is only called (and needs to be
     * registered with the KeyboardView) if it is known that a key will be
     * emitted or a swipe action has been detected.
     */
    @Deprecated("Deprecated in Java")
    override fun onPress(primaryCode: Int) {
        // Previews are suppressed for function keys such as mode change, Enter (10), space (32),
        // shift, delete, cancel and the custom codes listed; any other key shows a preview when
        // the popup setting allows it.
        if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE || primaryCode == 10 || primaryCode == 300000 || primaryCode == 400000
                || primaryCode == 500000 || primaryCode == 100000 || primaryCode == 32 || primaryCode == 200000
                || primaryCode == Keyboard.KEYCODE_CANCEL || primaryCode == Keyboard.KEYCODE_SHIFT
                || primaryCode == Keyboard.KEYCODE_DELETE
        ) {
            mInputView!!.setPreviewEnabled(false)
        } else {

            if (sessionManager.popup!!) {
                mInputView!!.setPreviewEnabled(true)
            }
        }
    }


    /**
     * Called when a key is released; re-enables the key preview popup when
     * enabled in the settings, except for the delete and space keys.
     */
    @Deprecated("Deprecated in Java")
    override fun onRelease(primaryCode: Int) {

        if (sessionManager.popup!!) {
            if (primaryCode != Keyboard.KEYCODE_DELETE && primaryCode != 32) {

                mInputView!!.setPreviewEnabled(true)
            }
        }
    }

    override fun onGetSuggestions(results: Array<SuggestionsInfo>) {
        val sb = StringBuilder()

        val len = results.size
        for (i in 0 until len) {
            val nsuggestions = results[i].suggestionsCount
            sb.append('\n')
            for (j in 0 until nsuggestions) {
                sb.append("," + results[i].getSuggestionAt(j))
            }
            sb.append(" (" + nsuggestions + ")")
        }
    }

    /**
     * Appends every suggestion word of one SuggestionsInfo to sb, in order.
     */
    private fun dumpSuggestionsInfoInternal(sb: MutableList<String>, si: SuggestionsInfo, length: Int, offset: Int) {
        Log.d(TAG, " dump$si")
        val len = si.suggestionsCount
        for (i in 0 until len) {
            val word = si.getSuggestionAt(i)
            sb.add(word)
        }
    }

    /**
     * Flattens the suggestions of every word of every sentence into one ordered list. It replaces
     * the strip only when Constant.Keyboard_Type is "ENG", which onKey sets when switching
     * layouts.
     */
    override fun onGetSentenceSuggestions(results: Array<SentenceSuggestionsInfo>) {
        Log.d(TAG, "onGetSentenceSuggestions")
        val sb = ArrayList<String>()
        for (ssi in results) {
            val nsis = ssi.suggestionsCount
            for (j in 0 until nsis) {
                dumpSuggestionsInfoInternal(sb, ssi.getSuggestionsInfoAt(j), ssi.getOffsetAt(j), ssi.getLengthAt(j))

            }
        }
        Log.d(TAG, "SUGGESTIONS: sb $sb")
        if (Constant.Keyboard_Type == "ENG") {
            setSuggestions(sb, true, true)
        }

    }

    fun setUseSystemDefault(useSystemDefault: Boolean) {
        mUseSystemDefault = useSystemDefault
    }

    override fun onCurrentInputMethodSubtypeChanged(subtype: InputMethodSubtype) {
    }

    /**
     * Sends only an ACTION_DOWN Delete event, flagged as coming from a soft keyboard, so the
     * editor deletes one character per tap.
     */
    inner class EmojiconBackspaceListener : EmojiconsPopup.OnEmojiconBackspaceClickedListener {

        override fun onEmojiconBackspaceClicked(v: View) {
            val event = KeyEvent(
                    0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0,
                    0, 0, KeyEvent.FLAG_SOFT_KEYBOARD or KeyEvent.FLAG_KEEP_TOUCH_MODE
            )

            currentInputConnection.sendKeyEvent(event)
        }
    }

    inner class EmojiconClickListener : EmojiconGridView.OnEmojiconClickedListener {

        /**
         * A null emoji is ignored; otherwise its text is committed with the cursor placed after
         * it.
         */
        override fun onEmojiconClicked(emojicon: Emojicon?) {
            if (emojicon == null) {
                return
            }

            currentInputConnection.commitText(emojicon.emoji, 1)
        }
    }

    /**
     * Set in onCreateInputView and again on each emoji key press; closeEmoticons and swipeDown
     * dismiss whichever instance is current.
     */
    internal lateinit var popup: EmojiconsPopup

    inner class SoftKeyboardOpenCloseListener : EmojiconsPopup.OnSoftKeyboardOpenCloseListener {

        override fun onKeyboardOpen(keyBoardHeight: Int) {

        }

        /**
         * Closing the soft keyboard also dismisses the emoji popup if it is still open.
         */
        override fun onKeyboardClose() {
            if (popup.isShowing) {
                popup.dismiss()
            }
        }
    }

    companion object {
        /**
         * PROCESS_HARD_KEYS gates meta tracking in onKeyUp, and SUGGESTION_VISIBLE_LIMIT caps the
         * spell-check suggestions requested per word at 5.
         */
        internal val PROCESS_HARD_KEYS = true
        private val TAG = "SoftKeyboard"
        private val SUGGESTION_VISIBLE_LIMIT = 5
    }

    private fun startSpeechToText() {
        // A new recognizer is created for each session; the previous one is released first.
        if (::speechRecognizer.isInitialized) speechRecognizer.destroy()
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(applicationContext)

        // The intent asks for free-form recognition with the fixed language tag hy-AM and partial
        // results, so onPartialResults fires while the user is still speaking.
        val speechRecognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, this.packageName)
        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)


        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "hy-AM")
        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)


        speechRecognizer.setRecognitionListener(object : RecognitionListener {
            override fun onReadyForSpeech(params: Bundle?) {

                // Status text is updated as the recognizer moves from ready to hearing speech.
                tv!!.text = "Speak now"
            }

            override fun onBeginningOfSpeech() {

                tv!!.text = "Listening..."

            }

            override fun onRmsChanged(rmsDb: Float) {

            }

            override fun onBufferReceived(buffer: ByteArray?) {

            }

            // Restores the suggestions and settings hidden by the mic click; onError also calls
            // this when it does not restart.
            override fun onEndOfSpeech() {
                suggestionRecyclerView.visibility = View.VISIBLE
                settingApp.visibility = View.VISIBLE
                tv!!.visibility = View.GONE
            }

            // Every error destroys the recognizer. A timeout or a no-match starts a new session
            // while the keyboard shows; any other error ends listening and shows the suggestions.
            override fun onError(error: Int) {


                val message: String

                message = when (error) {
                    SpeechRecognizer.ERROR_AUDIO -> "Audio recording error."
                    SpeechRecognizer.ERROR_CLIENT -> " Other client side errors."
                    SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> "Insufficient permissions"
                    SpeechRecognizer.ERROR_NETWORK -> "Other network related errors."
                    SpeechRecognizer.ERROR_NETWORK_TIMEOUT -> "Network operation timed out."
                    SpeechRecognizer.ERROR_NO_MATCH -> "No recognition result matched."

                    SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> "RecognitionService busy."
                    SpeechRecognizer.ERROR_SERVER -> "Server sends error status"
                    SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> "No speech input"
                    else -> "unknown!!"
                }
                Log.d("SpeechStatus", message)
                speechRecognizer.destroy()

                // For example, ERROR_SPEECH_TIMEOUT while the keyboard is showing starts a fresh
                // session; the same error with the keyboard hidden calls onEndOfSpeech instead.
                if ((error == SpeechRecognizer.ERROR_NO_MATCH || error == SpeechRecognizer.ERROR_SPEECH_TIMEOUT) && isInputViewShown)
                    startSpeechToText()
                else onEndOfSpeech()
            }

            // The recognition list is ordered by confidence, so the first entry is committed; an
            // empty or missing list commits nothing.
            override fun onResults(results: Bundle) {
                val matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                if (!matches.isNullOrEmpty()) {
                    val ic = currentInputConnection
                    ic!!.commitText(matches[0], 1)
                }
            }

            override fun onPartialResults(partialResults: Bundle) {
                var string = ""
                val matches = partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                for (result in matches!!) {
                    string += " $result".trimIndent()
                }

                // Only the latest partial result is shown. This assignment replaces whatever the
                // loop above built; an empty list shows nothing.
                string = matches.lastOrNull() ?: string



                tv!!.text = string
            }

            override fun onEvent(eventType: Int, params: Bundle?) {

            }
        })
        // Listening begins here; the listener above drives the status text and commits the final
        // result.
        speechRecognizer.startListening(speechRecognizerIntent)

    }
}
