/*
 * Bottom dialog that sends a smash request for the chosen egg count and opens a result dialog with
 * the prizes. The count is kept in lastNum, which the repeat event reuses and the result dialog
 * receives. The dialog listens on the default EventBus from onCreate to onDestroy. Requests are
 * sent from this class directly, not through a presenter.
 */
package com.callenix.peiwan.mvp.chatroom.gift.breakegg;

import android.os.Bundle;

import butterknife.OnClick;

import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.R;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.subscreber.ArraySubscriber;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.peiwan.util.ToastUtils;
import com.callenix.peiwan.util.dialog.FixNiceDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 砸金蛋弹窗: smashes 1, 10 or 100 eggs in the room (v2/smashGoldegg.json) and shows the prizes in
 * BreakEggResultDialog, whose "again" button repeats the last count.
 */
public class BreakEggDialog extends FixNiceDialog implements IBreakEggView {
    private static final String ARG_ROOM_ID = "arg_room_id";
    private String roomId;
    /**
     * Stays 0 until the first smash. It is set before the request is sent, so a repeat asks for
     * the same count even when the last request failed.
     */
    private int lastNum;

    public static BreakEggDialog newInstance(String roomId) {
        BreakEggDialog dialog = new BreakEggDialog();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_ROOM_ID, roomId);
        dialog.setArguments(bundle);
        return dialog;
    }

    public BreakEggDialog() {
        setShowBottom(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments that newInstance sets.
        roomId = getArguments().getString(ARG_ROOM_ID);
        // The guard stops a second registration, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_break_egg;
    }

    @OnClick({R.id.bt_egg_one, R.id.bt_egg_ten, R.id.bt_egg_hundred})
    void clickSmash(android.view.View view) {
        int id = view.getId();
        // Any id other than one or ten maps to 100, so only the three bound buttons should call
        // this.
        smash(id == R.id.bt_egg_one ? 1 : id == R.id.bt_egg_ten ? 10 : 100);
    }

    @OnClick(R.id.ib_close)
    void clickClose() {
        dismiss();
    }

    @Subscribe
    public void onRepeat(String action) {
        // Every String posted on the bus arrives here; only "action_repeat" after at least one
        // smash sends a new request.
        if ("action_repeat".equals(action) && lastNum > 0) {
            smash(lastNum);
        }
    }

    private void smash(int num) {
        lastNum = num;
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("room_id", roomId);
        map.put("num", String.valueOf(num));
        // The call runs on the io scheduler and the callbacks run on the main thread, so toasts
        // and the dialog show happen on the UI thread.
        RetrofitEngine.getInstence().API().breakEgg(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ArraySubscriber<BreakEggPresenter.Prize>() {
                    @Override
                    public void onSuccess(List<BreakEggPresenter.Prize> response) {
                        showBreakEggPrize(response);
                    }

                    @Override
                    public void onNoData() {
                        msgToast("什么也没砸到");
                    }

                    @Override
                    public void onCodeError(int code, String msg) {
                        msgToast(msg);
                    }

                    @Override
                    public void onHttpError(ApiException e) {
                        msgToast(e.getMessage());
                    }
                });
    }

    @Override
    public void showEggConfig() {
    }

    @Override
    public void showBreakEggPrize(List<BreakEggPresenter.Prize> data) {
        if (getFragmentManager() != null) {
            // Passes lastNum as it stands when the response arrives, the count of the most recent
            // smash. Nothing is shown when no fragment manager is attached.
            BreakEggResultDialog.newInstance(data, lastNum).show(getFragmentManager());
        }
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void msgToast(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void hideLoading() {
    }
}
