/*
 * Keeps its own copy of the last suggestion list, so later changes to the caller's list do not
 * reach it. clear replaces the copy with an empty list.
 */
package com.teltator.armeniankeyboard.Keyboard

import android.content.Context
import android.view.View

/**
 * Holds the suggestions the service last gave it. onCreateCandidatesView never shows it, so it
 * draws nothing and handles no touch.
 */
class CandidateView(context: Context) : View(context) {

    var service: SoftKeyboard? = null

    private var mSuggestions: List<String> = ArrayList()

    fun setSuggestions(suggestions: List<String>?, completions: Boolean, typedWordValid: Boolean) {
        // A null argument is stored as an empty list, so mSuggestions is never null.
        mSuggestions = if (suggestions != null) ArrayList(suggestions) else ArrayList()
    }

    fun clear() {
        mSuggestions = ArrayList()
    }
}
