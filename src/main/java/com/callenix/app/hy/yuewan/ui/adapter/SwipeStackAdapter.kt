/*
 * Supplies the card views of a swipe stack from an in-memory list of ZuDuiItem entries. Items
 * without game_data use the image/video profile layout, and each bind hands its media to a new
 * VideoImageCardViewHolder. Items with game_data use the team profile layout. Both layouts share
 * the full-screen flag, read once at construction, and the avatar listener set through
 * setOnAvatarClickListener. Callers fill the list with setData or addData and must refresh the
 * list view themselves, because neither method notifies it.
 */
package com.callenix.app.hy.yuewan.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.LayoutImageVideoProfileItemBinding
import com.callenix.app.hy.databinding.LayoutTeamProfileItemBinding
import com.callenix.app.hy.misc.util.UIAdapterUtil
import com.callenix.app.hy.yuewan.model.vo.ZuDuiItem
import com.callenix.app.hy.yuewan.ui.viewholder.VideoImageCardViewHolder

class SwipeStackAdapter constructor(private val context: Context) : BaseAdapter() {

    /**
     * The click lambdas read this field when the click happens, not when the view is bound, so a
     * listener set after binding still fires.
     */
    private var onAvatarClickListener: ((ZuDuiItem) -> Unit)? = null

    private val inflater: LayoutInflater
    private val fullScreenLayout: Boolean

    /**
     * This list is created in init and never reassigned, so the !! accesses below never see null.
     */
    private var data: ArrayList<ZuDuiItem>? = null

    /**
     * Returns the adapter itself so the call can be chained after construction.
     */
    fun setOnAvatarClickListener(listener: (ZuDuiItem) -> Unit) = this.apply {
        onAvatarClickListener = listener
    }

    init {
        inflater = LayoutInflater.from(context)
        fullScreenLayout = UIAdapterUtil.isFullScreenLayout(context)
        data = ArrayList()
    }

    override fun getItem(position: Int): Any {
        return data!![position]
    }

    /**
     * Only positions at or past count return null; a negative position still reaches the list and
     * throws.
     */
    fun getZuduItem(position: Int): ZuDuiItem? {
        return if (position >= count) {
            null
        } else data!![position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Replaces the contents; passing null leaves the adapter empty.
     */
    fun setData(list: List<ZuDuiItem>?) {
        data!!.clear()
        if (list != null) {
            data!!.addAll(list)
        }
    }

    fun addData(list: List<ZuDuiItem>?) {
        if (list != null) {
            data!!.addAll(list)
        }
    }

    override fun getCount(): Int {
        return data!!.size
    }

    /**
     * The branch is chosen by whether the item carries game_data. The binding is stored in the
     * root view's tag, so a recycled convertView returns it without inflating again.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val navigationCardModelItem = data!![position]
        val gameData = navigationCardModelItem!!.game_data
        val root: View
        if (gameData == null) {
            //照片
            val binding: LayoutImageVideoProfileItemBinding
            if (convertView == null) {
                binding = DataBindingUtil.inflate<ViewDataBinding>(
                    inflater, R.layout.layout_image_video_profile_item, parent, false
                ) as LayoutImageVideoProfileItemBinding
            } else {
                binding = convertView.tag as LayoutImageVideoProfileItemBinding
            }
            root = binding.root
            root.tag = binding
            bindProfileDataToView(position, binding, navigationCardModelItem)
        } else {//游戏
            val binding: LayoutTeamProfileItemBinding
            if (convertView == null) {
                binding = DataBindingUtil.inflate<ViewDataBinding>(
                    inflater, R.layout.layout_team_profile_item, parent, false
                ) as LayoutTeamProfileItemBinding
            } else {
                binding = convertView.tag as LayoutTeamProfileItemBinding
            }
            root = binding.root
            root.tag = binding
            bindGameDataToView(position, binding, navigationCardModelItem)
        }
        return root
    }

    private fun bindGameDataToView(
        position: Int,
        binding: LayoutTeamProfileItemBinding,
        item: ZuDuiItem
    ) {
        binding.data = item
        binding.fullscreen = fullScreenLayout
        // The listener is set again on every bind, so a reused view reports the item it currently
        // shows.
        binding.teamProfileItemAvatarIv.setOnClickListener { if (onAvatarClickListener != null)  onAvatarClickListener!!.invoke(item) }
        binding.executePendingBindings()
        binding.getRoot()
    }

    private fun bindProfileDataToView(
        position: Int,
        binding: LayoutImageVideoProfileItemBinding,
        item: ZuDuiItem
    ) {
        binding.data = item
        binding.fullscreen = fullScreenLayout
        binding.viewHolder =
                VideoImageCardViewHolder(context, position, item.photo_data, binding, fullScreenLayout,item)
        binding.teamProfileItemAvatarIv.setOnClickListener { if (onAvatarClickListener != null) onAvatarClickListener!!.invoke(item) }
        binding.executePendingBindings()
    }
}
