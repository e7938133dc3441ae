/*
 * Bottom dialog that loads a member's guard options and shows them as three tabbed pages.
 * Arguments carry the member and the starting tab. onCreate reads them, convertView binds the
 * views, and onActivityCreated wraps the root view in a status layout before asking the presenter
 * for the list. The presenter answers through showLoading, showGuardList or showError. Only a
 * successful list builds the tab pager, so every page lookup runs against the config and record
 * lists stored by that call. Each page fragment receives the shared success action, which closes
 * this dialog.
 */
package com.callenix.peiwan.mvp.chatroom.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.GuardConfigCollection;
import com.callenix.peiwan.mvp.chatroom.bean.MemberInfo;
import com.callenix.peiwan.mvp.chatroom.contract.GuardBuyContract;
import com.callenix.peiwan.mvp.chatroom.fragment.GuardShowFragment;
import com.callenix.peiwan.mvp.chatroom.presenter.GuardBuyPresenter;
import com.callenix.peiwan.util.DrawableUtils;
import com.callenix.peiwan.util.dialog.MvpNiceDialog;
import com.callenix.peiwan.widget.statuslayoutManager.StatusLayoutManager;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.shizhefei.view.viewpager.SViewPager;

import io.reactivex.functions.Action;

import java.util.List;

public class GuardBuyDialog extends MvpNiceDialog implements GuardBuyContract.GuardListView {

    @BindView(R.id.layout_guard_buy)
    LinearLayout layoutBuy;
    @BindView(R.id.indicator)
    FixedIndicatorView indicatorView;
    @BindView(R.id.vp_guard)
    SViewPager viewPager;

    StatusLayoutManager statusLayoutManager;

    private static final String ARG_POSITION = "arg_position";
    private static final String ARG_PWINFO = "arg_pwinfo";
    private MemberInfo info;
    /**
     * Defaults to 2, the third tab, when no position argument is given.
     */
    private int position = 2;
    private List<GuardConfigCollection.GuardConfig> configList;
    private List<GuardConfigCollection.GuardRecord> guardRecordList;
    /**
     * Shared by all three page fragments; running it dismisses the whole dialog.
     */
    private Action success = new Action() {
        @Override
        public void run() throws Exception {
            dismiss();
        }
    };
    /**
     * Created together with the dialog, so it already exists when onActivityCreated calls
     * loadGuardList.
     */
    private GuardBuyContract.GuardBuyPresenter presenter = new GuardBuyPresenter(this);

    public static GuardBuyDialog newInstance(MemberInfo info, String roomID) {
        return newInstance(info, roomID, 2);
    }

    /**
     * Writes roomID into the passed MemberInfo itself before storing it, so the caller's object
     * carries the room id too. Position is the index, 0 to 2, of the tab shown first.
     */
    public static GuardBuyDialog newInstance(MemberInfo info, String roomID, int position) {
        info.room_id = roomID;
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_PWINFO, info);
        bundle.putSerializable(ARG_POSITION, position);
        GuardBuyDialog dialog = new GuardBuyDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Sets height and bottom placement in the constructor, before any arguments are read.
     */
    public GuardBuyDialog() {
        setHeight(360);
        setShowBottom(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Requires arguments from newInstance, and info must be non-null because onActivityCreated
        // reads info.uid.
        info = (MemberInfo) bundle.getSerializable(ARG_PWINFO);
        position = bundle.getInt(ARG_POSITION, 2);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_radio_guard_buy;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        ButterKnife.bind(this, holder.getConvertView());
        // Views are only usable after this bind; the container then gets a white background
        // drawable.
        layoutBuy.setBackground(DrawableUtils.buildPaintDrawable("#ffffff", 15, 15));
    }

    /**
     * Runs only from showGuardList, so configList and guardRecordList are set before the adapter
     * can ask for pages.
     */
    private void initIndicator() {
        int unselectColor = ContextCompat.getColor(getActivity(), R.color.black_content);
        indicatorView.setOnTransitionListener(new OnTransitionTextListener()
                .setColor(Color.BLACK, unselectColor).setSize(16, 14));
        indicatorView.setSplitMethod(0);
        // Links the tab strip and the pager. Setting the adapter builds the tabs, and the stored
        // position then selects the starting page without a scroll animation.
        IndicatorViewPager pagerIndicator = new IndicatorViewPager(indicatorView, viewPager);
        pagerIndicator.setAdapter(new GuardVPAdapter(getChildFragmentManager()));
        pagerIndicator.setCurrentItem(position, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must be built before the presenter reports back, because showLoading, showGuardList and
        // showError all draw through it.
        statusLayoutManager = new StatusLayoutManager.Builder(getView()).build();
        presenter.loadGuardList(info.uid);
    }

    @Override
    public void showGuardList(GuardConfigCollection guardConfigCollection) {
        // Stores both lists from the response and only then builds the pager that reads them.
        statusLayoutManager.showSuccessLayout();
        configList = guardConfigCollection.getConfig();
        guardRecordList = guardConfigCollection.getGuard();
        initIndicator();
    }

    @Override
    public void showError() {
        statusLayoutManager.showErrorLayout();
    }

    /**
     * Linear scan by config id; returns null when no config matches, and the page fragment
     * receives that null as is.
     */
    private GuardConfigCollection.GuardConfig getConfig(int guardID) {
        for (GuardConfigCollection.GuardConfig config : configList)
            if (config.getId() == guardID)
                return config;
        return null;
    }

    /**
     * Matches records by their config id, not by their own id, so getRecord(3) finds the record
     * for config 3; null means that config has no record.
     */
    private GuardConfigCollection.GuardRecord getRecord(int guardRecordID) {
        for (GuardConfigCollection.GuardRecord record : guardRecordList)
            if (record.getGuard_cfg_id() == guardRecordID)
                return record;
        return null;
    }

    /**
     * Supplies three fixed tabs, whose order runs opposite to the config ids.
     */
    class GuardVPAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        String[] tab = {"黄金守护", "白银守护", "青铜守护"};

        public GuardVPAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Reuses a recycled tab view. A new TextView is made only when none is passed; it
            // fills its slot and centres the label.
            if (convertView == null) {
                convertView = new TextView(container.getContext());
                convertView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                ((TextView) convertView).setGravity(Gravity.CENTER);
            }
            ((TextView) convertView).setText(tab[position]);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            Fragment fragment;
            // Each page maps to a fixed pair: page 0 uses type 1 with config 3, page 1 uses type 3
            // with config 2, and page 2 uses type 5 with config 1. The record lookup uses the same
            // config id, so the default position 2 opens config 1 and its record.
            switch (position) {
                case 0:
                    fragment = GuardShowFragment.newInstance(1, info, getConfig(3)).setRecord(getRecord(3)).setSuccess(success);
                    break;
                case 1:
                    fragment = GuardShowFragment.newInstance(3, info, getConfig(2)).setRecord(getRecord(2)).setSuccess(success);
                    break;
                case 2:
                    fragment = GuardShowFragment.newInstance(5, info, getConfig(1)).setRecord(getRecord(1)).setSuccess(success);
                    break;
                default:
                    // Not reached while getCount returns 3; the empty fragment keeps the method
                    // from returning null.
                    fragment = new Fragment();
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 3;
        }
    }

    @Override
    protected IBasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showLoading() {
        statusLayoutManager.showLoadingLayout();
    }
}
