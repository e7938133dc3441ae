// Stand-in for GSYVideoPlayer's Debuger: logs under the "GSYVideoPlayer" tag.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    public static void printfLog(String log) {
        // Every call is logged here, while the library's Debuger logs only after Debuger.enable()
        // has been called.
        Log.i("GSYVideoPlayer", log);
    }
}
