/*
 * Robolectric tests of the input method service, driven as the system would drive it. The service
 * is created, given a window token, bound to a focused EditText through startInput, shown, and
 * then fed key codes through onKey. The tests check committed and composing text, which layout
 * shows after the switch codes, and suggestions from the word database and from the spell checker.
 * They also cover the emoji and settings keys, the stored background, the microphone with its
 * retries, vibration, and rebuilding the layouts after rotation. Every check reads the editor's
 * text or the service window's views after idling the main looper, so that posted work has run.
 */
package com.teltator.armeniankeyboard.Keyboard

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.inputmethodservice.KeyboardView
import android.os.Binder
import android.os.Bundle
import android.os.Vibrator
import android.os.IBinder
import android.os.Looper
import android.speech.SpeechRecognizer
import android.text.InputType
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethod
import android.view.textservice.SentenceSuggestionsInfo
import android.view.textservice.SuggestionsInfo
import android.widget.ImageView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltator.armeniankeyboard.Activitys.KeyboardSetting
import com.teltator.armeniankeyboard.R
import com.teltator.armeniankeyboard.Utils.Helper
import com.teltator.armeniankeyboard.Utils.SaveSharedPreferenceSound
import com.teltator.armeniankeyboard.Utils.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowViewRootImpl
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
class SoftKeyboardTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set by start, which every test calls first.
     */
    private lateinit var service: SoftKeyboard
    private lateinit var editText: EditText

    /**
     * The service as the system starts it: created, its window given a token (attachToken needs a
     * display area that Robolectric has not), bound to an editor, its window shown.
     */
    private fun start(inputType: Int = InputType.TYPE_CLASS_TEXT) {
        service = Robolectric.setupService(SoftKeyboard::class.java)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        editText = EditText(activity)
        editText.inputType = inputType
        activity.setContentView(editText)
        editText.requestFocus()
        // Gives the activity's window focus, as on a device, before the input connection is made.
        Shadow.extract<ShadowViewRootImpl>(editText.rootView.parent).callWindowFocusChanged(true)
        val info = EditorInfo()
        val ic = editText.onCreateInputConnection(info)
        ReflectionHelpers.callInstanceMethod<Unit>(service.window, "setToken", ClassParameter.from(IBinder::class.java, Binder()))
        (service.onCreateInputMethodInterface() as InputMethod).startInput(ic, info)
        service.showWindow(true)
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun keys(vararg codes: Int) {
        // Only the primary code is given, and the alternates array is null.
        for (code in codes) service.onKey(code, null)
        idle()
    }

    private fun <T : View> view(id: Int): T = service.window.findViewById(id)

    private fun firstKey() = view<KeyboardView>(R.id.keyboard).keyboard.keys[0].label.toString()

    /**
     * getComposingSpanStart returns -1 when nothing is being composed, so any value of 0 or more
     * means part of the text is still composing.
     */
    private fun composing() = BaseInputConnection.getComposingSpanStart(editText.text) >= 0

    @Test
    fun armenianLettersComposeDeleteAndSpaceCommits() {
        start()
        // The letters appear in the field but stay composing rather than being committed.
        keys('ա'.code, 'բ'.code, 'գ'.code)
        assertEquals("աբգ", editText.text.toString())
        assertTrue(composing())
        // -5 deletes one composing character. 32 commits the word followed by a space, and a later
        // -5 deletes that committed space.
        keys(-5)
        assertEquals("աբ", editText.text.toString())
        keys(32)
        assertEquals("աբ ", editText.text.toString())
        assertTrue(!composing())
        keys(-5)
        assertEquals("աբ", editText.text.toString())

        // բ ա ր և key by key, from the layout's own keys
        keys(32)
        val layout = view<KeyboardView>(R.id.keyboard).keyboard.keys
        // Finds each letter's key by its label in the current layout and sends that key's primary
        // code. This checks that the layout xml maps each label to the same character.
        keys(*"բարև".map { letter -> layout.single { it.label == letter.toString() }.codes[0] }.toIntArray())
        assertEquals("աբ բարև", editText.text.toString())
    }

    @Test
    fun layoutKeysSwitchKeyboards() {
        start()
        assertEquals("ա", firstKey())
        // As the checks show, -22 shows the capital layout and -22 again returns to lowercase. -11
        // then goes to English, -2 goes to symbols, and -11 from symbols goes back to Armenian.
        keys(-22)
        assertEquals("Ա", firstKey())
        keys(-22, -11)
        assertEquals("q", firstKey())
        keys(-2)
        assertEquals("1", firstKey())
        keys(-11)
        assertEquals("ա", firstKey())
    }

    @Test
    fun numberFieldStartsOnSymbols() {
        start(InputType.TYPE_CLASS_NUMBER)
        // A number field starts on the symbols layout, whose first key is 1.
        assertEquals("1", firstKey())
    }

    @Test
    fun suggestionsComeFromWordDatabaseAndTapCommits() {
        start()
        keys('ա'.code, 'մ'.code)
        val strip = view<RecyclerView>(R.id.recyclerviewsug)
        val words = (0 until strip.childCount).map { (strip.getChildAt(it) as TextView).text.toString() }
        // These are the strip's laid-out rows, in order, for the two typed letters. Tapping the
        // second row commits that word in place of them and ends composing.
        assertEquals(listOf("ամառ", "ամեն", "ամիս", "ամուսին"), words)
        strip.getChildAt(1).performClick()
        assertEquals("ամեն", editText.text.toString())
        assertTrue(!composing())
    }

    @Test
    fun passwordAndEmailFieldsGetNoPredictions() {
        // For password and email fields, letters are committed directly, nothing composes, and the
        // strip stays empty.
        for (variation in intArrayOf(InputType.TYPE_TEXT_VARIATION_PASSWORD, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)) {
            start(InputType.TYPE_CLASS_TEXT or variation)
            keys('ա'.code, 'մ'.code)
            assertEquals("ամ", editText.text.toString())
            assertTrue(!composing())
            assertEquals(0, view<RecyclerView>(R.id.recyclerviewsug).childCount)
        }
    }

    @Test
    fun emojiKeyCommitsEmojiAndSettingsKeyOpensKeyboardSetting() {
        start()
        // Code 500000 opens the emoji popup, and the popup's first child commits its emoji.
        keys(500000)
        val popup = shadowOf(app).latestPopupWindow
        assertTrue(popup.isShowing)
        (popup.contentView as LinearLayout).getChildAt(0).performClick()
        assertEquals("😀", editText.text.toString())

        // Cleared first so the check shows that code 400000 sets the flag. Starting an activity
        // from a service needs FLAG_ACTIVITY_NEW_TASK, which the intent must carry.
        Helper.isFromKeyboardSetting = false
        keys(400000)
        val intent = shadowOf(app).nextStartedActivity
        assertNotNull(intent)
        assertEquals(KeyboardSetting::class.java.name, intent.component!!.className)
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertTrue(Helper.isFromKeyboardSetting)
    }

    @Test
    fun storedBackgroundPicksInputLayout() {
        // A stored colour theme sets both the keys' parent background and the suggestion area's
        // background to that theme's colours.
        SessionManager(app).setKeyboardBackground("black")
        start()
        val root = view<KeyboardView>(R.id.keyboard).parent as View
        assertEquals(app.getColor(R.color.blackkeyboardbg), (root.background as ColorDrawable).color)
        assertEquals(app.getColor(R.color.black_keyboard_bg_candidate),
            (view<View>(R.id.candidate_view_sug).background as ColorDrawable).color)

        // A photo background is looked up by its name and laid under the keys.
        SessionManager(app).setKeyboardBackground("keyboard_bg2")
        start()
        val photoRoot = view<KeyboardView>(R.id.keyboard).parent as View
        assertEquals(R.drawable.keyboard_bg2, shadowOf(photoRoot.background).createdFromResId)
    }

    @Test
    fun englishTakesTheSpellCheckersSuggestions() {
        start()
        // -11 switches to English before typing, so the strip takes the spell checker's
        // suggestions rather than words from the word database.
        keys(-11, 'h'.code, 'e'.code)
        val info = SuggestionsInfo(0, arrayOf("hello", "help"))
        // The sentence suggestion covers offset 0 and length 2, which are the two typed letters,
        // and its words fill the strip in order.
        service.onGetSentenceSuggestions(arrayOf(SentenceSuggestionsInfo(arrayOf(info), intArrayOf(0), intArrayOf(2))))
        idle()
        val strip = view<RecyclerView>(R.id.recyclerviewsug)
        assertEquals(listOf("hello", "help"), (0 until strip.childCount).map { (strip.getChildAt(it) as TextView).text.toString() })
    }

    @Test
    fun micCommitsTheRecognisedTextAndKeysVibrateOnlyWhenSet() {
        start()
        view<ImageView>(R.id.speakImageView).performClick()
        assertEquals(View.VISIBLE, view<TextView>(R.id.textSpeech).visibility)
        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        // The recognizer intent asks for hy-AM. The first result is committed, and the listening
        // text is hidden once speech ends.
        assertEquals("hy-AM", recognizer.lastRecognizerIntent.getStringExtra("android.speech.extra.LANGUAGE"))
        recognizer.triggerOnResults(Bundle().apply { putStringArrayList("results_recognition", arrayListOf("բարև", "բարի")) })
        recognizer.triggerOnEndOfSpeech()
        assertEquals("բարև", editText.text.toString())
        assertEquals(View.GONE, view<TextView>(R.id.textSpeech).visibility)

        val vibrator = shadowOf(app.getSystemService(Vibrator::class.java))
        // Vibration is off by default. After setSoundVibrate(app, false, true) turns it on, a key
        // vibrates for 40 ms.
        keys('ա'.code)
        assertFalse(vibrator.isVibrating)
        SaveSharedPreferenceSound.setSoundVibrate(app, false, true)
        keys('բ'.code)
        assertEquals(40L, vibrator.milliseconds)
    }

    @Test
    fun micListensAgainOnlyAfterANoMatchAndBearsEmptyResults() {
        start()
        view<ImageView>(R.id.speakImageView).performClick()
        val first = ShadowSpeechRecognizer.getLatestSpeechRecognizer()
        val empty = Bundle().apply { putStringArrayList("results_recognition", arrayListOf()) }
        // Empty partial and final results commit nothing.
        shadowOf(first).triggerOnPartialResults(empty)
        shadowOf(first).triggerOnResults(empty)
        assertEquals("", editText.text.toString())

        // ERROR_NO_MATCH listens again with a new recognizer. A permission error does not restart
        // listening: it destroys the current recognizer, hides the listening text and shows the
        // strip again.
        shadowOf(first).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH)
        val second = ShadowSpeechRecognizer.getLatestSpeechRecognizer()
        assertNotSame(first, second)
        shadowOf(second).triggerOnError(SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS)
        assertSame(second, ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        assertTrue(shadowOf(second).isDestroyed)
        assertEquals(View.GONE, view<TextView>(R.id.textSpeech).visibility)
        assertEquals(View.VISIBLE, view<RecyclerView>(R.id.recyclerviewsug).visibility)
    }

    @Test
    fun turningTheScreenRebuildsTheLayoutsForTheNewWidth() {
        start()
        val portrait = view<KeyboardView>(R.id.keyboard).keyboard.minWidth
        // Landscape qualifiers change the configuration, and the service is told about it. After
        // two shifts bring back the unshifted layout, that layout must have been built for the new
        // width.
        RuntimeEnvironment.setQualifiers("+land")
        service.onConfigurationChanged(app.resources.configuration)
        idle()
        keys(-22, -22)
        assertNotEquals(portrait, view<KeyboardView>(R.id.keyboard).keyboard.minWidth)
    }
}
