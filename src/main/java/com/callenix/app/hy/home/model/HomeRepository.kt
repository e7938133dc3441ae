/*
 * Wraps the main-page network service in static calls that fire requests for feeds, search,
 * topics, matches, likes, comments, sharing, banners and popups. Each call builds an RxJava
 * Observable from ApiServiceCenter's mainPageService, runs it on the io scheduler, delivers on the
 * Android main thread and subscribes at once, so the request starts as soon as the function is
 * called. Results go to the caller's Observer, or are dropped when a nullable callback is null.
 * Many calls read LoginManager.token when the call is made, not when the response arrives.
 * getDynamicAndMatchData chains a match request and a topic-area request and merges both into one
 * always-successful Pair.
 */
package com.callenix.app.hy.home.model

import android.text.TextUtils
import com.callenix.app.hy.ApiServiceCenter
import com.callenix.app.hy.LoginManager
import com.callenix.app.hy.home.model.vo.CollectResultResponse
import com.callenix.app.hy.home.model.vo.DefaultPublishResponse
import com.callenix.app.hy.home.model.vo.DynamicComment
import com.callenix.app.hy.home.model.vo.DynamicCommentReply
import com.callenix.app.hy.home.model.vo.DynamicDetailResponse
import com.callenix.app.hy.home.model.vo.DynamicList
import com.callenix.app.hy.home.model.vo.DynamicListResponse
import com.callenix.app.hy.home.model.vo.DynamicReplyDetailResponse
import com.callenix.app.hy.home.model.vo.DynamicWithResponse
import com.callenix.app.hy.home.model.vo.HomeMatchListResponse
import com.callenix.app.hy.home.model.vo.IndexBannerResponse
import com.callenix.app.hy.home.model.vo.IndexPopupResponse
import com.callenix.app.hy.home.model.vo.IndexResponse
import com.callenix.app.hy.home.model.vo.LabelListResponse
import com.callenix.app.hy.home.model.vo.SearchResultResponse
import com.callenix.app.hy.home.model.vo.TopicAreaResponse
import com.callenix.app.hy.home.model.vo.TopicListResponse
import com.callenix.app.hy.home.model.vo.TopicMatchResponse
import com.callenix.app.hy.home.model.vo.TopicSearchResultResponse
import com.callenix.app.libbase.network.model.BaseResponse
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.JvmStatic

class HomeRepository {

    /**
     * Functions here return Unit rather than a Disposable, so a caller that needs to cancel must
     * keep the Disposable handed to its Observer's onSubscribe.
     */
    companion object {

        const val TAG = "HomeRepository"

        /**
         * 获取动态列表
         * */
        @JvmStatic
        fun getRecommendList(
            callback: Observer<BaseResponse<DynamicListResponse>>?,
            id: String,
            pageIndex: Int = 0,
            pageSize: Int = 20
        ) {
            // Reads the login token now and pages from index 0 by default, while the search and
            // detail calls below default to page 1.
            val observable = ApiServiceCenter.getInstance()
                .mainPageService
                .getPostList(LoginManager.token, id, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            // With a callback the Observer receives onSubscribe, onNext and onError; without one
            // the request still runs and its response is discarded.
            if (callback != null) {
                observable.subscribe(callback)
            } else {
                // A bare subscribe() is still needed to start the request, because the chain built
                // above is cold and does nothing until subscribed.
                observable.subscribe()
            }
        }

        /**
         * 获取热门赛事列表
         * */
        @JvmStatic
        fun getHomeMatchList(
            callback: Observer<BaseResponse<HomeMatchListResponse>>?,
            id: String,
            matchData: String? = null,
            pageIndex: Int = 0,
            pageSize: Int = 20
        ) {
            // Sends no token; matchData is forwarded as null when omitted, and the id and paging
            // values are passed through unchanged.
            val observable = ApiServiceCenter.getInstance()
                .mainPageService
                .getHomeMatchList(id, matchData, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            if (callback != null) {
                observable.subscribe(callback)
            } else {
                observable.subscribe()
            }
        }

        /**
         * 获取首页导航栏标签
         * */
        @JvmStatic
        fun getIndexList(callback: Observer<BaseResponse<List<IndexResponse>>>?) {
            // Takes no arguments and no token, and the response body is a list of navigation
            // entries.
            val observable = ApiServiceCenter.getInstance()
                .mainPageService
                .getIndexList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            if (callback != null) {
                observable.subscribe(callback)
            } else {
                observable.subscribe()
            }
        }

        /**
         *  发布动态
         * */
        @JvmStatic
        fun publishDynamic(
            callback: Observer<BaseResponse<Any>>?,
            id: String,
            content: String,
            medias: List<String>? = null,
            videoCoverUri: String? = null,
            audioDuration: String? = null
        ) {
            // Arguments are positional, so the token goes fifth, between videoCoverUri and
            // audioDuration; reordering them here would send values into the wrong request fields.
            val observable = ApiServiceCenter.getInstance()
                .mainPageService
                .postPublishDynamic(
                    id,
                    content,
                    medias,
                    videoCoverUri,
                    LoginManager.token,
                    audioDuration
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            if (callback != null) {
                observable.subscribe(callback)
            } else {
                observable.subscribe()
            }
        }

        /**
         *  搜索关键词 section
         * */
        @JvmStatic
        fun searchKeyword(
            callback: Observer<BaseResponse<SearchResultResponse>>?,
            keyword: String,
            pageIndex: Int = 1,
            pageSize: Int = 20
        ) {
            // Keyword search pages from 1 with 20 items by default and sends no token.
            val observable = ApiServiceCenter.getInstance()
                .mainPageService
                .searchKeywords(keyword, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            if (callback != null) {
                observable.subscribe(callback)
            } else {
                observable.subscribe()
            }
        }

        /**
         *  搜索动态 section
         * */
        @JvmStatic
        fun searchDynamic(
            callback: Observer<BaseResponse<DynamicList>>?,
            keyword: String,
            pageIndex: Int = 1,
            pageSize: Int = 20
        ) {
            // Same paging defaults and token-free call as searchKeyword, but the response is typed
            // as a DynamicList.
            val observable = ApiServiceCenter.getInstance()
                .mainPageService
                .searchDynamic(keyword, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            if (callback != null) {
                observable.subscribe(callback)
            } else {
                observable.subscribe()
            }
        }

        /**
         *  搜索话题 section
         * */
        @JvmStatic
        fun searchTopic(
            callback: Observer<BaseResponse<TopicSearchResultResponse>>?,
            keyword: String,
            pageIndex: Int = 1,
            pageSize: Int = 20
        ) {
            // Topic search follows the same paging defaults, with a TopicSearchResultResponse as
            // the result.
            val observable = ApiServiceCenter.getInstance()
                .mainPageService
                .searchTopic(keyword, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            if (callback != null) {
                observable.subscribe(callback)
            } else {
                observable.subscribe()
            }
        }

        /**
         *  点赞动态
         * */
        @JvmStatic
        fun praiseDynamic(callback: Observer<BaseResponse<Any>>, dynamicID: String) {
            // dynamicID fills both id arguments of praise, and because the callback is non-null
            // the response is always delivered to it.
            ApiServiceCenter.getInstance()
                .mainPageService
                .praise(LoginManager.token, dynamicID, dynamicID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
        }

        /**
         *  点赞动态评论
         * */
        @JvmStatic
        fun praiseDynamicComment(callback: Observer<BaseResponse<Any>>, id: String) {
            // Same shape as praiseDynamic: the comment id is sent in both id positions together
            // with the token.
            ApiServiceCenter.getInstance()
                .mainPageService
                .dynamicCommentPraise(LoginManager.token, id, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
        }

        /**
         *  点赞动态评论的回复
         * */
        @JvmStatic
        fun praiseDynamicCommentReply(callback: Observer<BaseResponse<Any>>, id: String) {
            // Same shape again, for a reply under a comment; the reply id fills both id positions.
            ApiServiceCenter.getInstance()
                .mainPageService
                .dynamicCommentReplyPraise(LoginManager.token, id, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
        }

        /**
         *  对动态不感兴趣
         * */
        @JvmStatic
        fun unInterestedDynamic(callback: Observer<BaseResponse<Any>>?, dynamicID: String?) {
            // dynamicID may be null here and is forwarded as is, in both id positions of
            // shieldDynamic.
            val observable = ApiServiceCenter.getInstance()
                .mainPageService
                .shieldDynamic(LoginManager.token, dynamicID, dynamicID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            if (callback != null) {
                observable.subscribe(callback)
            } else {
                observable.subscribe()
            }
        }

        /**
         *  获取话题相关标签列表 section
         * */
        @JvmStatic
        fun getTopicLabelList(callback: Observer<BaseResponse<LabelListResponse>>?) {
            // Only the token is sent; the labels returned are what getTopicListByLabel expects as
            // labelID.
            val observable = ApiServiceCenter.getInstance()
                .mainPageService
                .getTopicLabelList(LoginManager.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            if (callback != null) {
                observable.subscribe(callback)
            } else {
                observable.subscribe()
            }
        }

        /**
         *  获取话题列表 根据标签id
         * */
        @JvmStatic
        fun getTopicListByLabel(
            labelID: String?, callback: Observer<BaseResponse<TopicListResponse>>?,
            pageIndex: String? = null, pageSize: String? = null
        ) {
            // Paging is passed as nullable strings, so omitting pageIndex or pageSize forwards
            // null instead of a number.
            val observable = ApiServiceCenter.getInstance()
                .mainPageService
                .getTopicList(LoginManager.token, labelID, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            if (callback != null) {
                observable.subscribe(callback)
            } else {
                observable.subscribe()
            }
        }

        /**
         *  获取关注的话题列表
         * */
        @JvmStatic
        fun getConcernedTopicList(
            callback: Observer<BaseResponse<TopicListResponse>>?,
            pageIndex: String? = null, pageSize: String? = null
        ) {
            // Same string paging as getTopicListByLabel, but the list comes from the user's
            // followed topics, identified by the token.
            val observable = ApiServiceCenter.getInstance()
                .mainPageService
                .getConcernedTopicList(LoginManager.token, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            if (callback != null) {
                observable.subscribe(callback)
            } else {
                observable.subscribe()
            }
        }

        /**
         *  获取话题整个页面的动态列表、赛事数据
         * */
        @JvmStatic
        fun getDynamicAndMatchData(
            callback: Observer<BaseResponse<Pair<TopicAreaResponse?, TopicMatchResponse?>>>?,
            topicId: String?, matchId: String?
        ) {
            // The service is fetched once so both chained requests below use the same instance.
            val mainPageService = ApiServiceCenter.getInstance().mainPageService
            // A response counts as successful only when code is "200" and status is "1"; if either
            // differs, its data is not stored.
            val success: (code: String?, status: String?) -> Boolean =
                { code, status -> code == "200" && status == "1" }
            // Null and "" are treated alike, so an empty id skips a request instead of sending a
            // blank id.
            val empty: (String?) -> Boolean = { TextUtils.isEmpty(it) }
            // Shared by both flatMap steps: the first fills the second slot with match data, the
            // next fills the first slot with area data, and the last wraps the pair.
            var totalData: Pair<TopicAreaResponse?, TopicMatchResponse?> = Pair(null, null)

            // 话题赛事接口
            val observable = if (empty(matchId)) {
                // With no matchId, a placeholder carrying null data is emitted in place of the
                // match request; the cast only unifies the generic type with the service's
                // Observable.
                Observable.just(BaseResponse<TopicMatchResponse?>(null) as BaseResponse<TopicMatchResponse>)
            } else {
                // onErrorReturnItem turns a failed match request into the same null-data
                // placeholder, so a network error does not stop the topic-area request that
                // follows.
                mainPageService
                    .getTopicMatchList(
                        topicId = matchId
                    )
                    .onErrorReturnItem(BaseResponse<TopicMatchResponse?>(null) as BaseResponse<TopicMatchResponse>)
            }

                .flatMap {
                    // Stores the match data only on success; a failed or placeholder response
                    // leaves the second slot null.
                    if (success.invoke(it.code, it.status)) {
                        // The first slot is copied unchanged so this step replaces only the match
                        // half of the pair.
                        totalData = Pair(totalData.first, it.data)
                    }
                    // 话题圈子接口，依赖[话题赛事接口]的id
                    val id = if (!empty(topicId)) topicId else it.data?.topInfo?.topicId?.toString()
                    // The area id comes from topicId when it is non-empty, otherwise from the
                    // match data's topInfo.topicId, read whether or not the match call succeeded.
                    // Example: topicId "" and topInfo.topicId 42 request area "42" sorted
                    // "newest"; if neither id is available, a null-data placeholder stands in.
                    if (empty(id)) Observable.just(BaseResponse<TopicAreaResponse?>(null) as BaseResponse<TopicAreaResponse>)
                    else mainPageService
                        .getTopicArea(
                            id = id,
                            type = "newest"
                        )
                        .onErrorReturnItem(BaseResponse<TopicAreaResponse?>(null) as BaseResponse<TopicAreaResponse>)
                }
                .flatMap {
                    // Runs after the area request or its placeholder; only a successful response
                    // fills the first slot.
                    if (success.invoke(it.code, it.status)) {
                        // Keeps the match data saved by the previous step while adding the area
                        // data.
                        totalData = Pair(it.data, totalData.second)
                    }

                    // 强制让两个接口的返回都为成功
                    val response = BaseResponse<Pair<TopicAreaResponse?, TopicMatchResponse?>>(totalData)
                    // Forces status and code to the values the success check accepts, so the
                    // callback always sees success even when one or both halves are null; callers
                    // must null-check each half.
                    response.status = "1"
                    // Together with the status above, this makes the merged response match what
                    // `success` treats as a successful response.
                    response.code = "200"
                    // Emits one merged response, so the callback gets a single onNext for both
                    // requests.
                    Observable.just(response)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            // Both chained requests start only here; when callback is null the merged result is
            // discarded.
            if (callback != null) {
                observable.subscribe(callback)
            } else {
                observable.subscribe()
            }
        }

        /**
         *  获取话题的动态列表 根据话题id
         * */
        @JvmStatic
        fun getTopicDynamicData(
            topicID: String?,
            sortType: String?,
            callback: Observer<BaseResponse<TopicAreaResponse>>?,
            pageIndex: String? = null,
            pageSize: String? = null
        ) {
            // sortType is passed through as the area's type, unlike the fixed "newest" used in
            // getDynamicAndMatchData, and null paging strings are forwarded as is.
            val observable = ApiServiceCenter.getInstance()
                .mainPageService
                .getTopicArea(id = topicID, type = sortType, pageIndex = pageIndex, pageSize = pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            if (callback != null) {
                observable.subscribe(callback)
            } else {
                observable.subscribe()
            }
        }

        /**
         *  获取话题的赛事数据 根据话题的id
         * */
        @JvmStatic
        fun getTopicMatchData(
            callback: Observer<BaseResponse<TopicMatchResponse>>?,
            matchId: String?,
            pageIndex: String? = null,
            pageSize: String? = null
        ) {
            // The match id is sent through the service's topicId parameter, the same one
            // getDynamicAndMatchData fills from matchId.
            val observable = ApiServiceCenter.getInstance()
                .mainPageService
                .getTopicMatchList(
                    topicId = matchId,
                    pageIndex = pageIndex,
                    pageSize = pageSize
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            if (callback != null) {
                observable.subscribe(callback)
            } else {
                observable.subscribe()
            }
        }

        /**
         *  关注、取关 根据话题的id
         * */
        @JvmStatic
        fun followOrCancelTopic(
            topicID: String?, callback: Observer<BaseResponse<Any>>?
        ) {
            // topicID fills both id arguments alongside the token; the call is the same whether
            // the user follows or unfollows.
            val observable = ApiServiceCenter.getInstance()
                .mainPageService
                .followOrCancel(LoginManager.token, topicID, topicID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            if (callback != null) {
                observable.subscribe(callback)
            } else {
                observable.subscribe()
            }
        }

        /**
         *  收藏动态
         * */
        @JvmStatic
        fun collectDynamic(
            dynamicID: String?, callback: Observer<BaseResponse<CollectResultResponse>>?
        ) {
            // Same token-plus-doubled-id shape as praiseDynamic, but the result is a
            // CollectResultResponse.
            val observable = ApiServiceCenter.getInstance()
                .mainPageService
                .collectDynamic(LoginManager.token, dynamicID, dynamicID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            if (callback != null) {
                observable.subscribe(callback)
            } else {
                observable.subscribe()
            }
        }

        /**
         *  分享动态
         * */
        @JvmStatic
        fun shareDynamic(
            dynamicID: String?, deviceNum: String?, shareType: String?, // 分享平台
            callback: Observer<BaseResponse<Any>>?
        ) {
            // Sends the token, the dynamic id, a device number and the share platform code, all
            // nullable and forwarded unchanged.
            val observable = ApiServiceCenter.getInstance()
                .mainPageService.shareDynamic(
                    LoginManager.token, dynamicID, deviceNum,
                    shareType
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            if (callback != null) {
                observable.subscribe(callback)
            } else {
                observable.subscribe()
            }
        }

        /**
         *  首页轮播图
         * */
        @JvmStatic
        fun getIndexBanner(
            callback: Observer<BaseResponse<IndexBannerResponse>>, id: String?
        ) {
            // The callback is required and no token is sent; id is passed through even when null.
            ApiServiceCenter.getInstance()
                .mainPageService
                .getIndexBanner(id = id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
        }

        /**
         *  获取跟随内容
         * */
        @JvmStatic
        fun getDynamicWith(
            callback: Observer<BaseResponse<DynamicWithResponse>>, id: String?
        ) {
            // Same token-free, required-callback shape as getIndexBanner, with a
            // DynamicWithResponse result.
            ApiServiceCenter.getInstance()
                .mainPageService
                .getDynamicWith(id = id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
        }

        /**
         *  删除自己的动态
         * */
        @JvmStatic
        fun removeDynamic(
            dynamicID: String?, callback: Observer<BaseResponse<Any>>?
        ) {
            // The dynamic id is sent once here, not twice as in the like and collect calls.
            val observable = ApiServiceCenter.getInstance()
                .mainPageService
                .removeDynamic(LoginManager.token, dynamicID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            if (callback != null) {
                observable.subscribe(callback)
            } else {
                observable.subscribe()
            }
        }

        /**
         *  获取发帖页面的默认展示内容
         * */
        @JvmStatic
        fun getDefaultPublishInfo(
            callback: Observer<BaseResponse<DefaultPublishResponse>>
        ) {
            // Sends no arguments at all, and the callback is required.
            ApiServiceCenter.getInstance()
                .mainPageService
                .getDefaultPublishInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
        }

        /**
         *  获取动态详情
         * */
        @JvmStatic
        fun getDynamicDetail(
            callback: Observer<BaseResponse<DynamicDetailResponse>>, id: String,
            pageIndex: Int = 1, size: Int = 20
        ) {
            // The token is sent so the response can reflect the current user; comment paging
            // starts at page 1 with 20 items by default.
            ApiServiceCenter.getInstance()
                .mainPageService
                .getDynamicDetail(LoginManager.token, id, pageIndex, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
        }

        /**
         *  获取动态回复列表
         * */
        @JvmStatic
        fun getDynamicReplyDetail(
            callback: Observer<BaseResponse<DynamicReplyDetailResponse>>, id: String,
            pageIndex: Int = 1, size: Int = 20
        ) {
            // Same paging defaults as getDynamicDetail, but id refers to the item whose reply list
            // is loaded.
            ApiServiceCenter.getInstance()
                .mainPageService
                .getDynamicReplyDetail(LoginManager.token, id, pageIndex, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
        }

        /**
         * 动态评论 action: review
         * */
        @JvmStatic
        fun postDynamicReview(
            callback: Observer<BaseResponse<DynamicComment>>, id: String,
            body: String?
        ) {
            // body may be null and is forwarded unchanged with the token and the dynamic id.
            ApiServiceCenter.getInstance()
                .mainPageService
                .postDynamicReview(LoginManager.token, id, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
        }

        /**
         * 动态评论、回复 action: reply
         * */
        @JvmStatic
        fun postDynamicReply(
            callback: Observer<BaseResponse<DynamicCommentReply>>, id: String,
            dynamicCommentId: Int, body: String?, isDynamicReply: Int,
            dynamicReplyId: Int?, dynamicReplyIdUserId: Int?
        ) {
            // Arguments are positional: dynamicCommentId names the parent comment, isDynamicReply
            // is an integer flag, and the two nullable reply ids are forwarded unchanged, even
            // when null.
            ApiServiceCenter.getInstance()
                .mainPageService
                .postDynamicReply(
                    LoginManager.token, id, dynamicCommentId, body, isDynamicReply,
                    dynamicReplyId, dynamicReplyIdUserId
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
        }

        /**
         * 首页弹窗
         * */
        @JvmStatic
        fun getHomePopup(callback: Observer<BaseResponse<IndexPopupResponse>>) {
            // Sends only the token, so the popup returned can depend on which user is logged in.
            ApiServiceCenter.getInstance()
                .mainPageService
                .getIndexPopup(LoginManager.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
        }
    }
}
