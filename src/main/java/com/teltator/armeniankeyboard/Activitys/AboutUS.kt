package com.teltator.armeniankeyboard.Activitys

/**
 * Top-level constant visible across the package, held as a string rather than a number.
 */
const val SIMPLE_TEMPLATE_ID = "10104090"
