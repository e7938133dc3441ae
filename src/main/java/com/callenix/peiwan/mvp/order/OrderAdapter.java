/*
 * Binds order records into a list with two row kinds: type 1 rows show header text, and every
 * other type is drawn as an order card. For each card it first hides all buttons and the invite
 * block, then shows only those that fit the cancel state, order_status and order_class. A card
 * with a positive second value runs a CountTimer on its tv_timer view. Timers are kept in a
 * SparseArray keyed by that view's hash code, so a recycled view's old timer is cancelled before a
 * new one starts. cancelAllTimers stops them all, and a finished timer calls the listener
 * registered with setOnFinishListener.
 */
package com.callenix.peiwan.mvp.order;

import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.baselibrary.DFImage;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.order.bean.OrderBean;
import com.callenix.peiwan.util.CountTimer;
import com.callenix.peiwan.util.TimeFormatUtils;

import java.util.List;

public class OrderAdapter extends BaseMultiItemQuickAdapter<OrderBean, BaseViewHolder> {
    private CountFinishListener listener;
    /**
     * The key is the hash code of a row's tv_timer view, not an order id, so there is one entry
     * per recycled view and a rebind replaces that view's previous timer.
     */
    private SparseArray<CountDownTimer> countDownCounters;

    public OrderAdapter(List<OrderBean> data) {
        super(data);
        // Type 0 is the order card. The convert switch sends every type except 1 to the card
        // branch.
        addItemType(0, R.layout.item_peiwan_order);
        addItemType(1, R.layout.item_order_header);
        countDownCounters = new SparseArray<>();
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        switch (item.getItemType()) {


            case 1:
                // Header rows only set tv_header, using the item's itemType field as the text.
                helper.setText(R.id.tv_header, item.itemType);

                break;
            default:
                // Registers the four action buttons as child-click targets so the adapter's
                // child-click listener gets the taps. What a tap means depends on the text given
                // to the button further down.
                helper.addOnClickListener(R.id.button_theme_solid)
                        .addOnClickListener(R.id.button_theme_hollow)
                        .addOnClickListener(R.id.button_green)
                        .addOnClickListener(R.id.button_black);

                DFImage.getInstance().displayCircleImg((ImageView) helper.getView(R.id.iv_head), item.avatar);
                if (!item.avatar_frame.equals("")) {
                    DFImage.getInstance().display((ImageView) helper.getView(R.id.iv_frame), item.avatar_frame, 0, 0);
                }
                DFImage.getInstance().display((ImageView) helper.getView(R.id.iv_service), item.app_icon_path, 0, 0);
                helper.setText(R.id.tv_nick, item.nickname);
                helper.setText(R.id.tv_skill, item.name);
                helper.setText(R.id.tv_num, item.order_num);
                helper.setText(R.id.tv_time, TimeFormatUtils.format(item.place_order_time));
                TextView button_black = helper.getView(R.id.button_black);
                TextView button_theme_hollow = helper.getView(R.id.button_theme_hollow);
                TextView button_theme_solid = helper.getView(R.id.button_theme_solid);
                TextView button_green = helper.getView(R.id.button_green);
                ImageView iconLabel = helper.getView(R.id.iv_invite_new_zx);
                LinearLayout layout = helper.getView(R.id.invite_invite_ll);
                // Rows are recycled, so every optional view is reset to GONE here. Each status
                // branch below then only switches on what it needs.
                layout.setVisibility(View.GONE);
                button_black.setVisibility(View.GONE);
                button_theme_hollow.setVisibility(View.GONE);
                button_theme_solid.setVisibility(View.GONE);
                button_green.setVisibility(View.GONE);

                // Fetches any timer still attached to this row's timer view from an earlier bind,
                // so it can be cancelled before a new one is created.
                CountDownTimer remove = countDownCounters.get(helper.getView(R.id.tv_timer).hashCode());
                if (item.order_class == 3) {//房主免费单
                    iconLabel.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_money, R.string.free);
                    helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.invite_tv_red));
                } else {
                    iconLabel.setVisibility(View.GONE);
                    // pay_money is parsed as a number and divided by 100. For example, "2500"
                    // becomes 25.0 and is shown as "¥ 25.0".
                    helper.setText(R.id.tv_money, "¥ " + Double.parseDouble(item.pay_money) / 100);
                    helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.black_content));
                }

                // Cancelling first keeps an old countdown from writing into the same TextView once
                // the row shows another order.
                if (remove != null) {
                    remove.cancel();
                }
                TextView view = helper.getView(R.id.tv_timer);
                if (item.second > 0) {
                    view.setVisibility(View.VISIBLE);
                    // Remaining milliseconds are second*1000 minus the time since serverTime,
                    // which is in seconds. For example, second=600 with serverTime 10 s before now
                    // gives 600000 - 10000 = 590000 ms.
                    long l = System.currentTimeMillis();
                    long s = Long.valueOf(item.serverTime) * 1000;
                    long sl = l - s;
                    CountDownTimer countTimer = new CountTimer((item.second * 1000) - sl, 1000, view) {
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // Notifies the registered owner once the countdown ends. The listener
                            // is only assigned through setOnFinishListener.
                            listener.onFinish();
                        }
                    };
                    countTimer.start();
                    // Replaces any earlier entry under the same view key, so each timer view has
                    // at most one stored timer.
                    countDownCounters.put(helper.getView(R.id.tv_timer).hashCode(), countTimer);
                } else {
                    view.setVisibility(View.GONE);
                }

                // Any cancel_order_status other than "0" or "2" counts as cancelled. A value of
                // "2" falls through to the normal order_status switch.
                if (!item.cancel_order_status.equals("0") && !"2".equals(item.cancel_order_status)) {//取消状态
                    button_black.setVisibility(View.GONE);
                    // For order_class 2 and 3, the cancelled card shows the invite block with the
                    // remark and cancel cause, then returns early without showing any button.
                    if (item.order_class == 2) {//威客免费邀约完美显示
                        layout.setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_status, R.string.lightning_invite_canceled);
                        helper.setText(R.id.order_remark_invite_tv, item.order_remark);
                        helper.setText(R.id.order_cancel_invite_tv, item.cancel_order_cause);
                        return;
                    } else if (item.order_class == 3) {//房主免费邀约美显示
                        layout.setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_status, R.string.canceled);
                        helper.setText(R.id.order_remark_invite_tv, item.order_remark);
                        helper.setText(R.id.order_cancel_invite_tv, item.cancel_order_cause);
                        return;
                    } else {//再来一单
                        button_black.setVisibility(View.VISIBLE);
                        button_black.setText(R.string.order_again);
                        helper.setText(R.id.tv_status, R.string.canceled);
                    }
                } else {
                    // Status values "1" to "7" each choose a status text and a set of buttons. Any
                    // other value shows no buttons beyond what the reset left.
                    switch (item.order_status) {//订单状态
                        case "1":
                            helper.setText(R.id.tv_status, R.string.wait_pay);
                            // For order_class 3, the black button stays hidden in statuses 1, 2,
                            // 3, 4 and 7, even though its text is still set.
                            if (item.order_class == 3) {
                                button_black.setVisibility(View.GONE);
                            } else {
                                button_black.setVisibility(View.VISIBLE);
                            }

                            button_black.setText(R.string.cancel_order);
                            button_theme_solid.setVisibility(View.VISIBLE);
                            button_theme_solid.setText(R.string.now_pay);
                            break;
                        case "2":
                            helper.setText(R.id.tv_status, R.string.wait_take_order);
                            if (item.order_class == 3) {
                                button_black.setVisibility(View.GONE);
                            } else {
                                button_black.setVisibility(View.VISIBLE);
                            }
                            button_black.setText(R.string.cancel_order);

                            break;
                        case "3":
                            helper.setText(R.id.tv_status, R.string.underway);
                            // An appeal_status of 3 hides the cancel button while the order is in
                            // progress, but the confirm-complete button is still shown.
                            if (item.appeal_status == 3) {//申诉中 隐藏
                                button_black.setVisibility(View.GONE);
                            } else {
                                if (item.order_class == 3) {
                                    button_black.setVisibility(View.GONE);
                                } else {
                                    button_black.setVisibility(View.VISIBLE);
                                }
                                button_black.setText(R.string.cancel_order);
                            }
                            button_green.setVisibility(View.VISIBLE);
                            button_green.setText(R.string.confirm_complete);
                            // When second is exactly 0 the status text changes to wait_confirm. No
                            // timer was started above, because that needs second > 0.
                            if (item.second == 0) {
                                helper.setText(R.id.tv_status, R.string.wait_confirm);
                            }
                            break;
                        case "4":
                            // is_appraise "1" means a review exists: the hollow button then offers
                            // viewing the review, and otherwise offers writing one.
                            if (item.is_appraise.equals("1")) {//是否已评论
                                helper.setText(R.id.tv_status, R.string.evaluated);
                                button_theme_hollow.setVisibility(View.VISIBLE);
                                button_theme_hollow.setText(R.string.view_evaluation);
                            } else {
                                helper.setText(R.id.tv_status, R.string.wait_evaluate);
                                button_theme_hollow.setVisibility(View.VISIBLE);
                                button_theme_hollow.setText(R.string.write_evaluation);
                            }
                            if (item.order_class == 3) {
                                button_black.setVisibility(View.GONE);
                            } else {
                                button_black.setVisibility(View.VISIBLE);
                            }
                            button_black.setText(R.string.order_again);
                            break;
                        case "5":
                            helper.setText(R.id.tv_status, R.string.complainting);
                            // Statuses 5 and 6 hide the timer view even if a countdown was started
                            // above. The timer object itself keeps running until it is cancelled.
                            view.setVisibility(View.GONE);
                            button_theme_hollow.setVisibility(View.VISIBLE);
                            button_theme_hollow.setText(R.string.contact_other);
                            break;
                        case "6":
                            helper.setText(R.id.tv_status, R.string.refunding);
                            view.setVisibility(View.GONE);
                            button_theme_hollow.setVisibility(View.VISIBLE);
                            button_theme_hollow.setText(R.string.contact_other);
                            break;
                        case "7":
                            helper.setText(R.id.tv_status, R.string.underway);
                            if (item.order_class == 3) {
                                button_black.setVisibility(View.GONE);
                            } else {
                                button_black.setVisibility(View.VISIBLE);
                            }
                            button_black.setText(R.string.complaint_order);
                            button_green.setVisibility(View.VISIBLE);
                            button_green.setText(R.string.confirm_complete);
                            break;
                    }
                }
                break;
        }

    }


    /**
     * Walks the array by index with keyAt and cancels each stored timer. The entries stay in the
     * array afterwards.
     */
    public void cancelAllTimers() {
        if (countDownCounters == null) {
            return;
        }
        int keys = countDownCounters.size();
        for (int i = 0; i < keys; i++) {
            CountDownTimer get = countDownCounters.get(countDownCounters.keyAt(i));
            if (get != null) {
                get.cancel();
            }
        }
    }

    public void setOnFinishListener(CountFinishListener listener) {
        this.listener = listener;
    }

    /**
     * Callback fired from each card timer's onFinish.
     */
    public interface CountFinishListener {
        void onFinish();
    }
}
