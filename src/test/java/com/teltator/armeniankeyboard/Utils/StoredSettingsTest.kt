package com.teltator.armeniankeyboard.Utils

import android.graphics.Bitmap
import android.graphics.Typeface
import android.text.TextPaint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class StoredSettingsTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun sessionManagerDefaultsOnAFreshInstall() {
        val session = SessionManager(app)
        assertEquals("white", session.keyboardBackground)
        assertEquals(1, session.position)
        assertTrue(session.popup)
        assertTrue(session.backgroundType)
        assertFalse(session.isRequestCompleted)
        assertEquals(emptyList<String>(), session.loadArray("words"))
        assertEquals(emptyMap<String, String>(), session.loadMap("keys"))
    }

    @Test
    fun imageBackgroundReadsBackAndClearsTheTypeFlag() {
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        SessionManager(app).setKeyboardBackgroundImage(bitmap)
        assertEquals(bitmap.hashCode(), SessionManager(app).keyboardBackgroundImage)
        assertFalse(SessionManager(app).backgroundType)
    }

    @Test
    fun arraysAndMapsRoundTripAndAShorterArrayReplacesALongerOne() {
        val session = SessionManager(app)
        assertTrue(session.saveArray(arrayListOf("a", "b", "c"), "words"))
        assertTrue(session.saveArray(arrayListOf("z"), "words"))
        assertEquals(listOf("z"), SessionManager(app).loadArray("words"))

        session.saveMap(mapOf("ա" to "a", "բ" to "b"), "keys")
        assertEquals(mapOf("ա" to "a", "բ" to "b"), SessionManager(app).loadMap("keys"))
    }

    @Test
    fun clearUserNameAlsoWipesSoundAndVibration() {
        SaveSharedPreferenceSound.setSoundVibrate(app, true, true)
        SaveSharedPreference.setStatus(app, true)
        SaveSharedPreference.clearUserName(app)
        assertFalse(SaveSharedPreference.getStatus(app))
        assertFalse(SaveSharedPreferenceSound.getSound(app))
        assertFalse(SaveSharedPreferenceSound.getVibret(app))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the legacy paint stand-in drops fake bold
    fun customTypefaceSpanFakesOnlyTheStylesTheNewTypefaceLacks() {
        val italic = Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC)
        val boldItalicText = TextPaint().apply { typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC) }
        CustomTypefaceSpan("sans-serif", italic).updateDrawState(boldItalicText)
        assertTrue(boldItalicText.isFakeBoldText)
        assertEquals(0f, boldItalicText.textSkewX, 0f)
        assertSame(italic, boldItalicText.typeface)

        val italicText = TextPaint().apply { typeface = italic }
        CustomTypefaceSpan("sans-serif", Typeface.DEFAULT).updateMeasureState(italicText)
        assertFalse(italicText.isFakeBoldText)
        assertEquals(-0.25f, italicText.textSkewX, 0f)
    }
}
