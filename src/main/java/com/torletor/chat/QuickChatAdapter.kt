/*
 * Holds a list of strings for a RecyclerView and binds each one to an inflated TextView. A tap on
 * a row passes that row's string to the callback, and submitList replaces the whole list and
 * redraws every row.
 */
package com.torletor.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.parax.chat.maker.lite.R

/** The quick chat-up lines above the chat input (userChatUp); a tap hands the line to [onPick]. */
class QuickChatAdapter(private val onPick: (String) -> Unit) : RecyclerView.Adapter<QuickChatAdapter.Holder>() {

    private var lines: List<String> = emptyList()

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun submitList(list: List<String>?) {
        // A null list shows as no rows.
        lines = list ?: emptyList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_chat_quick_line, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val line = lines[position]
        holder.text.text = line
        // RecyclerView reuses holders, so each bind sets the listener again. The listener captures
        // this row's string, not its position.
        holder.text.setOnClickListener { onPick(line) }
    }

    override fun getItemCount(): Int = lines.size
}
