/*
 * Shows service categories in two four-column grids, games in recyclerGame and recreation in
 * recyclerPlay, both filled from one presenter request. initData sets the title, sends the login
 * token with type "1" to the presenter and sets up both grids. When the presenter calls
 * loadSuccess, one adapter is built per list. Tapping an item in either grid opens PWListActivity
 * for that category.
 */
package com.callenix.peiwan.mvp.home.ui;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.callenix.baselibrary.base.BaseMvpActivity;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.ServiceBean;
import com.callenix.peiwan.mvp.home.AllServiceAdapter;
import com.callenix.peiwan.mvp.home.contract.AllServiceContract;
import com.callenix.peiwan.mvp.home.presenter.AllServicePresenter;
import com.callenix.peiwan.util.LoginUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 全部服务
 */
public class AllServiceActivity extends BaseMvpActivity<AllServicePresenter> implements AllServiceContract.AllServiceView {

    @BindView(R.id.recycler_game)
    RecyclerView recyclerGame;
    @BindView(R.id.recycler_play)
    RecyclerView recyclerPlay;

    @Override
    protected AllServicePresenter createPresenter() {
        return new AllServicePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_service;
    }

    @Override
    public void initData() {
        mTitleBar.setTitle(getString(R.string.all_categories));
        // The request carries the current login token and a fixed type of "1". Both lists come
        // back together in one ServiceBean.
        Map<String, String> params = new HashMap<>();
        params.put("token", LoginUtils.getToken());
        params.put("type", "1");
        mPresenter.loadAllService(params);

        //布局
        recyclerGame.setNestedScrollingEnabled(false);
        recyclerPlay.setNestedScrollingEnabled(false);
        // Each grid places four items per row, so eight categories fill two rows.
        recyclerGame.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerPlay.setLayoutManager(new GridLayoutManager(mContext, 4));
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadSuccess(ServiceBean bean) {
        //游戏
        AllServiceAdapter adapter = new AllServiceAdapter(bean.getGame());
        // The listener reads the item through the adapter captured from this method, not through
        // its own adapter1 parameter. It returns early if getItem gives null for the position.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            ServiceBean.GameEntity game = adapter.getItem(position);
            if (game == null) return;
            Intent intent = new Intent(mContext, PWListActivity.class);
            // PWListActivity receives the category under the keys "class_name" and "class_id". The
            // receiving screen must use the same keys.
            intent.putExtra("class_name", game.getName());
            intent.putExtra("class_id", game.getId());
            startActivity(intent);
        });
        recyclerGame.setAdapter(adapter);

        //娱乐
        AllServiceAdapter adapter1 = new AllServiceAdapter(bean.getRecreation());
        adapter1.setOnItemClickListener((adapter11, view, position) -> {
            ServiceBean.GameEntity game = adapter1.getItem(position);
            if (game == null) return;
            Intent intent = new Intent(mContext, PWListActivity.class);
            intent.putExtra("class_name", game.getName());
            intent.putExtra("class_id", game.getId());
            startActivity(intent);
        });
        recyclerPlay.setAdapter(adapter1);
    }

    @Override
    public void loadFail() {

    }
}
