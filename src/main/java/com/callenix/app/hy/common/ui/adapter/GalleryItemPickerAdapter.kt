/*
 * Drives a grid of picker cells for media entities and tracks which of them the user has picked.
 * setMediaList fills the displayed list, while setPickMediaList replaces the picked list and
 * notifies outerListener. Binding marks a cell's checkbox as selected only when its entity matches
 * a picked one by local or compressed path. Checkbox taps go through onCheckBoxClick, which checks
 * count, mixing, duration and size rules in a fixed order and reports the first broken rule to
 * outerListener instead of picking. In some one-item cases, the new pick replaces the first entry
 * of the picked list.
 */
package com.callenix.app.hy.common.ui.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.LayoutGalleryItemBinding
import com.callenix.app.libcommon.utils.LOG
import com.callenix.app.libcommon.utils.StringUtil
import com.guoxiaoxing.phoenix.core.PhoenixOption
import com.guoxiaoxing.phoenix.core.model.MediaEntity
import com.guoxiaoxing.phoenix.core.model.MimeType

class GalleryItemPickerAdapter(private val context: Activity, private val config: PhoenixOption) :
    RecyclerView.Adapter<GalleryItemPickerAdapter.GalleryItemViewHolder>() {

    companion object {
        const val TAG = "GalleryItemPickerAdapter"
        /**
         * A video whose duration is at or below this value is refused in onCheckBoxClick.
         */
        const val LOWEST_VIDEO_LENGTH = 5 * 1000
    }
    private val mediaData = mutableListOf<MediaEntity>()
    /**
     * Holds the picked entities in pick order; index 0 is the entry that the single-item
     * replacement in onCheckBoxClick removes.
     */
    private val pickMediaData = mutableListOf<MediaEntity>()
    private var inflater = LayoutInflater.from(context)
    private var recyclerView: RecyclerView? = null
    var outerListener : OnPickChangedListener? = null
    /**
     * The count checks in onCheckBoxClick apply only when this is at least 2. A value of 1 is
     * handled by replacing the picked video instead.
     */
    var maxVideoCount : Int = 1
    /**
     * As with maxVideoCount, a value of 1 leads to replacement rather than a refusal.
     */
    var maxImageCount : Int = 6
    /**
     * This limit is compared with media.size using >=, so an image of exactly this size is
     * refused.
     */
    var maxImageLimitSize : Long = 10 * 1024 * 1024 // 10MB

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryItemViewHolder {
        val view = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.layout_gallery_item,
            parent,
            false
        )
        return GalleryItemViewHolder(view as LayoutGalleryItemBinding)
    }

    override fun getItemCount(): Int {
        return mediaData.size
    }

    override fun onBindViewHolder(holder: GalleryItemViewHolder, position: Int) {
        val media = mediaData[position]
        val mime = media.mimeType
        val binding = holder!!.binding
        val isVideo = MimeType.isVideo(mime)
        val checkedView = binding.galleryItemCheckbox
        // The checkbox carries the binding as its tag, so onCheckBoxClick can read the bound
        // position back.
        checkedView.tag = binding
        binding.isVideo = isVideo
        binding.duration = StringUtil.convertToVideoDuration(media.duration)
        binding.adapter = this
        binding.resourceUrl = if (isVideo) media.localPath else media.localPath;
        binding.position = position
        val root = binding.root
        root.tag = binding
        //每次刷新都重新刷新被选的照片的位置
        LOG.d(TAG, "onBindViewHolder() entity.isChecked = ${media.isChecked}")
        if (pickMediaData.size == 0) { // 若用户没有选择对应图片 则该图片不可能被选
            if (checkedView.isSelected) checkedView.isSelected = false
        } else {
            // Together, the loop and the pickListExisted check leave the checkbox selected exactly
            // when some picked entity matches, which resets recycled cells.
            for (pick in pickMediaData) {
                if (sameMedia(pick,media)) {
                    checkedView.isSelected = true
                }
            }
            // 在selectedList中找不到对应图片说明 用户有删除图片操作
            if (!pickListExisted(media)) {
                checkedView.isSelected = false
            }
        }
        binding.executePendingBindings()
    }

    private fun sameMedia(pick: MediaEntity, entity: MediaEntity) : Boolean {
        // Two entities match when the first one's path is non-null and equals the second one's,
        // checking localPath first and then compressPath. A null path on the first entity never
        // matches on that field.
        return (pick.localPath != null && TextUtils.equals(pick.localPath, entity.localPath))
                || (pick.compressPath != null && TextUtils.equals(pick.compressPath, entity.compressPath))
    }

    fun setMediaList(medias: List<MediaEntity>) {
        mediaData.clear()
        mediaData.addAll(medias)
        notifyDataSetChanged()
    }

    fun setPickMediaList(medias: List<MediaEntity>) {
        pickMediaData.clear()
        pickMediaData.addAll(medias)
        notifyDataSetChanged()
        // The listener receives the caller's list, not the internal copy.
        outerListener?.onChanged(medias)
    }

    fun getPickMediaList() : List<MediaEntity> {
        // Returns the internal mutable list itself, so later picks show through the returned
        // reference.
        return pickMediaData
    }

    fun onItemClick(view : View) {
    }

    fun onCheckBoxClick(view : View) {
        // The view's current selected state decides between unpicking and picking. It is flipped
        // only at the end, so every early return leaves it unchanged.
        val isSelected = view.isSelected
        val binding = view.tag as LayoutGalleryItemBinding
        // The bound position is nullable, and !! throws if onBindViewHolder never set it.
        val media = mediaData[binding.position!!]
        if (isSelected) {
            //取消选中
            val findItem = pickMediaData.find {
                sameMedia(media, it)
            }
            if (findItem != null) {
                media.isChecked = false
                pickMediaData.remove(findItem)
            }
        } else {
            val selectedVideo = getVideoSize()
            val selectedImage = getImageSize()
            val isPickVideo = MimeType.isVideo(media.mimeType)
            // 图片视频选择各需要满足一次的限制条件
            if (2 <= maxVideoCount && selectedVideo >= maxVideoCount) {
                // 选择的视频数目超过限制
                outerListener?.onPickVideoExceedLimit()
                return
            }
            if (selectedVideo == 0 && 2 <= maxImageCount && selectedImage >= maxImageCount) { //没有视频才选图片
                // 选择的图片数目超过限制
                outerListener?.onPickImageExceedLimit()
                return
            }
            // Mixing is refused only when more than one item of the other kind is picked. With
            // exactly one, the replacement branch below swaps it out.
            if (selectedImage > 1 && isPickVideo) {
                // 同时选择视频和图片
                outerListener?.onPickItemMixed()
                return
            }
            if (selectedVideo > 1 && !isPickVideo) {
                // 同时选择视频和图片
                outerListener?.onPickItemMixed()
                return
            }
            if (isPickVideo && media.duration <= LOWEST_VIDEO_LENGTH) {
                outerListener?.onSelectVideoTooShort()
                return
            }
            if (media.size >= maxImageLimitSize && !isPickVideo) {
                outerListener?.onExceedMaxImageSize()
                return
            }
            media.isChecked = true
            // Example: with one image picked and maxImageCount 6, tapping a video passes every
            // check above, because selectedImage is 1 and isPickVideo is true. The image is then
            // removed from index 0 and unchecked, the video is appended, and all rows rebind to
            // clear the old checkbox.
            if ((selectedImage == 1 &&
                    (maxImageCount == 1 || isPickVideo)
                    )||(
                    selectedVideo == 1 &&
                            (maxVideoCount == 1 || !isPickVideo)
                    )
            ) {
                // 最多只能选择一张 判断已经选了就移除存储列表并刷新
                val pickedEntity = pickMediaData.removeAt(0)
                pickMediaData.add(media)
                pickedEntity.isChecked = false
                notifyDataSetChanged()
            } else {
                pickMediaData.add(media)
            }
        }
        LOG.d(TAG, "onCheckBoxClick() pickMediaData = $pickMediaData")
        view.isSelected = !view.isSelected
    }

    private fun getVideoSize() : Int {
        var count = 0
        pickMediaData.forEach {
            if(MimeType.isVideo(it.mimeType)) count += 1
        }
        return count
    }

    private fun getImageSize() : Int {
        var count = 0
        pickMediaData.forEach {
            // Entities that MimeType.isHttp flags are counted as neither images nor videos.
            if(!MimeType.isVideo(it.mimeType) && !MimeType.isHttp(it.mimeType)) count += 1
        }
        return count
    }

    private fun pickListExisted(entity: MediaEntity) : Boolean{
        for (pick in pickMediaData) {
            if (sameMedia(entity,pick)) {
                return true
            }
        }
        return false
    }

    class GalleryItemViewHolder(val binding: LayoutGalleryItemBinding) :
        RecyclerView.ViewHolder(binding!!.root)

    interface OnPickChangedListener {
        fun onChanged(selectImages : List<MediaEntity>)
        fun onPickItemMixed() // 同时选择图片和视频时触发

        fun onExceedMaxImageSize() // 超出最大可加载图片大小

        fun onPickVideoExceedLimit() // 尝试添加的视频大于允许添加的最大数目

        fun onPickImageExceedLimit() // 尝试添加的图片大于允许添加的最大数目

        fun onItemClick(mediaEntity: MediaEntity, position : Int)

        fun onSelectVideoTooShort()
    }
}
