/*
 * An EditText that adds a process-wide flag in its companion object. Apart from that flag, it
 * behaves as a plain EditText.
 */
package com.teltator.armeniankeyboard.Utils

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

/**
 * The translator's text field (guj_edittext).
 */
class MyEditText(context: Context, attrs: AttributeSet?) : EditText(context, attrs) {

    /**
     * The flag is shared by every instance in the process, not kept per field, and starts false.
     */
    companion object {
        /**
         * True while the system keyboard, not the translator's own keyboard, is the one in use.
         */
        var show = false
    }
}
