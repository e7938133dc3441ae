/*
 * Searches profiles by keyword and lists the results fifteen per page, loading more pages as the
 * user scrolls. initData sets up the list and registers this activity as the load-more listener.
 * initListener opens a profile when a result is tapped and starts a new first-page search when the
 * keyboard's search key is pressed. The presenter replies through the getInfo callbacks for a new
 * search and the load callbacks for later pages, which are appended to the list kept from the last
 * successful search.
 */
package com.callenix.peiwan.mvp.home.ui;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.baselibrary.base.BaseMvpActivity;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.baselibrary.util.statusbar.StatusBarCompat;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.home.SearchAdapter;
import com.callenix.peiwan.mvp.home.contract.SearchContract;
import com.callenix.peiwan.mvp.home.presenter.SearchPresenter;
import com.callenix.peiwan.mvp.main.bean.SearchBean;
import com.callenix.peiwan.mvp.peiwan.ui.PWHomeActivity;
import com.callenix.peiwan.util.Divider;
import com.callenix.peiwan.widget.PowerfulEditText;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description：搜索
 */
public class SearchActivity extends BaseMvpActivity<SearchPresenter> implements SearchContract.SearchView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.et_search)
    PowerfulEditText etSearch;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private SearchAdapter adapter;
    /**
     * The same list object is given to the adapter in getInfoSuccess, so appending to it in
     * loadSuccess changes what the adapter shows.
     */
    private List<SearchBean> list;
    /**
     * Set back to 1 for each new search and raised by one for each load-more request.
     */
    private int page = 1;

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    protected Boolean isHeader() {
        return false;
    }

    @Override
    protected void setStatusBar() {
        //设置状态栏为白色
        StatusBarCompat.setStatusBarColor(mActivity, Color.parseColor("#ffffff"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initData() {
        adapter = new SearchAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new Divider(dimen(R.dimen.dp_1), Color.parseColor("#f7f7f7"), false, dimen(R.dimen.dp_0), 0, 0, 0));
        // The activity itself handles load-more, so scrolling near the end calls
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            SearchBean searchBean = this.adapter.getItem(position);
            if (searchBean == null) return;
            Intent intent = new Intent(mContext, PWHomeActivity.class);
            intent.putExtra("id", searchBean.getUid());
            startActivity(intent);
        });
        SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.pw_home_search_hint2));
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(dimen(R.dimen.dp_14));
        // The span covers the whole hint, from 0 to its length, so the hint is drawn at dp_14
        // whatever size the typed text uses.
        builder.setSpan(sizeSpan, 0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        etSearch.setHint(builder);
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search key is handled; returning true consumes it, and false leaves other
            // actions to the default behaviour.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                /*点击搜索的时候隐藏软键盘**/
                page = 1;
                // Resetting page first means a new keyword always starts at page one.
                getSearchInfo();
                v.clearFocus();
                KeyboardUtils.hideSoftInput(v);
                return true;
            }
            return false;
        });
    }

    @Override
    public void getInfoSuccess(List<SearchBean> list) {
        // The list is kept so that later pages can be appended to it.
        this.list = list;
        adapter.setNewData(this.list);
    }

    @Override
    public void getInfoNoData() {
        // No results shows the search-specific empty layout.
        adapter.setNewData(null);
        adapter.setEmptyView(R.layout.empty_view_search);
    }

    @Override
    public void getInfoFail(ApiException e) {
        adapter.setNewData(null);
        adapter.setEmptyView(R.layout.empty_view_error);
    }

    @Override
    public void loadSuccess(List<SearchBean> list) {
        // Adds the new page to the list stored by getInfoSuccess, then redraws the whole adapter
        // and lets it request more.
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
        adapter.loadMoreComplete();
    }

    @Override
    public void loadNoData() {
        adapter.loadMoreEnd();
    }

    @Override
    public void loadFail(ApiException e) {
        // A failed page is handled like the last page: loading stops, and page keeps the number
        // that was requested.
        adapter.loadMoreEnd();
    }

    @OnClick(R.id.tv_button)
    public void onViewClicked(View view) {
        // Only the close button is bound here, and it just finishes the activity.
        switch (view.getId()) {
            case R.id.tv_button:
                finish();
                break;
        }
    }

    /*获取搜索结果*/
    private void getSearchInfo() {
        Map<String, String> map = new HashMap<>();
        // The keyword is sent exactly as typed, and the same page size is used for the first page
        // and for later ones.
        map.put("key", etSearch.getText().toString());
        map.put("page", String.valueOf(page));
        map.put("page_size", "15");
        mPresenter.getInfoList(map);
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request, so the map asks for the page after the one last requested.
        page++;
        Map<String, String> map = new HashMap<>();
        map.put("key", etSearch.getText().toString());
        map.put("page", page + "");
        map.put("page_size", "15");
        mPresenter.loadList(map);
    }

}
