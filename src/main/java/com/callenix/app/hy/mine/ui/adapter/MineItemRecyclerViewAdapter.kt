/*
 * Shows a list of PersonalityListBean rows as cards with a title, a fixed remaining-time label and
 * an image loaded by Glide, and keeps at most one row selected. Rows come in through
 * notifyDataSetChanged(list), and the selected position lives in selected. A click moves the
 * selection to that row, refreshes the old and new rows with a "selected" payload so
 * onBindViewHolder redraws the highlight layout, and passes the item to the listener. Tapping the
 * selected row again clears the selection and passes null.
 */
package com.callenix.app.hy.mine.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.callenix.app.hy.R
import com.callenix.app.libbase.util.ResourcesUtil
import com.callenix.peiwan.mvp.peiwan.bean.PersonalityListBean

/**
 * [RecyclerView.Adapter] that can display a [PersonalityListBean] and makes a call to the
 * specified [OnListFragmentInteractionListener].
 */
class MineItemRecyclerViewAdapter(
    private val mListener: OnListFragmentInteractionListener?
) : RecyclerView.Adapter<MineItemRecyclerViewAdapter.ViewHolder>() {

    /**
     * Stays null until notifyDataSetChanged(list) is called, so getItemCount returns 0 and no row
     * is bound.
     */
    private var mValues: List<PersonalityListBean?>? = null

    /**
     * Adapter position of the one highlighted row, or -1 when none; only the click handler changes
     * it.
     */
    private var selected = -1

    /**
     * Replaces the whole list and calls the no-argument RecyclerView.notifyDataSetChanged so every
     * row rebinds; selected is kept as a position, so after a swap it points at whatever item now
     * sits at that index.
     */
    fun notifyDataSetChanged(list: List<PersonalityListBean?>) {
        mValues = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.fragment_mine_dress_up_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The list may contain null entries, in which case the title and image load receive null.
        val item = if (mValues != null) mValues!![position] else null
        holder.name.text = item?.title
        holder.timeTextView.text = "剩余65天"
        Glide.with(holder.mImageView.context).load(item?.path).into(holder.mImageView)
        // The first three rows get the larger top margin: position 2 gets dp_15 and position 3
        // gets dp_4.
        var margin = ResourcesUtil.getDimensionPixelSize(R.dimen.dp_4)
        if (position < 3) {
            margin = ResourcesUtil.getDimensionPixelSize(R.dimen.dp_15)
        }
        (holder.mCardView.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            margin
        // Both branches set visibility because a recycled holder keeps whatever state its last
        // bind left.
        if (selected == position) {
            holder.mLinearLayout.visibility = View.VISIBLE
        } else {
            holder.mLinearLayout.visibility = View.GONE
        }
        with(holder.mView) {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Example: with row 2 selected, tapping row 5 sets s = 2 and selected = 5,
                    // refreshes rows 2 and 5, and reports row 5's item; tapping row 5 again resets
                    // selected to -1, refreshes row 5 and reports null.
                    if (selected != position) {
                        val s = selected
                        selected = position
                        // The old row is refreshed only when one was selected, since -1 is not a
                        // position.
                        if (s > -1) {
                            notifyItemChanged(s, "selected")
                        }
                        notifyItemChanged(position, "selected")
                        // Notify the listener that an item has been selected.
                        mListener?.onListFragmentInteraction(item)
                    } else {
                        selected = -1
                        notifyItemChanged(position, "selected")
                        mListener?.onListFragmentInteraction(null)
                    }
                }
            })
        }
    }

    override fun getItemCount(): Int = mValues?.size ?: 0

    /**
     * Looks up the child views once per holder so that binds reuse them.
     */
    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mImageView: ImageView = mView.findViewById(R.id.mImageView)
        val name: TextView = mView.findViewById(R.id.name)
        val timeTextView: TextView = mView.findViewById(R.id.timeTextView)
        val mCardView: CardView = mView.findViewById(R.id.mCardView)
        val mLinearLayout: LinearLayout = mView.findViewById(R.id.mLinearLayout)
    }

    /**
     * Receives the clicked item, or null when the selection is cleared.
     */
    interface OnListFragmentInteractionListener {
        fun onListFragmentInteraction(item: PersonalityListBean?)
    }
}
