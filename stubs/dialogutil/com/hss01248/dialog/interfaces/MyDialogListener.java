// Stand-in for DialogUtil: told which button of a StyledDialog alert was pressed (first, second, third).
package com.hss01248.dialog.interfaces;

public abstract class MyDialogListener {
    public abstract void onFirst();

    public abstract void onSecond();

    public void onThird() {
    }
}
