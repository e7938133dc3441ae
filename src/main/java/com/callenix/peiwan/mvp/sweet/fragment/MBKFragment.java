/*
 * Shows the user's gold-bean and magic-bean balances and lets them exchange one of three item
 * kinds (dress-ups, VIP numbers or gifts), picked from a paged three-column grid. Tab clicks go
 * through selectTab, which resets paging and selection, restyles the tabs and asks the presenter
 * for page 1 of that kind. The presenter answers through the view callbacks, which either build a
 * fresh adapter for the returned list or switch to an empty-state message. The current tab, the
 * page and the chosen item live in shared fields that the click handlers, the request helpers and
 * the callbacks all read and write. VIP codes typed into the text box are checked first and then
 * used, with a confirm dialog in between when the user already has a VIP number stored.
 */
package com.callenix.peiwan.mvp.sweet.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.baselibrary.base.BaseMvpFragment;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.sweet.adapter.MbkGiftExchanageAdapter;
import com.callenix.peiwan.mvp.sweet.adapter.MbkPropExchanageAdapter;
import com.callenix.peiwan.mvp.sweet.adapter.MbkVipExchanageAdapter;
import com.callenix.peiwan.mvp.sweet.bean.MyInfoBean;
import com.callenix.peiwan.mvp.sweet.bean.SweetMbkGiftListBean;
import com.callenix.peiwan.mvp.sweet.bean.SweetMbkPropListBean;
import com.callenix.peiwan.mvp.sweet.bean.SweetMbkVipListBean;
import com.callenix.peiwan.mvp.sweet.contract.SweetHeartMBKContract;
import com.callenix.peiwan.mvp.sweet.presenter.SweetHeartMBKPresenter;
import com.callenix.peiwan.mvp.sweet.view.ConfirmVipCodeDialog;
import com.callenix.peiwan.mvp.sweet.view.ExchangeSuccessDialog;
import com.callenix.peiwan.mvp.sweet.view.MbkPropGiveDialog;
import com.callenix.peiwan.mvp.sweet.view.VipUidRecordDialog;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.peiwan.util.NoDoubleClickListener;
import com.callenix.peiwan.widget.MarginDecoration;

import io.reactivex.functions.Action;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe:兑出魔币
 */
public class MBKFragment extends BaseMvpFragment<SweetHeartMBKPresenter> implements SweetHeartMBKContract.SweetHeartMBKView {
    @BindView(R.id.mbk_my_gold_number)
    TextView mbkMyGoldNumber;
    @BindView(R.id.mbk_my_modou_number)
    TextView mbkMyModouNumber;
    @BindView(R.id.mbk_deckout_exchange_tab_tv)
    TextView mbkDeckoutExchangeTabTv;
    @BindView(R.id.mbk_vip_exchange_tab_tv)
    TextView mbkVipExchangeTabTv;
    @BindView(R.id.mbk_gift_exchange_tab_tv)
    TextView mbkGiftExchangeTabTv;
    @BindView(R.id.mbk_exchange_no_data_tv)
    TextView mbkExchangeNoDataTv;
    @BindView(R.id.mbk_rv)
    RecyclerView mbkRv;
    @BindView(R.id.mbk_exchange_iv)
    ImageView mbkExchangeIv;
    @BindView(R.id.mbk_vip_exchange_code_tv)
    EditText mbkVipExchangeCodeTv;
    @BindView(R.id.mbk_vip_exchange_commit_iv)
    ImageView mbkVipExchangeCommitIv;
    @BindView(R.id.mbk_vip_exchange_rl)
    RelativeLayout mbkVipExchangeRl;
    @BindView(R.id.mbk_page_lift)
    ImageView mbkPageLift;
    @BindView(R.id.mbk_page_right)
    ImageView mbkPageRight;
    @BindView(R.id.mbk_give_iv)
    ImageView mbkGiveIv;
    @BindView(R.id.my_prize_record_ll)
    LinearLayout myPrizeRecordLl;
    @BindView(R.id.tv_vip_record)
    TextView tvVipRecord;
    @BindView(R.id.mbk_exchange_ll)
    LinearLayout mbkExchangeLL;
    @BindView(R.id.mbk_page_ll)
    LinearLayout mbkPageLL;
    /**
     * These adapters are rebuilt on every successful list load, so each holds only the latest
     * page, and the recycler view shows whichever one was set last.
     */
    private MbkPropExchanageAdapter mbkPropExchanageAdapter;
    private MbkVipExchanageAdapter mbkVipExchanageAdapter;
    private MbkGiftExchanageAdapter mbkGiftExchanageAdapter;
    /**
     * 1-based page of the current tab. selectTab resets it to 1 and pageType moves it, and the
     * no-data callbacks step it back again when a later page turns out empty.
     */
    private int page = 1;
    //选择状态：1装扮，2靓号，3礼物
    private int selectType = 1;
    /**
     * The latest page for each tab. The matching success callback replaces it wholesale and never
     * appends to it.
     */
    private List<SweetMbkPropListBean> sweetMbkPropListBeans;
    private List<SweetMbkVipListBean> sweetMbkVipListBeans;
    private List<SweetMbkGiftListBean> sweetMbkGiftListBeans;
    /**
     * The item picked on each tab. Each stays null until the user taps an item, and selectTab
     * clears all three, so a selection never carries across tabs or reloads.
     */
    private SweetMbkPropListBean propBean;
    private SweetMbkVipListBean vipBean;
    private SweetMbkGiftListBean giftBean;
    /**
     * One confirm dialog and one failure dialog are created with the fragment and reused; each use
     * sets the title, message or action again before showing it.
     */
    private ConfirmVipCodeDialog vipCodeDialog=new ConfirmVipCodeDialog();
    private ExchangeSuccessDialog exchangeDialog=new ExchangeSuccessDialog().setSuccess(false);
    /**
     * Whether the next-page button should advance the page. The no-data callbacks set it to false
     * after stepping back, so later next clicks re-request the same last page instead of
     * overshooting; the previous-page button and selectTab set it back to true.
     */
    private boolean isPage=true;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden)getUserInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mbk;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Loading the first tab here also styles the tabs and sends the first list request; the
        // grid layout is attached right after, before any success callback sets an adapter.
        getUserInfo();
        selectTab(1);
        mbkRv.setLayoutManager(new GridLayoutManager(mContext, 3));
        mbkRv.addItemDecoration(new MarginDecoration(getContext()));
    }

    private void getUserInfo() {
        // Only the login token is sent; the balances come back through getMyInfoSuccess.
        Map<String, String> params = new HashMap<>();
        params.put("token", LoginUtils.getToken());
        mPresenter.getMyInfo(params);
    }

    @Override
    protected SweetHeartMBKPresenter createPresenter() {
        return new SweetHeartMBKPresenter(this);
    }

    @OnClick({R.id.mbk_vip_exchange_commit_iv, R.id.tv_vip_record, R.id.mbk_deckout_exchange_tab_tv, R.id.mbk_vip_exchange_tab_tv, R.id.mbk_gift_exchange_tab_tv, R.id.mbk_page_lift, R.id.mbk_page_right, R.id.mbk_exchange_iv, R.id.mbk_give_iv})
    public void onViewClicked(View view) {
        // Clicking the tab that is already active returns early, so it neither resets the page and
        // selection nor sends another request.
        switch (view.getId()) {
            case R.id.mbk_vip_exchange_commit_iv://使用vip
                useVipCode();
                break;
            case R.id.mbk_deckout_exchange_tab_tv://兑出装扮
                if (selectType == 1) return;
                selectTab(1);
                break;
            case R.id.mbk_vip_exchange_tab_tv://兑出靓号
                if (selectType == 2) return;
                selectTab(2);
                break;
            case R.id.mbk_gift_exchange_tab_tv://兑出礼物
                if (selectType == 3) return;
                selectTab(3);
                break;
            case R.id.mbk_page_lift://上一页
                isPage=true;
                pageType(1);
                break;
            case R.id.mbk_page_right://下一页
                pageType(2);
                break;
            case R.id.mbk_exchange_iv://兑换
                // Repeated taps on the exchange button are filtered by the double-click check, so
                // a fast double tap sends one exchange request.
                if (NoDoubleClickListener.isDoubleClick(view)) return;
                sweetExchange();
                break;
            case R.id.mbk_give_iv://送出
                // The give button is only visible on the dress-up tab, so giving uses propBean.
                // With nothing picked, the shared failure dialog is shown instead.
                if (propBean != null) {
                    new MbkPropGiveDialog(mContext,propBean.getId()).show(getFragmentManager());
                } else {
                    exchangeDialog.setTitle("赠送失败").setMsg("请先选择装扮！").show(getChildFragmentManager());
                }
                break;
            case R.id.tv_vip_record://记录
                VipUidRecordDialog vipUidRecordDialog=new VipUidRecordDialog(mContext);
                vipUidRecordDialog.show(getFragmentManager());
                break;
        }
    }

    /**
     * 使用vip
     */
    private void useVipCode() {
        // An empty box is rejected locally with a toast. Otherwise the text goes to the presenter
        // for checking, and checkVipCodeSuccess takes over once the check passes.
        String s = mbkVipExchangeCodeTv.getText().toString();
        if (TextUtils.isEmpty(s)) {
            msgToast("请输入兑换码！");
            return;
        }
        mPresenter.checkVipCode(s);
    }

    /**
     * 兑出
     */
    private void sweetExchange() {
        // The id sent is that of the item selected on the current tab, turned into a string. If
        // nothing is picked on that tab, the failure dialog names the kind to choose and no
        // request is made.
        String id = "";
        switch (selectType) {
            case 1://装扮
                if (propBean == null) {
                    exchangeError("请先选择装扮！");
                    return;
                }
                id = String.valueOf(propBean.getId());
                break;
            case 2://vip
                if (vipBean == null) {
                    exchangeError("请先选择靓号！");
                    return;
                }
                id = String.valueOf(vipBean.getId());
                break;
            case 3://礼物
                if (giftBean == null) {
                    exchangeError("请先选择礼物！");
                    return;
                }
                id = String.valueOf(giftBean.getId());
                break;
            default:
                return;
        }
        // The second argument is always null from this screen.
        mPresenter.sweetExchange(id, null);
    }

    /**
     * 分页分类型
     *
     * @param type
     */
    private void pageType(int type) {
        // Example: on page 3 with isPage true, "next" asks for page 4. If that is empty, the
        // no-data callback steps back to 3 and clears isPage, so later "next" clicks ask for page
        // 3 again until "previous" resets isPage and moves to page 2.
        if (type == 1) {//上页
            if (page == 1) {
                msgToast("已经是第一页了哦~");
                return;
            } else {
                page--;
            }
        } else {//下页
            if (isPage){
                page++;
            }
        }
        // Both directions reload whichever tab is active, using the updated page number.
        if (selectType == 1) {//装扮
            getDeckOutHttp();
        } else if (selectType == 2) {//vip
            getVipHttp();
        } else if (selectType == 3) {//礼物
            getGiftHttp();
        }
    }

    @Override
    public void getDeckOutSuccess(List<SweetMbkPropListBean> sweetMbkPropListBeans) {
        // Both branches store the same list, so each page replaces the previous one rather than
        // being added to it.
        if (page == 1) {
            this.sweetMbkPropListBeans = sweetMbkPropListBeans;
        } else {
            this.sweetMbkPropListBeans = sweetMbkPropListBeans;
        }
        // A new adapter is attached on every load, so the click listener below has to be
        // registered again each time.
        mbkPropExchanageAdapter = new MbkPropExchanageAdapter(this.sweetMbkPropListBeans);
        mbkRv.setAdapter(mbkPropExchanageAdapter);
        mbkPropExchanageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //改变当前状态
                for (int i = 0; i < sweetMbkPropListBeans.size(); i++) {
                    // Every item is first marked unselected, so at most one item in the page shows
                    // as selected.
                    SweetMbkPropListBean sweetMbkPropListBean = sweetMbkPropListBeans.get(i);
                    sweetMbkPropListBean.setSelectStatus(0);
                    sweetMbkPropListBeans.set(i, sweetMbkPropListBean);
                }
                // The tapped item is then marked and remembered as propBean, and the same list is
                // handed back to the adapter so it redraws the new marks.
                SweetMbkPropListBean sweetMbkPropListBean = sweetMbkPropListBeans.get(position);
                sweetMbkPropListBean.setSelectStatus(1);
                propBean = sweetMbkPropListBeans.get(position);
                mbkPropExchanageAdapter.setNewData(sweetMbkPropListBeans);
            }
        });
    }

    @Override
    public void getDeckOutNoData() {
        // On page 1, an empty result means there is nothing of this kind to exchange, so the grid,
        // exchange row and paging row are hidden and only the message shows. On a later page it
        // means the user paged past the end, and the page and isPage are rolled back as traced in
        // pageType.
        if (page == 1) {
            mbkExchangeLL.setVisibility(View.GONE);
            mbkPageLL.setVisibility(View.GONE);
            mbkExchangeNoDataTv.setVisibility(View.VISIBLE);
            mbkExchangeNoDataTv.setText("装扮暂时被兑换完啦 ~");
            mbkRv.setVisibility(View.GONE);
        }else {
            showErrorToast("没有更多数据");
            page --;
            isPage=false;
        }
    }

    @Override
    public void getDeckOutError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void getGiftSuccess(List<SweetMbkGiftListBean> sweetMbkGiftListBeans) {
        // As with dress-ups, each page replaces the stored list, and the fresh adapter below needs
        // its listener set again.
        if (page == 1) {
            this.sweetMbkGiftListBeans = sweetMbkGiftListBeans;
        } else {
            this.sweetMbkGiftListBeans = sweetMbkGiftListBeans;
        }
        mbkGiftExchanageAdapter = new MbkGiftExchanageAdapter(this.sweetMbkGiftListBeans);
        mbkRv.setAdapter(mbkGiftExchanageAdapter);
        mbkGiftExchanageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //改变当前状态
                for (int i = 0; i < sweetMbkGiftListBeans.size(); i++) {
                    SweetMbkGiftListBean sweetMbkGiftListBean = sweetMbkGiftListBeans.get(i);
                    sweetMbkGiftListBean.setSelectStatus(0);
                    sweetMbkGiftListBeans.set(i, sweetMbkGiftListBean);
                }
                // Same single-select rule as the dress-up grid; the tapped gift becomes giftBean,
                // which sweetExchange uses on the gift tab.
                SweetMbkGiftListBean sweetMbkGiftListBean = sweetMbkGiftListBeans.get(position);
                sweetMbkGiftListBean.setSelectStatus(1);
                giftBean = sweetMbkGiftListBeans.get(position);
                mbkGiftExchanageAdapter.setNewData(sweetMbkGiftListBeans);
            }
        });
    }

    @Override
    public void getGiftError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void getGiftNoData() {
        if (page == 1) {
            mbkExchangeLL.setVisibility(View.GONE);
            mbkPageLL.setVisibility(View.GONE);
            mbkExchangeNoDataTv.setVisibility(View.VISIBLE);
            mbkExchangeNoDataTv.setText("礼物暂时被兑换完啦 ~");
            mbkRv.setVisibility(View.GONE);
        }else {
            showErrorToast("没有更多数据");
            page --;
            isPage=false;
        }
    }

    @Override
    public void getVipSuccess(List<SweetMbkVipListBean> sweetMbkVipListBeans) {
        // As with the other tabs, each page replaces the stored list, and the new adapter gets its
        // own listener.
        if (page == 1) {
            this.sweetMbkVipListBeans = sweetMbkVipListBeans;
        } else {
            this.sweetMbkVipListBeans = sweetMbkVipListBeans;
        }
        mbkVipExchanageAdapter = new MbkVipExchanageAdapter(this.sweetMbkVipListBeans);
        mbkRv.setAdapter(mbkVipExchanageAdapter);
        mbkVipExchanageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //改变当前状态
                for (int i = 0; i < sweetMbkVipListBeans.size(); i++) {
                    SweetMbkVipListBean sweetMbkVipListBean = sweetMbkVipListBeans.get(i);
                    sweetMbkVipListBean.setSelectStatus(0);
                    sweetMbkVipListBeans.set(i, sweetMbkVipListBean);
                }
                // Same single-select rule; the tapped number becomes vipBean, which sweetExchange
                // uses on the VIP tab.
                SweetMbkVipListBean sweetMbkVipListBean = sweetMbkVipListBeans.get(position);
                sweetMbkVipListBean.setSelectStatus(1);
                vipBean = sweetMbkVipListBeans.get(position);
                mbkVipExchanageAdapter.setNewData(sweetMbkVipListBeans);
            }
        });
    }

    @Override
    public void getVipNoData() {
        // Unlike the other tabs, the exchange row stays visible here with only the exchange button
        // made invisible and the VIP code box shown. This keeps code entry available when no
        // numbers are listed.
        if (page == 1) {
            mbkExchangeLL.setVisibility(View.VISIBLE);
            mbkExchangeIv.setVisibility(View.INVISIBLE);
            mbkVipExchangeRl.setVisibility(View.VISIBLE);
            mbkGiveIv.setVisibility(View.GONE);
            mbkPageLL.setVisibility(View.GONE);
            mbkExchangeNoDataTv.setVisibility(View.VISIBLE);
            mbkExchangeNoDataTv.setText("靓号暂时被兑换完啦 ~");
            mbkRv.setVisibility(View.GONE);
        }else {
            showErrorToast("没有更多数据");
            page --;
            isPage=false;
        }
    }

    @Override
    public void getVipError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void getMyInfoSuccess(MyInfoBean myInfoBean) {
        // The labels are rebuilt from the fetched values on each call; nothing is cached in
        // fields.
        mbkMyGoldNumber.setText("我的金豆:" + myInfoBean.getGold_bean());
        mbkMyModouNumber.setText("我的魔豆:" + myInfoBean.getMagic_bean());
    }

    @Override
    public void getMyInfoError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void exchangeSuccess(String data) {
        // selectType is passed to the dialog along with the returned data. Reloading through
        // selectTab then drops the old selection and shows page 1 of the same tab.
        ExchangeSuccessDialog.newInstance(true,data,selectType).show(getChildFragmentManager());
        getUserInfo();
        selectTab(selectType);
    }

    @Override
    public void exchangeError(String msg) {
        // Used both for failures reported by the presenter and for the local "choose an item
        // first" checks in sweetExchange.
        exchangeDialog.setTitle("兑换失败").setMsg(msg).show(getChildFragmentManager());
    }

    @Override
    public void useVipCodeSuccess() {
        msgToast("靓号使用成功，请至个人中心查看！");
    }

    @Override
    public void checkVipCodeSuccess(String code, String vipAccount) {
        // A stored VIP uid that is empty or "0" counts as having no VIP number. With one, the
        // confirm dialog shows the account from the check, and the code is used only when its
        // action runs; without one, the code is used straight away.
        String vipUid = LoginUtils.getVipUid();
        boolean hasVipAccount = !TextUtils.isEmpty(vipUid) && !"0".equals(vipUid);
        if (hasVipAccount){
            vipCodeDialog.setVipAccount(vipAccount);
            vipCodeDialog.setAction(new Action() {
                @Override
                public void run() throws Exception {
                    mPresenter.useVipCode(code);
                }
            });
            vipCodeDialog.show(getChildFragmentManager());
        }else {
            mPresenter.useVipCode(code);
        }
    }

    /**
     * 兑出装扮
     */
    private void getDeckOutHttp() {
        // The three request helpers differ only in the presenter method called. Each sends the
        // token and the current page as a string, for example "2".
        Map<String, String> params = new HashMap<>();
        params.put("token", LoginUtils.getToken());
        params.put("page", "" + page);
        mPresenter.getDeckOut(params);
    }

    /**
     * 兑出vip
     */
    private void getVipHttp() {
        // Same request shape as getDeckOutHttp, sent to the VIP list call.
        Map<String, String> params = new HashMap<>();
        params.put("token", LoginUtils.getToken());
        params.put("page", "" + page);
        mPresenter.getVip(params);
    }

    /**
     * 兑出礼物
     */
    private void getGiftHttp() {
        // Same request shape as getDeckOutHttp, sent to the gift list call.
        Map<String, String> params = new HashMap<>();
        params.put("token", LoginUtils.getToken());
        params.put("page", "" + page);
        mPresenter.getGift(params);
    }

    /**
     * 分类型条用接口
     *
     * @param type
     */
    private void selectTab(int type) {
        // Reset before the switch so that the request sent inside it already carries page 1, and
        // no earlier selection survives.
        page = 1;
        isPage = true;
        selectType = type;
        propBean = null;
        vipBean = null;
        giftBean = null;
        // Each case highlights its own tab and dims the other two. The record link and the VIP
        // code box show only on the VIP tab, and the give button only on the dress-up tab.
        switch (type) {
            case 1:
                mbkDeckoutExchangeTabTv.setTextColor(getResources().getColor(R.color.mbk_tab_select));
                mbkDeckoutExchangeTabTv.setBackgroundResource(R.mipmap.sweet_mbk_select_tab);
                mbkVipExchangeTabTv.setTextColor(getResources().getColor(R.color.mbk_tab_no_select));
                mbkVipExchangeTabTv.setBackgroundResource(R.mipmap.sweet_mbk_no_select_tab);
                mbkGiftExchangeTabTv.setTextColor(getResources().getColor(R.color.mbk_tab_no_select));
                mbkGiftExchangeTabTv.setBackgroundResource(R.mipmap.sweet_mbk_no_select_tab);
                myPrizeRecordLl.setVisibility(View.GONE);
                mbkExchangeIv.setVisibility(View.VISIBLE);
                mbkGiveIv.setVisibility(View.VISIBLE);
                mbkVipExchangeRl.setVisibility(View.GONE);
                getDeckOutHttp();
                break;
            case 2:
                mbkDeckoutExchangeTabTv.setTextColor(getResources().getColor(R.color.mbk_tab_no_select));
                mbkDeckoutExchangeTabTv.setBackgroundResource(R.mipmap.sweet_mbk_no_select_tab);
                mbkVipExchangeTabTv.setTextColor(getResources().getColor(R.color.mbk_tab_select));
                mbkVipExchangeTabTv.setBackgroundResource(R.mipmap.sweet_mbk_select_tab);
                mbkGiftExchangeTabTv.setTextColor(getResources().getColor(R.color.mbk_tab_no_select));
                mbkGiftExchangeTabTv.setBackgroundResource(R.mipmap.sweet_mbk_no_select_tab);
                myPrizeRecordLl.setVisibility(View.VISIBLE);
                mbkExchangeIv.setVisibility(View.VISIBLE);
                mbkVipExchangeRl.setVisibility(View.VISIBLE);
                mbkGiveIv.setVisibility(View.GONE);
                getVipHttp();
                break;
            case 3:
                mbkDeckoutExchangeTabTv.setTextColor(getResources().getColor(R.color.mbk_tab_no_select));
                mbkDeckoutExchangeTabTv.setBackgroundResource(R.mipmap.sweet_mbk_no_select_tab);
                mbkVipExchangeTabTv.setTextColor(getResources().getColor(R.color.mbk_tab_no_select));
                mbkVipExchangeTabTv.setBackgroundResource(R.mipmap.sweet_mbk_no_select_tab);
                mbkGiftExchangeTabTv.setTextColor(getResources().getColor(R.color.mbk_tab_select));
                mbkGiftExchangeTabTv.setBackgroundResource(R.mipmap.sweet_mbk_select_tab);
                myPrizeRecordLl.setVisibility(View.GONE);
                mbkExchangeIv.setVisibility(View.VISIBLE);
                mbkGiveIv.setVisibility(View.GONE);
                mbkVipExchangeRl.setVisibility(View.GONE);
                getGiftHttp();
                break;
        }
        // These undo any empty-state layout a no-data callback left behind, so every reload starts
        // from the normal layout.
        mbkExchangeLL.setVisibility(View.VISIBLE);
        mbkPageLL.setVisibility(View.VISIBLE);
        mbkExchangeNoDataTv.setVisibility(View.GONE);
        mbkRv.setVisibility(View.VISIBLE);
    }
}
