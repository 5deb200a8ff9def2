/*
 * An Application subclass whose only behaviour is a callback interface and a method that invokes
 * that callback at once.
 */
package com.teltator.armeniankeyboard.Utils

import android.app.Activity
import android.app.Application

/**
 * The application. There is no app-open ad to show, so showAdIfAvailable hands straight on to the
 * listener.
 */
class AppController : Application() {

    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }

    /**
     * The listener runs synchronously inside this call, so the caller's code after the call runs
     * after the listener.
     */
    fun showAdIfAvailable(activity: Activity, onShowAdCompleteListener: OnShowAdCompleteListener) {
        onShowAdCompleteListener.onShowAdComplete()
    }
}
