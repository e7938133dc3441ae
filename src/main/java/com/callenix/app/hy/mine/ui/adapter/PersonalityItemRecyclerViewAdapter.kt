/*
 * Shows PersonalityListBean rows as cards with a title and a Glide-loaded image, and keeps at most
 * one row selected as a position in selected. notifyDataSetChanged(list) supplies the rows. A
 * click moves or clears the selection, refreshes the affected rows with a "selected" payload and
 * tells the listener. changeSelected lets a caller drop the highlight when the chosen item is not
 * in this list. Clearing by a second tap reports null, except for items whose prop_type is
 * "mounts".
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
class PersonalityItemRecyclerViewAdapter(
    private val mListener: OnListFragmentInteractionListener?
) : RecyclerView.Adapter<PersonalityItemRecyclerViewAdapter.ViewHolder>() {

    /**
     * Stays null until notifyDataSetChanged(list) is called, so getItemCount returns 0 until then.
     */
    private var mValues: List<PersonalityListBean?>? = null

    /**
     * Adapter position of the highlighted row, or -1; the click handler and changeSelected change
     * it.
     */
    private var selected = -1

    /**
     * Replaces the rows and rebinds all of them; selected stays a position, so it may point at a
     * different item afterwards.
     */
    fun notifyDataSetChanged(list: List<PersonalityListBean?>) {
        mValues = list
        notifyDataSetChanged()
    }

    // Clears the current selection when the given item is not in this list.
    fun changeSelected(item: PersonalityListBean?){
        // indexOf compares with equals; a null result means no list has been set, and then nothing
        // changes.
        val index = mValues?.indexOf(item)
        // Example: with rows [A, B, C] and row 1 selected, changeSelected(D) resets selected and
        // refreshes row 1, while changeSelected(A) leaves row 1 selected because A's index 0 is
        // not -1.
        if (index != null && index == -1 && selected != -1){
            val position = selected
            selected = -1
            notifyItemChanged(position, "selected")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.fragment_personality_dress_up_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = if (mValues != null) mValues!![position] else null
        holder.name.text = item?.title
        Glide.with(holder.mImageView.context).load(item?.path).into(holder.mImageView)
        // The first three rows get the larger top margin: position 2 gets dp_15 and position 3
        // gets dp_4.
        var margin = ResourcesUtil.getDimensionPixelSize(R.dimen.dp_4)
        if (position < 3) {
            margin = ResourcesUtil.getDimensionPixelSize(R.dimen.dp_15)
        }
        (holder.mCardView.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            margin
        // Both branches set visibility because a recycled holder keeps the state from its last
        // bind.
        if (selected == position) {
            holder.mLinearLayout.visibility = View.VISIBLE
        } else {
            holder.mLinearLayout.visibility = View.GONE
        }
        with(holder.mView) {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Example: with row 1 selected, tapping row 4 refreshes rows 1 and 4 and
                    // reports row 4's item; tapping row 4 again resets selected to -1 and
                    // refreshes row 4.
                    if (selected != position) {
                        val s = selected
                        selected = position
                        if (s > -1) {
                            notifyItemChanged(s, "selected")
                        }
                        notifyItemChanged(position, "selected")
                        // Notify the listener that an item has been selected.
                        mListener?.onListFragmentInteraction(item)
                    } else {
                        selected = -1
                        notifyItemChanged(position, "selected")
                        // For a "mounts" item the listener is not told about the deselect, so it
                        // keeps the last item it was given.
                        if (item?.prop_type != "mounts"){
                            mListener?.onListFragmentInteraction(null)
                        }
                    }
                }
            })
        }
    }

    override fun getItemCount(): Int = mValues?.size ?: 0

    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mImageView: ImageView = mView.findViewById(R.id.mImageView)
        val name: TextView = mView.findViewById(R.id.name)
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
