/*
 * Shows two fixed lists of setup instructions taken from string resources, plus a banner ad. All
 * of this is built once in onCreate.
 */
package com.teltator.armeniankeyboard.Activitys

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.teltator.armeniankeyboard.R

class AddKeyboard : AppCompatActivity() {
    var listView: ListView? = null
    var listView2: ListView? = null
    var step: Array<String>? = null
    var step2: Array<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_keyboard)

        title = " Default Armenian Keyboard"

        listView = findViewById(R.id.listview)
        listView2 = findViewById(R.id.listview2)

        // The seven step strings appear in list order, step1 at the top. The activity adds nothing
        // to them at runtime, so changing the instructions means editing those resources.
        step = arrayOf(
            resources.getString(R.string.step1),
            resources.getString(R.string.step2),
            resources.getString(R.string.step3),
            resources.getString(R.string.step4),
            resources.getString(R.string.step5),
            resources.getString(R.string.step6),
            resources.getString(R.string.step7)
        )
        step2 = arrayOf(resources.getString(R.string.row1), resources.getString(R.string.row2))



        // Both adapters use the mytextview row layout. That layout must have a TextView as its
        // root, which ArrayAdapter needs for this constructor.
        listView!!.adapter = ArrayAdapter(applicationContext, R.layout.mytextview, step!!)
        listView2!!.adapter = ArrayAdapter(applicationContext, R.layout.mytextview, step2!!)

        // The ad request uses default settings. The ad view comes from the same layout as the
        // lists.
        val mAdView: AdView = findViewById(R.id.adViewkeyboard)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

    }
}
