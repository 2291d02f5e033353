package com.allero.catin.ui

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.allero.catin.R
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Answers the forms of [activity] as a person would, row by row, and reads what it shows. */
class FormFill(private val activity: Activity) {

    fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** The first row of the list [list] titled [title]. */
    fun row(list: Int, title: Int): View {
        val rows = activity.findViewById<RecyclerView>(list)
        return (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.formElementTitle).text.toString() == activity.getString(title) }
    }

    /**
     * Picks [options] (string ids, or texts) in the picker of row [title]: one for a single picker,
     * all that are to be chosen for a multiple one.
     */
    fun pick(list: Int, title: Int, vararg options: Any) {
        row(list, title).findViewById<EditText>(R.id.formElementValue).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val items: ListView = dialog.listView
        (0 until items.adapter.count).filter { items.isItemChecked(it) }.forEach { items.performItemClick(null, it, it.toLong()) }
        options.map { if (it is Int) activity.getString(it) else it.toString() }.forEach { option ->
            val at = (0 until items.adapter.count).first { items.adapter.getItem(it).toString() == option }
            items.performItemClick(null, at, at.toLong())
        }
        if (items.choiceMode == ListView.CHOICE_MODE_MULTIPLE) dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** Picks a date in the calendar of row [title]; month counts from 1. */
    fun pickDate(list: Int, title: Int, year: Int, month: Int, day: Int) {
        row(list, title).findViewById<EditText>(R.id.formElementValue).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        dialog.updateDate(year, month - 1, day)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    fun type(list: Int, title: Int, text: String) {
        row(list, title).findViewById<EditText>(R.id.formElementValue).setText(text)
        idle()
    }

    fun switchOn(list: Int, title: Int) {
        row(list, title).findViewById<SwitchCompat>(R.id.formElementSwitch).isChecked = true
        idle()
    }

    fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        idle(500)
    }

    /**
     * Whether [text] comes on the screen within a few seconds, as an answer waits for its server.
     * The snackbar is then let go: one queued behind it is held only weakly, and can be lost.
     */
    fun showsSoon(text: String): Boolean = (0 until 100).any {
        idle(100)
        Thread.sleep(20)
        shown().contains(text)
    }.also { idle(5000) }

    /** Every text on the screen, snackbars included. */
    fun shown(): List<String> = texts(activity.window.decorView)

    fun dialogMessage(): String =
        (ShadowDialog.getLatestDialog() as Dialog).findViewById<TextView>(android.R.id.message).text.toString()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
