/*
 * Lets the user pick a topic from two lists fed by PublishDynamicViewModel: labels on the left and
 * a paged list of topics for the selected label on the right. onCreate binds the layout and builds
 * both lists, then initData observes labels and topics and requests the labels. When labels
 * arrive, an entry "我关注的" with a null id is put first and selected, which loads the followed
 * topics. Picking another label resets pageIndex to "1" and reloads. Scrolling near the end
 * changes pageIndex and calls getData again. Topic results are appended to list unless the page is
 * "1", in which case they replace it.
 */
package com.callenix.app.hy.home.ui

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseActivity
import com.callenix.app.hy.databinding.ActivitySelectTopicBinding
import com.callenix.app.hy.home.model.vo.Label
import com.callenix.app.hy.home.model.vo.TopicItem
import com.callenix.app.hy.home.model.vo.TopicListResponse
import com.callenix.app.hy.home.ui.adapter.TopicLabelListAdapter
import com.callenix.app.hy.home.ui.adapter.TopicListAdapter
import com.callenix.app.hy.home.viewmodel.PublishDynamicViewModel
import com.callenix.app.hy.misc.LoadMoreScrollListener
import com.callenix.app.hy.misc.util.add
import com.callenix.app.libcommon.utils.ScreenUtil

/**
 * 选择话题界面
 */
class SelectTopicActivity : TemplateBaseActivity() {

    private lateinit var binding: ActivitySelectTopicBinding
    private lateinit var viewModel: PublishDynamicViewModel

    private lateinit var leftLabelLv: RecyclerView
    private lateinit var rightContentLv: RecyclerView
    private lateinit var rightAdapter: TopicListAdapter
    private var list: ArrayList<TopicItem> = ArrayList()

    /**
     * Kept as a string and passed straight to the view model. The value "1" drives both isStart
     * and the clearing step in the topic observer.
     */
    internal var pageIndex = "1"
    private var pageSize = "20"

    private lateinit var loadMoreListener: LoadMoreScrollListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_topic)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_topic)
        binding.handler = this
        initUI()
        initData()
    }

    private fun initUI() {
        leftLabelLv = findViewById(R.id.select_topic_left_lv)
        rightContentLv = findViewById(R.id.select_topic_right_lv)
        leftLabelLv.layoutManager = LinearLayoutManager(leftLabelLv.context)
        loadMoreListener = object : LoadMoreScrollListener() {
            override val pageSize: Int get() {
                return this@SelectTopicActivity.pageSize.toInt()
            }

            override fun isDataLoading(): Boolean {
                // A null loading state counts as not loading, so loading more is allowed.
                return viewModel.isLoading.value ?: false
            }

            override fun isStart(): Boolean {
                return "1" == pageIndex
            }

            override fun onLoadMore() {
                // Updated before getData so the request is made with the new page value.
                pageIndex = (pageIndex).add()
                getData()
            }
        }
        rightContentLv.layoutManager = LinearLayoutManager(rightContentLv.context)
        rightContentLv.addOnScrollListener(loadMoreListener)
        rightAdapter = TopicListAdapter(this@SelectTopicActivity)
        rightContentLv.adapter = rightAdapter

        findViewById<ConstraintLayout>(R.id.select_topic_content_layout).setPadding(
                0,
                ScreenUtil.getStatusBarHeight(this@SelectTopicActivity),
                0,
                0
        )
        // Assigned last in initUI. The listener reads it only once scrolling happens, and initData
        // runs afterwards, so the observers find it set.
        viewModel = ViewModelProviders.of(this).get(PublishDynamicViewModel::class.java)
    }

    fun onBackBtnEvent() {
        finish()
    }

    private fun initData() {
        viewModel.labelList.observe(this, Observer { labelList ->
            labelList?.let {
                val list = ArrayList<Label>()
                // Its null id makes getData request the followed-topics list instead of a label's
                // topics.
                list.add(Label(null, "我关注的"))
                it.list?.let {
                    list.addAll(it)
                }
                val adapter = TopicLabelListAdapter(this@SelectTopicActivity, list)
                // Resets to the first page so the topic observer clears the previous label's items
                // instead of appending to them.
                adapter.onItemSelectListener = { pos: Int, label: Label ->
                    mLabel = label
                    pageIndex = "1"
                    getData()
                }
                leftLabelLv.adapter = adapter
                // Each label emission builds a new adapter and reselects the first entry, then
                // fetches with the current pageIndex, which is not reset here.
                mLabel = list[0]
                getData()
            }
        })

        viewModel.topicList.observe(this, Observer { data: TopicListResponse ->
            rightAdapter.apply {
                val list = data.list.data
                list?.let {
                    // On page "1" the accumulated items are cleared, so a new label replaces the
                    // old items. A null page leaves the list unchanged.
                    if ("1" == pageIndex) {
                        this@SelectTopicActivity.list.clear()
                    }
                    this@SelectTopicActivity.list.addAll(it)
                    // The adapter receives the activity's own list instance, and the whole list is
                    // redrawn on each page.
                    this.data = this@SelectTopicActivity.list
                    notifyDataSetChanged()
                }
            }
        })

        viewModel.loadLabelList()
    }

    private var mLabel: Label? = null

    /**
     * Does nothing until a label is selected. A label without an id loads the followed topics;
     * otherwise it loads that label's topics. Both use the current page and size.
     */
    internal fun getData() {
        mLabel?.let {
            if (null == it.id) {
                // 关注的话题列表
                viewModel.getConcernedTopicList(pageIndex, pageSize)
            } else {
                viewModel.getTopicList(it.id, pageIndex, pageSize)
            }
        }
    }
}
