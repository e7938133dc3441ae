/*
 * Wraps an Android CountDownTimer and forwards its onTick and onFinish to abstract methods that a
 * subclass supplies. It also tracks whether a countdown is running and lets the duration change
 * afterwards. A CountDownTimer's duration is fixed when it is built, so changing the duration
 * builds a new inner timer.
 */
package com.callenix.peiwan.mvp.chatroom.roompk;

import android.os.CountDownTimer;

public abstract class CountDownTimerPlus {

  private long millisInFuture;
  private long countDownInterval;
  private CountDownTimer timer;
  /**
   * Set by startExtend and cleared by cancelExtend or by the timer finishing on its own.
   */
  public boolean running;

  public CountDownTimerPlus(long millisInFuture, long countDownInterval) {
    this.millisInFuture = millisInFuture;
    this.countDownInterval = countDownInterval;

    this.timer = new CountDownTimerInternal(millisInFuture, countDownInterval);
  }


  /**
   * Start the countdown.
   */
  void startExtend() {
    timer.start();
    running = true;
  }

  /**
   * Cancel the countdown.
   */
  void cancelExtend() {
    timer.cancel();
    running = false;
  }

  /**
   * Callback fired as count down to finish.
   *
   * @param millisUntilFinished The amount of time until finished.
   */
  public abstract void onTick(long millisUntilFinished);

  /**
   * Callback fired when the time is up.
   */
  public abstract void onFinish();

  /**
   * Stops a running countdown first, then builds a fresh timer with the new duration and the same
   * tick interval. The new timer does not start until startExtend is called again.
   */
  public void setMillisInFuture(long millisInFuture) {
    if (running) {
      cancelExtend();
    }
    this.millisInFuture = millisInFuture;
    timer = new CountDownTimerInternal(millisInFuture, countDownInterval);
  }

  class CountDownTimerInternal extends CountDownTimer {
    public CountDownTimerInternal(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
      CountDownTimerPlus.this.onTick(millisUntilFinished);
    }

    @Override public void onFinish() {
      // running is cleared before the subclass callback runs, so code inside onFinish already sees
      // the timer as stopped.
      CountDownTimerPlus.this.running = false;
      CountDownTimerPlus.this.onFinish();
    }
  }
}
