/*
 * Coroutine exception handler for the send-data call. Any uncaught exception shows a failure
 * dialog, which cannot be cancelled, on the UI thread. Unlike the fetch handlers, its button has a
 * null listener, so pressing it only closes the dialog and the user stays on the screening screen.
 */
package com.allero.catin.ui

import androidx.appcompat.app.AlertDialog
import com.allero.catin.R
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SendDataExceptionHandler(private val activity: PregScreeningActivity) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        activity.runOnUiThread {
            AlertDialog.Builder(activity)
                .setMessage("Gagal terkirim. Gagal menghubungkan ke server ekohort.")
                .setCancelable(false)
                .setNegativeButton(activity.getString(R.string.menu_utama), null).show()
        }
    }
}
