/*
 * Shows PregCheckResponse items, each with its subject, an icon chosen by its type and its
 * response text rendered from HTML. setData stores one overall condition string with the list.
 * That condition only affects rows of type semi or positif: when it is negatif, their response
 * text is hidden. Types are compared ignoring case. A type outside the three handled values leaves
 * the icon and text visibility as the recycled view last had them.
 */
package com.allero.catin.ui

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allero.catin.R
import com.allero.catin.data.entity.PregCheckResponse

class ListResponseAdapter : RecyclerView.Adapter<ListResponseAdapter.CardViewViewHolder>() {

    private val pregCheckResponses = mutableListOf<PregCheckResponse?>()
    /**
     * Set only through setData. A null value never equals "negatif", so semi and positif rows then
     * show their response.
     */
    private var generalResponseCondition: String? = null


    fun setData(pregCheckResponses: List<PregCheckResponse?>?, condition: String?) {
        generalResponseCondition = condition
        this.pregCheckResponses.clear()
        this.pregCheckResponses.addAll(pregCheckResponses!!)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        i: Int,
    ): CardViewViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_response, viewGroup, false)

        return CardViewViewHolder(view)
    }

    override fun onBindViewHolder(holder: CardViewViewHolder, i: Int) {
        val pregCheckResponse = pregCheckResponses[i]

        holder.tvResponseSubject.text = pregCheckResponse!!.responseSubject

        if (pregCheckResponse.type.equals("semi", ignoreCase = true)
            || pregCheckResponse.type.equals("positif", ignoreCase = true)
        ) {
            holder.ivType.setImageResource(R.drawable.ic_baseline_error_outline_24)

            // Example: a type of "Positif" with the condition "NEGATIF" hides the text, while the
            // same row with the condition null or "positif" shows it.
            if (generalResponseCondition.equals("negatif", ignoreCase = true)) {
                holder.tvResponse.visibility = View.GONE
            } else {
                holder.tvResponse.visibility = View.VISIBLE
            }
            // The text is set even when the view is hidden, so the row content stays current for
            // this item.
            holder.tvResponse.text = Html.fromHtml(pregCheckResponse.response)
        } else if (pregCheckResponse.type.equals("negatif", ignoreCase = true)) {
            holder.ivType.setImageResource(R.drawable.ic_baseline_highlight_off_24)

            // A negatif row always forces its text visible, because the recycled holder may still
            // be GONE from an earlier semi or positif row.
            holder.tvResponse.apply {
                visibility = View.VISIBLE
                text = Html.fromHtml(pregCheckResponse.response)
            }
        }
    }

    override fun getItemCount() = pregCheckResponses.size

    class CardViewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvResponseSubject: TextView = itemView.findViewById(R.id.tv_response_subject)
        var tvResponse: TextView = itemView.findViewById(R.id.tv_responses)
        var ivType: ImageView = itemView.findViewById(R.id.iv_type)
    }
}
