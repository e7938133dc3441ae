/*
 * Shows a team's pictures and videos in a list, and lets the user upload one picked media file or
 * delete an item, each after a confirm dialog. onAttach creates the view model, onCreateView
 * inflates the binding, and onViewCreated then runs initUI, initViewModel and initData in that
 * order. initUI must run first because it sets statusLayoutManager and picAdapter, which the
 * observers and the loading call use. The picker is opened through a routed screen, and its result
 * comes back through onActivityResult to the view model's upload call.
 */
package com.callenix.app.hy.mine.teamdata.ui

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseFragment
import com.callenix.app.hy.databinding.FragmentTeamDataPicVideoBinding
import com.callenix.app.hy.mine.teamdata.ui.view.TeamDataPicExampleDialog
import com.callenix.app.hy.mine.teamdata.viewmodel.TeamDataViewModel
import com.callenix.app.hy.misc.adapter.TeamDataPicAdapter
import com.callenix.app.hy.misc.util.HYStatusLayoutManagerBuilder
import com.callenix.app.hy.misc.util.navigation
import com.callenix.app.libbase.widget.SimpleBottomDialog
import com.callenix.peiwan.widget.statuslayoutManager.StatusLayoutManager
import com.guoxiaoxing.phoenix.core.PhoenixOption
import com.guoxiaoxing.phoenix.core.model.MimeType
import com.guoxiaoxing.phoenix.picker.Phoenix

class TeamDataPicVideoFragment : TemplateBaseFragment() {

    private lateinit var viewModel: TeamDataViewModel
    private lateinit var binding: FragmentTeamDataPicVideoBinding
    private lateinit var picAdapter: TeamDataPicAdapter
    private lateinit var statusLayoutManager: StatusLayoutManager
    /**
     * Used as the lifecycle owner for observers and as the caller for navigation; it is set again
     * in onAttach, so it always holds this instance.
     */
    private var fragment: TeamDataPicVideoFragment = this

    /**
     * UI初始化
     */
    private fun initUI(): FragmentTeamDataPicVideoBinding {
        // Must exist before initViewModel and initData run, since both switch layouts through it.
        statusLayoutManager = HYStatusLayoutManagerBuilder(binding.refreshPicVideo).build()

        with(binding) {
            btnPicExampleClose.setOnClickListener {
                layoutPicExampleHint.visibility = View.GONE
            }
            tvPicExample.setOnClickListener { TeamDataPicExampleDialog(context!!).show() }
            // Starts with an empty list; the mediaList observer fills it once data arrives.
            recyclerPicVideo.adapter = TeamDataPicAdapter(fragment, emptyList(), 1)
                .setOnUploadClickListener {
                    // The dialog is built on the first upload tap and reused; its confirm action
                    // closes it before opening the picker.
                    uploadDialog.setOnConfirmClickListener {
                        it.cancel()
                        startSelectMediaActivity()
                    }.show()
                }.setOnItemClickListener { _, _, item ->
                    deleteDialog.setOnConfirmClickListener {
                        it.cancel()
                        // A null item or id is passed on as an empty string rather than skipped.
                        viewModel.deleteMedia(item?.id?.toString() ?: "")
                    }.show()
                }.also { picAdapter = it }
        }

        return binding
    }

    /**
     * Lazy so that context!! is only read on the first tap, when the fragment is already attached.
     */
    private val uploadDialog: SimpleBottomDialog by lazy {
        SimpleBottomDialog(context!!)
                .setConfirmText(getString(R.string.team_data_pic_dialog_upload))
    }

    private val deleteDialog: SimpleBottomDialog by lazy {
        SimpleBottomDialog(context!!)
                .setConfirmText(getString(R.string.team_data_pic_dialog_delete))
    }

    /**
     * 绑定ViewModel并观察数据
     */
    private fun initViewModel(): TeamDataViewModel {
        return viewModel.apply {
            setupWithViewModel(this)
            // An error also ends the loading state, so the loading view does not stay on screen;
            // the list keeps its current contents.
            showError.observe(fragment, Observer {
                statusLayoutManager.showSuccessLayout()
            })
            mediaList.observe(fragment, Observer {
                statusLayoutManager.showSuccessLayout()
                picAdapter.update(it)
            })
        }
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // The loading view stays until mediaList or showError emits.
        statusLayoutManager.showLoadingLayout()
        viewModel.getMediaList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        initViewModel()
        initData()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragment = this
        // Created here so the view model exists before onViewCreated registers observers on it.
        viewModel = ViewModelProviders.of(this).get(TeamDataViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Not attached to the container here, because the fragment framework adds the returned
        // root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_team_data_pic_video, container, false)
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed picker returns early, and nothing is uploaded.
        if (resultCode != RESULT_OK)
            return
        when (requestCode) {
            REQUEST_MEDIA -> {
                // Only the first picked item is uploaded, which matches maxPickNumber(1); a null
                // or empty result is skipped.
                Phoenix.result(data)?.firstOrNull()?.apply {
                    viewModel.uploadMedia(context!!, this)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            3 -> {
                // The picker opens only when the first permission is granted; a denial or an empty
                // result does nothing.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    startSelectMediaActivity()
            }
        }
    }

    private fun startSelectMediaActivity() {
        val option = PhoenixOption()
            .fileType(MimeType.ofAll())
            .maxPickNumber(1)
        // REQUEST_MEDIA passed here is the code that onActivityResult matches when the picked file
        // returns.
        ARouter.getInstance()
                .build("/common/simple_select_video_image")
                .withParcelable("PHOENIX_OPTION", option)
                .withFloat("cut_image_ratio", 0.7655f)
                .navigation(fragment, REQUEST_MEDIA)
    }

    companion object {
        const val REQUEST_MEDIA = 1
    }
}
