/*
 * Robolectric tests for how the app starts and for its home screen. They cover the splash's timed
 * hand-over to MainActivity under several consent states, the intents the drawer rows start, the
 * home row closing the drawer, and the about screen's privacy link. Time is moved on by idling the
 * paused main looper for set durations, so no test depends on the wall clock.
 */
package com.teltator.armeniankeyboard.Activitys

import android.content.Intent
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentInformation.ConsentStatus
import com.teltator.armeniankeyboard.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun splashOpensMainActivityAfterItsTimer() {
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()

        // After 4 s of looper time nothing has been started. After 2 s more, 6 s in all, the
        // splash must have started MainActivity and be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertNull(shadowOf(splash).nextStartedActivity)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        // Builds MainActivity from the splash's own intent, then checks that the companion's
        // editText is this instance's field.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertNotNull(MainActivity.editText)
        assertEquals(main.findViewById<TextView>(R.id.editText), MainActivity.editText)
    }

    @Test
    fun splashOpensMainActivityOnceWhateverTheConsentState() {
        // unknown or obtained consent with no form; required consent whose form fails to load
        for ((status, formAvailable) in listOf(ConsentStatus.UNKNOWN to false, ConsentStatus.OBTAINED to false, ConsentStatus.REQUIRED to true)) {
            // ConsentInformation exposes settable static values for status and form availability.
            // They are set for this round before the splash is built.
            ConsentInformation.status = status
            ConsentInformation.formAvailable = formAvailable
            val splash = shadowOf(Robolectric.buildActivity(SplashScreen::class.java).setup().get())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
            // The first intent popped must be MainActivity and the second must be null, so the
            // splash starts MainActivity exactly once per round.
            assertEquals(MainActivity::class.java.name, splash.nextStartedActivity?.component?.className)
            assertNull(splash.nextStartedActivity)
        }
    }

    @After
    fun consentAsTheStandInAnswers() {
        ConsentInformation.status = ConsentStatus.NOT_REQUIRED
        ConsentInformation.formAvailable = false
    }

    @Test
    fun drawerRowsOpenWhatTheyName() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Clicks a drawer row and returns the intent it started. Each call consumes one intent.
        val started = { row: Int ->
            main.findViewById<LinearLayout>(row).performClick()
            shadowOf(main).nextStartedActivity
        }
        assertEquals(Translator::class.java.name, started(R.id.translator).component!!.className)
        assertEquals(KeyboardSetting::class.java.name, started(R.id.setting).component!!.className)
        assertEquals(AddKeyboard::class.java.name, started(R.id.defaultArmenian).component!!.className)
        assertEquals(AboutUS::class.java.name, started(R.id.aboutus).component!!.className)
        val about = started(R.id.moreapp)
        assertEquals(Webview::class.java.name, about.component!!.className)
        assertNotNull(about.getStringExtra("About"))
        val rate = started(R.id.rate_us)
        assertEquals(Intent.ACTION_VIEW, rate.action)
        // The rate row's URI carries the package name of the app under test.
        assertEquals("market://details?id=com.teltator.armeniankeyboard", rate.dataString)

        // The drawer is reached as the home row's grandparent, so this depends on how that row is
        // nested in the layout.
        val drawer = main.findViewById<LinearLayout>(R.id.home).parent.parent as DrawerLayout
        // Opens without animation so the drawer is fully open at once. The home row's close does
        // animate, which is why the idles and computeScroll below are needed.
        drawer.openDrawer(GravityCompat.START, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        main.findViewById<LinearLayout>(R.id.home).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        drawer.computeScroll() // the slide settles on a draw, which Robolectric doesn't do
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
    }

    @Test
    fun aboutPrivacyOpensThePrivacyPage() {
        val about = Robolectric.buildActivity(AboutUS::class.java).setup().get()
        about.findViewById<TextView>(R.id.privacytxt).performClick()
        val next = shadowOf(about).nextStartedActivity
        assertEquals(Webview::class.java.name, next.component!!.className)
        assertNotNull(next.getStringExtra("Privacy"))
        assertNull(next.getStringExtra("About"))
    }
}
