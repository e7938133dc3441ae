/*
 * Keeps the filter fields and paging state for an account list fetched through
 * ExperienceRepository, and publishes each result through MutableLiveData fields that a screen
 * observes. refreshData and loadMoreData set pageIndex and then run the same fetch. Its callback
 * either clears or extends one accumulated list and decides whether more pages exist. Filter and
 * server options are fetched separately and posted with null entries removed. Game lists come from
 * a cache or a network call and are ordered with PinyinComparator by title before being posted.
 */
package com.callenix.app.hy.experience.rent.viewmodel

import androidx.lifecycle.MutableLiveData

import com.callenix.app.hy.experience.model.ExperienceRepository
import com.callenix.app.hy.experience.model.vo.ZhwAccountListResponse
import com.callenix.app.hy.experience.model.vo.ZhwFilter
import com.callenix.app.hy.experience.model.vo.ZhwGameFilterResponse
import com.callenix.app.hy.experience.model.vo.ZhwGameMoreResponse
import com.callenix.app.hy.experience.model.vo.ZhwIndexResponse
import com.callenix.app.hy.experience.rent.ui.entity.RentIndexEntity
import com.callenix.app.hy.misc.indexablerv.EntityWrapper
import com.callenix.app.hy.misc.indexablerv.PinyinComparator
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.template.TemplateObserver

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Collections

class RentAccountListViewModel : BaseViewModel() {

    /**
     * Alias for the ViewModel itself, passed to each TemplateObserver, because `this` inside an
     * object expression refers to the observer.
     */
    private val viewModel = this

    var gameId: String? = null //游戏id
    var zoneId: String? = null //大区id
    var serverId: String? = null //服务器id
    var orderType: String? = null //排序方式
    var orderWay: String? = null //排序方式
    var adapterSystem: String? = null //操作系统
    /**
     * Page number starting at 1, sent as a string with each account request.
     */
    var pageIndex: Int = 1
    private var pageSize: Int = 20

    /**
     * Set after each successful page: true while pageIndex * pageSize is below the server's count.
     * For example, page 2 of size 20 with count 45 gives 40 < 45, so true. A missing count counts
     * as 0 and turns it off.
     */
    var enableLoadMore: Boolean = false

    /**
     * Collects accounts across pages; accountData is given this same list instance after every
     * success.
     */
    private val accountList = mutableListOf<ZhwAccountListResponse.Account>()

    val gameHotSelectData = MutableLiveData<List<ZhwGameMoreResponse.GameData>>()
    val gameMobileSelectData = MutableLiveData<List<ZhwGameMoreResponse.GameData>>()
    val gameClientSelectData = MutableLiveData<List<ZhwGameMoreResponse.GameData>>()
    val accountFilterData = MutableLiveData<ZhwGameFilterResponse?>()
    val serverFilterData = MutableLiveData<List<ZhwFilter>>()
    val accountData = MutableLiveData<List<ZhwAccountListResponse.Account>>()
    val showError = MutableLiveData<Boolean>()

    fun refreshData() {
        // Resetting to 1 makes the success callback clear accountList before adding the new page.
        pageIndex = 1
        fetchAccountData()
    }

    fun loadMoreData() {
        // Incremented before the request; onError steps it back so a retry asks for the same page
        // again.
        pageIndex++
        fetchAccountData()
    }

    /**
     * 获取游戏过滤器数据
     */
    fun fetchAccountFilterData() {
        ExperienceRepository.getRentGameFilter(object : TemplateObserver<ZhwGameFilterResponse>(viewModel, false) {
            override fun onSuccess(data: ZhwGameFilterResponse?) {
                accountFilterData.value = data
            }
        }, gameId)
    }

    /**
     * 获取账号过滤器数据(服务器)
     */
    fun getServerFilterData(zoneId: String?) {
        ExperienceRepository.getRentGameServer(object : TemplateObserver<List<ZhwFilter>>(viewModel, false) {
            override fun onSuccess(data: List<ZhwFilter>?) {
                // Null entries are dropped and a null body becomes an empty list, so observers
                // always receive a non-null list.
                serverFilterData.value = data?.filterNotNull().orEmpty()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // Posting an empty list on failure means observers still get a value when the
                // request fails.
                serverFilterData.value = listOf()
            }
        }, gameId, zoneId)
    }

    /**
     * 获取账号列表数据
     */
    private fun fetchAccountData() {
        ExperienceRepository.getRentAccountList(object : TemplateObserver<ZhwAccountListResponse>(viewModel, false) {
            override fun onSuccess(data: ZhwAccountListResponse?) {
                // pageIndex is read when the response arrives, so a refresh clears the old entries
                // here rather than when the request is sent.
                if (pageIndex == 1) {
                    accountList.clear()
                }
                enableLoadMore = pageIndex * pageSize < (data?.count?.toInt() ?: 0)
                data?.data?.filterNotNull()?.let {
                    for (account in it) {
                        if (account.imgurl.orEmpty().contains("http").not()) {
                            account.imgurl = "http:" + (if (account.imgurl?.indexOf("//") == 0) "" else "//") + account.imgurl
                        }
                    }
                    accountList.addAll(it)
                }
                accountData.value = accountList
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // A failed first page leaves pageIndex at 1. showError is raised only when nothing
                // is listed yet, so a failed load-more keeps the existing list.
                if (pageIndex > 1) {
                    pageIndex--
                }
                if (accountList.isEmpty()) {
                    showError.value = true
                }
            }
        },
            gameId,
            zoneId,
            serverId,
            orderType,
            if (orderType == "p") orderWay else null,
            pageIndex.toString(),
            pageSize.toString(),
            adapterSystem
        )
    }

    /**
     * 取首页热门推荐缓存中的数据
     */
    fun getHotSelectData(): ZhwIndexResponse? {
        // Merges the three cached category lists into id/title entries, sorts them and posts them
        // on the calling thread. It returns the raw cached response; when nothing is cached it
        // posts nothing and returns null.
        val hotData = ExperienceRepository.getRentHotCache()
        hotData?.let { it1 ->
            val list = mutableListOf<ZhwIndexResponse.Cate>()
            list.addAll(it1.cate1?.filterNotNull().orEmpty())
            list.addAll(it1.cate2?.filterNotNull().orEmpty())
            list.addAll(it1.cate3?.filterNotNull().orEmpty())
            val map = list.map {
                ZhwGameMoreResponse.GameData(id = it.id, title = it.title)
            }.toMutableList()
            sortByPinyin(map)
            gameHotSelectData.value = map
        }
        return hotData
    }

    /**
     * 获取全部游戏中的数据
     */
    fun getGameSelectData(type: Int) {
        // A cached response for this type skips the network; otherwise the fetched response is
        // cached before being shown.
        ExperienceRepository.getRentGameMoreCache(type)?.let { data ->
            setGameSelectData(data, type)
        } ?: run {
            ExperienceRepository.getRentGameMore(object : TemplateObserver<ZhwGameMoreResponse>(viewModel, false) {
                override fun onSuccess(data: ZhwGameMoreResponse?) {
                    // A null success body is neither cached nor posted.
                    if (data != null) {
                        ExperienceRepository.setRentGameMoreCache(type, data)
                        setGameSelectData(data, type)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // On failure an empty list is posted for this type.
                    setGameSelectData(null, type)
                }
            }, type.toString())
        }
    }

    internal fun setGameSelectData(data: ZhwGameMoreResponse?, type: Int) {
        // Mapping and sorting run on an io thread; the result is assigned on the main thread,
        // where LiveData.value must be set.
        val disposable = Observable.create<List<ZhwGameMoreResponse.GameData>> { emitter ->
            data?.list?.filterNotNull()?.let { list ->
                val map = list.map {
                    ZhwGameMoreResponse.GameData(id = it.id, title = it.title)
                }.toMutableList()
                sortByPinyin(map)
                emitter.onNext(map)
            } ?: emitter.onNext(mutableListOf())
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Only types 1 and 2 have a target; results for any other type are discarded.
                if (type == 1) {
                    gameMobileSelectData.value = it
                } else if (type == 2) {
                    gameClientSelectData.value = it
                }
            }
        addDisposable(disposable)
    }

    private fun sortByPinyin(list: MutableList<ZhwGameMoreResponse.GameData>) {
        // Each game is wrapped with its title as indexByField for PinyinComparator; the entity
        // carries the original GameData back out after sorting.
        val wrappers = mutableListOf<EntityWrapper<RentIndexEntity>>()
        list.forEach {
            val wrapper = EntityWrapper<RentIndexEntity>()
            wrapper.indexByField = it.title
            val entity = RentIndexEntity("", "")
            entity.data = it
            wrapper.data = entity
            wrappers.add(wrapper)
        }

        Collections.sort(wrappers, PinyinComparator())

        // The sorted order is written back into the caller's list in place; wrappers whose data is
        // null are dropped.
        list.clear()
        list.addAll(wrappers.map { it.data?.data }.filterNotNull())
    }

}
