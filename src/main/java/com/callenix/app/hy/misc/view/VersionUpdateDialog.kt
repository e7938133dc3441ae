/*
 * Builds a non-cancelable version-update dialog from a CheckVersionResponse by inflating a
 * data-binding layout and pushing the title, the HTML-parsed description and the negative-button
 * visibility into its binding variables. All of this happens in init, so the binding must be
 * assigned before the private setters run.
 */
package com.callenix.app.hy.misc.view

import android.content.Context
import android.view.LayoutInflater
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.LayoutVersionUpdateDialogBinding
import com.callenix.app.hy.misc.vo.CheckVersionResponse
import com.callenix.app.libbase.widget.CommonDialog

class VersionUpdateDialog(context: Context, data: CheckVersionResponse) : CommonDialog(context) {

    private val binding: LayoutVersionUpdateDialogBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_version_update_dialog,
            null, false
        )
        setContentView(binding.root)
        setCancelable(false)
        setTitleText(data.title)
        // A null description passes null instead of parsing; legacy mode turns the HTML into
        // styled text.
        setContentText(data.description?.let {
            HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
        })
        // The elvis branch runs only when updateType is null, since showNegativeButton returns
        // Unit; e.g. 2 hides the button, while 0, 1 or null shows it.
        data.updateType?.let {
            showNegativeButton(it != CheckVersionResponse.UPDATE_TYPE_FORCE)
        } ?: showNegativeButton(true)
    }

    private fun setTitleText(text: CharSequence?) {
        binding.title = text
    }

    private fun setContentText(text: CharSequence?) {
        binding.content = text
    }

    private fun showNegativeButton(show: Boolean) {
        binding.showNegativeButton = show
    }
}
