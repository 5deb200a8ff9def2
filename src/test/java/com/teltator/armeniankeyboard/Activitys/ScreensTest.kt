/*
 * Robolectric tests that build each secondary screen through its full lifecycle and check what the
 * user sees or what the screen hands on. They cover the splash title, the keyboard settings'
 * stored checkboxes and the screens those settings start, and the theme list's mark and its save
 * on Done. They also cover the install steps lists, which page the web screen loads, and how the
 * web screen reports a load error. Stored state goes through the same preference helpers the app
 * uses, all against the shared test application.
 */
package com.teltator.armeniankeyboard.Activitys

import android.content.ComponentName
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.ListView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.view.menu.ActionMenuItemView
import com.teltator.armeniankeyboard.Keyboard.SoftKeyboard
import com.teltator.armeniankeyboard.R
import com.teltator.armeniankeyboard.Utils.Constant
import com.teltator.armeniankeyboard.Utils.SaveSharedPreferenceSound
import com.teltator.armeniankeyboard.Utils.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    /**
     * The application context the tests share, used for the preference helpers and the system
     * settings.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun splashShowsItsLayout() {
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        assertEquals("Armenian Keyboard", splash.findViewById<TextView>(R.id.splashTitle).text.toString())
    }

    @Test
    fun keyboardSettingStoresSoundAndVibrationAndOpensThemesAndSystemSettings() {
        // Marks this app's keyboard service as the default input method before the screen starts.
        // The assertion then expects the settings screen to have set Constant.keyboarset.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD,
            ComponentName(app, SoftKeyboard::class.java).flattenToShortString())
        val first = Robolectric.buildActivity(KeyboardSetting::class.java).setup().get()
        assertTrue(Constant.keyboarset)
        // In a fresh test environment, one click on each box turns it on, and the getters show
        // that the new values were written to storage.
        first.findViewById<CheckBox>(R.id.checkBoxSound).performClick()
        first.findViewById<CheckBox>(R.id.checkBoxVibrate).performClick()
        assertTrue(SaveSharedPreferenceSound.getSound(app))
        assertTrue(SaveSharedPreferenceSound.getVibret(app))

        // A second instance shows both boxes checked, so the values persist in storage rather than
        // living only in the first screen's views.
        val second = Robolectric.buildActivity(KeyboardSetting::class.java).setup().get()
        assertTrue(second.findViewById<CheckBox>(R.id.checkBoxSound).isChecked)
        assertTrue(second.findViewById<CheckBox>(R.id.checkBoxVibrate).isChecked)

        val started = shadowOf(second)
        // Both the text and the image of the theme entry open ThemesActivity. nextStartedActivity
        // removes one intent per call, so each click is checked against its own intent.
        for (id in intArrayOf(R.id.textViewTheme, R.id.imageViewTheme)) {
            second.findViewById<View>(id).performClick()
            assertEquals(ThemesActivity::class.java.name, started.nextStartedActivity.component!!.className)
        }
        second.findViewById<View>(R.id.install_keyboard).performClick()
        // The install row opens the system input-method settings by action rather than by
        // component.
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, started.nextStartedActivity.action)
    }

    /**
     * Finds the Done item by its visible text and requires exactly one match with the action_done
     * id, then clicks it as a user would.
     */
    private fun themesDone(themes: ThemesActivity) {
        val done = ArrayList<View>() // the menu's Done in the action bar
        themes.window.decorView.findViewsWithText(done, "Done", View.FIND_VIEWS_WITH_TEXT)
        assertEquals(R.id.action_done, (done.single() as ActionMenuItemView).itemData.itemId)
        done.single().performClick()
    }

    @Test
    fun themesListMarksStoredThemeAndDoneStoresTheTappedOne() {
        // Stores position 4 before the screen opens, so the list must start with row 4 marked.
        SessionManager(app).setPosition(4)
        themesDone(Robolectric.buildActivity(ThemesActivity::class.java).setup().get())
        // Done with no row tapped keeps position 4 and writes the background name that position 4
        // maps to.
        assertEquals(4, SessionManager(app).position) // Done with no tap keeps the stored theme
        assertEquals("purple_heart", SessionManager(app).keyboardBackground)

        val themes = Robolectric.buildActivity(ThemesActivity::class.java).setup().get()
        val list = themes.findViewById<ListView>(R.id.list)
        // Lists the indexes of rows whose radio is checked. The row views are built fresh from the
        // adapter, so the result reflects the Theme objects rather than stale views.
        fun marked() = (0 until list.adapter.count).filter {
            list.adapter.getView(it, null, list).findViewById<RadioButton>(R.id.radioSelected).isChecked
        }
        assertEquals(23, list.adapter.count)
        assertEquals(listOf(4), marked())

        // Dispatches a click on row 13 the way the ListView would. The mark then moves from row 4
        // to row 13 alone.
        list.performItemClick(list.adapter.getView(13, null, list), 13, 13)
        assertEquals(listOf(13), marked())
        assertEquals("purple_heart", SessionManager(app).keyboardBackground) // nothing saved before Done

        themesDone(themes)
        // Done saves both the background name for row 13 and its position, then finishes the
        // screen.
        assertEquals("keyboard_bg3", SessionManager(app).keyboardBackground)
        assertEquals(13, SessionManager(app).position)
        assertTrue(themes.isFinishing)
    }

    @Test
    fun addKeyboardListsSevenStepsAndTwoRows() {
        val add = Robolectric.buildActivity(AddKeyboard::class.java).setup().get()
        val steps = add.findViewById<ListView>(R.id.listview)
        // getItem returns the step string itself, so the adapter holds the seven step texts in
        // order, and index 6 is step7.
        assertEquals(7, steps.adapter.count)
        assertEquals(add.getString(R.string.step7), steps.adapter.getItem(6))
        // Laid out on the screen, not only held by the adapters.
        assertEquals(add.getString(R.string.step1), (steps.getChildAt(0) as TextView).text.toString())
        assertEquals(2, add.findViewById<ListView>(R.id.listview2).childCount)
    }

    /**
     * Starts Webview with an extra whose key and value are the same string, the form MainActivity
     * uses.
     */
    private fun webview(extra: String): Webview {
        val intent = Intent(app, Webview::class.java).putExtra(extra, extra)
        return Robolectric.buildActivity(Webview::class.java, intent).setup().get()
    }

    @Test
    fun webviewLoadsAboutOrPrivacyPage() {
        // The extra's key picks the page: About loads the site's root, and Privacy loads its
        // privacy-policy path.
        val about = shadowOf(webview("About").findViewById<WebView>(R.id.webview))
        assertEquals("https://www.keyboardmaker.example", about.lastLoadedUrl)
        val privacy = shadowOf(webview("Privacy").findViewById<WebView>(R.id.webview))
        assertEquals("https://www.keyboardmaker.example/privacy-policy", privacy.lastLoadedUrl)
    }

    @Test
    @Suppress("DEPRECATION")
    fun webviewLoadErrorShowsToastAndDialog() {
        val view = webview("About").findViewById<WebView>(R.id.webview)
        // Calls the deprecated four-argument onReceivedError directly on the client the screen
        // installed, hence the suppression.
        shadowOf(view).webViewClient.onReceivedError(view, -2, "net::ERR_NAME_NOT_RESOLVED", "http://x")
        // The toast prefixes the error description with "Oh no! ", and the dialog shows the bare
        // description as its message.
        assertEquals("Oh no! net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast())
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals("net::ERR_NAME_NOT_RESOLVED", shadowOf(dialog).message.toString())
    }
}
