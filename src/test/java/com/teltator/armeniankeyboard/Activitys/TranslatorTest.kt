/*
 * Robolectric tests for the translator screen, reached the way a user reaches it: MainActivity's
 * translator row starts it, and its window gets focus. The keys, suggestion strip, emoji popup,
 * back key, translate button, language spinner and tool icons are then used through clicks and
 * touches. Translation requests go to a local TranslationServer through Constant.TRANSLATE_LINK,
 * with background tasks run inline. The tests read the screen's fields (guj_edittext, guj,
 * translate_txt, popup, spinner, tts) directly and check the resulting text, visibility, toasts
 * and started intents.
 */
package com.teltator.armeniankeyboard.Activitys

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.speech.SpeechRecognizer
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.teltator.armeniankeyboard.R
import com.teltator.armeniankeyboard.Utils.Constant
import com.teltator.armeniankeyboard.Utils.SessionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPausedAsyncTask
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowToast
import translator.TranslationServer

@RunWith(RobolectricTestRunner::class)
class TranslatorTest {

    // The spinner reports a selection on layout, with its selected view, as on a device.
    @Before
    fun realSpinnerSelection() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
    }

    @After
    fun shadowSpinnerSelection() {
        // Cleared after each test so other test classes get the default spinner behaviour.
        System.clearProperty("robolectric.useRealSpinnerSelection")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The app's path: MainActivity's translator row starts the Translator, whose window has focus as on a device. */
    private fun start(): Translator {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.translator).performClick()
        // Uses the intent MainActivity actually started, and gives the window focus as a device
        // does once the window is shown.
        val translator = Robolectric.buildActivity(Translator::class.java, shadowOf(main).nextStartedActivity).setup().windowFocusChanged(true).get()
        idle()
        return translator
    }

    private fun Translator.tap(vararg ids: Int) = ids.forEach { findViewById<View>(it).performClick() }

    private val Translator.typed get() = guj_edittext.text.toString()

    /** A finger's tap at the view's centre, through the window: it reaches the view only where it has room. */
    private fun Translator.touch(view: View) {
        // getLocationInWindow gives the view's top-left corner in window coordinates, so adding
        // half the width and half the height reaches its centre. The events go through decorView,
        // so a view lying over the target would take the touch first, as on a device.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
    }

    /** Shown whole within the window. */
    private fun assertOnScreen(view: View) {
        val shown = Rect()
        // getGlobalVisibleRect returns false when no part of the view is visible. A visible height
        // equal to the full height means nothing is clipped vertically.
        assertTrue(view.height > 0 && view.getGlobalVisibleRect(shown) && shown.height() == view.height)
    }

    @Test
    fun keysTypeSwitchLayoutsSuggestEmojiAndBackClosesKeyboardFirst() {
        val t = start()
        // A real touch, not performClick, so the field gets focus along the touch path. The three
        // checks below then require the result, the strip and the keyboard all to fit on screen
        // while the field has focus.
        t.touch(t.guj_edittext)
        idle()
        assertTrue(t.guj_edittext.hasFocus())
        assertOnScreen(t.translate_txt!!)
        assertOnScreen(t.findViewById(R.id.recyclerviewsug))
        assertOnScreen(t.guj)

        // Four key clicks type four letters, and two deletes then remove the last two.
        t.tap(R.id.button_2, R.id.button_1, R.id.mbutton_20, R.id.button_27)
        assertEquals("բարև", t.typed)
        t.tap(R.id.button_delete, R.id.button_delete)
        assertEquals("բա", t.typed)
        idle()
        val strip = t.findViewById<RecyclerView>(R.id.recyclerviewsug)
        // Once the main looper runs, the strip holds 11 suggestions for the two letters. Tapping
        // the first one replaces the partial word with the whole suggestion instead of appending
        // it.
        assertEquals(11, strip.adapter!!.itemCount)
        strip.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("բազմաթիվ", t.typed)

        // space, shift + key, number layout + key, delete, key, letters again, enter
        t.tap(R.id.button_33, R.id.button_21, R.id.button_1, R.id.button_31, R.id.button_1, R.id.button_delete, R.id.button_9)
        // Shift capitalises just the next letter. On the number layout, button_1 types a digit
        // that the delete removes, and button_9 types 9.
        assertEquals("բազմաթիվ Ա9", t.typed)
        t.tap(R.id.button_31, R.id.button_1)
        // button_31 returns to letters, where button_1 now types lowercase, and the three extra
        // row buttons must be showing.
        listOf(R.id.button_row31, R.id.button_row32, R.id.button_row33).forEach { assertTrue(t.findViewById<View>(it).isShown) }
        t.tap(R.id.button_row31, R.id.button_36)
        // button_row31 types the ։ mark and button_36 types a newline.
        assertEquals("բազմաթիվ Ա9ա։\n", t.typed)

        t.tap(R.id.buttonEmoji)
        // The popup's first child types its emoji, and the last child deletes once. The check
        // below shows the whole two-char emoji is removed, not half of it.
        assertTrue(t.popup.isShowing)
        (t.popup.contentView as ViewGroup).getChildAt(0).performClick()
        assertEquals("բազմաթիվ Ա9ա։\n😀", t.typed)
        (t.popup.contentView as ViewGroup).let { it.getChildAt(it.childCount - 1) }.performClick()
        idle()
        assertEquals("բազմաթիվ Ա9ա։\n", t.typed)

        // Tapping the field shows the custom keyboard again. The first back press hides it and
        // keeps the screen open, and the second one finishes the screen.
        t.tap(R.id.guj_edittext)
        assertEquals(View.VISIBLE, t.guj.visibility)
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        t.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertEquals(View.GONE, t.guj.visibility)
        assertFalse(t.isFinishing)
        t.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertTrue(t.isFinishing)
    }

    @Test
    fun translateButtonAndSpinnerShowTheServicesAnswer() {
        // Port 0 lets the system pick a free port, which is read back from server.address and put
        // into the link.
        val server = TranslationServer.start(0)
        Constant.TRANSLATE_LINK = "http://127.0.0.1:${server.address.port}/translate_a/single"
        // Background tasks run at once on the calling thread, so a translation completes within
        // the click that starts it.
        ShadowPausedAsyncTask.overrideExecutor { it.run() }
        try {
            val t = start()
            t.tap(R.id.translat_img)
            // With an empty field the button only shows a toast.
            assertEquals("Please Enter the text", ShadowToast.getTextOfLatestToast())

            t.tap(R.id.button_2, R.id.button_1, R.id.button_33, R.id.button_19, R.id.button_1)
            // Choosing French from the spinner translates at once, without the button. The answers
            // below show the bracketed language code followed by the words in reverse order.
            t.spinner.setSelection(t.pickerDataSource!!.indexOf("French"))
            idle()
            assertEquals("[fr] մա բա", t.translate_txt!!.text.toString())

            // After one more word, the button sends the whole field again with the language chosen
            // earlier.
            t.tap(R.id.button_33, R.id.button_1, R.id.translat_img)
            idle()
            assertEquals("[fr] ա մա բա", t.translate_txt!!.text.toString())

            // With no active network, the button shows a toast instead of translating.
            shadowOf(t.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
            t.tap(R.id.translat_img)
            assertEquals("Check your network connection..!", ShadowToast.getTextOfLatestToast())
        } finally {
            // The server is stopped even if an assertion fails, so the port is released.
            server.stop(0)
        }
    }

    @Test
    fun toolsCopyShareSpeakClearMicSettingsAndTheme() {
        val context = RuntimeEnvironment.getApplication()
        // The theme is stored before the screen starts, so the screen opens with the black theme
        // and the keys use white text.
        SessionManager(context).keyboardBackground = "black"
        val t = start()
        assertEquals(Color.WHITE, t.findViewById<Button>(R.id.button_1).currentTextColor)

        // Copy on an empty field only shows a toast. After two letters are typed, copy puts them
        // on the clipboard.
        t.tap(R.id.iv_copy_translate)
        assertEquals("Oops write Something", ShadowToast.getTextOfLatestToast())
        t.tap(R.id.button_2, R.id.button_1)
        t.tap(R.id.iv_copy_translate)
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("բա", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // Share wraps a send intent in a chooser, with the text prefixed "Word :- ".
        t.tap(R.id.iv_Share_translate)
        val share = shadowOf(t).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals("Word :- բա", share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        t.tap(R.id.iv_speak_translate)
        // Speak hands the field's text to the text-to-speech engine.
        assertEquals("բա", shadowOf(t.tts).lastSpokenText)

        t.tap(R.id.speakImageView)
        // The result, which starts with a space, is appended, so the two words end up separated by
        // one space. The empty partial result delivered before it changes nothing.
        val results = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(" բարև")) }
        val recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer()
        shadowOf(recognizer).triggerOnPartialResults(Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf()) })
        shadowOf(recognizer).triggerOnResults(results)
        assertEquals("բա բարև", t.typed)
        // A busy error ends listening without creating a new recognizer, as the same-instance
        // check shows.
        shadowOf(recognizer).triggerOnError(SpeechRecognizer.ERROR_RECOGNIZER_BUSY) // ends listening
        assertSame(recognizer, ShadowSpeechRecognizer.getLatestSpeechRecognizer())

        // A result is set directly first. Confirming the close icon's dialog then clears both the
        // field and the result.
        t.translate_txt!!.text = "[en] բարև բա"
        t.tap(R.id.iv_close_translate)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("", t.typed)
        assertEquals("", t.translate_txt!!.text.toString())

        // The settings icon opens KeyboardSetting.
        t.tap(R.id.imagesetting)
        assertEquals(KeyboardSetting::class.java.name, shadowOf(t).nextStartedActivity.component!!.className)
    }
}
