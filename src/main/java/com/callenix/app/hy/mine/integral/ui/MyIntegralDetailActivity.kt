/*
 * Shows the user's integral history as a paged list with pull-to-refresh and load-more. Startup
 * fetches user info behind a loading layout. When that info arrives, it is stored through
 * LoginManager, the success layout is shown, and the first detail page is requested. Each detail
 * result replaces or appends adapter rows based on its returned page, copies the total onto the
 * stored user, and ends both refresh animations. Load-more stays on while pages remain, and
 * tapping the error layout restarts from the user-info request.
 */
package com.callenix.app.hy.mine.integral.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callenix.app.hy.LoginManager
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseActivity
import com.callenix.app.hy.mine.integral.model.vo.IntegralDetail
import com.callenix.app.hy.mine.integral.viewmodel.IntegralDetailViewModel
import com.callenix.app.hy.mine.model.vo.UserInfoResponse
import com.callenix.app.hy.misc.util.HYStatusLayoutManagerBuilder
import com.callenix.peiwan.widget.statuslayoutManager.DefaultOnStatusChildClickListener
import com.callenix.peiwan.widget.statuslayoutManager.StatusLayoutManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class MyIntegralDetailActivity: TemplateBaseActivity(){

    private var pageIndex = 1
    private lateinit var recyclerView:RecyclerView
    private lateinit var refreshLayout:SmartRefreshLayout
    private lateinit var detailAdapter:IntegralDetailAdapter
    private lateinit var viewModel: IntegralDetailViewModel
    /**
     * Built on first use, so it must not be touched before initUI assigns refreshLayout.
     */
    private val statusLayoutManager:StatusLayoutManager by lazy {
        HYStatusLayoutManagerBuilder(refreshLayout)
            .setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener(){
                override fun onErrorChildClick(view: View?) {
                    showLoadingLayout()
                    viewModel.getUserInfo()
                }
            }).build()
    }

    internal fun showLoadingLayout(){
        statusLayoutManager.showLoadingLayout()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_integral_detail)
        initUI()
        // Assigned before initViewModel, which reads it; the refresh listeners from initUI only
        // reach it when they fire.
        viewModel = ViewModelProviders.of(this).get(IntegralDetailViewModel::class.java)
        // Observers are registered before initData so the first responses are not missed.
        initViewModel()
        initData()
    }

    private fun initData(){
        viewModel.getUserInfo()
        showLoadingLayout()
    }

    private fun initViewModel(): IntegralDetailViewModel {
        viewModel.integralDetail.observe(this, Observer<IntegralDetail> { t ->
            // The page becomes current only once it has loaded, so a failed load-more asks for it again.
            pageIndex = t?.curPage?.toIntOrNull() ?: pageIndex
            // For example, curPage "3" appends to the list and curPage "1" replaces it; a missing
            // or non-numeric curPage keeps the previous page.
            if (pageIndex == 1) {
                detailAdapter.setData(t?.data)
            } else {
                detailAdapter.addData(t?.data)
            }
            //设置总积分
            val userInfo = LoginManager.getUserInfo()
            userInfo?.let {
                // The header row reads the total from the stored user info.
                it.totalIntegral = t?.integral_total
            }
            refreshLayout.finishRefresh().finishLoadMore()
            // With pageIndex 2 and totalPage "3" load-more stays on; at 3 of 3, or with no
            // totalPage (read as 0), it turns off.
            refreshLayout.setEnableLoadMore((pageIndex < (t.totalPage?.toInt() ?: 0)))
        })
        viewModel.userInfo.observe(this, Observer<UserInfoResponse> {
            LoginManager.setUserInfo(it)
            statusLayoutManager.showSuccessLayout()
            // Detail loading waits for user info so the stored user exists when the total is
            // written onto it.
            viewModel.getIntegralDetail()
        })
        return viewModel
    }
    private fun initUI() {
        findViewById<ImageView>(R.id.my_integral_detail_back_btn)
            .setOnClickListener {
                finish()
            }
        recyclerView = findViewById(R.id.my_integral_detail_recycler_view)
        refreshLayout = findViewById(R.id.my_integral_detail_refresh_layout)
        recyclerView.run {
            layoutManager = LinearLayoutManager(this@MyIntegralDetailActivity)
            detailAdapter = IntegralDetailAdapter(this@MyIntegralDetailActivity)
            adapter = detailAdapter
        }
        refreshLayout.run {
            setOnRefreshListener {
                // Reset before the request; the observer then sets pageIndex again from the
                // returned curPage.
                pageIndex = 1
                viewModel.getIntegralDetail(pageIndex.toString())
            }
            setOnLoadMoreListener {
                // pageIndex is left unchanged here, so it only advances when a page actually
                // arrives.
                viewModel.getIntegralDetail((pageIndex + 1).toString())
            }
        }
    }

    companion object {
        const val TAG = "MyIntegralDetailActivity"
    }
}
