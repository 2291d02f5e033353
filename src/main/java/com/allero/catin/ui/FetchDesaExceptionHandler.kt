/*
 * Catches uncaught coroutine exceptions while village data is being fetched for
 * PregScreeningActivity. It shows a dialog that cannot be cancelled, and its only button leaves
 * the screen for MainActivity. The exception itself is not passed into the dialog, so every
 * failure shows the same message.
 */
package com.allero.catin.ui

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.allero.catin.R
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class FetchDesaExceptionHandler(private val activity: PregScreeningActivity) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // handleException can be called off the main thread, so the dialog is built inside
        // runOnUiThread.
        activity.runOnUiThread {
            AlertDialog.Builder(activity)
                .setMessage("Terjadi kesalahan saat mencoba menghubungkan ke server Ekohort.")
                .setCancelable(false)
                .setNegativeButton(
                    activity.getString(R.string.menu_utama)
                ) { _: DialogInterface?, _: Int ->
                    val intent = Intent(activity, MainActivity::class.java)
                    activity.startActivity(intent)
                    // finish closes the screening screen after MainActivity starts, so the user
                    // does not land back on it. The slide animation is set after that.
                    activity.finish()
                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                }.show()
        }
    }
}
