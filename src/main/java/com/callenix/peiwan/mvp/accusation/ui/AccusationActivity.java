/*
 * Report screen that lists seven fixed reasons, lets the user pick one, and submits a report whose
 * fields depend on the intent extra "type". The value "room" reports a room with source 3 and
 * room_id. The value "3" reports a dynamic post by sns_id and sends the chosen reason text. Any
 * other value reports a user by uid, sends the type as source, and adds a block flag. The
 * presenter sends the request, and accusationSuccess closes the screen.
 */
package com.callenix.peiwan.mvp.accusation.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callenix.baselibrary.base.BaseMvpActivity;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.accusation.AccusationAdapter;
import com.callenix.peiwan.mvp.accusation.AccusationBean;
import com.callenix.peiwan.mvp.accusation.contract.AccusationContract;
import com.callenix.peiwan.mvp.accusation.presenter.AccusationPresenter;
import com.callenix.peiwan.util.Divider;
import com.callenix.peiwan.util.LoginUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class AccusationActivity extends BaseMvpActivity<AccusationPresenter> implements AccusationContract.AccusationView {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_accusation)
    TextView tvAccusation;
    @BindView(R.id.check_block)
    CheckBox checkBlock;
    private String reprotType;
    private AccusationAdapter accusationAdapter;
    private String room_id;

    @Override
    public void initData() {
        // The caller must pass a non-null "type" extra, because equals is called on it here and
        // again on submit.
        reprotType = getIntent().getStringExtra("type");
        mTitleBar.setTitle(getString(R.string.report));
        // Block starts checked. It is hidden for room and "3" reports, and its state is read only
        // on the user-report path.
        checkBlock.setChecked(true);
        if (reprotType.equals("3")) {
            checkBlock.setVisibility(View.INVISIBLE);
        } else if (reprotType.equals("room")) {
            checkBlock.setVisibility(View.INVISIBLE);
            // room_id is read only for room reports and is sent unchanged on submit.
            room_id = getIntent().getStringExtra("room_id");
        } else {
            checkBlock.setVisibility(View.VISIBLE);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new Divider(dimen(R.dimen.dp_1), Color.parseColor("#f7f7f7"), false, dimen(R.dimen.dp_0), 0, 0, 0));
        // Order matters: report_level is position + 1, so swindle sends 1 and insult_slander sends
        // 7. Reordering these lines changes the codes sent.
        List<AccusationBean> list = new ArrayList<>();
        list.add(new AccusationBean(getString(R.string.swindle)));
        list.add(new AccusationBean(getString(R.string.eroticism)));
        list.add(new AccusationBean(getString(R.string.tort)));
        list.add(new AccusationBean(getString(R.string.ad)));
        list.add(new AccusationBean(getString(R.string.third_party_deal)));
        list.add(new AccusationBean(getString(R.string.other_reason)));
        list.add(new AccusationBean(getString(R.string.insult_slander)));
        accusationAdapter = new AccusationAdapter(list);
        recyclerView.setAdapter(accusationAdapter);
        accusationAdapter.setOnItemClickListener((adapter, view, position) ->
                accusationAdapter.setCheckPostion(position));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_accusation;
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.tv_accusation)
    public void onViewClicked() {
        if (reprotType.equals("room")) {
            Map<String, String> map = new HashMap<>();
            map.put("token", LoginUtils.getToken());
            // For example, picking tort (position 2) sends report_level "3".
            map.put("report_level", (accusationAdapter.getCheckPostion() + 1) + "");
            map.put("source", "3");
            map.put("room_id", room_id);
            mPresenter.accusation(map);
            return;
        } else if (reprotType.equals("3")) {
            Map<String, String> map = new HashMap<>();
            map.put("token", LoginUtils.getToken());
            map.put("sns_id", getIntent().getStringExtra("id"));
            // Sends the localized text of the selected reason. requireNonNull throws if getItem
            // returns null for that position.
            map.put("content", Objects.requireNonNull(accusationAdapter.getItem(accusationAdapter.getCheckPostion())).content);
            mPresenter.accusationDynamic(map);
            return;
        }
        // User report: source is the type extra itself, so "1" or "2" when opened from
        // AccusationHomeActivity.
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("reported_uid", getIntent().getStringExtra("uid"));
        map.put("report_level", (accusationAdapter.getCheckPostion() + 1) + "");
        map.put("source", reprotType);
        // Sends "1" when checked and an empty string otherwise.
        map.put("is_block", checkBlock.isChecked() ? "1" : "");
        mPresenter.accusation(map);
    }

    @Override
    public void accusationSuccess(String msg) {
        // The screen closes only on success; on an error it stays open with the same selection.
        finish();
    }

    @Override
    protected AccusationPresenter createPresenter() {
        return new AccusationPresenter(this);
    }
}
