/*
 * Shows a non-cancelable dialog that takes a room password from a code input and checks it with
 * the server for the room_id in its arguments. The result goes to a single Consumer as a string.
 * It gets "success" when the request succeeds, the server or HTTP error message when it fails, and
 * an empty string when the close icon is tapped; the dialog then closes itself.
 */
package com.callenix.peiwan.mvp.chatroom.view;

import android.view.View;

import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.R;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.subscreber.MsgSubscriber;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.peiwan.widget.VerificationCodeInput;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class RoomInputPasswordDialog extends BaseNiceDialog {
    @Override
    public int intLayoutId() {
        return R.layout.dialog_room_input_password;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        // Neither back nor a touch outside closes the dialog, so it ends only through the close
        // icon or a finished request.
        setCancelable(false);
        setOutCancel(false);
        VerificationCodeInput verificationCodeInput = holder.getView(R.id.verificationcodeinput);
        verificationCodeInput.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String content) {
                // Each completed entry builds a fresh subscriber; exceptions thrown by the
                // Consumer are printed and not passed on.
                MsgSubscriber subscriber = new MsgSubscriber() {
                    @Override
                    public void onAfter() {
                        super.onAfter();
                        dismiss();
                    }

                    @Override
                    public void onSuccess(String data) {
                        if (listener != null) {
                            try {
                                listener.accept("success");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onCodeError(int code, String message) {
                        if (listener != null) {
                            try {
                                listener.accept(message);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onHttpError(ApiException e) {
                        if (listener != null) {
                            try {
                                listener.accept(e.getMessage());
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                };
                Map<String, String> map = new HashMap<>();
                map.put("token", LoginUtils.getToken());
                // The caller must put room_id in the arguments before the dialog is shown, since
                // it is read here when the input completes.
                map.put("room_id", getArguments().getString("room_id"));
                map.put("password", content);
                // The request runs on the IO scheduler and the subscriber's callbacks run on the
                // main thread, where touching the dialog is allowed.
                RetrofitEngine.getInstence().API().inputRoomPassword(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
            }
        });
        holder.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing comes before notifying, so the Consumer gets the empty string with
                // the dialog already closing.
                dismiss();
                if (listener != null) {
                    try {
                        listener.accept("");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private Consumer<String> listener;

    public void setCompleteListener(Consumer<String> listener) {
        this.listener = listener;
    }

}
