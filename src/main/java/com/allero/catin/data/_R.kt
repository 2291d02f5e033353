/*
 * Gathers app-wide static helpers in one companion object: starting activities with optional
 * string extras, typed access to one SharedPreferences file, UI-thread dialogs, toasts and
 * snackbars, fragment swaps, asset reading, date reformatting and loose casts. The preference
 * helpers and isLogin all use the file named by PREF_NAME, and STRING, BOOLEAN or INT picks the
 * typed call. progressShow and progressDismiss share one main-thread Handler, keyed by dialog,
 * which closes a shown dialog after 30 seconds.
 */
package com.allero.catin.data

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Html
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.google.android.material.snackbar.Snackbar
import com.allero.catin.R
import com.allero.catin.data.pref.PrefKey

import java.io.IOException
import java.io.InputStream
import java.net.InetAddress
import java.text.SimpleDateFormat
import java.util.Date

class _R {

    companion object {
        /**
         * Renaming this points every pref helper at a new, empty file, so saved values, including
         * the login token, would no longer be found.
         */
        const val PREF_NAME = "prodZ_pref"
        const val STRING = "string"
        const val BOOLEAN = "boolean"
        const val INT = "int"
        private val progressTimer = Handler(Looper.getMainLooper())

        // pindah aktivitas dengan tagging dan putExtra untuk 5 var
        fun toAct(
            toClass: Class<*>, context: Context, v1: String = "None", v2: String = "None",
            v3: String = "None", v4: String = "None", v5: String = "None"
        ) {
            val intent = Intent(context, toClass)
            // The flag lets context be a non-Activity Context such as the application Context,
            // which Android requires when it starts an activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The literal "None" means absent: passing it skips the extra, so the started activity
            // reads null for that key, just as if the argument were left out.
            if (!v1.contentEquals("None")) intent.putExtra("v1", v1)
            if (!v2.contentEquals("None")) intent.putExtra("v2", v2)
            if (!v3.contentEquals("None")) intent.putExtra("v3", v3)
            if (!v4.contentEquals("None")) intent.putExtra("v4", v4)
            if (!v5.contentEquals("None")) intent.putExtra("v5", v5)
            context.startActivity(intent)
        }

        fun changeFonts(textView: TextView, idFont: Int, context: Context) {
            textView.typeface = ResourcesCompat.getFont(context, idFont)
        }

        fun isInternetAvailable(): Boolean {
            return try {
                val website = "google.com"
                // Only a blocking DNS lookup is made. Any exception, including the one Android
                // raises for network use on the main thread, yields false, while a successful
                // lookup yields true.
                val ipAddr = InetAddress.getByName(website)
                !ipAddr.equals("")
            } catch (e: Exception) {
                false
            }
        }

        fun toast(text: String, context: Context) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        }

        /**
         * Returns false, 0 or an empty string when the key is missing. Any typeData other than
         * BOOLEAN or INT falls through to the string branch, and reading a key stored under
         * another type throws ClassCastException.
         */
        fun getPref(typeData: String, key: String, context: Context): Any {
            // The same file that deletePref clears.
            val pref: SharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            var res: Any = ""
            if (typeData == BOOLEAN) // Boolean
                res = pref.getBoolean(key, false)
            else if (typeData == INT) { // Integer
                res = pref.getInt(key, 0)
            } else { // String
                res = pref.getString(key, "") ?: ""
            }
            return res
        }

        /**
         * Every value arrives as text. BOOLEAN stores true only for "true" in any case, and null
         * gives false. INT skips the write on null and throws NumberFormatException on text like
         * "4a" before apply runs. A null string removes the key. For example, setPref(INT, k,
         * "42") makes getPref(INT, k) return 42.
         */
        fun setPref(typeData: String, key: String, value: String?, context: Context) {
            val pref: SharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = pref.edit()
            if (typeData == BOOLEAN) // Boolean
                editor.putBoolean(key, java.lang.Boolean.parseBoolean(value))
            else if (typeData == INT) { // Integer
                if (value != null) editor.putInt(key, value.toInt())
            } else { // String
                editor.putString(key, value)
            }
            editor.apply()
        }

        /**
         * Clears every key in the file, including the access token, so isLogin returns false
         * afterwards.
         */
        fun deletePref(context: Context) {
            context.getSharedPreferences(
                PREF_NAME,
                Context.MODE_PRIVATE
            )
                .edit().clear().apply()
        }

        fun showMessage(activity: Activity, message: String) {
            activity.runOnUiThread {
                AlertDialog.Builder(activity)
                    .setMessage(message)
                    .setCancelable(true).show()
            }
        }

        /**
         * Returns the builder, not a dialog; the caller creates the dialog and passes it to
         * progressShow and progressDismiss.
         */
        fun progress(activity: Activity): AlertDialog.Builder {
            val build = AlertDialog.Builder(activity)
            build.setView(R.layout.progress)
            return build
        }

        // shows the dialog and dismisses it automatically after 30 seconds
        fun progressShow(activity: Activity, dialog: Dialog?) {
            activity.runOnUiThread {
                try {
                    // A failed show is ignored, but the auto-dismiss timer below is still
                    // scheduled.
                    dialog?.show()
                } catch (e: Exception) {
                }
                // This timer runs even if progressDismiss closed the dialog first. Showing the
                // dialog again cancels the earlier show's timer, so only the latest one closes it.
                progressTimer.removeCallbacksAndMessages(dialog)
                // The dialog is the token for both calls. If dialog is null, the removal above
                // cancels every pending callback on this Handler, including timers for other
                // dialogs. The deadline runs on the uptime clock, which pauses in deep sleep.
                progressTimer.postAtTime({
                    try {
                        if (dialog != null && dialog.isShowing) {
                            dialog.dismiss()
                        }
                    } catch (e: Exception) {
                    }
                }, dialog, SystemClock.uptimeMillis() + 30000)
            }
        }

        fun progressDismiss(activity: Activity, dialog: Dialog?) {
            activity.runOnUiThread {
                try {
                    if (dialog != null && dialog.isShowing) {
                        dialog.dismiss()
                    }
                } catch (e: Exception) {
                }
            }
        }

        fun initFragment(fragmentManager: FragmentManager, forFrag: Int, toFrag: Fragment) {
            // add puts toFrag on top of whatever the container already holds and records no
            // back-stack entry, unlike addFragment, which replaces the contents and lets Back
            // restore them.
            fragmentManager.beginTransaction().add(forFrag, toFrag).commit()
        }

        fun addFragment(fragmentManager: FragmentManager, forFrag: Int, toFrag: Fragment) {
            fragmentManager
                .beginTransaction()
                .replace(forFrag, toFrag)
                .addToBackStack(null)
                .commit()
        }

        fun readXMLinString(fileName: String?, c: Context): String {
            return try {
                // A null fileName throws NullPointerException, which the catch below does not
                // wrap; a missing asset raises IOException, which is rethrown as RuntimeException.
                val inputStream: InputStream = c.assets.open(fileName!!)
                // The buffer is sized from available() and filled by one read call, and the bytes
                // are decoded with the platform default charset, which is UTF-8 on Android.
                val size: Int = inputStream.available()
                val buffer = ByteArray(size)
                inputStream.read(buffer)
                inputStream.close()

                // byte buffer into a string
                String(buffer)
            } catch (ex: IOException) {
                throw RuntimeException(ex)
            }
        }

        fun setHTMLToTextView(textView: TextView, html: String) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                textView.text = Html.fromHtml(
                    html,
                    Html.FROM_HTML_MODE_COMPACT
                )
            } else {
                textView.text = Html.fromHtml(html)
            }
        }

        fun isLogin(applicationContext: Context): Boolean {
            val tokenAPI = getPref(STRING, PrefKey.USER_ACCESS_TOKEN, applicationContext).toString()
            // Any non-empty stored token counts as logged in.
            return !tokenAPI.contentEquals("")
        }

        // dd-MM-yyyy -> yyyy-MM-dd
        fun balikTgl(textTGL: String): String {
            //Instantiating the SimpleDateFormat class
            val formatter = SimpleDateFormat("dd-MM-yyyy")
            //Parsing the given String to Date object
            val date: Date = formatter.parse(textTGL)

            // Parsing is lenient by default, so a day of 32 rolls into the next month, and text
            // that does not match throws ParseException to the caller.
            return SimpleDateFormat("yyyy-MM-dd").format(date)
        }

        // yyyy-MM-dd -> dd-MM-yyyy, null if the text cannot be parsed
        fun balikTgl2(textTGL: String): String? {
            // Unlike balikTgl, any failure, including a ParseException, returns null.
            return try {
                //Instantiating the SimpleDateFormat class
                val formatter = SimpleDateFormat("yyyy-MM-dd")
                //Parsing the given String to Date object
                val date: Date = formatter.parse(textTGL)

                SimpleDateFormat("dd-MM-yyyy").format(date)
            }catch (e : Exception){
                null
            }


        }

        fun autoCastString(x : Any?): String{
            if (x == null) return ""
            // Numbers are truncated toward zero through toInt, so 3.9 gives "3" and -3.9 gives
            // "-3".
            return if (x is Number){
                x.toInt().toString()
            }else{
                x.toString()
            }
        }

        fun autoCastInteger(x : Any?): Int{
            if (x == null){
                return 0
            }else{
                try {
                    return if (x is Number){
                        x.toInt()
                    }else{
                        // Strings must be a plain integer: "12" gives 12, while "12.5" or " 12"
                        // throw and fall to 0, so 0 also stands for unparsable input.
                        x.toString().toInt()
                    }
                }catch (e : Exception){
                    return 0
                }

            }
        }

        fun showSnackBar(activity: Activity, msg: String) {
            activity.runOnUiThread {
                Snackbar.make(activity.findViewById(android.R.id.content), msg, Snackbar.LENGTH_SHORT).show()
            }
        }
    }
}
