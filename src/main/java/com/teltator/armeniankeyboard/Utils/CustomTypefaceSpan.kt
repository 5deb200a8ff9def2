package com.teltator.armeniankeyboard.Utils

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * The family name goes to TypefaceSpan, but the typeface drawn is always newType.
 */
class CustomTypefaceSpan(family: String?, private val newType: Typeface) : TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }

    companion object {

        // Styles of the old typeface missing from the new one are faked on the paint
        private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
            val old = paint.typeface
            // A paint with no typeface is treated as NORMAL.
            val oldStyle = old?.style ?: Typeface.NORMAL

            // Example: the old style BOLD_ITALIC (3) and the new style ITALIC (2) give fake = 3
            // and not 2 = 1. So only bold is faked.
            val fake = oldStyle and tf.style.inv()
            if ((fake and Typeface.BOLD) != 0) {
                paint.isFakeBoldText = true
            }

            if (fake and Typeface.ITALIC != 0) {
                // A negative skew slants the glyphs right to imitate italic.
                paint.textSkewX = -0.25f
            }

            paint.typeface = tf
        }
    }
}
