/*
 * Sends the screening request map to the Ekohort add endpoint through RRepo.rawCall and tells the
 * user how it went. The result is cast to GeneralResponse. A true status shows a short snackbar,
 * and any other status shows a dialog with the server's message. A null response shows nothing. UI
 * updates go through runOnUiThread, because the suspend function may resume off the main thread.
 */
package com.allero.catin.ui

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.snackbar.Snackbar
import com.allero.catin.R
import com.allero.catin.data.entity.GeneralResponse
import com.allero.catin.data.net.RRepo

suspend fun PregScreeningActivity.sendDataCall(
    request: MutableMap<String?, Any?>,
    token: String?,
    kab: String?
) {
    val response = RRepo.rawCall(
        this,
        "https://ekohort.kemkes.go.id/api/m_penduduk_kescatin/add",
        "send_data",
        token,
        null,
        request,
        null,
        false,
        kab
    ) as GeneralResponse?
    if (response != null) {
        // status is nullable, so a null status counts as failure, the same as false.
        if (response.status == true) {
            this.runOnUiThread {
                val snackbar =
                    Snackbar.make(coordinatorLayout!!, "Data berhasil terkirim.", Snackbar.LENGTH_SHORT)
                snackbar.setAction(
                    getString(R.string.oke)
                ) { _: View? -> snackbar.dismiss() }
                snackbar.show()
            }
        } else {
            val activity = this
            this.runOnUiThread {
                AlertDialog.Builder(activity)
                    .setMessage("Gagal terkirim. " + (response.message ?: ""))
                    .setCancelable(false)
                    .setNegativeButton(
                        activity.getString(R.string.oke),
                        null
                    ).show()
            }
        }
    }
}
