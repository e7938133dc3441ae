/*
 * Shows a fixed array of privileges as cards, each given as a Triple of resource ids for the name
 * string, the level string and the image. The array is passed in at construction, and no method
 * here replaces it. Binding turns the ids into text with ResourcesUtil.getString and loads the
 * image through Glide. Clicking a card passes its triple to the listener, and no selection is
 * kept.
 */
package com.callenix.app.hy.mine.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.callenix.app.hy.R
import com.callenix.app.libbase.util.ResourcesUtil

import kotlin.Triple

/**
 * [RecyclerView.Adapter] that displays privileges given as (name string, level string, image)
 * resource ids and makes a call to the specified [OnListFragmentInteractionListener].
 */
class PrivilegeAdapter(
    private var mValues: Array<Triple<Int, Int, Int>>?,
    private val mListener: OnListFragmentInteractionListener?
) : RecyclerView.Adapter<PrivilegeAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.fragment_privilege_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // item can be null only when mValues is null, and then getItemCount is 0, so no position
        // reaches this bind.
        val item = if (mValues != null) mValues!![position] else null
        if (item != null) {
            holder.name.text = ResourcesUtil.getString(item.first)
            holder.levelTextView.text = ResourcesUtil.getString(item.second)
            // The image is given as an Int, so Glide loads it as a resource id rather than a path
            // or URL.
            Glide.with(holder.mImageView.context).load(item.third).into(holder.mImageView)
            // The first three rows get the larger top margin: position 2 gets dp_15 and position 3
            // gets dp_4.
            var margin = ResourcesUtil.getDimensionPixelSize(R.dimen.dp_4)
            if (position < 3) {
                margin = ResourcesUtil.getDimensionPixelSize(R.dimen.dp_15)
            }
            (holder.mCardView.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                margin
            with(holder.mView) {
                setOnClickListener(object : View.OnClickListener {
                    // Passes the triple captured at bind time, so the listener receives the same
                    // resource ids this card shows.
                    override fun onClick(v: View) {
                        // Notify the listener that an item has been clicked.
                        mListener?.onListFragmentInteraction(item)
                    }
                })
            }
        }
    }

    override fun getItemCount(): Int = mValues?.size ?: 0

    /**
     * Looks up the card's child views once per holder so that binds reuse them.
     */
    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mImageView: ImageView = mView.findViewById(R.id.mImageView)
        val name: TextView = mView.findViewById(R.id.name)
        val levelTextView: TextView = mView.findViewById(R.id.levelTextView)
        val mCardView: CardView = mView.findViewById(R.id.mCardView)
    }

    /**
     * Receives the clicked item.
     */
    interface OnListFragmentInteractionListener {
        fun onListFragmentInteraction(item: Triple<Int, Int, Int>)
    }
}
