/*
 * Shows a list of Media images in a three-column grid, either as a plain gallery or, in upload
 * mode, padded with upload slots. getItemCount fixes the number of cells from the mode, and
 * getItemViewType splits them at list.size into content and upload cells. onBindViewHolder loads
 * each image through ImageUtil and sends taps to the two callbacks set by the chaining setters.
 * update swaps the list and rebinds every cell.
 */
package com.callenix.app.hy.misc.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.LayoutTeamDataPicContentItemBinding
import com.callenix.app.hy.databinding.LayoutTeamDataPicUploadItemBinding
import com.callenix.app.hy.misc.util.ImageUtil
import com.callenix.app.hy.misc.util.dimen
import com.callenix.app.hy.misc.view.GridItemDecoration
import com.callenix.app.hy.misc.vo.Media

/**
 * 团队数据截图
 */
class TeamDataPicAdapter(private val fragment: androidx.fragment.app.Fragment
                         , private var list: List<Media>
                         , private val type: Int = 0)
    : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    /**
     * Values for the constructor's type argument; any value other than TYPE_UPLOAD behaves as show
     * mode.
     */
    companion object {
        //展示
        const val TYPE_SHOW = 0
        //上传
        const val TYPE_UPLOAD = 1
    }

    /**
     * View types for onCreateViewHolder; which one a cell gets depends only on its position
     * against list.size, not on the mode.
     */
    private object ItemType {
        const val UPLOAD = 0
        const val CONTENT = 1
    }

    private val inflater = LayoutInflater.from(fragment.context)
    /**
     * Corner radius in pixels, passed to ImageUtil for every content image.
     */
    private val mImageRadius = fragment.resources.getDimensionPixelSize(R.dimen.dp_5)

    private var mOnItemClickListener: ((ImageView, Int, Media?) -> Unit)? = null
    private var mOnUploadClickListener: (() -> Unit)? = null


    override fun onAttachedToRecyclerView(recyclerView: androidx.recyclerview.widget.RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The grid is set up here, so the host RecyclerView needs no layout manager of its own;
        // the 3 columns match the span count given to the decoration.
        recyclerView.layoutManager = androidx.recyclerview.widget.GridLayoutManager(fragment.context, 3)
        recyclerView.addItemDecoration(GridItemDecoration(3, fragment.dimen(R.dimen.dp_6)))
    }

    override fun getItemCount(): Int {
        return when (type) {
            // Upload mode always has nine cells: with 4 media, positions 0–3 are content and 4–8
            // are upload slots; with more than nine media, only the first nine are shown.
            TYPE_UPLOAD -> 9
            else -> list.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // In show mode every position is below list.size, so only content cells appear.
            position < list.size -> ItemType.CONTENT
            else -> ItemType.UPLOAD
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.UPLOAD -> {
                val binding = DataBindingUtil.inflate<LayoutTeamDataPicUploadItemBinding>(inflater, R.layout.layout_team_data_pic_upload_item, parent, false)
                UploadHolder(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<LayoutTeamDataPicContentItemBinding>(inflater, R.layout.layout_team_data_pic_content_item, parent, false)
                ContentHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is UploadHolder -> {
                holder.binding.onContainerClickListener = View.OnClickListener {
                    mOnUploadClickListener?.invoke()
                }
            }
            is ContentHolder -> {
                val binding = holder.binding
                // getOrNull returns null instead of throwing when position is past the list, which
                // is why the click callback's Media parameter is nullable.
                val mediaItem = list.getOrNull(position)
                ImageUtil.displayImageCenterCrop(fragment, binding.ivPic, mediaItem?.mediaUrl, mImageRadius)
                binding.onContainerClickListener = View.OnClickListener {
                    // position and mediaItem are captured at bind time, so they stay current only
                    // because update rebinds every cell.
                    mOnItemClickListener?.invoke(binding.ivPic, position, mediaItem)
                }
                //上传模式下状态为2的图片显示无效标记
                binding.showInvalid = type == TYPE_UPLOAD && mediaItem?.status == 2
            }
        }
    }

    fun update(list: List<Media>) {
        this.list = list
        // A full refresh also recomputes view types, so upload slots become content cells as media
        // are added.
        notifyDataSetChanged()
    }

    private class UploadHolder(val binding: LayoutTeamDataPicUploadItemBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)

    private class ContentHolder(val binding: LayoutTeamDataPicContentItemBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)

    /**
     * Returns the adapter so both setters can be chained; passing null clears the callback.
     */
    fun setOnUploadClickListener(listener: (() -> Unit)?): TeamDataPicAdapter {
        this.mOnUploadClickListener = listener
        return this
    }

    fun setOnItemClickListener(listener: ((ImageView, Int, Media?) -> Unit)?): TeamDataPicAdapter {
        this.mOnItemClickListener = listener
        return this
    }
}
