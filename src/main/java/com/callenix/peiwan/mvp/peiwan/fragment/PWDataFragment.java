/*
 * Shows a user's profile data tab: UID, birthday, constellation, profession, and horizontal rows
 * of medals and gifts taken from a PWHomeInfoBean passed as the serializable "model" argument.
 * Views are filled lazily on first visibility, and taps before that find model null and do
 * nothing. When the profile's uid equals the logged-in uid, the section titles switch to the
 * own-profile strings. Taps on the medal and gift rows open MedalWallActivity and GiftWallActivity
 * for the profile's uid.
 */
package com.callenix.peiwan.mvp.peiwan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callenix.app.libbase.report.Reporter;
import com.callenix.peiwan.R;
import com.callenix.peiwan.base.LazyFragment;
import com.callenix.peiwan.mvp.peiwan.adapter.PWDataGiftAdapter;
import com.callenix.peiwan.mvp.peiwan.adapter.PWDataMedalAdapter;
import com.callenix.peiwan.mvp.peiwan.bean.PWHomeInfoBean;
import com.callenix.peiwan.mvp.peiwan.ui.GiftWallActivity;
import com.callenix.peiwan.mvp.peiwan.ui.MedalWallActivity;
import com.callenix.peiwan.util.LoginUtils;

public class PWDataFragment extends LazyFragment {
    @BindView(R.id.pwhome_data_tv)
    TextView     pwhomeDataTv;
    @BindView(R.id.tv_uid)
    TextView     tvUid;
    @BindView(R.id.tv_birthday)
    TextView     tvBirthday;
    @BindView(R.id.tv_constellation)
    TextView     tvConstellation;
    @BindView(R.id.tv_job)
    TextView     tvJob;
    @BindView(R.id.pwhome_medal_tv)
    TextView     pwhomeMedalTv;
    @BindView(R.id.pwhome_medal_rv)
    RecyclerView pwhomeMedalRv;
    @BindView(R.id.pwhome_gift_tv)
    TextView     pwhomeGiftTv;
    @BindView(R.id.pwhome_gift_rv)
    RecyclerView pwhomeGiftRv;
    @BindView(R.id.pwhome_medal_content_ll)
    ConstraintLayout pwhomeMedalLl;
    /**
     * Null until onFirstUserVisible reads it, and stays null if the argument is absent.
     */
    private PWHomeInfoBean model;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pw_data;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The gift row also has an @OnClick binding that makes the same checks and starts the same
        // activity. A view keeps one click listener, so whichever is set last handles taps.
        view.findViewById(R.id.pwhome_gift_rl).setOnClickListener(v -> {
            if (model != null && model.getGift_wall() != null) {
                Reporter.getInstance().onPwHomeClick("pw_gift_wall");
                Intent intent = new Intent();
                intent.setClass(mContext, GiftWallActivity.class);
                intent.putExtra("uid", model.getPw_info().getUid() + "");
                startActivity(intent);
            }
        });
    }

    /**
     * Runs once. Later visibility goes to onUserVisible, which does nothing, so the data shown is
     * not refreshed.
     */
    @Override
    protected void onFirstUserVisible() {
        if (getArguments() != null) {
            model = (PWHomeInfoBean) getArguments().getSerializable("model");
        }
        if (model == null) {
            return;
        }
        // The uids are compared as strings because LoginUtils returns the uid as text.
        if (LoginUtils.getUid().equals(String.valueOf(model.getPw_info().getUid()))) {
          pwhomeDataTv.setText(R.string.wo_data);
          pwhomeMedalTv.setText(R.string.wo_medal);
          pwhomeGiftTv.setText(R.string.wo_gift_wall);
        }

        // A vip_uid of 0 means there is none; with uid 1000 and vip_uid 0 the label shows 1000,
        // and with vip_uid 8888 it shows 8888.
        if (model.getPw_info().getVip_uid() == 0) {
            tvUid.setText("UID ： " + model.getPw_info().getUid());
        } else {
            tvUid.setText("UID ： " + model.getPw_info().getVip_uid());
        }
        tvBirthday.setText(getString(R.string.birthday) + "： " + model.getPw_info().getBirthday());
        tvConstellation.setText(getString(R.string.constellation) + "： " + model.getPw_info().getConstellation());
        tvJob.setText(getString(R.string.job) + "： " + model.getPw_info().getProfessional());
            // Medal and gift rows get an adapter only for a non-empty list, and otherwise stay
            // empty.
            if (model.getMedal_wall() != null && model.getMedal_wall().size() > 0) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                pwhomeMedalRv.setLayoutManager(linearLayoutManager);
                PWDataMedalAdapter adapter = new PWDataMedalAdapter(model.getMedal_wall());
                adapter.bindToRecyclerView(pwhomeMedalRv);
                pwhomeMedalRv.setAdapter(adapter);
            }

        if (model.getGift_wall() != null && model.getGift_wall().size() > 0) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            pwhomeGiftRv.setLayoutManager(linearLayoutManager);
            PWDataGiftAdapter adapter = new PWDataGiftAdapter(model.getGift_wall());
            adapter.bindToRecyclerView(pwhomeGiftRv);
            pwhomeGiftRv.setAdapter(adapter);
        }
    }


    @Override
    protected void onUserVisible() {

    }


    /**
     * Clicks are ignored while model is null, as before onFirstUserVisible or when no model
     * argument was given.
     */
    @OnClick({R.id.pwhome_medal_rl, R.id.pwhome_gift_rl})
    public void onViewClicked(View v) {
        if (model == null) {
            return;
        }
        Intent intent = new Intent();
        // The medal wall opens without checking the medal list, while the gift wall needs a
        // non-null gift list.
        switch (v.getId()) {
            case R.id.pwhome_medal_rl:
                Reporter.getInstance().onPwHomeClick("pw_medal");
                intent.setClass(mContext, MedalWallActivity.class);
                intent.putExtra("uid", model.getPw_info().getUid() + "");
                startActivity(intent);
                break;
            case R.id.pwhome_gift_rl:
                if (model.getGift_wall() != null) {
                    Reporter.getInstance().onPwHomeClick("pw_gift_wall");
                    intent.setClass(mContext, GiftWallActivity.class);
                    intent.putExtra("uid", model.getPw_info().getUid() + "");
                    startActivity(intent);
                }
                break;
        }
    }
}
