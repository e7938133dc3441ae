/*
 * Hosts GuardBuyDialog and has no layout of its own. It builds a MemberInfo that carries only the
 * guarded uid from the intent, then shows the dialog. It watches its fragment manager so that the
 * activity finishes when that dialog is destroyed. The callback is registered before show so the
 * destroy event cannot be missed.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.callenix.peiwan.mvp.chatroom.bean.MemberInfo;
import com.callenix.peiwan.mvp.chatroom.dialog.GuardBuyDialog;

/**
 * Describe: 购买/续费守护 (the guard cards of a seat's user, shown in the guard buy dialog)
 * Extras: uid_guard (the guarded user), room_id, position (the seat). It finishes with the dialog
 * and answers RESULT_OK to its caller.
 */
public class GuardListActivity extends FragmentActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MemberInfo info = new MemberInfo();
        info.uid = getIntent().getStringExtra("uid_guard");
        // Without a "position" extra, the dialog is opened for seat 2.
        GuardBuyDialog dialog = GuardBuyDialog.newInstance(info, getIntent().getStringExtra("room_id"),
                getIntent().getIntExtra("position", 2));
        // The false flag limits the callback to fragments of this manager, not fragments nested
        // inside them.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(FragmentManager fm, androidx.fragment.app.Fragment f) {
                // The check is by identity with this dialog instance, so other fragments coming
                // and going are ignored.
                if (f == dialog) {
                    // Any destruction of the dialog sets RESULT_OK. The caller cannot tell from
                    // the result code how the dialog was closed.
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }, false);
        dialog.show(getSupportFragmentManager());
    }
}
