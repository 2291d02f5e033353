/*
 * Shows the sub-chapters of one chapter in a vertical list. The chapter code and display name come
 * from the intent extras "code_name_ex" and "chap_name_ex", and the rows come from the local
 * database through bookDao. onCreate has to call init first, because init fills the nullable
 * fields that every later !! access relies on. The back button and the system back action both
 * open BookActivity, finish this screen and play a slide-out animation.
 */
package com.allero.catin.ui

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.allero.catin.R
import com.allero.catin.data.localdb.AppDatabase

class SubChapterActivity : AppCompatActivity() {

    var rvSubChapter: RecyclerView? = null
    var listSubChapterAdapter: ListSubChapterAdapter? = null
    var db: AppDatabase? = null
    var ivBack: ImageView? = null
    var tvTitle: TextView? = null
    var chapterName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sub_chapter)

        init()

        tvTitle!!.text = chapterName

        rvSubChapter!!.setHasFixedSize(true)
        rvSubChapter!!.layoutManager = LinearLayoutManager(this)
        rvSubChapter!!.adapter = listSubChapterAdapter

        // The query runs with the code_name_ex extra, and its rows reach the adapter together with
        // the chapter name.
        listSubChapterAdapter!!.setData(db!!.bookDao().getSubChapterByChapter(intent.getStringExtra("code_name_ex")), chapterName)

        ivBack!!.setOnClickListener {
            startActivity(Intent(this, BookActivity::class.java))
            finish()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }

    }

    fun init() {
        rvSubChapter = findViewById(R.id.rv_chapter)
        ivBack = findViewById(R.id.back_btn)
        tvTitle = findViewById(R.id.tv_title)

        // If this extra is absent, chapterName stays null and the title shows as empty.
        chapterName = intent.getStringExtra("chap_name_ex")
        db = AppDatabase.getInstance(this)

        listSubChapterAdapter = ListSubChapterAdapter()
        listSubChapterAdapter!!.notifyDataSetChanged()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // super.onBackPressed already finishes this screen, so BookActivity is started explicitly
        // to make it the destination.
        startActivity(Intent(this, BookActivity::class.java))
        finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }
}
