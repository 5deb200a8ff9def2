package com.teltator.armeniankeyboard.database

import com.teltator.armeniankeyboard.Utils.Constant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DatabasehelperTest {

    private val context = RuntimeEnvironment.getApplication()

    // The keyboard's way: make the helper, createDatabase, then look words up.
    private fun keyboardHelper() = Databasehelper(context).apply { createDatabase() }

    @Test
    fun freshInstallLookupsReturnPrefixWordsSortedAtMostEleven() {
        val keyboard = keyboardHelper()
        keyboard.getWordsName("բա") // 29 words start with it
        assertEquals(
            listOf("բազմաթիվ", "բազուկ", "բաժակ", "բաժին", "բալ", "բալիկ", "բախտ", "բակ", "բաղնիք", "բամբակ", "բան"),
            Constant.name_ArrayList
        )
        assertEquals(listOf("8", "9", "6", "7", "10", "11", "12", "13", "14", "15", "2"), Constant.id_ArrayList)

        // The Translator's way: createDatabase, openDatabase, then getWordsNameApp.
        val translator = Databasehelper(context)
        translator.createDatabase()
        translator.openDatabase()
        translator.getWordsNameApp(" բար ") // 8 words, input trimmed
        assertEquals(
            listOf("բարակ", "բարդ", "բարեկամ", "բարի", "բարկ", "բարձ", "բարձր", "բարև"),
            Constant.name_ArrayList
        )
        assertEquals(8, Constant.id_ArrayList.size)
    }

    @Test
    fun prefixWithNoMatchClearsBothLists() {
        val helper = keyboardHelper()
        for (lookup in listOf(helper::getWordsName, helper::getWordsNameApp)) {
            lookup("մա")
            assertEquals(11, Constant.name_ArrayList.size)
            assertTrue(lookup("ֆֆ"))
            assertEquals(emptyList<String>(), Constant.name_ArrayList)
            assertEquals(emptyList<String>(), Constant.id_ArrayList)
        }
    }

    @Test
    fun onUpgradeDeletesFileAndNextCreateDatabaseCopiesItAgain() {
        val helper = keyboardHelper()
        val file = context.getDatabasePath("Armenian.sqlite")
        assertTrue(file.exists())

        helper.onUpgrade(helper.readableDatabase, 1, 2)
        assertFalse(file.exists())

        helper.createDatabase()
        assertTrue(file.exists())
        helper.getWordsName("եր")
        assertEquals(11, Constant.name_ArrayList.size)
    }

    @Test
    fun showAllRunsOverTheRows() {
        keyboardHelper().showAll()
        assertEquals("ֆուտբոլ", ShadowLog.getLogsForTag("Armenian word; ").last().msg)
        assertNull(ShadowToast.getLatestToast())
    }
}
