/*
 * Binds chapters to rows that show their name and, on tap, opens either PdfViewActivity or
 * SubChapterActivity, passing the chapter's codeName and name under the keys in the companion
 * object. setData replaces the whole list and redraws it. Each tap also finishes the hosting
 * activity and plays a right-to-left slide, so the row's context has to be an Activity.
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
import com.allero.catin.data.entity.Chapter

class ListChapterAdapter : RecyclerView.Adapter<ListChapterAdapter.CardViewViewHolder>() {

    /**
     * Elements may be null by type, but onBindViewHolder asserts each one is non-null, so a null
     * entry throws when its row is bound.
     */
    private val chapters = mutableListOf<Chapter?>()


    fun setData(chapters: List<Chapter?>?) {
        this.chapters.clear()
        // A null list throws here. addAll copies the element references, so later changes to the
        // caller's list are not shown until setData runs again.
        this.chapters.addAll(chapters!!)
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

    override fun onBindViewHolder(
        holder: CardViewViewHolder,
        position: Int,
    ) {
        val chapter: Chapter? = chapters[position]
        holder.tvName.text = chapter!!.name
        holder.itemView.setOnClickListener {
            // Only codes equal to the chapter1, chapter7 or chapter9 string resources, ignoring
            // case, open the PDF viewer directly; every other code opens SubChapterActivity. For
            // example, the chapter7 text in different letter case still takes the PDF branch. A
            // null codeName matches none of the three and goes to SubChapterActivity.
            if (chapter.codeName.equals(
                    it.context.getString(R.string.chapter1),
                    ignoreCase = true
                ) || chapter.codeName.equals(
                    it.context.getString(R.string.chapter7),
                    ignoreCase = true
                ) || chapter.codeName.equals(
                    it.context.getString(R.string.chapter9),
                    ignoreCase = true
                )
            ) {
                val intent = Intent(it.context, PdfViewActivity::class.java)
                intent.putExtra(CODE_NAME_EXTRA, chapter.codeName)
                intent.putExtra(CHAPTER_NAME_EXTRA, chapter.name)
                // The Activity casts that follow throw ClassCastException if the row's context is
                // some other Context, such as a plain ContextWrapper.
                it.context.startActivity(intent)
                (it.context as Activity).finish()
                (it.context as Activity).overridePendingTransition(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left
                )

            } else {
                val intent = Intent(it.context, SubChapterActivity::class.java)
                intent.putExtra(CODE_NAME_EXTRA, chapter.codeName)
                intent.putExtra(CHAPTER_NAME_EXTRA, chapter.name)
                it.context.startActivity(intent)
                (it.context as Activity).finish()
                (it.context as Activity).overridePendingTransition(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left
                )
            }
        }
    }

    override fun getItemCount() = chapters.size

    class CardViewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvName: TextView = itemView.findViewById(R.id.tv_name)
    }

    companion object {
        /**
         * ListSubChapterAdapter reuses these two keys, so renaming them changes what both adapters
         * send.
         */
        const val CODE_NAME_EXTRA = "code_name_ex"
        const val CHAPTER_NAME_EXTRA = "chap_name_ex"
    }
}
