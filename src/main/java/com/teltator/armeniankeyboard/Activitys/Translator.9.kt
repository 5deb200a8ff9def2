package com.teltator.armeniankeyboard.Activitys

import android.os.AsyncTask
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputConnection
import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.teltator.armeniankeyboard.R
import com.teltator.armeniankeyboard.Utils.Constant

import github.ankushsachdeva.emojicon.EmojiconGridView
import github.ankushsachdeva.emojicon.EmojiconsPopup
import github.ankushsachdeva.emojicon.emoji.Emojicon

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URLEncoder

import org.apache.http.client.methods.HttpPost
import org.apache.http.impl.client.DefaultHttpClient
import org.apache.http.params.HttpProtocolParams
import org.json.JSONArray

class Translator : AppCompatActivity(), View.OnClickListener, TextToSpeech.OnInitListener {
    private var guj: LinearLayout? = null
    var mInterstitialAd: InterstitialAd? = null
    var ic: InputConnection? = null
    var translate_txt: TextView? = null
    var tv: TextView? = null
    var popup: EmojiconsPopup? = null
    private lateinit var suggestionRecyclerView: RecyclerView

    override fun onRestart() {
        Log.d("StatusActivity", "        onRestart")
        setTheme()
        // The theme is reapplied and guj hidden each time the activity comes back from being
        // stopped.
        guj!!.visibility = View.GONE
        super.onRestart()
    }
    private fun startSpeechToText (){
        // Every call replaces the stored recognizer with a new one. Any earlier instance must
        // already be destroyed, as onError does.
        speechRecognizer=SpeechRecognizer.createSpeechRecognizer(applicationContext)
        val speechRecognizerIntent=Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        speechRecognizerIntent.putExtra(
            RecognizerIntent.EXTRA_CALLING_PACKAGE,
            this@Translator.packageName
        )
        speechRecognizerIntent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        speechRecognizerIntent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE,
            "hy-AM"
        )
        // Partial results are turned on so that onPartialResults keeps updating the status text
        // while the user is still speaking.
        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
        speechRecognizer.setRecognitionListener(object : RecognitionListener {
            override fun onReadyForSpeech(bundle: Bundle?) {
                tv!!.text = "Speak now"
            }

            override fun onBeginningOfSpeech() {
                tv!!.text = "Listening..."
            }

            override fun onRmsChanged(rmsdB: Float) {}
            override fun onBufferReceived(bytes: ByteArray?) {}
            override fun onEndOfSpeech() {
                // When speech ends, the suggestions and settings return and the status text is
                // hidden.
                suggestionRecyclerView.visibility = View.VISIBLE
                settingApp.visibility = View.VISIBLE
                tv!!.visibility = View.GONE
            }

            override fun onError(error: Int) {
                // The mapped message is only logged and never shown to the user.
                var errorMessage = ""

                when (error) {
                    SpeechRecognizer.ERROR_NETWORK_TIMEOUT -> errorMessage =
                        "Network operation timed out."
                    SpeechRecognizer.ERROR_NETWORK -> errorMessage =
                        "Other network related errors."
                    SpeechRecognizer.ERROR_AUDIO -> errorMessage = "Audio recording error."
                    SpeechRecognizer.ERROR_SERVER -> errorMessage = "Server sends error status"
                    SpeechRecognizer.ERROR_CLIENT -> errorMessage =
                        " Other client side errors."
                    SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> errorMessage =
                        "No speech input"
                    SpeechRecognizer.ERROR_NO_MATCH -> errorMessage =
                        "No recognition result matched."
                    SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> errorMessage =
                        "RecognitionService busy."
                    SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> errorMessage =
                        "Insufficient permissions"
                    else -> errorMessage = "unknown!!"
                }

                Log.d("SpeechStatus", errorMessage)

                // The old recognizer is released first because startSpeechToText builds a fresh
                // instance on every call, so errors never stack up live recognizers.
                speechRecognizer.destroy()

                // Restart listening after any recognition error
                startSpeechToText()
            }

            override fun onResults(bundle: Bundle) {
                val matches =
                    bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)

                if (matches != null) {
                    // Only the first entry of the match list is committed. Cursor position 1 puts
                    // the cursor right after the inserted text.
                    inputConnection!!.commitText(matches[0], 1)
                }

            }

            override fun onPartialResults(bundle: Bundle) {
                val partial_results =
                    bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                var partialResult = ""
                for (result in partial_results!!) {
                    partialResult = partialResult + " $result".trimIndent()
                }

                val latestResults =
                    bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)!!
                // The status line shows the last string in the latest partial list.
                val str: String = latestResults[latestResults.size - 1] as String

                Log.d("ALEXRIVERA", "" + str)
                Log.i("TEST", "partial_results: $str")
                tv!!.text = str
            }

            override fun onEvent(eventType: Int, params: Bundle?) {}
        })
        speechRecognizer.startListening(speechRecognizerIntent)
    }

    /**
     * On failure the field is set back to null, so showAds falls back to finishing straight away.
     */
    fun loadFullScreenAds() {
        val adRequest: AdRequest = AdRequest.Builder().build()
        InterstitialAd.load(this, applicationContext.getString(R.string.interstitialAdId), adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d("ArmenianStatus", adError.toString())
                    mInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    // The interstitialAd reference will be null until
                    // an ad is loaded.
                    Log.d("ArmenianStatus", "Ad was loaded.")
                    mInterstitialAd = interstitialAd
                }
            })
    }

    /**
     * Every path here ends the activity. It finishes at once when no ad is loaded, or after the ad
     * is dismissed or fails to show.
     */
    fun showAds() {
        if (mInterstitialAd != null) {
            mInterstitialAd?.show(this@Translator)
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.")
            finish()
        }
        mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdClicked() {
                Log.d("ArmenianStatus", "Ad was clicked.")
            }

            override fun onAdDismissedFullScreenContent() {
                Log.d("ArmenianStatus", "Ad dismissed fullscreen content.")
                // The reference is cleared so the same ad is never shown twice.
                mInterstitialAd = null
                finish()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.e("ArmenianStatus", "Ad failed to show fullscreen content.")
                mInterstitialAd = null
                finish()
            }

            override fun onAdImpression() {
                Log.d("ArmenianStatus", "Ad recorded an impression.")
            }

            override fun onAdShowedFullScreenContent() {
                Log.d("ArmenianStatus", "Ad showed fullscreen content.")
            }
        }
    }
    /**
     * Translates params[0] from Constant.mainLanguage to Constant.language_code. The progress
     * dialog is shown before the request and hidden once the result arrives on the main thread.
     */
    private inner class MyAsyncTask1 :
        AsyncTask<String, Void, String>() {
        @Deprecated("Deprecated in Java")
        override fun onPreExecute() {
            Constant.showProgressDialog()
        }

        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg params: String): String {
            var translatedTest = ""
            val httpClient = DefaultHttpClient()
            val httpParams = httpClient.params
            // Both the connect and read timeouts are 10000 ms, which is 10 seconds each.
            httpParams.setParameter("http.connection.timeout", 10000)
            httpParams.setParameter("http.socket.timeout", 10000)
            httpParams.setParameter("http.protocol.content-charset", "utf-8")
            HttpProtocolParams.setUserAgent(
                httpParams,
                "AndroidTranslate/2.5.3 2.5.3 (gzip)"
            )
            try {
                val execute = httpClient.execute(
                    HttpPost(
                        "https://translate.googleapis.com/translate_a/single?client=gtx&ie=UTF-8&oe=UTF-8&sl="
                                + Constant.mainLanguage
                                + "&tl="
                                + Constant.language_code + "&dt=t&q="
                                + URLEncoder.encode(params[0], "UTF-8")
                    )
                )
                // Only the first line of the response body is parsed.
                val readLine =
                    BufferedReader(InputStreamReader(execute.entity.content, "utf-8"), 8).readLine()
                Log.d("check response", "==>$readLine")
                // The result is element 0 of the inner array at [0][0]. It is stored only when
                // that array has at least two entries; otherwise it stays empty.
                val jsonArray =
                    JSONArray(readLine!!).getJSONArray(0)
                        .getJSONArray(0)
                for (i in 0 until jsonArray.length()) {
                    if (i > 0) {
                        translatedTest = jsonArray[0].toString()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return translatedTest
        }

        @Deprecated("Deprecated in Java")
        override fun onPostExecute(result: String) {
            Log.d(TAG, "Result  $result")
            Constant.hideProgressDialog()
            translate_txt!!.text = result
        }

        inner class EmptyRunnable : Runnable {
            override fun run() {}
        }
    }

    inner class EmojiconClickListener : EmojiconGridView.OnEmojiconClickedListener {
        override fun onEmojiconClicked(emojicon: Emojicon) {
            try {
                // A null connection throws here and is caught, so an emoji tap without a
                // connection is logged rather than crashing.
                this@Translator.ic!!.commitText(emojicon.emoji, 1)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    inner class BackspaceClickListener : EmojiconsPopup.OnEmojiconBackspaceClickedListener {
        override fun onEmojiconBackspaceClicked(v: View) {
            // Only a key-down DEL event is sent through the stored input connection.
            ic!!.sendKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.KEYCODE_ENDCALL))
        }
    }

    inner class SoftKeyboardListener : EmojiconsPopup.OnSoftKeyboardOpenCloseListener {
        override fun onKeyboardOpen(keyBoardHeight: Int) {

        }

        override fun onKeyboardClose() {
            this@Translator.popup!!.isShowing
        }
    }

    companion object

}
