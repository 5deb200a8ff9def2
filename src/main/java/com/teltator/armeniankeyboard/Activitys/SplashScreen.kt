/*
 * Asks the user messaging platform for consent, shows the consent form while consent is required,
 * then runs a fixed countdown, offers an ad through AppController and opens MainActivity. The
 * timer can be requested from several places: the status check in onCreate, both callbacks of
 * requestConsentInfoUpdate, a failed form load, and a dismissed form once status is OBTAINED. The
 * timerStarted flag lets only the first request take effect. After each dismissal loadForm runs
 * again, and the fresh form is shown only while the status is still REQUIRED.
 */
package com.teltator.armeniankeyboard.Activitys

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.teltator.armeniankeyboard.R
import com.teltator.armeniankeyboard.Utils.AppController

/**
 * Countdown length in seconds; createTimer multiplies it by 1000, so the splash waits 5000 ms.
 */
private const val COUNTER_TIME: Long = 5

class SplashScreen : AppCompatActivity() {

    companion object{
        private const val SPLASH_TIME_OUT = 3000
    }

    private var secondsRemaining: Long = 0
    private var timerStarted = false
    /**
     * Assigned only in loadForm's success callback; nothing reads it before that.
     */
    private lateinit var consentForm: ConsentForm
    /**
     * Set in onCreate before any callback or timer reads it; loadForm and onFinish both read its
     * status.
     */
    lateinit var consentInformation: ConsentInformation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        supportActionBar

        // Params for tag
      val paramsForTag = ConsentRequestParameters
            .Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()

        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // The callbacks run later, while the status check below reads the cached status right
        // away, so both paths can ask for the form or the timer.
        consentInformation.requestConsentInfoUpdate(
            this,
            paramsForTag,
            {            //Actions after request is successful:
                if (consentInformation.isConsentFormAvailable) loadForm()
                else createTimer(COUNTER_TIME)
            },
            {
                // Actions after request fails:
                createTimer(COUNTER_TIME)
            })

        // Checking if gdpr is required or not:

        if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED) {
            // Consent already recorded, so go straight to the countdown.
            createTimer(COUNTER_TIME);
        }
        else if(consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.UNKNOWN){
            // No status is known yet; the update callbacks above may still load a form.
            createTimer(COUNTER_TIME);

        }
        else {
            // Any other status, REQUIRED or NOT_REQUIRED, tries the form.
            loadForm()

        }

    }

    fun loadForm() {
        Log.d("Nora==>1", "${consentInformation.consentStatus}")
        // The loaded form is kept, but shown only when status is REQUIRED.
        UserMessagingPlatform.loadConsentForm(this, {
            this.consentForm = it
            if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
                // Runs after the form is dismissed; the countdown starts only if the user's choice
                // left status OBTAINED.
                it.show(this) {
                    if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
                        createTimer(COUNTER_TIME)
                    }
                    Log.d("Nora==>2", "${consentInformation.consentStatus}")
                    loadForm()
                }

            }
        },
            {
                Log.e("TAG", "onConsentFormLoadFailure: ")
                // A form that fails to load still lets the splash move on.
                createTimer(COUNTER_TIME)
            }
        )
    }

    private fun createTimer( seconds : Long) {
        // The status check and the consent callbacks may each ask for the timer; only one runs,
        // so MainActivity opens once.
        if (timerStarted) return
        timerStarted = true
        // Ticks once a second for seconds * 1000 ms; with 5 that is a 5000 ms countdown.
        object : CountDownTimer(seconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up to whole seconds: with 4300 ms left, 4300 / 1000 = 4, plus 1 gives 5.
                secondsRemaining = (millisUntilFinished / 1000) + 1
            }

            override fun onFinish() {
                secondsRemaining = 0
                // as? gives null instead of throwing when the application object is not an
                // AppController.
                val application = application as? AppController
                if (application == null) {
                    Log.e("tag", "Failed to cast application to MyApplication.")
                    // Without the controller there is no ad step, so MainActivity opens at once.
                    startMainActivity()
                    return
                }

                // MainActivity opens only from the completion listener, after the ad step ends.
                application.showAdIfAvailable(
                    this@SplashScreen,
                    object : AppController.OnShowAdCompleteListener {
                        override fun onShowAdComplete() {
                            Log.d(
                                "Nora==>3",
                                "${consentInformation.consentStatus}"
                            )
                            startMainActivity()
                        }
                    }
                )
            }
        }.start()
    }

    fun startMainActivity() {
        // Creating an object of the activity we want to move into
        val myIntent = Intent(this, MainActivity::class.java)
        // We create an object to use FLAGS for the intent to make the activity run
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // CLEAR_TOP removes any activities above an existing MainActivity in the task.
        startActivity(myIntent)
        // Finishing the splash keeps Back in MainActivity from returning here.
        finish()
    }

}
