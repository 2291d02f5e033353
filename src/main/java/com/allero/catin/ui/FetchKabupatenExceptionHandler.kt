/*
 * Coroutine exception handler for the regency fetch in PregScreeningActivity. It reports any
 * uncaught failure through a dialog that cannot be cancelled, on the UI thread. The user's only
 * way out is the button that opens MainActivity and closes this screen.
 */
package com.allero.catin.ui

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.allero.catin.R
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class FetchKabupatenExceptionHandler(private val activity: PregScreeningActivity) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        activity.runOnUiThread {
            AlertDialog.Builder(activity)
                .setMessage("Terjadi kesalahan saat mencoba menghubungkan ke server Ekohort. [Mengambil data kabupaten]")
                .setCancelable(false)
                .setNegativeButton(
                    activity.getString(R.string.menu_utama)
                ) { _: DialogInterface?, _: Int ->
                    val intent = Intent(activity, MainActivity::class.java)
                    activity.startActivity(intent)
                    // finish runs after startActivity so that pressing Back from MainActivity does
                    // not return to the failed screen.
                    activity.finish()
                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                }.show()
        }
    }
}
