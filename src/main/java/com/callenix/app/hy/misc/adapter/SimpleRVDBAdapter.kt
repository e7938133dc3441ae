/*
 * Base RecyclerView adapter that inflates layoutId through data binding for every row and wraps
 * the binding in Holder. Subclasses supply onBindViewHolder, and update swaps in a whole new list.
 */
package com.callenix.app.hy.misc.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class SimpleRVDBAdapter<T, R : ViewDataBinding>(
    protected val context: Context,
    protected var list: List<T>,
    private val layoutId: Int
) : RecyclerView.Adapter<SimpleRVDBAdapter.Holder<R>>() {

    var onItemClickListener: ((View, Int, T) -> Unit)? = null

    private val inflater = LayoutInflater.from(context)

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder<R> {

        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding = DataBindingUtil.inflate<R>(inflater, layoutId, parent, false)

        return Holder(binding)
    }

    /**
     * Stores the new list reference rather than a copy, then requests a full refresh, so every
     * visible row rebinds.
     */
    fun update(list: List<T>) {
        this.list = list
        notifyDataSetChanged()
    }

    class Holder<R : ViewDataBinding>(val binding: R) : RecyclerView.ViewHolder(binding.root)
}
