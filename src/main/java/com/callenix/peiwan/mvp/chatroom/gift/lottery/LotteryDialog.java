/*
 * Shows a full-width, non-cancelable lottery dialog around a LotteryView, keeping the gift list
 * and diamond balance in data. Callers set the data and two Consumer listeners and show the
 * dialog, and startLottery takes the draw results. When the wheel finishes, its end callback opens
 * LotteryResultDialog, dismisses this dialog and hands the results on. A repeat chosen in the
 * result dialog comes back through showRepeat, which stores the count and reshows this dialog so
 * onResume can select that count and start the next draw. The FragmentManager saved in show is
 * reused both for the result dialog and for the reshow.
 */
package com.callenix.peiwan.mvp.chatroom.gift.lottery;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callenix.app.libbase.template.widget.ToastUtil;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.R;
import com.callenix.peiwan.bean.MoneyBean;
import com.callenix.peiwan.mvp.chatroom.bean.GiftListBean;
import com.callenix.peiwan.mvp.chatroom.bean.LotteryBean;
import com.callenix.peiwan.mvp.chatroom.view.LotteryView;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.subscreber.ModelSubscriber;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.peiwan.util.NoDoubleClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LotteryDialog extends DialogFragment{

    @BindView(R.id.lv_lottery)
    LotteryView lotteryView;
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.ib_recharge)
    ImageButton ibRecharge;
    @BindView(R.id.ib_one)
    ImageButton ibOne;
    @BindView(R.id.ib_ten)
    ImageButton ibTen;
    @BindView(R.id.ib_thirty)
    ImageButton ibThirty;
    /**
     * Saved by show; needed to show the result dialog and to reshow this dialog in showRepeat.
     */
    private FragmentManager fragmentManager;
    private static final String ARG_LOTTERY_DATA = "arg_lottery_data";
    /**
     * Gift list and balance; reloaded from the arguments in onCreate and updated by setData and
     * refreshBalance.
     */
    GiftListBean data;
    Consumer<Integer> onLotteryRequestListener;
    Consumer<List<LotteryBean>> onLotteryEndListener;
    /**
     * Created on the first startLottery and reused afterwards, so later draws only replace its
     * result.
     */
    private LotteryResultDialog lotteryResultDialog;
    /**
     * Count requested for a repeat draw; consumed and reset to 0 in onResume.
     */
    private int repeatCount;

    public static LotteryDialog newInstance(GiftListBean bean){
        Bundle args = new Bundle();
        args.putSerializable(ARG_LOTTERY_DATA,bean);
        LotteryDialog fragment = new LotteryDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Also rewrites the arguments, so onCreate, which reloads data from them, sees this bean
     * rather than an older one.
     */
    public void setData(GiftListBean bean){
        Bundle args = new Bundle();
        args.putSerializable(ARG_LOTTERY_DATA,bean);
        setArguments(args);
        data = bean;
    }

    public void setOnLotteryRequestListener(Consumer<Integer> onLotteryRequestListener) {
        this.onLotteryRequestListener = onLotteryRequestListener;
    }

    public void setOnLotteryEndListener(Consumer<List<LotteryBean>> onLotteryEndListener) {
        this.onLotteryEndListener = onLotteryEndListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set by newInstance or setData before creation; otherwise getArguments
        // is null here.
        data = (GiftListBean) getArguments().getSerializable(ARG_LOTTERY_DATA);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_lottery, container, false);
        ButterKnife.bind(this,view);
        // Starts with the one-draw button as the current selection, so clicking it first is a
        // no-op in changeLotteryNum.
        preButton = ibOne;
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Back press and outside taps do nothing; the dialog closes only through ibClose, which
        // checks the lottery status.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        // Transparent background, full width, and a height of dp_425 converted to pixels.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, dimen(R.dimen.dp_425));

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ibClose.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Closing is allowed only while lotteryStatus is 0, the value stopLottery sets;
                // any other status ignores the click.
                if(lotteryView.lotteryStatus == 0){
                    dismiss();
                }
            }
        });
        showBalance(data.getDiamond() + "");
        lotteryView.setLotteryData(data.getGift());
        lotteryView.setOnLotteryListener(new LotteryView.OnLotteryListener() {
            @Override
            public void onLotteryRequest(int selected) {
                // Consumer.accept declares Exception, so failures in the listener are caught and
                // printed instead of escaping the wheel callback.
                try {
                    onLotteryRequestListener.accept(selected);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLotteryEnd(int count) {
                // Order: show the results with the saved manager, dismiss this dialog allowing
                // state loss, then pass the result list to the end listener.
                lotteryResultDialog.show(fragmentManager,"");
                dismissAllowingStateLoss();
                try {
                    onLotteryEndListener.accept(lotteryResultDialog.getResult());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        ibRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IApp.getExternalCall().jumpRecharge(getActivity());
            }
        });
    }

    /**
     * Requires a non-empty result list. The wheel stops on the gift whose name matches the first
     * result: with gifts [A, B, C] and a first result named B, position is 1, and with no match it
     * stays 0.
     */
    public void startLottery(List<LotteryBean> lotteryResult){
        LotteryBean first = lotteryResult.get(0);
        int position = 0;
        for (int i = 0; i < data.getGift().size(); i++) {
            if(data.getGift().get(i).getName().equals(first.getName())){
                position = i;
                break;
            }
        }
        lotteryView.startLottery(position);
        // The result dialog is built once with the current draw count and results, and later calls
        // update it with setResult. Its result listener routes a repeat count to showRepeat.
        if(lotteryResultDialog == null){
            lotteryResultDialog = LotteryResultDialog.newInstance(lotteryView.getLotteryCount(),lotteryResult);
            lotteryResultDialog.setOnResultListener(new Consumer<Integer>() {
                @Override
                public void accept(Integer count) throws Exception {
                    showRepeat(count);
                }
            });
        }else{
            lotteryResultDialog.setResult(lotteryView.getLotteryCount(),lotteryResult);
        }
    }

    public void showBalance(String balance){
        tvBalance.setText(balance);
    }

    /**
     * Stores the count for onResume and reshows this dialog; show must have run before, so that
     * fragmentManager is set.
     */
    public void showRepeat(int count) {
        repeatCount = count;
        show(fragmentManager,"");
    }

    /**
     * Resets the status so ibClose and the count buttons respond again.
     */
    public void stopLottery() {
        lotteryView.lotteryStatus = 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A pending repeat selects that count's button and starts a draw of that size, then clears
        // repeatCount so a later resume does not repeat it. The balance is refreshed on every
        // resume.
        if(repeatCount > 0){
            changeLotteryNum(repeatCount);
            lotteryView.startLotteryByCount(repeatCount);
            repeatCount = 0;
        }
        refreshBalance();
    }

    /**
     * Fetches the diamond balance with the login token on an IO thread and handles the reply on
     * the main thread.
     */
    private void refreshBalance() {
        ModelSubscriber<MoneyBean> subscriber = new ModelSubscriber<MoneyBean>() {
            @Override
            public void onSuccess(MoneyBean model) {
                Activity activity = getActivity();
                // Updates data and the balance label only while the activity exists and is not
                // destroyed.
                if(activity != null && !activity.isDestroyed()){
                    data.setDiamond(model.getDiamond());
                    showBalance(data.getDiamond() + "");
                }
            }
            @Override
            public void onCodeError(int code, String msg) {
                if(getActivity() != null){
                    ToastUtil.showErrorToast(getActivity(), msg);
                }
            }

            @Override
            public void onHttpError(ApiException e) {
                if(getActivity() != null){
                    ToastUtil.showErrorToast(getActivity(),e.getMessage());
                }
            }
        };
        Map<String, String> mapOption = new HashMap<>();
        mapOption.put("token", LoginUtils.getToken());
        RetrofitEngine.getInstence().API().getMoneyDiamond(mapOption)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * When the dialog is already visible, this only reloads the wheel data and returns, so a
     * second show does not add the fragment again. Otherwise the manager is kept for later
     * reshows.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        Dialog dialog = getDialog();
        if(dialog != null && dialog.isShowing()){
            lotteryView.setLotteryData(data.getGift());
            return;
        }
        fragmentManager = manager;
        super.show(manager, tag);
    }

    /**
     * Ignored while lotteryStatus is 1 or when the count maps to the already selected button.
     * Example: with ibOne selected, count 10 restores ibOne's plain image, sets ibTen to its
     * selected image and sets the wheel count to 10.
     */
    private void changeLotteryNum(int count){
        if(lotteryView.lotteryStatus == 1) return;
        ImageButton currentBtn = getButtonByCount(count);
        if(preButton == currentBtn){
            return;
        }
        if(preButton != null){
            recoveryPreButton();
        }
        preButton = currentBtn;
        currentBtn.setImageResource(getImgByCount(count));
        lotteryView.setLotteryCount(count);
    }

    /**
     * Counts other than 1, 10 and 30 fall back to the one-draw image.
     */
    private int getImgByCount(int count){
        int res = R.mipmap.img_lottery_one_selected;
        switch (count){
            case 1:
                res = R.mipmap.img_lottery_one_selected;
                break;
            case 10:
                res = R.mipmap.img_lottery_ten_selected;
                break;
            case 30:
                res = R.mipmap.img_lottery_thirty_selected;
                break;
        }
        return res;
    }

    /**
     * Same fallback as getImgByCount: any other count, such as 5, maps to ibOne.
     */
    private ImageButton getButtonByCount(int count){
        ImageButton btn = ibOne;
        switch (count){
            case 1:
                btn = ibOne;
                break;
            case 10:
                btn = ibTen;
                break;
            case 30:
                btn = ibThirty;
                break;
        }
        return btn;
    }

    private ImageButton preButton;

    /**
     * Only the three count buttons are recognised; any other button is left unchanged.
     */
    private void recoveryPreButton(){

        if(preButton == ibOne){
            preButton.setImageResource(R.mipmap.img_lottery_one);
        }else if(preButton == ibTen){
            preButton.setImageResource(R.mipmap.img_lottery_ten);
        }else if(preButton == ibThirty){
            preButton.setImageResource(R.mipmap.img_lottery_thirty);
        }
    }

    @OnClick(R.id.ib_one)
    void clickOne(){
        changeLotteryNum(1);
    }

    @OnClick(R.id.ib_ten)
    void clickTen(){
        changeLotteryNum(10);
    }

    @OnClick(R.id.ib_thirty)
    void clickThirty(){
        changeLotteryNum(30);
    }

    /**
     * Converts a dimension resource to whole pixels.
     */
    private int dimen(int resId){
        return getResources().getDimensionPixelSize(resId);
    }
}
