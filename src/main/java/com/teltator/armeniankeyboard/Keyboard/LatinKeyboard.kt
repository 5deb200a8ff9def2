/*
 * Extends the platform Keyboard and checks every key as the base class builds it from the layout
 * xml, keeping references to the enter key and the switch key. The service can then relabel the
 * enter key for the editor's action, and collapse or restore the switch key's width.
 */
package com.teltator.armeniankeyboard.Keyboard

import android.content.Context
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.inputmethodservice.Keyboard
import android.view.inputmethod.EditorInfo

import com.teltator.armeniankeyboard.R

/**
 * A keyboard read from an xml layout. It remembers its enter key (code 10) and its next input
 * method key (code -101) so the service can relabel or hide them.
 */
class LatinKeyboard(context: Context, xmlLayoutResId: Int) : Keyboard(context, xmlLayoutResId) {

    private var mEnterKey: Key? = null
    private var mLanguageSwitchKey: Key? = null
    private var mSavedWidth = 0

    /**
     * The base class calls this once per key element while it parses the layout. codes[0] is the
     * key's primary code, and if a layout has several keys with code 10 or -101, the last one
     * parsed is the one kept.
     */
    override fun createKeyFromXml(res: Resources, parent: Row, x: Int, y: Int, parser: XmlResourceParser): Key {
        val key = super.createKeyFromXml(res, parent, x, y, parser)
        if (key.codes[0] == 10) {
            mEnterKey = key
        } else if (key.codes[0] == -101) {
            mLanguageSwitchKey = key
            // Keeps the width from the layout so setLanguageSwitchKeyVisibility can restore it
            // after hiding the key.
            mSavedWidth = key.width
        }
        return key
    }

    /**
     * A hidden key has no width, so it is neither drawn nor touched.
     */
    fun setLanguageSwitchKeyVisibility(visible: Boolean) {
        // Does nothing when the layout has no -101 key. The other keys keep their x positions, so
        // nothing reflows.
        mLanguageSwitchKey?.width = if (visible) mSavedWidth else 0
    }

    /**
     * The enter key names the editor's action; a plain return shows the return icon.
     */
    fun setImeOptions(res: Resources, options: Int) {
        // With no enter key in the layout there is nothing to relabel.
        val key = mEnterKey ?: return
        // The mask includes IME_FLAG_NO_ENTER_ACTION, so a field that sets that flag never matches
        // a named action and falls to the icon. For example, IME_ACTION_SEARCH alone gives
        // "Search", but IME_ACTION_SEARCH together with the flag gives the return icon.
        when (options and (EditorInfo.IME_MASK_ACTION or EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {
            EditorInfo.IME_ACTION_GO -> key.label = "Go"
            EditorInfo.IME_ACTION_NEXT -> key.label = "Next"
            EditorInfo.IME_ACTION_SEARCH -> key.label = "Search"
            EditorInfo.IME_ACTION_SEND -> key.label = "Send"
            else -> {
                // The label is cleared because the key view draws a label in preference to an
                // icon.
                key.label = null
                key.icon = res.getDrawable(R.drawable.ic_keyboard_return)
            }
        }
    }
}
