/*
 * Dialog base class that fulfils IBaseView by forwarding loading and toast calls to the host
 * activity, and ends the presenter together with its view.
 */
package com.callenix.peiwan.util.dialog;

import android.content.Context;

import com.callenix.baselibrary.base.BaseActivity;
import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.base.ibase.IBaseView;
import com.callenix.baselibrary.witget.LoadingProgressBar;

public abstract class MvpNiceDialog extends FixNiceDialog implements IBaseView {
  protected BaseActivity activity;

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // The host must be a BaseActivity, or this cast throws ClassCastException on attach. The
    // forwarding methods below rely on this field, which stays null until attach.
    activity = (BaseActivity) (context);
  }

  @Override public void showLoading() {
    activity.showLoading();
  }

  @Override public void showLoading(String msg) {
    activity.showLoading(msg);
  }

  @Override public void hideLoading() {
    activity.hideLoading();
  }

  @Override public void msgToast(String msg) {
    activity.msgToast(msg);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // The presenter is torn down with the view, so getPresenter must not return null by this
    // point.
    getPresenter().onDestroy();
  }

  protected abstract IBasePresenter getPresenter();

  public static class LoadingDialog extends LoadingProgressBar {

    private float dimAmount;

    public LoadingDialog(Context context, float dimAmount) {
      super(context);
      this.dimAmount = dimAmount;
    }

    @Override protected void initDialog() {
      super.initDialog();
      // Applies the dim level given to the constructor to the window, on Android's 0 (no dimming)
      // to 1 (fully dark) scale.
      getWindow().setDimAmount(dimAmount);
    }
  }
}
