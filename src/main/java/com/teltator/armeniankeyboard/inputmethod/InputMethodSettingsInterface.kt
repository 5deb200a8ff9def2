package com.teltator.armeniankeyboard.inputmethod

import android.graphics.drawable.Drawable

/**
 * Interface has methods to set Input Method Settings via APIs
 */
interface InputMethodSettingsInterface {
    /**
     * Set title for InputMethod Settings Category section.
     *
     * @param resId String resource Id for title.
     */
    fun setInputMethodSettingsCategoryTitle(resId: Int)

    /**
     * Set title for InputMethod Settings Category section.
     *
     * @param title String title String.
     */
    fun setInputMethodSettingsCategoryTitle(title: CharSequence)

    /**
     * Set title for Subtype Enabler listItem.
     *
     * @param resId String resource Id for title.
     */
    fun setSubtypeEnablerTitle(resId: Int)

    /**
     * Set title for Subtype Enabler listItem.
     *
     * @param title String title String.
     */
    fun setSubtypeEnablerTitle(title: CharSequence)

    /**
     * Set icon for subtype enabler listItem.
     *
     * @param resId drawable resource Id for icon.
     */
    fun setSubtypeEnablerIcon(resId: Int)

    /**
     * Set icon for subtype enabler listItem.
     *
     * @param drawable Icon's drawable.
     */
    fun setSubtypeEnablerIcon(drawable: Drawable)
}
