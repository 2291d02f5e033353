/*
 * Coroutine exception handler for the province fetch in PregScreeningActivity. It marshals a
 * dialog that cannot be cancelled onto the UI thread. The dialog's button is the only way onward:
 * it opens MainActivity and finishes the current screen.
 */
package com.allero.catin.ui

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.allero.catin.R
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class FetchProvinsiExceptionHandler(private val activity: PregScreeningActivity) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        activity.runOnUiThread {
            AlertDialog.Builder(activity)
                .setMessage("Terjadi kesalahan saat mencoba menghubungkan ke server Ekohort. [Mengambil data provinsi]")
                .setCancelable(false)
                .setNegativeButton(
                    activity.getString(R.string.menu_utama)
                ) { _: DialogInterface?, _: Int ->
                    val intent = Intent(activity, MainActivity::class.java)
                    activity.startActivity(intent)
                    activity.finish()
                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                }.show()
        }
    }
}
