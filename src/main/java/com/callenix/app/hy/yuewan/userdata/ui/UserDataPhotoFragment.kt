/*
 * Shows a user's photos and videos, read from the "media_data" argument, in a grid or list backed
 * by picAdapter. onViewCreated runs initUI before initData, because initData fills picAdapter and
 * the field is only assigned in initUI. A click on an image opens an image browser over the image
 * items only. A click on a video routes to a player. Any other media type, or a null item, does
 * nothing.
 */
package com.callenix.app.hy.yuewan.userdata.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseFragment
import com.callenix.app.hy.databinding.FragmentUserDataPhotoBinding
import com.callenix.app.hy.misc.adapter.TeamDataPicAdapter
import com.callenix.app.hy.misc.util.ImageUtil
import com.callenix.app.hy.misc.util.visible
import com.callenix.app.hy.misc.vo.Media

/**
 * 用户生活照片
 */
class UserDataPhotoFragment : TemplateBaseFragment() {

    private lateinit var binding: FragmentUserDataPhotoBinding
    /**
     * Read by the click listener at click time, so it must be assigned before the user can tap an
     * item.
     */
    private lateinit var mediaList: List<Media>
    private lateinit var picAdapter: TeamDataPicAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_data_photo, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        initData()
    }

    private fun initData() {
        // Non-Media entries are dropped and a missing array becomes an empty list. With nothing to
        // show, the empty view appears and the adapter keeps its initial empty list.
        mediaList = arguments?.getParcelableArray("media_data")
            ?.filterIsInstance<Media>() ?: emptyList()

        if (mediaList.isEmpty()) {
            binding.containerEmpty.visible()
            return
        }

        picAdapter.update(mediaList)
    }

    private fun initUI() = binding.apply {
        recyclerPhoto.apply {
            picAdapter = TeamDataPicAdapter(this@UserDataPhotoFragment, listOf()).apply {
                setOnItemClickListener { view, position, media ->
                    when (media?.mediaType) {
                        1 -> {
                            // Shadows the field with the image-only subset, so the index matches
                            // the browser's list. For example, with [image A, video B, image C],
                            // clicking C gives the filtered list [A, C] and index 1.
                            val mediaList = mediaList
                                .filter { it.mediaType == 1 }

                            // The `!!` throws if the fragment is no longer attached to an activity
                            // when the click arrives.
                            ImageUtil.startBrowserImage(activity!!, view, mediaList.indexOf(media),
                                ArrayList(mediaList.map { it.mediaUrl }),
                                Intent().putExtra("show_image_only", true))

                        }
                        2 -> {
                            val mediaUrL = media.mediaUrl

                            // A null URL is passed as an empty string so withString always gets a
                            // value.
                            ARouter.getInstance().build("/common/simple_av")
                                .withString("media_url", mediaUrL ?: "")
                                .withBoolean("show_video_only", true)
                                .navigation()
                        }
                    }
                }
            }

            adapter = picAdapter
        }
    }

}
