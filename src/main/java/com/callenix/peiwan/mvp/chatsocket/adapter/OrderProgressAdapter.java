/*
 * Fills a shared order card with the order's icon, name, amount and three-step progress, and shows
 * appeal, complete or refund buttons depending on the order status and on who is viewing. The
 * constructor binds the views and styles them once; bindData then sets the content, and
 * status2Progress picks both the progress step and the button visibility. Button clicks send the
 * stored order id to a GlobalOrderPresenter and pass along whichever callback was set through the
 * two setters. onDestroy releases the presenter.
 */
package com.callenix.peiwan.mvp.chatsocket.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callenix.baselibrary.DFImage;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatsocket.bean.ChatUserBean;
import com.callenix.peiwan.mvp.order.bean.OrderBean;
import com.callenix.peiwan.mvp.order.prensenter.GlobalOrderPresenter;
import com.callenix.peiwan.mvp.peiwan.ui.OrderProgressView;
import com.callenix.peiwan.util.DrawableUtils;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.peiwan.util.dialog.DialogUtils;

import io.reactivex.functions.Action;

/**
 * 订单进度条公共内容控件
 * 申诉和完成订单公用
 */

public class OrderProgressAdapter {

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.bt_appeal)
    Button btAppeal;
    @BindView(R.id.bt_complete)
    Button btComplete;
    @BindView(R.id.bt_refund)
    Button btRefund;
    @BindView(R.id.order_progress_view)
    OrderProgressView orderProgressView;
    @BindView(R.id.tv_wait)
    TextView tvWait;
    @BindView(R.id.tv_ongoing)
    TextView tvOngoing;
    @BindView(R.id.tv_complete)
    TextView tvComplete;

    /**
     * Each adapter owns its own presenter, which onDestroy releases.
     */
    private GlobalOrderPresenter presenter = new GlobalOrderPresenter();
    /**
     * Set by bindData; the click handlers read order_id from it, so bindData must run before any
     * button click.
     */
    private OrderBean bean;
    /**
     * Handed unchanged to appealOrder; stays null unless setRefreshOrderProgress was called.
     */
    private Action refreshOrderProgress;
    private FinishOrderProgress finishOrderProgress;

    /**
     * Guard to run before bindData: it is true only when order, order_status and name are all
     * non-null, because bindData reads the order's fields and status2Progress switches on the
     * status string.
     */
    public boolean checkOrder(ChatUserBean data){
        return data.order != null && data.order.order_status != null && data.order.name != null;
    }



    public OrderProgressAdapter(View view) {
        // Binding has to come first because initView uses the bound fields.
        ButterKnife.bind(this, view);
        initView();
    }

    private void initView() {
        tvNum.setBackground(DrawableUtils.buildPaintDrawable("#7ecdff", 3));

        btAppeal.setBackground(new DrawableUtils.GradientDrawableBuilder()
                .solid("#ffedf2")
                .stroke(1, "#fb7299")
                .corner(9)
                .build());
        btComplete.setBackground(new DrawableUtils.GradientDrawableBuilder()
                .solid("#eaffea")
                .stroke(1, "#2ec02e")
                .corner(9)
                .build());
        // Selected labels turn dark (#222222) and unselected ones grey (#666666), so the
        // setSelected calls in bindData are what highlight the reached steps.
        for (TextView tvProgress : new TextView[]{tvWait, tvOngoing, tvComplete}) {
            tvProgress.setTextColor(new DrawableUtils.ColorStateListBuilder()
                    .addState("#222222", android.R.attr.state_selected)
                    .addState("#666666")
                    .build());
        }
    }

    public void bindData(ChatUserBean data) {
        OrderBean order = data.order;
        this.bean = order;
        DFImage.getInstance().displayRoundImg(ivLogo, order.app_icon_path, 3);
        tvName.setText(order.name);
        tvNum.setText(order.order_num + order.unit);

        // isOther is true when the logged-in uid differs from the order's pw_uid; getUid must not
        // return null here.
        boolean isOther = !LoginUtils.getUid().equals(order.pw_uid);
        // status2Progress also sets the button visibility, so it has to run on every bind before
        // the labels are updated.
        orderProgressView.setProgress(status2Progress(order.order_status, isOther));
        // Every step up to the current progress is highlighted. For example, progress 2 selects
        // wait and ongoing but not complete; 0 or any other value clears all three.
        switch (orderProgressView.getProgress()) {
            case 1:
                tvWait.setSelected(true);
                tvOngoing.setSelected(false);
                tvComplete.setSelected(false);
                break;
            case 2:
                tvWait.setSelected(true);
                tvOngoing.setSelected(true);
                tvComplete.setSelected(false);
                break;
            case 3:
                tvWait.setSelected(true);
                tvOngoing.setSelected(true);
                tvComplete.setSelected(true);
                break;
            default:
                tvWait.setSelected(false);
                tvOngoing.setSelected(false);
                tvComplete.setSelected(false);
                break;
        }
    }

    /**
     * 状态转换进度
     * 申诉、订单完成
     *
     * @param order_status 状态
     * @param isOther      当前登录用户是否不是该订单的陪玩
     * @return 进度
     */
    private int status2Progress(String order_status, boolean isOther) {
        // Hiding all three buttons first keeps visibility left over from an earlier bind from
        // carrying into this one.
        btComplete.setVisibility(View.GONE);
        btAppeal.setVisibility(View.GONE);
        btRefund.setVisibility(View.GONE);
        // Status "3", "6" and "7" keep this default of step 2.
        int progress = 2;
        // A switch on a null String throws NullPointerException, which is why checkOrder requires
        // order_status.
        switch (order_status) {
            case "1":
            case "2":
                progress = 1;
                break;
            case "3":
                if (isOther)
                    btComplete.setVisibility(View.VISIBLE);
                break;
            case "4":
                progress = 3;
                break;
            case "5":
                progress = 2;
                break;
            case "6":
                btRefund.setVisibility(View.VISIBLE);
                break;
            case "7":
                // For example, status "7" viewed by someone other than pw_uid gives progress 2
                // with both appeal and complete shown; the pw_uid user sees no buttons.
                if (isOther) {
                    btAppeal.setVisibility(View.VISIBLE);
                    btComplete.setVisibility(View.VISIBLE);
                }
                break;
            default:
                // An unrecognised status yields 0, which bindData turns into no highlighted step.
                progress = 0;
                break;
        }
        return progress;
    }

    @OnClick(R.id.bt_complete)
    void clickComplete() {

        // The presenter receives the activity behind the progress view's context, together with
        // the finish callback, which may be null.
        presenter.finishOrder(DialogUtils.context2Activity(orderProgressView.getContext()), bean.order_id, finishOrderProgress);
    }

    @OnClick(R.id.bt_appeal)
    void clickAppeal() {
        // Passes the refresh action, which may be null, so the caller can reload the progress
        // after an appeal.
        presenter.appealOrder(bean.order_id, refreshOrderProgress);
    }

    public void setRefreshOrderProgress(Action refreshOrderProgress) {
        this.refreshOrderProgress = refreshOrderProgress;
    }

    public void setFinishOrder(FinishOrderProgress finishOrderProgress) {
        this.finishOrderProgress = finishOrderProgress;
    }

    /**
     * Call this when the host goes away so the presenter can release its resources.
     */
    public void onDestroy() {
        presenter.onDestroy();
    }

    /**
     * Callback for a finished order; it receives whatever data the presenter hands back.
     */
    public interface FinishOrderProgress {
        void onFinishOrder(Object data);
    }
}
