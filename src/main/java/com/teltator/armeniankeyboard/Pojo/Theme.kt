/*
 * A plain mutable holder. MyAdapter reads imageId and isSelected every time it draws a row.
 */
package com.teltator.armeniankeyboard.Pojo

/**
 * One row of ThemesActivity: the preview drawable, the background name stored in SessionManager
 * and whether the row carries the mark.
 */
class Theme {
    var imageId: Int = 0
    var bgImageId: String = ""
    var isSelected: Boolean = false
}
