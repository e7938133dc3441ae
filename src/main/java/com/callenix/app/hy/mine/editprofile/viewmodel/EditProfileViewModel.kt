/*
 * Holds the editable profile fields as LiveData loaded from the cached user info, and sends each
 * change to the server one field at a time. An avatar change runs in three steps: uploadImage
 * stores the picked media, a token is fetched, then the media is uploaded and the first returned
 * URL goes to the user update. Each successful update sets updateSuccess and may post a toast
 * text, while refreshUser reloads the cache and then the fields.
 */
package com.callenix.app.hy.mine.editprofile.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.callenix.app.hy.LoginManager
import com.callenix.app.hy.R
import com.callenix.app.hy.common.model.UploadRepository
import com.callenix.app.hy.common.model.vo.QiNiuTokenResponse
import com.callenix.app.hy.mine.model.MineRepository
import com.callenix.app.hy.mine.model.vo.UserInfoResponse
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.template.TemplateObserver
import com.callenix.app.libcommon.utils.LOG
import com.guoxiaoxing.phoenix.core.PhoenixOption
import com.guoxiaoxing.phoenix.core.model.MediaEntity
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class EditProfileViewModel : BaseViewModel() {
    private val TAG_VM = this::class.simpleName
    private val viewModel = this

    val nickname = MutableLiveData<String>()
    val signature = MutableLiveData<String>()
    val sex = MutableLiveData<Int>()
    val avatarUrl = MutableLiveData<String>()
    val updateSuccess = MutableLiveData<Boolean>()
    /**
     * Set by the two-argument uploadImage before the token request; the token callback reads it
     * with !!, so it must be set first.
     */
    private var image: MediaEntity? = null

    fun uploadImage(context: Context, image: MediaEntity) {
        this.image = image
        getQiNiuToken(context)
    }

    /**
     * Yields null and leaves every field unchanged when no user info is cached.
     */
    fun initData() = LoginManager.getUserInfo()?.let {
        nickname.value = it.nickname
        signature.value = it.sign
        sex.value = it.gender
        avatarUrl.value = it.avatar
    }

    fun updateNickname(nickname: String, successText: String?) {
        updateUser(nickname = nickname, successText = successText)
    }

    fun updateSignature(sign: String, successText: String?) {
        updateUser(sign = sign, successText = successText)
    }

    /**
     * Runs without the loading indicator, unlike the other field updates.
     */
    fun updateGender(gender: String) {
        updateUser(gender = gender, showLoading = false)
    }

    private fun updateAvatar(avatar: String, successText: String?) {
        updateUser(avatar = avatar, successText = successText)
    }

    fun refreshUser() {
        MineRepository.getUserInfo(object : TemplateObserver<UserInfoResponse>(this, false, false) {
            override fun onSuccess(data: UserInfoResponse?) {
                LoginManager.setUserInfo(data)
                initData()
            }
        })
    }

    /**
     * Only the field the caller passes is non-null; the rest go to the repository as null, in the
     * order sign, avatar, nickname, gender.
     */
    private fun updateUser(
        avatar: String? = null,
        sign: String? = null,
        nickname: String? = null,
        gender: String? = null,
        successText: String? = null,
        showLoading: Boolean = true
    ) {
        MineRepository.updateUser(object : TemplateObserver<Any>(viewModel, showLoading) {
            override fun onSuccess(data: Any?) {
                successText?.let {
                    toastMessage.value = it
                }
                // Set on every success whichever field changed, so this value alone does not tell
                // observers which one.
                updateSuccess.value = true
            }
        }, sign, avatar, nickname, gender)
    }

    private fun getQiNiuToken(context: Context) {
        UploadRepository.get7NiuToken(object : TemplateObserver<QiNiuTokenResponse>(viewModel) {
            override fun onSuccess(data: QiNiuTokenResponse?) {
                // A null token response is still passed on, giving null domain and token to the
                // upload.
                uploadImage(context, data, image!!)
            }
        })
    }

    fun uploadImage(context: Context, qnToken: QiNiuTokenResponse?, media: MediaEntity) {
        // The cached user's phone is sent, or an empty string when no user is cached.
        UploadRepository.uploadMedias(
            context,
            qnToken?.domain_url,
            "mine_edit_profile",
            LoginManager.getUserInfo()?.phone ?: "",
            qnToken?.token,
            listOf(media),
            PhoenixOption(),
            object : InnerObserver<List<String>>() {
                override fun onNext(t: List<String>) {
                    super.onNext(t)
                    // Only the first URL is used; an empty list leaves the avatar as it is and
                    // shows no success text.
                    t.firstOrNull()?.let {
                        updateAvatar(it, context.getString(R.string.change_avatar_success))
                    }
                }
            }
        )
    }

    /**
     * Bridges the raw RxJava upload to the shared view model state: the subscription is handed to
     * addDisposable, and loading stays shown from subscribe until the first item or an error.
     */
    private abstract inner class InnerObserver<T> : Observer<T> {
        override fun onComplete() {
            LOG.d(TAG_VM, "onComplete()")
        }

        override fun onSubscribe(d: Disposable) {
            LOG.d(TAG_VM, "onSubscribe()")
            addDisposable(d)
            isLoading.value = true
        }

        override fun onError(e: Throwable) {
            LOG.d(TAG_VM, "onError() Throwable = " + e.toString())
            isLoading.value = false
            errorMessage.value = e.message
        }

        override fun onNext(t: T) {
            LOG.d(TAG_VM, "onNext() mediaUrls = " + t.toString())
            isLoading.value = false
        }
    }
}
