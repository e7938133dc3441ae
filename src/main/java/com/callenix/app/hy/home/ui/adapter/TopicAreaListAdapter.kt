/*
 * Feeds a fixed list of six rows built from two recommend layouts. Type 1 uses the multi-media
 * layout with ImageListViewHolder, and other types use the single-media layout with
 * SingleImageViewHolder. Binding attaches no data to the rows.
 */
package com.callenix.app.hy.home.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callenix.app.hy.R
import com.callenix.app.hy.home.ui.viewholder.ImageListViewHolder
import com.callenix.app.hy.home.ui.viewholder.SingleImageViewHolder

class TopicAreaListAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var inflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                val view = inflater.inflate(R.layout.layout_home_recommend_single_media_item,parent,false)
                return SingleImageViewHolder(view)
            }
            1 -> {
                val view = inflater.inflate(R.layout.layout_home_recommend_multi_media_item,parent,false)
                return ImageListViewHolder(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.layout_home_recommend_single_media_item,parent,false)
                return SingleImageViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is computed and discarded, so holders keep their inflated layout content
        // unchanged.
        getItemViewType(position)
    }


    override fun getItemCount(): Int {
        return  6
    }

    /**
     * Positions 0 and 3 to 5 map to type 1, position 1 to type 0 and position 2 to type 2.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0)
            return 1
        else if (position==1)
            return 0
        else if (position==2)
            return 2
        else
            return 1
    }


}
