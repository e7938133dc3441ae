/*
 * Fills a profile tab with a person's service list from the "model" argument and opens a service
 * detail screen when an item is tapped. onFirstUserVisible does all the setup at once: it reads
 * the PWHomeInfoBean, adjusts the heading and the ivPeifu badge, and hands the service list to a
 * PWHomeServiceAdapter whose item click builds the Intent. The two TextViews ivPeifu and
 * ivPeifujieshi share one handler in onViewClicked: tapping ivPeifu shows or hides ivPeifujieshi,
 * and tapping ivPeifujieshi hides it.
 */
package com.callenix.peiwan.mvp.peiwan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callenix.peiwan.R;
import com.callenix.peiwan.base.LazyFragment;
import com.callenix.peiwan.mvp.peiwan.PWHomeServiceAdapter;
import com.callenix.peiwan.mvp.peiwan.bean.PWHomeInfoBean;
import com.callenix.peiwan.mvp.peiwan.ui.PWServiceActivity;
import com.callenix.peiwan.util.LoginUtils;

import java.util.Objects;

/**
 * @desc 主页-技能
 */
public class PWSkillFragment extends LazyFragment {
    @BindView(R.id.pwhome_service_tv)
    TextView pwhomeServiceTv;
    @BindView(R.id.iv_peifujieshi)
    TextView ivPeifujieshi;
    @BindView(R.id.iv_peifu)
    TextView ivPeifu;
    @BindView(R.id.recycler_service)
    RecyclerView recyclerService;
    @BindView(R.id.layout_service)
    ConstraintLayout layoutService;

    @Override
    protected void onFirstUserVisible() {
        String text = getString(R.string.order_compensate_hint);
        // Html.fromHtml turns the markup in the string resource into styled text; this runs before
        // the argument checks, so the text is set even when no bean is passed.
        ivPeifujieshi.setText(Html.fromHtml(text));

        Bundle bundle = getArguments();

        PWHomeInfoBean dataBean = null;
        if (bundle != null) {
            dataBean = (PWHomeInfoBean) bundle.getSerializable("model");
        }

        // Without a bean nothing else is set up, so the heading, badge and list keep the layout's
        // defaults.
        if (dataBean == null) {
            return;
        }

        // The uid from the bean is turned into a String before comparing with LoginUtils.getUid; a
        // match means the viewer is on their own page and the heading changes.
        if (LoginUtils.getUid().equals(String.valueOf(dataBean.getPw_info().getUid()))) {//自己的主页
            pwhomeServiceTv.setText(R.string.wo_service);
        }

        if (dataBean.getPw_info().getCompensation()) {
            ivPeifu.setVisibility(View.VISIBLE);
        } else {
            ivPeifu.setVisibility(View.GONE);
        }

        // An empty service list hides the whole section, but the adapter below is still created
        // and attached.
        if (dataBean.getPw_service().size() == 0) {
            layoutService.setVisibility(View.GONE);
        } else {
            layoutService.setVisibility(View.VISIBLE);
        }
        final PWHomeServiceAdapter pwHomeServiceAdapter = new PWHomeServiceAdapter(dataBean.getPw_service());
        recyclerService.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerService.setNestedScrollingEnabled(false);
        recyclerService.setAdapter(pwHomeServiceAdapter);

        // dataBean is assigned twice above, so it is not effectively final and the lambda cannot
        // capture it; this copy can be captured.
        PWHomeInfoBean dataBean1 = dataBean;
        pwHomeServiceAdapter.setOnItemClickListener((adapter, view, position) -> {
            //跳转详情页
            Intent intent = new Intent(mContext, PWServiceActivity.class);
            intent.putExtra("uid", String.valueOf(dataBean1.getPw_info().getUid()));
            // Arguments are read again at click time, so "room_id" and "special" come from the
            // fragment's arguments as they are when the item is tapped.
            intent.putExtra("room_id", getArguments().getCharSequence("room_id"));
            intent.putExtra("status_msg", dataBean1.getPw_info().getLogin_status_msg());
            intent.putExtra("class_id", String.valueOf(Objects.requireNonNull(pwHomeServiceAdapter.getItem(position))
                    .getClass_id()));
            // Any non-null "special" argument is passed on as the fixed value "act", not as its
            // own value.
            if (getArguments().getCharSequence("special") != null) {
                intent.putExtra("special", "act");
            }
            startActivity(intent);
        });
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pw_skill;
    }

    @OnClick({R.id.iv_peifujieshi, R.id.iv_peifu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_peifu:
                // Tapping ivPeifu flips ivPeifujieshi between visible and gone.
                if (ivPeifujieshi.getVisibility() == View.VISIBLE) {
                    ivPeifujieshi.setVisibility(View.GONE);
                } else {
                    ivPeifujieshi.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_peifujieshi:
                ivPeifujieshi.setVisibility(View.GONE);
                break;
            default:

        }
    }
}
