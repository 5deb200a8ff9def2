/*
 * Holds a single process-wide mutable flag that starts false.
 */
package com.teltator.armeniankeyboard.Utils

object Helper {

    var isFromKeyboardSetting = false

}
