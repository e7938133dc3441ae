/*
 * Shows recommended profiles as cards in a two-column staggered grid, loads them page by page
 * through the presenter, and plays each card's audio clip in place. initData builds the player,
 * adapter and grid and asks for the first page. The presenter answers through the refresh and
 * load-more callbacks, which fill the adapter or swap in an empty or error view. initListener uses
 * the adapter built in initData, so it depends on initData having run first. The adapter's play
 * position records which card's clip is active, and the tap, completion, error and onStop handlers
 * keep it up to date.
 */
package com.callenix.peiwan.mvp.home.ui;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.callenix.baselibrary.base.LazyMvpFragment;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.baselibrary.util.LogUtils;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.home.HomePWAdapter;
import com.callenix.peiwan.mvp.home.bean.PWListBean;
import com.callenix.peiwan.mvp.home.contract.RecommentListContract;
import com.callenix.peiwan.mvp.home.presenter.RecommentListPresenter;
import com.callenix.peiwan.mvp.peiwan.ui.PWHomeActivity;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.peiwan.util.MediaPlayerUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommentListFragment extends LazyMvpFragment<RecommentListPresenter> implements RecommentListContract.RecommentListView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private HomePWAdapter homePWAdapter;
    /**
     * Starts at 1 for the first request and is never reset in this class, so it only moves forward
     * with each load-more, less any that failed.
     */
    private int page = 1;
    /**
     * Created in initData, stopped in onStop and released through playDestroy in onDestroy.
     */
    private MediaPlayerUtil mediaPlayerUtil;

    @Override
    protected RecommentListPresenter createPresenter() {
        return new RecommentListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initListener() {
        homePWAdapter.setOnItemClickListener((adapter, view, position) -> {
            PWListBean pwListBean = homePWAdapter.getItem(position);
            if (pwListBean == null) return;
            Intent intent = new Intent(mContext, PWHomeActivity.class);
            // Appending "" turns the uid into a String, so the profile screen receives "id" as a
            // String extra; "from" records which list the user came from.
            intent.putExtra("id", pwListBean.getUid() + "");
            intent.putExtra("from", "recomment");
            startActivity(intent);
        });
        //滑动加载图片
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Glide pauses image requests while the list is dragged or flinging and resumes
                // them once it settles, so images for cards that scroll past are not fetched.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(mContext).resumeRequests();
                } else {
                    Glide.with(mContext).pauseRequests();
                }
            }
        });
        homePWAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_mp3) {
                // Tapping the active card's audio icon toggles its clip; tapping another card
                // starts that card's media_path instead, skipping playback if the item is null.
                if (position == homePWAdapter.getPlayPosition()) {
                    mediaPlayerUtil.playOrPause();
                } else {
                    PWListBean pwListBean = homePWAdapter.getItem(position);
                    if (pwListBean != null) {
                        mediaPlayerUtil.start(pwListBean.getMedia_path());
                    }
                }
                homePWAdapter.setPlayPosition(position);
                // The static shared player gets new listeners on every tap, so completion or an
                // error calls setPlayPosition with the last tapped card; returning false from the
                // error listener lets MediaPlayer go on to call the completion listener.
                MediaPlayerUtil.mediaPlayer.setOnCompletionListener(mp -> homePWAdapter.setPlayPosition(position));
                MediaPlayerUtil.mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                    homePWAdapter.setPlayPosition(position);
                    return false;
                });
            }
        });
    }

    @Override
    protected void initData() {
        mediaPlayerUtil = new MediaPlayerUtil();
        homePWAdapter = new HomePWAdapter(1);
        // Two columns that scroll vertically, with each card keeping its own height.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Load-more bumps page before the request, and a failed load-more moves it back so a retry
        // asks for the same page.
        homePWAdapter.setOnLoadMoreListener(() -> {
            page++;
            Map<String, String> map = new HashMap<>();
            map.put("page", page + "");
            map.put("token", LoginUtils.getToken());
            mPresenter.loadMoreList(map);
        }, recyclerView);
        recyclerView.setAdapter(homePWAdapter);
        // The first request uses page as it stands, which is 1 on the first load.
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("token", LoginUtils.getToken());
        mPresenter.refreshList(map);
        LogUtils.iTag("LazyFragment", "首页推荐---initData请求了接口");
    }

    @Override
    public void refreshSuccess(List<PWListBean> pwListBeans) {
        homePWAdapter.setNewData(pwListBeans);
    }

    @Override
    public void refreshNoData() {
        // Clearing the data with null lets the adapter show the empty layout in place of the
        // cards.
        homePWAdapter.setNewData(null);
        homePWAdapter.setEmptyView(R.layout.empty_view_common);
    }

    @Override
    public void refreshFail(ApiException e) {
        homePWAdapter.setNewData(null);
        homePWAdapter.setEmptyView(R.layout.empty_view_error);
    }

    @Override
    public void loadMoreSuccess(List<PWListBean> list) {
        homePWAdapter.addData(list);
        homePWAdapter.loadMoreComplete();
        // Runs only when this fragment sits inside a parent, and that parent must be a
        // HomeFragmentChild or the cast throws.
        if (getParentFragment() != null) {
            ((HomeFragmentChild) getParentFragment()).onChildLoadMoreSuccess();
        }
    }

    @Override
    public void loadMoreEnd() {
        // Marks the list as complete, so the adapter stops asking for further pages.
        homePWAdapter.loadMoreEnd();
    }

    @Override
    public void loadMoreFail(ApiException e) {
        page--;
        homePWAdapter.loadMoreFail();
    }

    /**
     * Showing the fragment again does not reload anything; its data comes only from initData.
     */
    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen stops the clip, and setting the play position to -1 leaves no card
        // marked as playing.
        mediaPlayerUtil.stop();
        homePWAdapter.setPlayPosition(-1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mediaPlayerUtil.playDestroy();
    }
}
