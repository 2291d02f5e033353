/*
 * Lists sub-chapters by name and opens PdfViewActivity on tap, sending the sub-chapter's codeName,
 * its chapterCodeName and the chapter name given to setData. That chapter name is one value for
 * the whole list, not one per item. The extra keys for the code and the chapter name come from
 * ListChapterAdapter, so both adapters write to PdfViewActivity under the same keys.
 */
package com.allero.catin.ui

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allero.catin.R
import com.allero.catin.data.entity.SubChapter

class ListSubChapterAdapter : RecyclerView.Adapter<ListSubChapterAdapter.CardViewViewHolder>() {

    private val subChapters = mutableListOf<SubChapter?>()
    private var chapterName: String? = null


    fun setData(subChapters: List<SubChapter?>?, chapterName: String?) {
        this.subChapters.clear()
        this.subChapters.addAll(subChapters!!)
        // May be null; the chapter-name extra then carries null.
        this.chapterName = chapterName
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        i: Int
    ): CardViewViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_book_content, viewGroup, false)
        return CardViewViewHolder(view)
    }

    override fun onBindViewHolder(holder: CardViewViewHolder, position: Int) {
        val subChapter: SubChapter? = subChapters[position]
        holder.tvName.text = subChapter!!.name
        holder.itemView.setOnClickListener {
            val intent = Intent(it.context, PdfViewActivity::class.java)
            // On this path CODE_NAME_EXTRA holds the sub-chapter's code, while ListChapterAdapter
            // puts a chapter's own code under the same key. Only this path also sets
            // SEC_CODE_NAME_EXTRA.
            intent.putExtra(ListChapterAdapter.CODE_NAME_EXTRA, subChapter.codeName)
            intent.putExtra(SEC_CODE_NAME_EXTRA, subChapter.chapterCodeName)
            intent.putExtra(ListChapterAdapter.CHAPTER_NAME_EXTRA, chapterName)
            // As in ListChapterAdapter, the casts below require the row's context to be an
            // Activity.
            it.context.startActivity(intent)
            (it.context as Activity).finish()
            (it.context as Activity).overridePendingTransition(
                R.anim.slide_in_right,
                R.anim.slide_out_left
            )
        }
    }

    override fun getItemCount() = subChapters.size

    class CardViewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Uses the same item_book_content layout and tv_name view as the chapter list, so both
         * lists look alike.
         */
        var tvName: TextView = itemView.findViewById(R.id.tv_name)
    }

    companion object {
        const val SEC_CODE_NAME_EXTRA = "sec_code_name_ex"
    }
}
