/*
 * Shows one of two web pages in a WebView, picked by which intent extra is present. A progress
 * dialog stays up until a page finishes, and load errors raise a toast and an alert. Links open
 * inside the same WebView, and both dialogs are dismissed when the activity is destroyed. If the
 * "About" extra is present it wins; with neither extra nothing loads and the progress dialog stays
 * up.
 */
package com.teltator.armeniankeyboard.Activitys

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import com.teltator.armeniankeyboard.R

class Webview : Activity() {

    private lateinit var myWebView: WebView
    private lateinit var progressBar: ProgressDialog
    private lateinit var alertDialog: AlertDialog

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.webview)
        title = "Privacy/Policy"
        // Only whether each extra is present matters; its value is never read.
        val fromAbout = intent.getStringExtra("About")
        val fromKeyPadHelp = intent.getStringExtra("Privacy")
        myWebView = findViewById(R.id.webview)
        var webSettings: WebSettings = myWebView.getSettings()
        webSettings.javaScriptEnabled = true
        myWebView.scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY

        // One dialog is made up front and reused for every load error.
        alertDialog = AlertDialog.Builder(this).create()
        // Shown at once; onPageFinished or onDestroy dismisses it.
        progressBar = ProgressDialog.show(this, "Privacy/Policy", "Loading...")


        myWebView.webViewClient = object : WebViewClient() {
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Loads the link here; returning true tells the WebView the app took the
                // navigation.
                view.loadUrl(url)
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                // onPageFinished can fire for each navigation; the check skips dismissing once the
                // dialog is gone.
                if (progressBar.isShowing) {
                    progressBar.dismiss()
                }
            }

            // Reports the error twice, as a short toast and as an alert that stays until
            // dismissed.
            @Deprecated("Deprecated in Java")
            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                //Make a toast on error
                Toast.makeText(applicationContext, "Oh no! $description", Toast.LENGTH_SHORT)
                    .show()

                // set title on the alert dialog
                alertDialog.setTitle("Error")
                //set the error message
                alertDialog.setMessage(description)
                //show the alert dialog with error
                alertDialog.show()

            }

        }

        // "About" is checked first, so an intent with both extras opens the first page.
        if (fromAbout != null){
            myWebView.loadUrl("https://www.keyboardmaker.example")
        }
        else if (fromKeyPadHelp != null){
            myWebView.loadUrl("https://www.keyboardmaker.example/privacy-policy")
        }



    }

    override fun onDestroy() {
        // The dialogs belong to this activity's window and go with it.
        progressBar.dismiss()
        alertDialog.dismiss()
        super.onDestroy()
    }

}
