/*
 * Checks that the launcher intent targets MainActivity and that RApp.applicationContext is the
 * running application's own context. Then, for each of three menu buttons, it starts a fresh menu,
 * clicks the button, and checks which screen was started and that the menu finishes.
 */
package com.allero.catin.ui

import android.content.Intent
import android.os.Looper
import com.allero.catin.R
import com.allero.catin.RApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun launcherOpensTheMenuAndEachButtonItsScreen() {
        val context = RuntimeEnvironment.getApplication()
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(MainActivity::class.java.name, launcher.component!!.className)
        assertTrue(RApp.applicationContext() === context.applicationContext)

        mapOf(
            R.id.book_btn to BookActivity::class.java,
            R.id.preg_check_btn to PregCheckActivity::class.java,
            R.id.preg_screening_btn to PregScreeningActivity::class.java
        ).forEach { (button, screen) ->
            val menu = Robolectric.buildActivity(MainActivity::class.java, Intent(launcher)).setup().get()
            menu.findViewById<android.view.View>(button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(screen.name, shadowOf(menu).nextStartedActivity.component!!.className)
            // The menu finishes as it moves on, so it is not kept behind the screen it opened.
            assertTrue(menu.isFinishing)
        }
    }
}
