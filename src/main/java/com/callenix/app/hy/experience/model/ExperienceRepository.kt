/*
 * Singleton data layer for the cloud-game and account-rental screens: it wraps the experience
 * service's requests and holds two in-memory caches. Most methods look up the service from
 * ApiServiceCenter on each call, add LoginManager.token where the endpoint takes one, run the
 * request on the IO scheduler and deliver results to the caller's Observer on the Android main
 * thread. Two methods instead return the bare Observable, so the caller picks threads and
 * subscribes. The caches are plain fields with no locking, and no request method here fills them;
 * callers read and write them through the getters and setters.
 */
package com.callenix.app.hy.experience.model

import android.util.SparseArray

import com.callenix.app.hy.ApiServiceCenter
import com.callenix.app.hy.LoginManager
import com.callenix.app.hy.experience.model.vo.CloudGameInfoResponse
import com.callenix.app.hy.experience.model.vo.CloudGameOrderResponse
import com.callenix.app.hy.experience.model.vo.CloudIndexResponse
import com.callenix.app.hy.experience.model.vo.NavItem
import com.callenix.app.hy.experience.model.vo.PwRentRecResponse
import com.callenix.app.hy.experience.model.vo.ZhwAccountListResponse
import com.callenix.app.hy.experience.model.vo.ZhwFilter
import com.callenix.app.hy.experience.model.vo.ZhwGameFilterResponse
import com.callenix.app.hy.experience.model.vo.ZhwGameMoreResponse
import com.callenix.app.hy.experience.model.vo.ZhwIndexBannerResponse
import com.callenix.app.hy.experience.model.vo.ZhwIndexResponse
import com.callenix.app.hy.experience.model.vo.ZhwOrderInfoResponse
import com.callenix.app.hy.experience.model.vo.ZhwOrderPlaceResponse
import com.callenix.app.hy.experience.model.vo.ZhwOrderShanghaoIndexResponse
import com.callenix.app.hy.experience.model.vo.ZhwOrderWayResponse
import com.callenix.app.hy.experience.model.vo.ZhwShanghaoAutoResponse
import com.callenix.app.libbase.network.model.BaseResponse

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Being an object, the caches below are one shared copy for the whole process, so every screen
 * using the repository sees the same cached data until the process ends.
 */
object ExperienceRepository {

    /**
     * Last rental home response handed to setRentHotCache; it starts null and nothing in this
     * object ever resets it to null.
     */
    private var cacheZhwIndex: ZhwIndexResponse? = null
    // 已加载的租号更多 游戏列表
    private var cacheZhwGameMore = SparseArray<ZhwGameMoreResponse>()

    /**
     * Returns null until a non-null response has been stored.
     */
    fun getRentHotCache() = cacheZhwIndex

    /**
     * A null argument is ignored and the earlier cache stays, so this cannot be used to clear it;
     * the assignment inside let makes the function return Unit, or null when the argument was
     * null.
     */
    fun setRentHotCache(cache: ZhwIndexResponse?) =
        cache?.let {
            cacheZhwIndex = cache
        }

    /**
     * A null type returns null without touching the array, and SparseArray.get also gives null for
     * a type never stored.
     */
    fun getRentGameMoreCache(type: Int?): ZhwGameMoreResponse? {
        return type?.let {
            cacheZhwGameMore.get(it)
        }
    }

    /**
     * Both arguments must be non-null; put replaces any earlier entry for the same type. The key
     * is an Int while getRentGameMore takes its type as a String, so callers convert between the
     * two.
     */
    fun setRentGameMoreCache(type: Int?, cache: ZhwGameMoreResponse?) {
        if (type != null && cache != null) {
            cacheZhwGameMore.put(type, cache)
        }
    }


    /**
     * 云游戏(体验)列表
     * */
    fun getCloudNavList(callback: Observer<BaseResponse<List<NavItem>>>) {
        val experienceService =
            ApiServiceCenter.instance.experienceService
        // subscribeOn moves the network call off the caller's thread and observeOn delivers
        // onNext, onError and onComplete on the main thread, so the Observer may touch views
        // directly; every callback-style method below repeats this pair.
        experienceService.getCloudNav()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
    }

    /**
     * 云游戏列表
     * */
    fun getCloudList(
        callback: Observer<BaseResponse<CloudIndexResponse>>
    ) {
        val experienceService =
            ApiServiceCenter.instance.experienceService

        experienceService.getCloudIndex()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
    }

    /**
     * 获取云游戏详情数据
     * */
    fun getCloudGameInfo(
        callback: Observer<BaseResponse<CloudGameInfoResponse>>,
        gameId: String?
    ) {
        val experienceService =
            ApiServiceCenter.instance.experienceService

        // gameId is passed through unchecked, including null.
        experienceService.getCloudGameInfo(LoginManager.token, gameId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
    }

    /**
     * 创建云游戏订单
     * */
    fun createCloudGameOrder(
        callback: Observer<BaseResponse<CloudGameOrderResponse>>,
        gameId: String?
    ) {
        val experienceService =
            ApiServiceCenter.instance.experienceService

        // Only gameId is given, by name, and no token is passed from here, unlike the detail
        // request above.
        experienceService.createCloudGameOrder(gameId = gameId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
    }

    /**
     * 租号玩主页
     * */
    fun getRentHome(callback: Observer<BaseResponse<out Any>>) {
        val experienceService =
            ApiServiceCenter.instance.experienceService
        // merge subscribes to both requests at once and forwards each response as it arrives, so
        // the Observer gets two onNext calls in no fixed order and must tell them apart by their
        // data type. A banner failure is turned into a response with null data so it cannot end
        // the stream, while an index failure still reaches onError; onComplete comes only after
        // both finish.
        Observable.merge<BaseResponse<out Any>>(
            experienceService.getZhwIndex(),
            experienceService.getZhwIndexBanner().onErrorReturn { BaseResponse(null) as BaseResponse<ZhwIndexBannerResponse> }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)

    }

    /**
     * 租号玩更多
     * */
    fun getRentGameMore(
        callback: Observer<BaseResponse<ZhwGameMoreResponse>>,
        type: String?
    ) {
        val experienceService =
            ApiServiceCenter.instance.experienceService

        // The result is not written into cacheZhwGameMore here; callers do that with
        // setRentGameMoreCache.
        experienceService.getZhwGameMore(LoginManager.token, type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
    }

    /**
     * 租号玩 账号列表
     * */
    fun getRentAccountList(
        callback: Observer<BaseResponse<ZhwAccountListResponse>>,
        gameId: String?,
        zoneId: String? = null,
        serverId: String? = null,
        orderType: String? = null,
        orderWay: String? = null,
        page: String? = null,
        pageSize: String? = null,
        adptSys: String?
    ) {
        val experienceService =
            ApiServiceCenter.instance.experienceService

        // Arguments go to the service in the same order as this method's parameters. The filters
        // default to null, but adptSys has no default and comes after them, so callers that skip
        // filters must name it.
        experienceService.getZhwAccountList(
            LoginManager.token,
            gameId,
            zoneId,
            serverId,
            orderType,
            orderWay,
            page,
            pageSize,
            adptSys
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
    }

    fun getRentGameFilter(
        callback: Observer<BaseResponse<ZhwGameFilterResponse>>,
        gameId: String?
    ) {
        val experienceService =
            ApiServiceCenter.instance.experienceService

        // Fetches the filter options for one game; gameId is passed through, null included.
        experienceService.getZhwGameFilter(LoginManager.token, gameId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
    }

    fun getRentGameServer(
        callback: Observer<BaseResponse<List<ZhwFilter>>>,
        gameId: String?,
        zoneId: String?
    ) {
        val experienceService =
            ApiServiceCenter.instance.experienceService

        // Fetches the server list for one zone of a game, so it needs the zone chosen from the
        // filter data first.
        experienceService.getZhwGameServer(LoginManager.token, gameId, zoneId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
    }

    fun getRentAccountDetails(
        callback: Observer<BaseResponse<out Any>>,
        actId: String?
    ) {
        val experienceService =
            ApiServiceCenter.instance.experienceService

        // Like getRentHome, this merges two requests into one stream and the Observer receives two
        // responses in arrival order. The casts to BaseResponse<Any> only let merge accept both
        // sources. Neither source has an error fallback, so a failure in either one ends the
        // stream with onError.
        Observable.merge<BaseResponse<Any>>(
            experienceService.getZhwAccountDetail(
                LoginManager.token,
                actId
            ) as Observable<BaseResponse<Any>>,
            experienceService.getZhwAccountDetailData(
                LoginManager.token,
                actId
            ) as Observable<BaseResponse<Any>>
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
    }

    fun placeRentOrder(
        callback: Observer<BaseResponse<ZhwOrderPlaceResponse>>,
        actId: String?,//租号的id
        rentType: String?,
        rentWay: String?,
        rentHours: String?,//租用时长
        apntTime: String?,//预约时间
        password: String?,//支付密码
        packetId: String?,//使用的优惠券id
        orderMoney: String?,//最后使用的余额
        promiseMoney: String?,//最后使用的诚信金
        experienceId: String?//使用的体验券id
    ) {
        val experienceService =
            ApiServiceCenter.instance.experienceService

        // All eleven values go to the service in parameter order, token first; nothing here checks
        // or converts the amounts, durations or ids.
        experienceService.postZhwOrderPlace(
            LoginManager.token,
            actId,
            rentType,
            rentWay,
            rentHours,
            apntTime,
            password,
            packetId,
            orderMoney,
            promiseMoney,
            experienceId
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
    }

    fun getRentOrderInfo(
        callback: Observer<BaseResponse<ZhwOrderInfoResponse>>,
        orderId: String?
    ) {
        val experienceService =
            ApiServiceCenter.instance.experienceService

        // Reads a single order's info by orderId.
        experienceService.getZhwOrderInfo(LoginManager.token, orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
    }

    fun complainRentOrder(
        callback: Observer<BaseResponse<Any>>,
        orderId: String?,
        type: String?,
        content: String?,
        imgUrl: String?,
        remark: String?
    ) {
        val experienceService =
            ApiServiceCenter.instance.experienceService

        // Sends a complaint for an order; imgUrl and remark are forwarded as given, null included.
        experienceService.postZhwOrderComplain(
            LoginManager.token,
            orderId,
            type,
            content,
            imgUrl,
            remark
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
    }

    fun getRentOrderWay(
        callback: Observer<BaseResponse<ZhwOrderWayResponse>>
    ) {
        val experienceService =
            ApiServiceCenter.instance.experienceService

        // The only rental request here that takes no token or arguments.
        experienceService.getZhwOrderWay()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
    }

    /**
     * Returns the service Observable without schedulers or a subscription, so no request is made
     * until the caller subscribes, and it runs on whatever thread the caller chooses.
     * LoginManager.token is read when this method is called, not when the stream is subscribed.
     */
    fun getRentOrderShanghaoIndexObservable(
        action: String?,
        dh: String?,
        bbh: String?,
        sys: String?,
        fr: String?,
        longitude: String?,
        latitude: String?,
        address: String?,
        qq: String?,
        androidvname: String?,
        ios_sys_ver: String?,
        device: String?
    ): Observable<BaseResponse<ZhwOrderShanghaoIndexResponse>> {
        val experienceService =
            ApiServiceCenter.instance.experienceService
        return experienceService.zhwOrderShanghaoIndex(
            LoginManager.token,
            action,
            dh,
            bbh,
            sys,
            fr,
            longitude,
            latitude,
            address,
            qq,
            androidvname,
            ios_sys_ver,
            device
        )
    }

    /**
     * Same pattern as above: a bare Observable, with the token captured at call time.
     */
    fun getRentShanghaoAutoObservable(gameid: String?, fr: String?): Observable<BaseResponse<ZhwShanghaoAutoResponse>> {
        val experienceService =
            ApiServiceCenter.instance.experienceService
        return experienceService.zhwShanghaoAuto(LoginManager.token, gameid, fr)
    }

    fun getPwRentRec(
        callback: Observer<BaseResponse<PwRentRecResponse>>,
        orderId: String?,
        gameName: String?
    ) {
        val experienceService =
            ApiServiceCenter.instance.experienceService

        // Fetches a record for an order, keyed by orderId and gameName, using the same schedulers
        // as the other callback methods.
        experienceService.getPwRentRec(LoginManager.token, orderId, gameName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
    }
}
