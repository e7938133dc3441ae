// Stand-in for DialogUtil: the window manager of the context given to StyledDialog.init.
package com.hss01248.dialog;

import android.content.Context;
import android.view.WindowManager;

public class ScreenUtil {
    public static WindowManager getWindowManager() {
        return (WindowManager) StyledDialog.context.getSystemService(Context.WINDOW_SERVICE);
    }
}
