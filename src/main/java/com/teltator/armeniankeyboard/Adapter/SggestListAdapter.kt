/*
 * Feeds a RecyclerView from a nullable word list, and a null list shows no rows. A click on a row
 * reports the row's current adapter position through the listener, so the caller looks the word up
 * itself.
 */
package com.teltator.armeniankeyboard.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teltator.armeniankeyboard.R

/**
 * The suggestion strip: one word a row. A tap hands the row's position to the listener.
 */
class SggestListAdapter(
    private val context: Context,
    private val list: List<String>?,
    private val listener: PersonItemsClickListener
) : RecyclerView.Adapter<SggestListAdapter.ViewHolder>() {

    /**
     * Callback for a tapped row. The position indexes the list the adapter was given.
     */
    interface PersonItemsClickListener {
        fun PersonClickListener(view: View, position: Int)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val word: TextView = view.findViewById(R.id.suggestion_word)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.suggestion_item, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItemCount returns 0 for a null list, so binding only happens when the list is
        // non-null.
        holder.word.text = list!![position]
        // adapterPosition is read at click time, not captured from position, so the reported index
        // stays correct if rows move after binding.
        holder.itemView.setOnClickListener { v -> listener.PersonClickListener(v, holder.adapterPosition) }
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }
}
