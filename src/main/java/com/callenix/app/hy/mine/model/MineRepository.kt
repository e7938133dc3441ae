/*
 * Sends user-account requests for the "mine" screens and hands each reply to an RxJava Observer
 * supplied by the caller. Every method follows the same path: it gets the user service from
 * ApiServiceCenter, builds one request from its arguments plus a login token, runs the
 * subscription on the IO scheduler, switches delivery to the Android main thread, and subscribes
 * the callback. Nothing is cached or returned. Except for checkVersion, each method reads
 * LoginManager.token when it is called, so a token change affects only requests started after it.
 */
package com.callenix.app.hy.mine.model

import com.callenix.app.hy.ApiServiceCenter
import com.callenix.app.hy.LoginManager
import com.callenix.app.hy.home.model.vo.DynamicList
import com.callenix.app.hy.mine.model.vo.DfUserResponse
import com.callenix.app.hy.mine.model.vo.NoticeFollowResponse
import com.callenix.app.hy.mine.model.vo.NoticeOrderResponse
import com.callenix.app.hy.mine.model.vo.NoticeResponse
import com.callenix.app.hy.mine.model.vo.NoticeSystemResponse
import com.callenix.app.hy.mine.model.vo.NoticeZHWOrderResponse
import com.callenix.app.hy.mine.model.vo.UserBeansResponse
import com.callenix.app.hy.mine.model.vo.UserCommentResponse
import com.callenix.app.hy.mine.model.vo.UserIdentifyAuthResponse
import com.callenix.app.hy.mine.model.vo.UserInfoResponse
import com.callenix.app.hy.mine.model.vo.UserMediaListResponse
import com.callenix.app.hy.mine.model.vo.UserRealAgeResponse
import com.callenix.app.hy.mine.model.vo.UserRealInfoResponse
import com.callenix.app.hy.mine.model.vo.UserRedPacketListResponse
import com.callenix.app.hy.misc.vo.CheckVersionResponse
import com.callenix.app.hy.misc.vo.PubgGameData
import com.callenix.app.libbase.network.model.BaseResponse
import com.google.gson.JsonElement

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Holds no state, and every method returns Unit, so a caller can cancel only through the
 * Disposable its Observer receives in onSubscribe. RxJava calls onSubscribe on the thread that
 * called subscribe, while onNext, onError and onComplete arrive on the main thread.
 */
object MineRepository{

    /**
     * The token default is evaluated at each call, so leaving it out uses whatever
     * LoginManager.token holds at that moment, and passing a value overrides it. subscribeOn(io)
     * moves the network work off the caller's thread, and observeOn(mainThread) lets the Observer
     * update views directly.
     */
    fun getUserInfo(callback: Observer<BaseResponse<UserInfoResponse>>, token: String=LoginManager.token) {
        ApiServiceCenter.instance.getUserService()
                .getUserInfo(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    /**
     * Every profile field defaults to null, so a caller can name only the fields it sets. For
     * example, updateUser(cb, nickname = "x") forwards sign, avatar and gender as null, in the
     * positional order token, sign, avatar, nickname, gender.
     */
    fun updateUser(callback: Observer<BaseResponse<Any>>, sign:String?=null, avatar:String?=null, nickname:String?=null, gender:String?=null,token: String=LoginManager.token){
        ApiServiceCenter.instance.getUserService()
                .updateUser(token,sign,avatar,nickname,gender)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    /**
     * Unlike getUserInfo, this method cannot override the token; it always uses LoginManager.token
     * as it stands at call time.
     */
    fun getUserMediaList(callback: Observer<BaseResponse<UserMediaListResponse>>){
        ApiServiceCenter.instance.getUserService()
                .getUserMediaList(LoginManager.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    /**
     * mediaType and mediaUrl are non-null and forwarded unchanged. The reply body is typed Any, so
     * the Observer can rely only on the BaseResponse wrapper.
     */
    fun uploadUserMedia(callback: Observer<BaseResponse<Any>>,mediaType:String,mediaUrl:String){
        ApiServiceCenter.instance.getUserService()
                .uploadUserMedia(LoginManager.token,mediaType,mediaUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    /**
     * id is forwarded as given; nothing here checks it before the request.
     */
    fun deleteUserMedia(callback: Observer<BaseResponse<Any>>,id:String){
        ApiServiceCenter.instance.getUserService()
                .deleteUserMedia(LoginManager.token,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    /**
     * The reply arrives as PubgGameData on the main thread, and an error anywhere in the chain
     * reaches the Observer's onError instead.
     */
    fun getPubgComplex(callback: Observer<BaseResponse<PubgGameData>>){
        ApiServiceCenter.instance.getUserService()
                .getPubgComplex(LoginManager.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    /**
     * playerName may be null and is passed through without validation.
     */
    fun bindPubg(callback: Observer<BaseResponse<Any>>,playerName:String?){
        ApiServiceCenter.instance.getUserService()
                .bindPubg(LoginManager.token,playerName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    /**
     * page and pageSize default to null, so getUserComment(cb) makes the request without explicit
     * paging values. They are Int here, whereas the notification methods take them as String.
     */
    fun getUserComment(callback: Observer<BaseResponse<UserCommentResponse>>,page: Int?=null, pageSize:Int?=null){
        ApiServiceCenter.instance.getUserService()
                .getUserComment(LoginManager.token,page,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    /**
     * Uses the same paging parameters as getUserComment, but the reply type is DynamicList from
     * the home package.
     */
    fun getUserDynamic(callback: Observer<BaseResponse<DynamicList>>,page: Int?=null, pageSize:Int?=null){
        ApiServiceCenter.instance.getUserService()
                .getUserDynamic(LoginManager.token,page,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    /**
     * Differs from getUserDynamic only in the service call it makes, and both reply with
     * DynamicList, so one Observer type can serve both lists.
     */
    fun getUserDynamicFollow(callback: Observer<BaseResponse<DynamicList>>,page: Int?=null, pageSize:Int?=null){
        ApiServiceCenter.instance.getUserService()
                .getUserDynamicFollow(LoginManager.token,page,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    /**
     * Here the callback is the last parameter, unlike most methods in this object. The reply is a
     * raw JsonElement, which leaves the Observer to read its fields itself.
     */
    fun brilliantExchange(number:String,callback: Observer<BaseResponse<JsonElement>>){
        ApiServiceCenter.instance.getUserService()
                .brilliantExchange(LoginManager.token,number)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    /**
     * Also replies with a raw JsonElement rather than a typed model.
     */
    fun userBalance(callback: Observer<BaseResponse<JsonElement>>){
        ApiServiceCenter.instance.getUserService()
                .userBalance(LoginManager.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    /**
     * Takes no paging arguments; only the token is sent.
     */
    fun userNotification(callback: Observer<BaseResponse<NoticeResponse>>){
        ApiServiceCenter.instance.getUserService()
                .userNotification(LoginManager.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }



    /**
     * page and pageSize are non-null Strings placed before the callback, so callers convert
     * numbers themselves, for example page "1" and pageSize "20".
     */
    fun notificationSystem(page: String, pageSize: String, callback: Observer<BaseResponse<NoticeSystemResponse>>){
        ApiServiceCenter.instance.getUserService()
                .notificationSystem(LoginManager.token,page,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    /**
     * Takes the same arguments in the same order as notificationSystem, differing only in the
     * service call and the NoticeOrderResponse type.
     */
    fun notificationOrder(page:String, pageSize:String, callback: Observer<BaseResponse<NoticeOrderResponse>>){
        ApiServiceCenter.instance.getUserService()
                .notificationOrder(LoginManager.token,page,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
        
    }

    /**
     * Takes the same arguments as notificationSystem, with the reply typed NoticeZHWOrderResponse.
     */
    fun notificationZHW(page: String, pageSize: String, callback: Observer<BaseResponse<NoticeZHWOrderResponse>>){
        ApiServiceCenter.instance.getUserService()
                .notificationZHW(LoginManager.token,page,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    /**
     * Unlike the other notification methods, the callback comes first here and page and pageSize
     * are nullable.
     */
    fun notificationFollow( callback: Observer<BaseResponse<NoticeFollowResponse>>,page:String?,pageSize:String?){
        ApiServiceCenter.instance.getUserService()
                .notificationFollow(LoginManager.token,page,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    /**
     * name, cardNo and checkAge are all nullable and are forwarded in that order after the token.
     */
    fun userIdentifyAuth(callback: Observer<BaseResponse<UserIdentifyAuthResponse>>,name: String?,cardNo:String?,checkAge:String?){
        ApiServiceCenter.instance.getUserService()
                .userIdentifyAuth(LoginManager.token,name,cardNo,checkAge)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    /**
     * Sends only cardNo besides the token.
     */
    fun getUserRealAge(callback: Observer<BaseResponse<UserRealAgeResponse>>, cardNo: String?){
        ApiServiceCenter.instance.getUserService()
                .getUserRealAge(LoginManager.token, cardNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    /**
     * oldPass and newPass are forwarded as given; nothing here compares or checks them.
     */
    fun changeUserPass(callback: Observer<BaseResponse<Any>>, oldPass: String?, newPass: String?){
        ApiServiceCenter.instance.getUserService()
                .changeUserPass(LoginManager.token, oldPass, newPass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    /**
     * Sends the token along with phone, code and newPass, so this flow also reads
     * LoginManager.token.
     */
    fun resetUserPass(callback: Observer<BaseResponse<Any>>, phone: String?, code: String?, newPass: String?){
        ApiServiceCenter.instance.getUserService()
                .resetUserPass(LoginManager.token, phone, code, newPass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    /**
     * Calls setZhwPayPass with the three strings in the order payPass, rePayPass, reNewPass; any
     * matching between them is left to the receiver.
     */
    fun setPayPass(callback: Observer<BaseResponse<Any>>, payPass: String?, rePayPass: String?, reNewPass: String?){
        ApiServiceCenter.instance.getUserService()
                .setZhwPayPass(LoginManager.token, payPass, rePayPass, reNewPass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    /**
     * Calls editZhwPayPass, so the order oldPass, newPass, reNewPass must match that service
     * method's parameters.
     */
    fun editPayPass(callback: Observer<BaseResponse<Any>>, oldPass: String?, newPass: String?, reNewPass: String?){
        ApiServiceCenter.instance.getUserService()
                .editZhwPayPass(LoginManager.token, oldPass, newPass, reNewPass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    /**
     * Calls findZhwPayPass with code, newPass and reNewPass, in that order after the token.
     */
    fun findPayPass(callback: Observer<BaseResponse<Any>>, code: String?, newPass: String?, reNewPass: String?){
        ApiServiceCenter.instance.getUserService()
                .findZhwPayPass(LoginManager.token, code, newPass, reNewPass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    /**
     * The only method that sends no token, so it does not depend on LoginManager state.
     */
    fun checkVersion(callback: Observer<BaseResponse<CheckVersionResponse>>){
        ApiServiceCenter.instance.getUserService()
                .checkVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    /**
     * Sends only the token.
     */
    fun getUserRealInfo(callback: Observer<BaseResponse<UserRealInfoResponse>>){
        ApiServiceCenter.instance.getUserService()
                .getUserRealInfo(LoginManager.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    /**
     * identify is nullable and forwarded as given.
     */
    fun getDfUser(callback: Observer<BaseResponse<DfUserResponse>>, identify: String?){
        ApiServiceCenter.instance.getUserService()
                .getDfUser(LoginManager.token, identify)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    /**
     * listType, page and pageSize are forwarded in that order after the token.
     */
    fun getUserRedPacketList(callback: Observer<BaseResponse<UserRedPacketListResponse>>, listType: String?, page: String?, pageSize: String?){
        ApiServiceCenter.instance.getUserService()
                .getUserRedPacketList(LoginManager.token, listType, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    /**
     * Forwards sign, pageSize and page in that order, which puts pageSize before page, unlike
     * getUserRedPacketList. Callers must follow this method's own parameter order.
     */
    fun getUserBeans(callback: Observer<BaseResponse<UserBeansResponse>>, sign: String?, pageSize: String?, page: String?){
        ApiServiceCenter.instance.getUserService()
                .getUserBeans(LoginManager.token, sign, pageSize, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }
}
