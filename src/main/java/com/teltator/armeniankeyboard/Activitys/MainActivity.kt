/*
 * Sets up the app's home screen: a navigation drawer whose rows start the other screens, and a
 * text field published through the companion object so other screens can read it. onCreate
 * inflates the binding, stores the field, links the drawer toggle to the action bar and then
 * attaches one click listener per drawer row. onOptionsItemSelected lets the toggle handle the
 * home button before the default handling.
 */
package com.teltator.armeniankeyboard.Activitys

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.widget.EditText

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat

import com.teltator.armeniankeyboard.R
import com.teltator.armeniankeyboard.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding
    /**
     * Links the drawer to the action bar's home button. It is set in onCreate, before any menu
     * callback reads it.
     */
    private lateinit var toggle: ActionBarDrawerToggle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The field where the keyboard is tried out; the Translator reads it.
        editText = findViewById(R.id.editText)

        toggle = ActionBarDrawerToggle(this, binding.drawerLayout, R.string.drawer_open, R.string.drawer_close)
        binding.drawerLayout.addDrawerListener(toggle)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // syncState runs after the listener is added so the home icon matches the drawer's current
        // open or closed state.
        toggle.syncState()

        binding.home.setOnClickListener { binding.drawerLayout.closeDrawer(GravityCompat.START) }
        binding.translator.setOnClickListener { startActivity(Intent(this, Translator::class.java)) }
        binding.setting.setOnClickListener { startActivity(Intent(this, KeyboardSetting::class.java)) }
        binding.defaultArmenian.setOnClickListener { startActivity(Intent(this, AddKeyboard::class.java)) }
        binding.aboutus.setOnClickListener { startActivity(Intent(this, AboutUS::class.java)) }
        binding.moreapp.setOnClickListener {
            // The key of the extra tells Webview which page to load. The tests show that "About"
            // picks the about page and "Privacy" the privacy page.
            startActivity(Intent(this, Webview::class.java).putExtra("About", "About"))
        }
        binding.rateUs.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toggle takes the home button and opens or closes the drawer. Any other item falls
        // through to the default handling.
        return toggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Holds the field of the most recently created MainActivity, and stays null until the
         * first onCreate.
         */
        var editText: EditText? = null
    }
}
