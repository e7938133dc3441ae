/*
 * Binds a mixed list of order rows and header rows into a RecyclerView, choosing the layout from
 * OrderBean.getItemType. For an order row, convert fills in the avatar, service icon, texts and
 * amount. It hides all four action buttons, then shows and labels some of them based on the cancel
 * flag, order_status and order_class. Rows with seconds left start a countdown stored in
 * countDownCounters under the hash code of the row's timer TextView, so rebinding a recycled view
 * cancels the timer it had; each finished timer calls the shared CountFinishListener.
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

public class PWOrderAdapter extends BaseMultiItemQuickAdapter<OrderBean, BaseViewHolder> {

    /**
     * Keyed by the hash code of a row's timer TextView, so each recycled view has at most one
     * entry; entries are replaced on rebind but never removed.
     */
    private SparseArray<CountDownTimer> countDownCounters;
    /**
     * Shared by every timer this adapter starts; it may stay null, in which case a finishing timer
     * only runs CountTimer's own onFinish.
     */
    private CountFinishListener listener;

    public PWOrderAdapter(List<OrderBean> data) {
        super(data);
        // Type 0 is an order row and type 1 a header row; these must match the two values
        // OrderBean.getItemType can return.
        addItemType(0, R.layout.item_peiwan_order);
        addItemType(1, R.layout.item_order_header);
        countDownCounters = new SparseArray<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {

        // Header rows show only the label passed to OrderBean(String) and skip all order binding
        // below.
        if (item.getItemType() == 1) {
            helper.setText(R.id.tv_header, item.itemType);
            return;
        }

        // Registering these ids sends taps on the buttons to the adapter's item-child click
        // callback instead of the row click.
        helper.addOnClickListener(R.id.button_theme_solid)
                .addOnClickListener(R.id.button_theme_hollow)
                .addOnClickListener(R.id.button_green)
                .addOnClickListener(R.id.button_black);

        DFImage.getInstance().displayCircleImg(helper.getView(R.id.iv_head), item.avatar);
        DFImage.getInstance().display(helper.getView(R.id.iv_frame), item.avatar_frame, 0, 0);
        DFImage.getInstance().display(helper.getView(R.id.iv_service), item.app_icon_path, 0, 0);
        helper.setText(R.id.tv_nick, item.nickname);
        helper.setText(R.id.tv_skill, item.name);
        helper.setText(R.id.tv_num, item.order_num);
        helper.setText(R.id.tv_time, TimeFormatUtils.format(item.place_order_time));

        TextView buttonBlack = helper.getView(R.id.button_black);
        TextView buttonThemeHollow = helper.getView(R.id.button_theme_hollow);
        TextView buttonThemeSolid = helper.getView(R.id.button_theme_solid);
        TextView buttonGreen = helper.getView(R.id.button_green);
        ImageView invite_icon = helper.getView(R.id.iv_invite_new_zx);
        LinearLayout invite_layout = helper.getView(R.id.invite_invite_ll);
        // Recycled views may still show buttons from a previous row, so all four start hidden and
        // each status branch below shows only its own.
        buttonBlack.setVisibility(View.GONE);
        buttonThemeHollow.setVisibility(View.GONE);
        buttonThemeSolid.setVisibility(View.GONE);
        buttonGreen.setVisibility(View.GONE);
        // Order class 3 shows the invite icon and order_money in red; other classes show pay_money
        // in the normal colour. The amount string must parse as a number and is divided by 100, so
        // "1500" prints as "¥ 15.0".
        if (item.order_class == 3) {
            invite_icon.setVisibility(View.VISIBLE);
            invite_layout.setVisibility(View.GONE);
            helper.setText(R.id.tv_money, "¥ " + Double.parseDouble(item.order_money) / 100);
            helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.invite_tv_red));
        } else {
            invite_icon.setVisibility(View.GONE);
            invite_layout.setVisibility(View.GONE);
            helper.setText(R.id.tv_money, "¥ " + Double.parseDouble(item.pay_money) / 100);
            helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.black_content));
        }
        // Cancels the timer this view got from whatever row it showed before; otherwise two timers
        // would write to the same TextView.
        CountDownTimer mCountDownTimer = countDownCounters.get(helper.getView(R.id.tv_timer).hashCode());
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        TextView textView = helper.getView(R.id.tv_timer);
        if (item.second > 0) {
            textView.setVisibility(View.VISIBLE);
            // 秒转毫秒
            CountDownTimer countDownTimer = new CountTimer(item.second * 1000 - (System.currentTimeMillis() - Long.valueOf(item.serverTime) * 1000), 1000, textView) {
                @Override
                public void onFinish() {
                    super.onFinish();
                    if (listener != null) listener.onFinish();
                }
            };
            countDownTimer.start();
            // Stored under the same view key, replacing the timer cancelled above.
            countDownCounters.put(helper.getView(R.id.tv_timer).hashCode(), countDownTimer);
        } else {
            textView.setVisibility(View.GONE);
        }

        // A cancel flag of "1" takes precedence over order_status; otherwise the status string
        // picks the label and buttons, and a status not listed sets neither.
        if (item.cancel_order_status.equals("1")) {
            helper.setText(R.id.tv_status, R.string.canceled);
        } else {
            switch (item.order_status) {
                case "1"://待支付
                    helper.setText(R.id.tv_status, R.string.wait_pay);
                    break;
                case "2"://待接单
                    helper.setText(R.id.tv_status, R.string.wait_take_order);
                    buttonThemeSolid.setVisibility(View.VISIBLE);
                    buttonThemeSolid.setText(R.string.confirm_take_order);
                    buttonBlack.setVisibility(View.VISIBLE);
                    buttonBlack.setText(R.string.refuse_order);
                    break;
                case "3"://进行中
                case "7":
                    helper.setText(R.id.tv_status, R.string.underway);
                    buttonThemeHollow.setVisibility(View.VISIBLE);
                    buttonThemeHollow.setText(R.string.contact_other);
                    // For status 3 or 7 with no seconds left, the row reads as awaiting
                    // confirmation instead of underway.
                    if (item.second == 0) {
                        helper.setText(R.id.tv_status, R.string.wait_confirm);
                    }
                    break;
                case "4"://已结束
                    // Only finished class 3 orders show the payout button. free_flash_money_status
                    // 0 means claimable, 1 means already received and any other value means
                    // frozen; each case sets its own background and text colour.
                    if(item.order_class == 3){
                        buttonThemeSolid.setVisibility(View.VISIBLE);
                        if(item.free_flash_money_status == 0){
                            buttonThemeSolid.setText(R.string.get_paid);
                            buttonThemeSolid.setBackgroundResource(R.drawable.button_theme);
                            buttonThemeSolid.setTextColor(mContext.getResources().getColor(R.color.white));
                        }else if(item.free_flash_money_status == 1){
                            buttonThemeSolid.setText(R.string.received);
                            buttonThemeSolid.setBackgroundResource(R.drawable.round_gray_invite_fram);
                            buttonThemeSolid.setTextColor(mContext.getResources().getColor(R.color.black_word));
                        }else {
                            buttonThemeSolid.setText(R.string.frozen);
                            buttonThemeSolid.setBackgroundResource(R.drawable.button_theme);
                            buttonThemeSolid.setTextColor(mContext.getResources().getColor(R.color.white));
                        }
                    }
                    if (item.is_appraise.equals("1")) {
                        helper.setText(R.id.tv_status, R.string.evaluated);
                        buttonThemeHollow.setVisibility(View.VISIBLE);
                        buttonThemeHollow.setText(R.string.view_evaluation);
                    } else {
                        helper.setText(R.id.tv_status, R.string.wait_evaluate);
                    }
                    break;
                case "5"://投诉中
                    helper.setText(R.id.tv_status, R.string.complainting);
                    // Complaint and refund rows hide the countdown even when second is positive,
                    // overriding the visibility set above.
                    textView.setVisibility(View.GONE);
                    buttonThemeHollow.setVisibility(View.VISIBLE);
                    buttonThemeHollow.setText(R.string.contact_other);
                    break;
                case "6"://退款中
                    helper.setText(R.id.tv_status, R.string.refunding);
                    textView.setVisibility(View.GONE);
                    buttonThemeHollow.setVisibility(View.VISIBLE);
                    buttonThemeHollow.setText(R.string.contact_other);
                    buttonBlack.setVisibility(View.VISIBLE);
                    buttonBlack.setText(R.string.deal_refund);
                    break;
            }
        }
    }

    //结束全部定时器
    public void cancelAllTimers() {
        // Walks the stored timers by index and cancels each one; the entries stay in the array.
        if (countDownCounters == null) {
            return;
        }
        int size = countDownCounters.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer mCountDownTimer = countDownCounters.get(countDownCounters.keyAt(i));
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }
        }
    }

    public interface CountFinishListener {
        void onFinish();
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one for all running timers.
     */
    public void setOnFinishListener(CountFinishListener listener) {
        this.listener = listener;
    }

}
