/*
 * Backs a grid of picked media. With nothing picked, it shows an add-image cell and an add-voice
 * cell. Otherwise it shows the picked items plus a trailing add-image cell until six are chosen.
 * getCount, getView and bindDataToView must agree on this layout. Delete buttons remove entries
 * from the caller's own list and refresh the grid.
 */
package com.callenix.app.hy.home.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import com.callenix.app.hy.R
import com.callenix.app.hy.misc.util.ImageUtil
import com.callenix.app.libcommon.utils.ScreenUtil
import com.guoxiaoxing.phoenix.core.model.MediaEntity

class SelectImagesAdapter(
		private val context: Context,
		val data: ArrayList<MediaEntity>
) : BaseAdapter() {

	companion object {
		const val POSITION_IMAGE_VIDEO = 0
		const val POSITION_VOICE = 1
		const val MAX_SELECTED_SIZE = 6
	}

	private val inflater = LayoutInflater.from(context)
	/**
	 * Cell side is the screen width minus the dp_42 dimension, split over three columns; for
	 * example, a 1080 px screen with dp_42 at 126 px gives 318 px.
	 */
	private val imageSize = (ScreenUtil.getScreenWidth(context) - context.resources.getDimensionPixelSize(R.dimen.dp_42)) / 3

	override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
		val root: View
		if (getImagesCount() == 0) {
			if (position == 0) {
				root = inflater.inflate(R.layout.layout_add_image, parent, false)
			} else {
				root = inflater.inflate(R.layout.layout_add_voice, parent, false)
			}
		} else {
			// In a full grid of six, position never equals size, so every cell is a picked image.
			if (position == data.size && data.size < MAX_SELECTED_SIZE) {
				root = inflater.inflate(R.layout.layout_add_image, parent, false)
			} else {
				root = inflater.inflate(R.layout.layout_selected_image, parent, false)
			}
		}
		root.layoutParams.width = imageSize
		root.layoutParams.height = imageSize
		bindDataToView(position, root)
		return root
	}

	override fun getItem(position: Int): Any {
		return data[position]
	}

	override fun getItemId(position: Int): Long {
		return 0
	}

	/**
	 * Empty shows two add cells. One to five items add one trailing add cell, so three items give
	 * four cells. Six or more show exactly six cells.
	 */
	override fun getCount(): Int {
		return when (data.size) {
			0 -> 2
			in 1..5 -> data.size + 1
			else -> MAX_SELECTED_SIZE
		}
	}

	fun getImagesCount(): Int {
		return data.size
	}

	private fun bindDataToView(position: Int, root: View) {
		if (getImagesCount() <= 0) {
			return
		}
		// Skips the trailing add cell, which is the last cell only while fewer than six items are
		// picked.
		if (position == count - 1 && data.size < MAX_SELECTED_SIZE) {
			return
		}

		val imageView = root.findViewById<ImageView>(R.id.selected_image_iv)
		val deleteBtn = root.findViewById<ImageView>(R.id.selected_image_delete_btn)
		deleteBtn.setOnClickListener(object : View.OnClickListener {
			override fun onClick(p0: View?) {
				// The position captured at bind time indexes the list, so the grid is refreshed at
				// once to rebind each cell to its shifted index.
				data.removeAt(position)
				notifyDataSetChanged()
			}
		})
		if (imageView != null) {
			val media = data[position]
			// localPath wins over compressPath; if both are null, the image view keeps whatever it
			// showed before.
			if (media.localPath != null) {
				ImageUtil.displayImageCenterCrop(context, imageView, media.localPath, context.resources.getDimensionPixelSize(R.dimen.dp_10))
			} else if (media.compressPath != null) {
				ImageUtil.displayImageCenterCrop(context, imageView, media.compressPath, context.resources.getDimensionPixelSize(R.dimen.dp_10))
			}
		}
	}

	fun add(list: List<MediaEntity>) {
		data.addAll(list)
	}

	fun set(list: List<MediaEntity>) {
		data.clear()
		data.addAll(list)
	}

	fun getData(): List<MediaEntity> {
		return data
	}
}
