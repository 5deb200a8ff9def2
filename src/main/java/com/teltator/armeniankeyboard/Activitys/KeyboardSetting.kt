/*
 * Settings screen that loads a banner ad and links to the theme screen, the system input method
 * settings and the keyboard picker. It also binds two check boxes to stored sound and vibration
 * preferences. All setup runs in onCreate, which reads the enabled input method list once into
 * list and then runs logging checks against it and against the system default input method
 * setting. The check box listeners keep sound and vibration in fields and write both together
 * through SaveSharedPreferenceSound, so each toggle also re-saves the other value. Whether this
 * app's SoftKeyboard is the current default is stored in Constant.keyboarset once per creation.
 */
package com.teltator.armeniankeyboard.Activitys

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.teltator.armeniankeyboard.Keyboard.SoftKeyboard
import com.teltator.armeniankeyboard.R
import com.teltator.armeniankeyboard.Utils.Constant
import com.teltator.armeniankeyboard.Utils.SaveSharedPreferenceSound

class KeyboardSetting : AppCompatActivity() {
    internal lateinit var list: List<InputMethodInfo>
    internal lateinit var packageLocal: String
    lateinit var enable_btn_lay: LinearLayout
    lateinit var install_btn_lay: LinearLayout
    internal lateinit var textViewTheme:TextView
    internal lateinit var imageViewTheme:ImageView


    internal lateinit var checkBoxVibrate:CheckBox
    internal lateinit var checkBoxSound:CheckBox
    /**
     * These mirror the stored preferences and are passed as a pair to setSoundVibrate. Each
     * listener must therefore see the other listener's latest value.
     */
    internal var sound = false
    internal var vibration = false





    internal lateinit var btnEnableKeyboard: Button
    internal lateinit var install_keyboard: Button
    internal var inputMethodManager: InputMethodManager? = null
    internal var isInputDeviceEnabled = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_keyboarsetting)

        // If any step throws, the rest of setup is skipped and only a stack trace is printed. Any
        // lateinit fields not yet assigned then stay unset.
        try {

            title = "Settings"
            val mAdView: AdView = findViewById(R.id.adViewsetting)
            val adRequest = AdRequest.Builder().build()
            mAdView.loadAd(adRequest)

            btnEnableKeyboard = findViewById(R.id.btnEnableKeyboard) as Button
            install_keyboard = findViewById(R.id.install_keyboard) as Button
            packageLocal = packageName

            inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // This is a snapshot taken when the activity is created. Enabling keyboards later does
            // not refresh it until onCreate runs again.
            list = inputMethodManager!!.enabledInputMethodList

            enable_btn_lay = findViewById(R.id.enable_btn_lay)
            install_btn_lay = findViewById(R.id.install_btn_lay)
            textViewTheme = findViewById(R.id.textViewTheme) as TextView
            imageViewTheme = findViewById(R.id.imageViewTheme) as ImageView

            textViewTheme.setOnClickListener(View.OnClickListener {
                startActivity(Intent(applicationContext, ThemesActivity::class.java))
            })
            imageViewTheme.setOnClickListener(View.OnClickListener {
                startActivity(Intent(applicationContext, ThemesActivity::class.java))
            })

            checkBoxSound = findViewById(R.id.checkBoxSound) as CheckBox
            checkBoxVibrate = findViewById(R.id.checkBoxVibrate) as CheckBox


            sound = SaveSharedPreferenceSound.getSound(this)
            vibration = SaveSharedPreferenceSound.getVibret(this)
            checkBoxSound.isChecked = SaveSharedPreferenceSound.getSound(this)
            checkBoxVibrate.isChecked = SaveSharedPreferenceSound.getVibret(this)


            // The new value is the inverse of what is stored, not isChecked. For example, if sound
            // is stored as true and the box is tapped, sound becomes false and false is saved.
            checkBoxSound.setOnCheckedChangeListener { buttonView, isChecked ->
                Log.d("parul","sound=> "+isChecked)
                if (SaveSharedPreferenceSound.getSound(application)) {
                    sound = false
                } else {
                    sound = true
                }
                // Vibration is written too, so both stored flags are saved with each sound toggle.
                SaveSharedPreferenceSound.setSoundVibrate(applicationContext, sound, vibration)
            }

            checkBoxVibrate.setOnCheckedChangeListener { buttonView, isChecked ->
                if (SaveSharedPreferenceSound.getVibret(application)) {
                    vibration = false
                } else {
                    vibration = true
                }
                SaveSharedPreferenceSound.setSoundVibrate(applicationContext, sound, vibration)
            }


            KeyboardIsEnabled()
            checkKeyboardInstall()
            checkKeyboardDefault()
            // Computed once here. The user returning from the picker does not update it unless the
            // activity is recreated.
            Constant.keyboarset = KeyboardIsSet()
            btnEnableKeyboard.setOnClickListener {
                Log.d("Hindi set : ", "" + showKeyboardPicker())

            }
            install_keyboard.setOnClickListener {
                startActivity(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS))

            }


        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // Opens the system keyboard picker; always returns false.
    private fun showKeyboardPicker(): Boolean {
        val imm = applicationContext.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showInputMethodPicker()
        return false
    }


    /**
     * Compares each enabled method's id with the DEFAULT_INPUT_METHOD secure setting and logs the
     * matching entry's package and service name. It also logs whether that service is this app's
     * SoftKeyboard class.
     */
    private fun checkKeyboardDefault() {
        for (imi in list) {
            if (imi.id == Settings.Secure.getString(contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)) {
                Log.d("Hindi paka : ", "" + imi.getPackageName())
                Log.d("Hindi service : ", "" + imi.serviceName)
                if (imi.serviceName == "com.teltator.armeniankeyboard.Keyboard.SoftKeyboard") {
                    Log.d("Hindi set : ", "if true")
                } else {
                    Log.d("Hindi set : ", "elase false")
                }

            }

        }
    }

    /**
     * Logs one line for each enabled method. With three enabled methods, one of them from this
     * package, it logs one "Enable" line and two "Not Enable" lines.
     */
    private fun checkKeyboardInstall() {

        for (imi in list) {
            if (imi.packageName == packageLocal) {
                Log.d("Hindi set : ", "Your Keyboard Enable")
            } else {
                Log.d("Hindi set : ", "Your Keyboard Not Enable")
            }
        }
    }

    /**
     * Checks for the package name anywhere in the list's string form, so any substring match
     * counts as enabled.
     */
    private fun KeyboardIsEnabled(): Boolean {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        return imm.enabledInputMethodList.toString().contains(applicationContext.packageName)
    }

    /**
     * The secure setting holds the default method as a flattened component name, which is parsed
     * and compared with this app's SoftKeyboard component by package and class. Any exception
     * during the lookup or the parse yields false.
     */
    private fun KeyboardIsSet(): Boolean {
        return try {
            ComponentName(this, SoftKeyboard::class.java) ==
                    ComponentName.unflattenFromString(
                        Settings.Secure.getString(
                            applicationContext.contentResolver,
                            Settings.Secure.DEFAULT_INPUT_METHOD
                        )
                    )
        } catch (ex: Exception) {
            false
        }

    }

    companion object {

        private const val STEP_1 = 1
    }


}
