/*
 * Binds a list of Theme objects to ListView rows, one row per theme in list order, and uses the
 * row index as the item id.
 */
package com.teltator.armeniankeyboard.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.RadioButton

import com.teltator.armeniankeyboard.Pojo.Theme
import com.teltator.armeniankeyboard.R

/**
 * Rows of ThemesActivity: each shows its theme's preview, and the selected theme's row is marked.
 */
class MyAdapter(private val themes: ArrayList<Theme>, private val context: Context) : BaseAdapter() {

    override fun getCount(): Int = themes.size

    override fun getItem(position: Int): Any = themes[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses a recycled row when one is given. The image and the radio state are both set on
        // every call, so a reused row never keeps the previous theme's look.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.row_theme, parent, false)
        val theme = themes[position]
        view.findViewById<ImageView>(R.id.imageViewPreview).setImageResource(theme.imageId)
        // The radio only mirrors isSelected, and the adapter keeps no selection of its own. To
        // move the mark, the caller changes the Theme objects.
        view.findViewById<RadioButton>(R.id.radioSelected).isChecked = theme.isSelected
        return view
    }
}
