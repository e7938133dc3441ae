/*
 * Keeps a team-data screen's state in LiveData and fills it from repository calls. An upload runs
 * in three steps: it fetches a token, uploads the file with that token, then registers the
 * returned URL, after which getMediaList reloads the list. deleteMedia ends in the same reload.
 * Load failures set showError, and InnerObserver registers the upload subscription and drives
 * isLoading.
 */
package com.callenix.app.hy.mine.teamdata.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.callenix.app.hy.LoginManager
import com.callenix.app.hy.common.model.UploadRepository
import com.callenix.app.hy.common.model.vo.QiNiuTokenResponse
import com.callenix.app.hy.mine.model.MineRepository
import com.callenix.app.hy.mine.model.vo.UserMediaListResponse
import com.callenix.app.hy.misc.vo.Media
import com.callenix.app.hy.misc.vo.PubgGameData
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.template.TemplateObserver
import com.callenix.app.libcommon.utils.LOG
import com.guoxiaoxing.phoenix.core.PhoenixOption
import com.guoxiaoxing.phoenix.core.model.MediaEntity
import com.guoxiaoxing.phoenix.core.model.MimeType
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class TeamDataViewModel : BaseViewModel() {

    internal val TAG_VM = this::class.simpleName
    private val viewModel = this
    val showError = MutableLiveData<Boolean>()
    val mediaList = MutableLiveData<List<Media>>()
    val pubgData = MutableLiveData<PubgGameData?>()
    val bindPubg = MutableLiveData<Boolean>()

    /**
     * Posts the result, which may be null, to pubgData. On failure the base handling runs first
     * and then showError is set to true.
     */
    fun getPubgData_2() {
        MineRepository.getPubgComplex(object : TemplateObserver<PubgGameData>(viewModel, false) {
            override fun onSuccess(data: PubgGameData?) {
                pubgData.value = data
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                showError.value = true
            }
        })
    }

    /**
     * 绑定 绝地求生
     */
    fun bindPubg(playerName: String?) {
        // bindPubg becomes true only on success. playerName goes to the repository as is, null
        // included, and no failure handling is added here.
        MineRepository.bindPubg(object : TemplateObserver<Any>(viewModel) {
            override fun onSuccess(data: Any?) {
                bindPubg.value = true
            }
        }, playerName)
    }

    fun getMediaList(showLoading: Boolean = false) {
        MineRepository.getUserMediaList(object : TemplateObserver<UserMediaListResponse>(viewModel, showLoading, true) {
            override fun onSuccess(data: UserMediaListResponse?) {
                // 过滤掉 null 数据
                val dataList = data?.list?.filterNotNull() ?: listOf()
                // A missing response or list becomes an empty list, so observers never get null.
                // For example, [a, null, b] is posted as [a, b].
                mediaList.value = dataList
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                showError.value = true
            }
        })
    }

    fun deleteMedia(id: String) {
        MineRepository.deleteUserMedia(object : TemplateObserver<Any>(viewModel) {
            override fun onSuccess(data: Any?) {
                // Reloads with showLoading set to true, so the posted list reflects the deletion.
                getMediaList(true)
            }
        }, id)
    }

    fun uploadMedia(context: Context, media: MediaEntity?) {
        // A null media is ignored, and no error is signalled.
        if (media != null) {
            getQiNiuToken(context, media)
        }
    }

    private fun getQiNiuToken(context: Context?, media: MediaEntity) {
        UploadRepository.get7NiuToken(object : TemplateObserver<QiNiuTokenResponse>(viewModel) {
            override fun onSuccess(data: QiNiuTokenResponse?) {
                LOG.d(TAG_VM, "onSuccess() data $data")
                // The response may be null. Its domain_url and token are then passed on as null.
                uploadImage(context, data, media)
            }
        })
    }

    private fun uploadImage(context: Context?, qnToken: QiNiuTokenResponse?, media: MediaEntity) {
        val mediaList: List<MediaEntity> = listOf(media)
        val option = PhoenixOption()
        // context must be non-null here or !! throws. The single media is wrapped in a one-item
        // list and sent with the user's phone, or an empty string when there is none.
        UploadRepository.uploadMedias(context!!,
                qnToken?.domain_url, "mine_team_data", LoginManager.userInfo?.phone.orEmpty(),
                qnToken?.token, mediaList, option, object : InnerObserver<List<String>>(true) {
            override fun onNext(t: List<String>) {
                super.onNext(t)
                // Only the first returned URL is registered, and an empty list registers nothing.
                // The type code is "1" for an image, "2" for a video and "0" for anything else.
                t.firstOrNull()?.let { mediaUrl ->
                    val mediaType = when (media.fileType) {
                        MimeType.ofImage() -> "1"
                        MimeType.ofVideo() -> "2"
                        else -> "0"
                    }
                    uploadUserMedia(mediaType, mediaUrl)
                }
            }
        })
    }

    private fun uploadUserMedia(mediaType: String, mediaUrl: String) {
        MineRepository.uploadUserMedia(object : TemplateObserver<Any>(viewModel) {
            override fun onSuccess(data: Any?) {
                this@TeamDataViewModel.getMediaList(true)
            }
        }, mediaType, mediaUrl)
    }


    /**
     * A plain RxJava observer for the upload step. When showLoading is true, isLoading is set to
     * true on subscribe and back to false on each onNext or on error. onComplete only logs.
     */
    private abstract inner class InnerObserver<T>(private val showLoading: Boolean = false) : Observer<T> {

        override fun onComplete() {
            LOG.d(TAG_VM, "onComplete()")
        }

        override fun onSubscribe(d: Disposable) {
            LOG.d(TAG_VM, "onSubscribe()")
            addDisposable(d)
            if (showLoading)
                isLoading.value = true
        }

        override fun onError(e: Throwable) {
            LOG.d(TAG_VM, "onError() Throwable = $e")
            if (showLoading)
                isLoading.value = false
        }

        override fun onNext(t: T) {
            LOG.d(TAG_VM, "onNext() mediaUrls = $t")
            if (showLoading)
                isLoading.value = false
        }
    }
}
