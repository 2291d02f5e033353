/*
 * Shows every chapter from the local database in a vertical RecyclerView and returns to
 * MainActivity on back. onCreate must call init() first, because init assigns the views, the
 * database and the adapter that the later !! accesses depend on. Both the back button and system
 * back start MainActivity, finish this screen and play a slide to the left.
 */
package com.allero.catin.ui

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allero.catin.R
import com.allero.catin.data.localdb.AppDatabase

class BookActivity : AppCompatActivity() {

    var listChapterAdapter: ListChapterAdapter? = null
    var ivBack: ImageView? = null
    var rvChapter: RecyclerView? = null
    var db: AppDatabase? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_book)

        init()

        rvChapter!!.setHasFixedSize(true)
        rvChapter!!.isFocusable = false
        rvChapter!!.layoutManager = LinearLayoutManager(this)
        rvChapter!!.adapter = listChapterAdapter

        // getAllChapter is called directly on the main thread, so the list is filled before the
        // first layout. A null result would throw inside setData at its !!.
        listChapterAdapter!!.setData(db!!.bookDao().getAllChapter())

        ivBack!!.setOnClickListener {
            startActivity(Intent(this@BookActivity, MainActivity::class.java))
            finish()
            this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)

        }

    }

    /**
     * After the default back handling, MainActivity is started explicitly with the same slide the
     * back button uses.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startActivity(Intent(this@BookActivity, MainActivity::class.java))
        finish()
        this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)

    }

    fun init() {
        rvChapter = findViewById(R.id.rv_chapter)
        ivBack = findViewById(R.id.back_btn)
        // instance database
        db = AppDatabase.getInstance(this)

        listChapterAdapter = ListChapterAdapter()

        // The adapter is still empty at this point. The rows arrive when onCreate calls setData,
        // which notifies again.
        listChapterAdapter!!.notifyDataSetChanged()
    }
}
