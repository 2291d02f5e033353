/*
 * Handles uncaught exceptions from the district fetch in PregScreeningActivity. It posts a dialog
 * that cannot be cancelled to the UI thread, and its single button moves the user to MainActivity.
 * The thrown exception is not used anywhere in the handler.
 */
package com.allero.catin.ui

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.allero.catin.R
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class FetchKecamatanExceptionHandler(private val activity: PregScreeningActivity) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        activity.runOnUiThread {
            AlertDialog.Builder(activity)
                .setMessage("Terjadi kesalahan saat mencoba menghubungkan ke server Ekohort.")
                .setCancelable(false)
                .setNegativeButton(
                    activity.getString(R.string.menu_utama)
                ) { _: DialogInterface?, _: Int ->
                    val intent = Intent(activity, MainActivity::class.java)
                    activity.startActivity(intent)
                    // finish runs after the new activity starts, and the override then replaces
                    // the default transition with a slide.
                    activity.finish()
                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                }.show()
        }
    }
}
