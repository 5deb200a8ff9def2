/*
 * Shows the about screen through view binding and opens the Webview activity when the privacy text
 * is tapped.
 */
package com.teltator.armeniankeyboard.Activitys

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.teltator.armeniankeyboard.databinding.ActivityAboutusBinding

const val SIMPLE_TEMPLATE_ID = "10104090"

class AboutUS : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityAboutusBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = "About Us"

        // The extra uses "Privacy" as both key and value, so the receiving activity can test for
        // the key.
        binding.privacytxt.setOnClickListener {
            startActivity(Intent(this, Webview::class.java).putExtra("Privacy", "Privacy"))
        }
    }
}
