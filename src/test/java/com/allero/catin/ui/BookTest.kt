/*
 * Drives the book screens as a reader would: it starts an activity from an intent, clicks chapter
 * rows by their shown name, and follows whatever activity the click or a back press started next.
 * The first test walks from the book to a PDF, into a chapter's sub-chapters and back up to the
 * main menu. The second gives the adapter hand-made chapters to see which screen each code opens.
 * The third asks the database directly for sub-chapters.
 */
package com.allero.catin.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allero.catin.R
import com.allero.catin.data.entity.Chapter
import com.allero.catin.data.localdb.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1500dp")
class BookTest {

    /**
     * Starting by class name lets the tests follow an intent whose target is known only at run
     * time, such as the one read from nextStartedActivity.
     */
    private fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /** The screen that [from] started, started in turn. */
    private fun next(from: Activity): Activity {
        // The click or back press may only post the start, so idling first makes sure the started
        // intent has been recorded. If nothing was started, the null intent fails in start at
        // once.
        shadowOf(Looper.getMainLooper()).idle()
        return start(shadowOf(from).nextStartedActivity)
    }

    /**
     * Only rows the RecyclerView has laid out are its children. The tall qualifier on the class is
     * what keeps all nine chapters among them.
     */
    private fun rows(activity: Activity): List<View> {
        val list = activity.findViewById<RecyclerView>(R.id.rv_chapter)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun names(activity: Activity) = rows(activity).map { it.findViewById<TextView>(R.id.tv_name).text.toString() }

    private fun open(activity: Activity, name: String): Activity {
        // first throws NoSuchElementException when no row shows the name, so the test fails before
        // any click.
        rows(activity).first { it.findViewById<TextView>(R.id.tv_name).text.toString() == name }.performClick()
        return next(activity)
    }

    private fun back(activity: Activity): Activity {
        // Back is followed like a click, so the test expects the screen to start the one above it;
        // next fails if it only finishes.
        activity.onBackPressed()
        return next(activity)
    }

    /**
     * PDFView here is a TextView whose show() sets the asset name as its text, so the opened file
     * can be read back as a string.
     */
    private fun pdfShown(activity: Activity) =
        activity.findViewById<TextView>(R.id.activityMainPdfView).text.toString()

    @Test
    fun chaptersOpenTheirPdfOrTheirSubChaptersAndBackLeadsToTheMenu() {
        val book = start(Intent(RuntimeEnvironment.getApplication(), BookActivity::class.java))
        assertEquals((1..9).map { "Bab $it" }, names(book))

        val chapter1 = open(book, "Bab 1")
        assertEquals("chapter1.pdf", pdfShown(chapter1))
        // Back from a chapter's PDF must start a BookActivity again, not return to some other
        // screen.
        val bookAgain = back(chapter1)
        assertEquals(BookActivity::class.java, bookAgain.javaClass)

        val chapter2 = open(bookAgain, "Bab 2")
        assertEquals("Bab 2", chapter2.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(listOf("Bab 2.1", "Bab 2.2"), names(chapter2))
        val chapter22 = open(chapter2, "Bab 2.2")
        assertEquals("chapter2_2.pdf", pdfShown(chapter22))

        // Back from a sub-chapter's PDF has to restart the same chapter, with its title and both
        // sub-chapter rows.
        val chapter2Again = back(chapter22)
        assertEquals("Bab 2", chapter2Again.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(listOf("Bab 2.1", "Bab 2.2"), names(chapter2Again))
        val bookLast = back(chapter2Again)
        assertEquals(BookActivity::class.java, bookLast.javaClass)
        // Back from the book goes up to MainActivity, ending the chain.
        assertEquals(MainActivity::class.java, back(bookLast).javaClass)
    }

    @Test
    fun directChapterCodesAreMatchedIgnoringCase() {
        val book = start(Intent(RuntimeEnvironment.getApplication(), BookActivity::class.java))
        val adapter = book.findViewById<RecyclerView>(R.id.rv_chapter).adapter as ListChapterAdapter
        // CHAPTER7 in upper case still opens a PDF while chapter3 opens sub-chapters, so the PDF
        // match ignores case and the two codes take different branches.
        adapter.setData(listOf(Chapter().apply { codeName = "CHAPTER7"; name = "Bab 7" },
            Chapter().apply { codeName = "chapter3"; name = "Bab 3" }))
        // The new rows are laid out only once the main looper runs; before that the list still
        // shows the earlier chapters.
        shadowOf(Looper.getMainLooper()).idle()
        mapOf("Bab 7" to PdfViewActivity::class.java, "Bab 3" to SubChapterActivity::class.java).forEach { (name, screen) ->
            rows(book).first { it.findViewById<TextView>(R.id.tv_name).text.toString() == name }.performClick()
            // Both clicks happen on the same book screen, and each read of nextStartedActivity
            // takes one intent off the queue, so every click is checked against its own start.
            assertEquals(screen.name, shadowOf(book).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun subChaptersAreFoundByTheirChapterCode() {
        val dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).bookDao()
        // Sub-chapters are matched by chapter code: chapter8 gives its two in order, while
        // chapter1 has none and gives an empty list.
        assertEquals(listOf("chapter8_1", "chapter8_2"), dao.getSubChapterByChapter("chapter8").map { it.codeName })
        assertEquals(emptyList<String>(), dao.getSubChapterByChapter("chapter1").map { it.codeName })
    }
}
