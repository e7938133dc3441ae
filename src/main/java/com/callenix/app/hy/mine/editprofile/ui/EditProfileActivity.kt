/*
 * Shows the user's avatar, nickname, signature and sex, and opens an editor for each of them.
 * onCreate sets up the binding and the activity reference first, then wires the views, then
 * observes the view model, then loads data. Nickname and signature changes come back through
 * onActivityResult with their request codes and trigger a user refresh. An avatar comes back as a
 * picked image, which is handed to the view model for upload. A sex picked in the dialog goes
 * straight to updateGender. LiveData observers copy each value into its view.
 */
package com.callenix.app.hy.mine.editprofile.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseActivity
import com.callenix.app.hy.databinding.ActivityEditProfileBinding
import com.callenix.app.hy.mine.editprofile.ui.view.SexSelectDialog
import com.callenix.app.hy.mine.editprofile.viewmodel.EditProfileViewModel
import com.callenix.app.hy.misc.util.ImageUtil
import com.guoxiaoxing.phoenix.core.PhoenixOption
import com.guoxiaoxing.phoenix.core.model.MimeType
import com.guoxiaoxing.phoenix.picker.Phoenix

class EditProfileActivity : TemplateBaseActivity() {

    /**
     * Both lazy properties below read this, so touching either one before onCreate assigns it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var activity: FragmentActivity

    private lateinit var binding: ActivityEditProfileBinding

    internal val viewModel by lazy { ViewModelProviders.of(activity).get(EditProfileViewModel::class.java) }

    /**
     * Built on first use, either at the first sex emission or at the first click; the selected
     * value reaches the view model as a string through toString.
     */
    private val sexSelectDialog: SexSelectDialog by lazy {
        SexSelectDialog(activity)
                .setOnSexSelectedListener {
                    viewModel.updateGender(it.toString())
                }
    }

    companion object {
        const val REQUEST_NICKNAME = 1
        const val REQUEST_SIGNATURE = 2
        const val REQUEST_AVATAR = 3
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile)
        // Must come before initViewModel, which reads the lazy viewModel at once.
        activity = this

        initUI()

        initViewModel()

        initData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are dropped for every request code.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_NICKNAME, REQUEST_SIGNATURE -> {
                // Tells this screen's caller that the profile changed, then reloads it so the
                // observers repaint.
                setResult(Activity.RESULT_OK)
                viewModel.refreshUser()
            }
            REQUEST_AVATAR -> {
                val medias = Phoenix.result(data)
                // The check `medias?.isEmpty() != false` is true for both a null list and an empty
                // one, so either case returns.
                if (medias?.isEmpty() != false) return
                // Only the first item is used, matching maxPickNumber(1).
                medias.first()?.let {
                    viewModel.uploadImage(this, it)
                }
            }
        }
    }

    private fun initUI() = binding.run {
        initTitleLayout(layoutTitle)
        btnBack.setOnClickListener {
            finish()
        }
        bgAvatarChange.background.level = 2578
        layoutAvatar.setOnClickListener {
            // Limits the picker to images and a single item, and passes a crop ratio of 1 along
            // with the route.
            val option = PhoenixOption()
                    .fileType(MimeType.ofImage())
                    .maxPickNumber(1)

            ARouter.getInstance()
                    .build("/common/simple_select_video_image")
                    .withParcelable("PHOENIX_OPTION", option)
                    .withFloat("cut_image_ratio", 1f)
                    .navigation(activity, REQUEST_AVATAR)
        }
        layoutNickname.setOnClickListener {
            ARouter.getInstance()
                    .build("/mine/edit_profile/nickname")
                    .navigation(activity, REQUEST_NICKNAME)
        }
        layoutSignature.setOnClickListener {
            ARouter.getInstance()
                    .build("/mine/edit_profile/signature")
                    .navigation(activity, REQUEST_SIGNATURE)
        }
        layoutSex.setOnClickListener {
            sexSelectDialog.show()
        }
        btnConfirm.setOnClickListener {
            finish()
        }
    }

    private fun initViewModel() = viewModel.apply {
        setupWithViewModel(this)
        // A null value is shown as an empty string rather than skipped.
        avatarUrl.observe(activity, Observer {
            ImageUtil.displayCircleImage(activity, binding.ivAvatar, it ?: "")
        })
        nickname.observe(activity, Observer {
            binding.tvNickname.text = it ?: ""
        })
        signature.observe(activity, Observer {
            binding.tvSignature.text = it ?: ""
        })
        // This touches the lazy dialog and so creates it, keeping the dialog's checked option in
        // step with the shown label.
        sex.observe(activity, Observer {
            binding.tvSex.text = getSex(it)
            sexSelectDialog.setSelectedSex(it)
        })
        // Every successful update marks the result OK and refetches the user, so the fields above
        // reload from the server values.
        updateSuccess.observe(activity, Observer {
            setResult(Activity.RESULT_OK)
            viewModel.refreshUser()
        })
    }

    private fun initData() {
        viewModel.initData()
    }

    // 1 = male, 2 = female
    private fun getSex(id: Int?) = when (id) {
        // Null and any id other than 1 or 2 fall through to an empty label.
        1 -> getString(R.string.male)
        2 -> getString(R.string.female)
        else -> ""
    }
}
