/*
 * Drives a search screen: a keyword, a first search that returns topics and dynamics together,
 * separate paging for each kind, and a keyword history persisted through SPUtil. searchByKeyword
 * resets both page counters and replaces both result lists. loadMoreTopicData and
 * loadMoreDynamicData each advance their own counter and append to the existing list in place. The
 * visibility LiveData switch the screen between the history panel and the result lists. History is
 * read once at construction, edited in memory and written back only in onCleared, while
 * cleanHistory deletes the stored key at once.
 */
package com.callenix.app.hy.home.viewmodel

import androidx.lifecycle.MutableLiveData

import com.callenix.app.hy.home.model.HomeRepository
import com.callenix.app.hy.home.model.vo.DynamicItem
import com.callenix.app.hy.home.model.vo.DynamicList
import com.callenix.app.hy.home.model.vo.SearchResultResponse
import com.callenix.app.hy.home.model.vo.TopicResultItem
import com.callenix.app.hy.home.model.vo.TopicSearchResultResponse
import com.callenix.app.hy.misc.util.toList
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.template.TemplateObserver
import com.callenix.app.libbase.util.SPUtil
import com.google.gson.Gson

class SearchViewModel : BaseViewModel() {
    /**
     * Page counters start at 1, the page the first search always requests.
     */
    var pageIndexTopic = 1
    var pageIndexDynamic = 1

    /**
     * Recomputed after each successful response as current page < totalPage. For example, page 1
     * with totalPage "3" gives true, while page 3 gives false. A missing totalPage counts as 0,
     * which gives false.
     */
    var enableLoadMoreTopic = false
    var enableLoadMoreDynamic = false

    companion object {
        const val TAG = "SearchViewModel"
        /**
         * Used both for the first search and for every load-more request.
         */
        const val pageSize = 20
    }

    val searchTopicResult = MutableLiveData<MutableList<TopicResultItem>>()
    val searchDynamicResult = MutableLiveData<MutableList<DynamicItem>>()
    val showTotalError = MutableLiveData<Boolean>()
    val showTotalEmpty = MutableLiveData<Boolean>()
    val showTotalSuccess = MutableLiveData<Boolean>()

    val isVisibleList =
            MutableLiveData<Boolean>(false) // 显示话题&动态列表/或显示历史搜索记录
    val isVisibleHistory = MutableLiveData<Boolean>()
    val keyword = MutableLiveData<String>("")
    /**
     * Parsed once from the stored string when the view model is created.
     */
    val searchHistory = MutableLiveData<MutableList<String>>().also {
        it.value = SPUtil.getString("searchHistory").toList()
    }

    init {
        isVisibleHistory.value =
                searchHistory.value // 若有搜索历史纪录，显示历史搜索记录，否则不显示
                        ?.run {
                            this.isNotEmpty()
                        } ?: false
    }

    fun searchByKeyword() {
        // A null or empty keyword returns before any request, leaving the counters and lists
        // untouched.
        val text = keyword.value ?: return
        if (text.isEmpty()) return
        pageIndexTopic = 1
        pageIndexDynamic = 1
        val observer = object : TemplateObserver<SearchResultResponse>(this) {
            override fun onSuccess(data: SearchResultResponse?) {
                // History is updated before the result count is checked, so searches with no hits
                // are recorded too. A keyword is added at the front only if absent, so a repeated
                // keyword keeps its old position. When the list grows past 10, the last entry is
                // dropped: 10 entries plus a new one give 11, and the oldest is removed.
                val history = searchHistory.value
                history?.also {
                    if (!it.contains(text)) it.add(0, text)
                    if (it.size > 10) it.removeAt(it.size - 1)
                }
                // The same list object is posted again so that observers are notified of the
                // in-place edit.
                searchHistory.value = history

                val res = data?.topic_list?.data?.size ?: 0
                val res2 = data?.dynamic_list?.data?.size ?: 0
                // When nothing is found, only showTotalEmpty is set, so the previous result lists,
                // load-more flags and visibility stay as they were.
                if (res == 0 && res2 == 0) {
                    showTotalEmpty.value = true
                } else {
                    showTotalSuccess.value = true
                    isVisibleHistory.value = false
                    isVisibleList.value = true
                    data?.also {
                        enableLoadMoreTopic =
                                pageIndexTopic < (it.topic_list.totalPage?.toInt() ?: 0)
                        enableLoadMoreDynamic =
                                pageIndexDynamic < (it.dynamic_list.totalPage?.toInt() ?: 0)

                        // These replace the lists rather than append, unlike the load-more paths.
                        searchTopicResult.value = it.topic_list.data
                        searchDynamicResult.value = it.dynamic_list.data
                    }
                }
            }
            
            override fun onError(e: Throwable) {
                super.onError(e)
                // The default error handling still runs first; this only adds the screen-level
                // error flag.
                showTotalError.value = true
            }
        }
        HomeRepository.searchKeyword(observer, text, 1, pageSize)
    }

    fun loadMoreDynamicData() {
        // The index is bumped before the request and is rolled back if the request fails.
        pageIndexDynamic += 1
        val observer = object : TemplateObserver<DynamicList>(this) {
            override fun onSuccess(data: DynamicList?) {
                isVisibleHistory.value = false
                isVisibleList.value = true
                
                // The counter was already advanced before the request, so this compares the page
                // just loaded.
                enableLoadMoreDynamic = pageIndexDynamic < (data?.totalPage?.toInt() ?: 0)
                // With no list yet, the response list is taken directly. Otherwise the new items
                // are appended to the existing list, and null data counts as empty.
                if (searchDynamicResult.value == null) {
                    searchDynamicResult.value = data?.data
                } else {
                    val dynamics = searchDynamicResult.value
                    dynamics?.also { history ->
                        val newOne = data?.data ?: listOf()
                        history.addAll(newOne)
                    }
                    searchDynamicResult.value = dynamics
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                pageIndexDynamic -= 1
            }
        }
        // The current keyword is reused, and a null keyword is sent as an empty string.
        HomeRepository.searchDynamic(observer, keyword.value ?: "",
                pageIndexDynamic, pageSize)
    }

    fun loadMoreTopicData() {
        // The counter is advanced before the request and rolled back in onError, as for dynamics.
        // Topic responses nest their page under list.
        pageIndexTopic += 1
        val observer = object : TemplateObserver<TopicSearchResultResponse>(this) {
            override fun onSuccess(data: TopicSearchResultResponse?) {
                isVisibleHistory.value = false
                isVisibleList.value = true
                
                enableLoadMoreTopic = pageIndexTopic < (data?.list?.totalPage?.toInt() ?: 0)
                if (searchTopicResult.value == null) {
                    searchTopicResult.value = data?.list?.data
                } else {
                    val topics = searchTopicResult.value
                    topics?.also { history ->
                        val newOne = data?.list?.data ?: listOf()
                        history.addAll(newOne)
                    }
                    searchTopicResult.value = topics
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                pageIndexTopic -= 1
            }
        }
        HomeRepository.searchTopic(observer, keyword.value ?: "", pageIndexTopic, pageSize)
    }


    override fun onCleared() {
        super.onCleared()
        // History is persisted only here, so changes made during the screen's life are saved when
        // the view model is cleared.
        val history = Gson().toJson(searchHistory.value)
        SPUtil.saveValue("searchHistory", history)
    }
    
    /**
     * A non-empty keyword is only stored and does not start a search. An empty one hides the
     * results and shows history if any exists.
     */
    fun setKeyword(mkeyword: String) {
        keyword.value = mkeyword
        if (mkeyword.isEmpty()) {
            isVisibleList.value = false
            isVisibleHistory.value = searchHistory.value?.isNotEmpty() ?: false
        }
    }
    
    fun cleanHistory() {
        // The list is emptied in place and not posted again, so the panel is hidden through
        // isVisibleHistory instead.
        searchHistory.value?.clear()
        isVisibleHistory.value = false
        SPUtil.remove("searchHistory")
    }
}
