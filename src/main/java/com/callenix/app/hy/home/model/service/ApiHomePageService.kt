/*
 * Declares the Retrofit HTTP endpoints for the home feed, posts ("dynamics") and their comments
 * and replies, search, and topics, with each call yielding an RxJava Observable of BaseResponse
 * wrapping a typed payload. Retrofit builds the implementation, and a request is only sent once
 * the returned Observable is subscribed. The caller supplies the login token as the Authorization
 * header, or it comes from a LoginManager.getToken() default, which Kotlin evaluates afresh on
 * each call. Paging uses page and pageSize query values: some default to 1 and 20, while others
 * default to null, and Retrofit leaves null query values out of the URL.
 */
package com.callenix.app.hy.home.model.service

import com.callenix.app.hy.ApiConstant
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
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Kotlin default arguments are filled in by the calling code before the Retrofit proxy sees the
 * call, so the defaults here reach the request the same way as explicit values. Several endpoints
 * bind the same id both as the {id} path segment and as an "id" form field, so the caller passes
 * it twice; nothing here checks that the two match. A null value given for a nullable
 * Authorization header or form field is skipped by Retrofit rather than sent. Because the
 * uninterested path begins with a slash, it resolves from the base URL's host root, not from any
 * path the base URL carries.
 */
interface ApiHomePageService {

    //帖子列表
    @GET("api/v1/index/dynamic/{id}")
    fun getPostList(@Header("Authorization") token: String, @Path("id") id: String,
                            @Query("page") pageIndex: Int = 1, @Query("pageSize") size: Int = 20): Observable<BaseResponse<DynamicListResponse>>

    //首页菜单
    @GET("api/v1/index/menu")
    fun getIndexList(): Observable<BaseResponse<List<IndexResponse>>>

    /**
     * The token defaults to whatever LoginManager returns at the moment of the call, not at
     * startup. This means a login or logout between two calls changes the header. The id is
     * nullable in Kotlin, but Retrofit rejects a null path value with an IllegalArgumentException
     * when the call is built, so no request goes out in that case. For example, id "3" requests
     * api/v1/index/banner/3 with the current token in Authorization.
     */
    @GET("api/v1/index/banner/{id}")
    fun getIndexBanner( @Header("Authorization") token:String=LoginManager.getToken(),
                        @Path("id") id:String?
    ): Observable<BaseResponse<IndexBannerResponse>>

    /**
     * This takes no input other than the token, which defaults to LoginManager's current value on
     * each call. Calling it twice therefore sends two identical requests unless the login state
     * changed in between. The payload comes back as IndexPopupResponse inside BaseResponse, and
     * deciding whether to show anything is left to the subscriber.
     */
    @GET("api/v1/index/popup")
    fun getIndexPopup(@Header("Authorization") token:String=LoginManager.getToken()
        ): Observable<BaseResponse<IndexPopupResponse>>

    //首页"我的赛事"列表
    @GET("api/v1/index/dynamic/{id}")
    fun getHomeMatchList(@Path("id") id: String,
                              @Query("match_date") matchDate: String?=null,
                              @Query("page") pageIndex: Int = 1, @Query("pageSize") size: Int = 20): Observable<BaseResponse<HomeMatchListResponse>>

    //发布动态的默认信息
    @GET("api/v1/dynamic/publish/default")
    fun getDefaultPublishInfo(@Header("Authorization")
                              token:String=LoginManager.getToken()

    ): Observable<BaseResponse<DefaultPublishResponse>>

    //动态详情
    @GET("api/v1/dynamic/{id}/detail")
    fun getDynamicDetail(@Header("Authorization")
                         token:String,
                         @Path("id")
                         id:String,
                         @Query("page")
                         pageIndex:Int=1,
                         @Query("pageSize")
                         size: Int =20
    ): Observable<BaseResponse<DynamicDetailResponse>>

    //动态评论的回复列表
    @GET(ApiConstant.PATH_DYNAMIC_REPLY_DETAIL)
    fun getDynamicReplyDetail(@Header("Authorization")
                              token:String,
                              @Path("id")
                              id:String,
                              @Query("page")
                              pageIndex:Int=1,
                              @Query("pageSize")
                              size: Int =20
    ): Observable<BaseResponse<DynamicReplyDetailResponse>>

    /**
     * 动态评论 点赞
     */
    @FormUrlEncoded
    @POST("api/v1/dynamic/detail/{id}/praise")
    fun dynamicCommentPraise(@Header("Authorization")
                             token:String,
                             @Path("id")
                             id:String,
                             @Field("id")
                             sameId:String
    ): Observable<BaseResponse<Any>>
    /*
     * 动态评论-回复 点赞
     */
    @FormUrlEncoded
    @POST("api/v1/dynamic/reply/detail/{id}/praise")
    fun dynamicCommentReplyPraise(@Header("Authorization")
                                  token:String,
                                  @Path("id")
                                  id:String,
                                  @Field("id")
                                  sameId:String
    ): Observable<BaseResponse<Any>>

    /**
     * 动态评论
     */
    @FormUrlEncoded
    @POST("api/v1/dynamic/{id}/review")
    fun postDynamicReview(@Header("Authorization")
                          token: String,
                          @Path("id")
                          id: String,
                          @Field("body")
                          body: String?
    ): Observable<BaseResponse<DynamicComment>>

    /**
     * 动态评论回复
     */
    @FormUrlEncoded
    @POST("api/v1/dynamic/{id}/reply")
    fun postDynamicReply(@Header("Authorization")
                         token: String,
                         @Path("id")
                         id: String,
                         @Field("dynamic_comment_id")
                         dynamicCommentId: Int,
                         @Field("body")
                         body: String?,
                         @Field("is_dynamic_reply")
                         isDynamicReply: Int,
                         @Field("dynamic_reply_id")
                         dynamicReplyId: Int?,
                         @Field("dynamic_reply_id_user_id")
                         dynamicReplyIdUserId: Int?
    ): Observable<BaseResponse<DynamicCommentReply>>

    /**
     * The request is sent form-encoded, and the media_data[] field expands into one pair per list
     * element. For example, ["a","b"] becomes media_data[]=a&media_data[]=b. An empty list adds no
     * pairs, and Retrofit drops null values for mediaList, coverUri and audioDuration rather than
     * sending them. The token is nullable and defaults to null, which leaves out the Authorization
     * header entirely. Callers that need the request made as the logged-in user must therefore
     * pass the token themselves, unlike the endpoints that default to LoginManager.
     */
    @FormUrlEncoded
    @POST("api/v1/dynamic/publish")
    fun postPublishDynamic(@Field("topic_id")
                           topicID: String,
                           @Field("content")
                           content: String,
                           @Field("media_data[]")
                           mediaList: List<String>?,
                           @Field("cover_img_url")
                           coverUri: String?,
                           @Header("Authorization")
                           token: String? = null,
                           @Field("time_length")
                           audioDuration: String? = null
    ): Observable<BaseResponse<Any>>


    /**
     * This follows the same pattern as the banner call. The token defaults to LoginManager's
     * value, read at call time, and a null id fails in Retrofit before any request is made,
     * because it fills the {id} path segment. For example, id "42" requests
     * api/v1/dynamic/42/with, and the response is decoded as DynamicWithResponse.
     */
    @GET("api/v1/dynamic/{id}/with")
    fun getDynamicWith(@Header("Authorization") token:String=LoginManager.getToken(),
                        @Path("id") id:String?
    ): Observable<BaseResponse<DynamicWithResponse>>

    /**
     *  动态 收藏
     */
    @FormUrlEncoded
    @POST("api/v1/dynamic/{id}/follow")
    fun collectDynamic(@Header("Authorization")
                      token: String,
                      @Path("id")
                      dynamicID:String?,
                      @Field("id")
                      id:String?
    ):Observable<BaseResponse<CollectResultResponse>>

    /**
     * 动态点赞，帖子,赛事详情点赞
     */
    @FormUrlEncoded
    @POST("api/v1/dynamic/{id}/praise")
    fun praise(@Header("Authorization")
               token: String,
               @Path("id")
               id: String,
               @Field("id")
               sameId: String
    ): Observable<BaseResponse<Any>>

    /**
     * 删除动态
     */
    @POST("api/v1/dynamic/{id}/remove")
    fun removeDynamic(@Header("Authorization") token: String?, @Path("id") id: String?): Observable<BaseResponse<Any>>


    /**
     *  分享动态
     */
    @FormUrlEncoded
    @POST("api/v1/dynamic/{id}/share")
    fun shareDynamic(@Header("Authorization") token: String?, @Path("id") dynamicID: String?,
                     @Field("device_number") device_number: String?,
                     @Field("share_type")
                     share_type: String?): Observable<BaseResponse<Any>>

    // 搜索
    @GET("api/v1/index/search")
    fun searchKeywords(@Query("key_word") keyword: String,
                       @Query("page") pageIndex: Int = 1,
                       @Query("pageSize") pageSize: Int = 20): Observable<BaseResponse<SearchResultResponse>>
    // 搜索 动态
    @GET("api/v1/index/search/dynamic")
    fun searchDynamic(@Query("key_word") keyword: String,
                    @Query("page") pageIndex: Int = 1,
                    @Query("pageSize") pageSize: Int = 20):Observable<BaseResponse<DynamicList>>
    //搜索 话题
    @GET("api/v1/index/search/topic")
    fun searchTopic(@Query("key_word") keyword:String,
                    @Query("page") pageIndex: Int = 1,
                    @Query("pageSize") pageSize: Int = 20):Observable<BaseResponse<TopicSearchResultResponse>>

    //话题 赛事
    @GET("api/v1/match/{id}/list")
    fun getTopicMatchList(@Header("Authorization")
                              token: String=LoginManager.getToken(),
                              @Path("id") topicId: String?,
                              @Query("page") pageIndex: String ?= null,
                              @Query("pageSize") pageSize: String ?= null
                              ): Observable<BaseResponse<TopicMatchResponse>>

    //首页标签配置 话题分类
    @GET("api/v1/label/list")
    fun getTopicLabelList(@Header("Authorization")
                          token: String ): Observable<BaseResponse<LabelListResponse>>

    //从 话题标签  增加话题
    @GET("api/v1/label/topic/{id}/list")
    fun getTopicList(@Header("Authorization")
                     token: String, @Path("id") labelID: String?,
                     @Query("page") pageIndex: String ?= null,
                     @Query("pageSize") pageSize: String ?= null ): Observable<BaseResponse<TopicListResponse>>

    //以下为 话题 api
    //关注/取消某话题
    @FormUrlEncoded
    @POST("api/v1/topic/{id}/follow")
    fun followOrCancel(@Header("Authorization") token: String,
                       @Field("id") topicID: String?,
                       @Path("id") id: String?): Observable<BaseResponse<Any>>

    //关注的话题列表
    @GET("api/v1/topic/follow/list")
    fun getConcernedTopicList(@Header("Authorization") token: String,
                              @Query("page") pageIndex: String ?= null,
                              @Query("pageSize") pageSize: String ?= null): Observable<BaseResponse<TopicListResponse>>

    //话题详情-精选
    @GET("api/v1/dynamic/{id}/special")
    fun getTopicArea(@Header("Authorization") token: String=LoginManager.getToken(),
                     @Path("id") id: String?,
                     @Query("sort_type") type: String?,
                     @Query("page") pageIndex: String ?= null,
                     @Query("pageSize") pageSize: String ?= null): Observable<BaseResponse<TopicAreaResponse>>

    /**
     * 不感兴趣（屏蔽）动态
     */
    @FormUrlEncoded
    @POST("/api/v1/dynamic/uninterested/{id}")
    fun shieldDynamic(@Header("Authorization") token: String?, @Field("id") id: String?, @Path("id") sameId: String?): Observable<BaseResponse<Any>>

}
