/*
 * A centered dialog with a transparent background that is sized to the full display and shows
 * fixed PK text.
 */
package com.callenix.peiwan.mvp.chatroom.roompk;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.callenix.peiwan.R;
import com.hss01248.dialog.ScreenUtil;

public class PKCopywritingDialog extends Dialog {
  public PKCopywritingDialog(@NonNull Context context) {
    super(context);
    Window dialogWindow = getWindow();
    dialogWindow.setGravity(Gravity.CENTER);
    dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
    WindowManager m = ScreenUtil.getWindowManager();
    // The width and height come from the default display, so the transparent window covers the
    // whole screen.
    dialogWindow.setLayout(
        m.getDefaultDisplay().getWidth(),
        m.getDefaultDisplay().getHeight());
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_pk_copywriting);
    // A tap outside does not close the dialog; the click listener on pk_rank_rl below closes it.
    setCanceledOnTouchOutside(false);
    initView();
  }

  private void initView() {
    ((RelativeLayout) findViewById(R.id.pk_rank_rl)).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dismiss();
      }
    });
  }
}
