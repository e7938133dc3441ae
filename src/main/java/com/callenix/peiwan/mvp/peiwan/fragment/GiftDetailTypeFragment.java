/*
 * Hosts two tabbed child lists of gift records, one for gifts received (page 0) and one for gifts
 * sent (page 1), and the two buttons switch between them. selectPage restyles the tab headers and
 * relabels the person column, then showFragment swaps the visible child in the child container.
 * Each page's child is created once and cached in fragments, so switching back reuses the same
 * instance. The type argument decides the child kind: TYPE_NORMAL gets a GiftDetailFragment fed a
 * url, and any other type gets a GiftDetailMaskFragment fed a combined flag value.
 */
package com.callenix.peiwan.mvp.peiwan.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.callenix.baselibrary.base.BaseFragment;
import com.callenix.peiwan.Api;
import com.callenix.peiwan.R;

public class GiftDetailTypeFragment extends BaseFragment {

    public static final String ARG_TYPE = "type";
    public static final int FLAG_RECEIVE = 0x10; //接收礼物
    public static final int FLAG_SEND = 0x00; //发送礼物
    /**
     * Marks the bits that hold the receive/send flag in a combined value; the other bits carry the
     * type.
     */
    public static final int FLAG_MASK = 0x30; //类型标记
    public static final int TYPE_NORMAL = 1; //礼物
    public static final int TYPE_NAMING = 2;
    public static final int TYPE_GUARD = 3; //守护
    public static final int TYPE_GOLD_BEAN = 4;
    @BindView(R.id.btn_receive)
    View btnReceive;
    @BindView(R.id.tv_receive)
    TextView tvReceive;
    @BindView(R.id.select_receive)
    View selectReceive;
    @BindView(R.id.btn_send)
    View btnSend;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.select_send)
    View selectSend;
    @BindView(R.id.tv_person)
    TextView tvPerson;

    private int type;

    /**
     * One cached child per page, filled on first use by getFragmentForPage.
     */
    private Fragment[] fragments = new Fragment[2];
    /**
     * Starts at -1 so the first selectPage(0) is not skipped by the same-page check.
     */
    private int currPosition = -1;
    private Fragment currentFragment;

    public static GiftDetailTypeFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);

        GiftDetailTypeFragment fragment = new GiftDetailTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt(ARG_TYPE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gift_detail_type;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        btnReceive.setOnClickListener(v -> selectPage(0));
        btnSend.setOnClickListener(v -> selectPage(1));
        // Shows the received page first.
        selectPage(0);
    }

    private void selectPage(int position) {
        // Tapping the tab that is already selected does nothing, so no transaction is repeated.
        if (currPosition == position) {
            return;
        }
        currPosition = position;
        switch (position) {
            case 0: {
                tvPerson.setText("赠与人");
                tvReceive.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimen(R.dimen.dp_16));
                tvReceive.setTypeface(Typeface.DEFAULT_BOLD);
                selectReceive.setVisibility(View.VISIBLE);
                tvSend.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimen(R.dimen.dp_14));
                tvSend.setTypeface(Typeface.DEFAULT);
                selectSend.setVisibility(View.INVISIBLE);
            }
            break;
            case 1: {
                tvPerson.setText("接收人");
                tvSend.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimen(R.dimen.dp_16));
                tvSend.setTypeface(Typeface.DEFAULT_BOLD);
                selectSend.setVisibility(View.VISIBLE);
                tvReceive.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimen(R.dimen.dp_14));
                tvReceive.setTypeface(Typeface.DEFAULT);
                selectReceive.setVisibility(View.INVISIBLE);
            }
            break;
        }

        showFragment(position);
    }

    private void showFragment(int position) {

        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        Fragment targetFragment = getFragmentForPage(position);

        // On the first show, replace clears the container and commitNow puts the child in place at
        // once. Later switches hide the current child and then show the cached target or add it
        // tagged with its class name, so a hidden child keeps its state.
        if (currentFragment == null) {
            childFragmentManager.beginTransaction().replace(R.id.child_container, targetFragment).commitNow();
        } else {
            if (targetFragment.isAdded()) {
                transaction.hide(currentFragment)
                        .show(targetFragment);
            } else {
                transaction.hide(currentFragment)
                        .add(R.id.child_container, targetFragment, targetFragment.getClass().getSimpleName());
            }
            transaction.commit();
        }
        currentFragment = targetFragment;
    }

    public Fragment getFragmentForPage(int position) {
        if (fragments[position] == null) {
            // Any type other than TYPE_NORMAL, including TYPE_NAMING, TYPE_GUARD and
            // TYPE_GOLD_BEAN, goes to the mask list.
            if (type == TYPE_NORMAL) {
                fragments[position] = getNormalFragment(position);
            } else {
                fragments[position] = getTypeMaskFragment(position);
            }
        }
        return fragments[position];
    }

    private Fragment getTypeMaskFragment(int position) {
        switch (position) {
            case 0:
                return GiftDetailMaskFragment.newInstance(makeTypeFlag(FLAG_RECEIVE, type));
            case 1:
                return GiftDetailMaskFragment.newInstance(makeTypeFlag(FLAG_SEND, type));
        }
        return null;
    }

    private Fragment getNormalFragment(int position) {
        GiftDetailFragment fragment = new GiftDetailFragment();
        Bundle bundle = new Bundle();
        switch (position) {
            case 0:
                // Both pages send an empty type and differ only by endpoint.
                bundle.putString("type", "");
                bundle.putString("url", Api.WALLET_GIFT_RECEIVED);
                break;
            case 1:
                bundle.putString("type", "");
                bundle.putString("url", Api.WALLET_GIFT_SEND);
                break;
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    private int makeTypeFlag(int flag, int type) {
        // Keeps the flag's bits inside FLAG_MASK and the type's bits outside it. Example:
        // FLAG_RECEIVE 0x10 with TYPE_GUARD 3 gives 0x10 | 0x03 = 0x13, and FLAG_SEND 0x00 with 3
        // gives 3.
        return (FLAG_MASK & flag) | (~FLAG_MASK & type);
    }

}
