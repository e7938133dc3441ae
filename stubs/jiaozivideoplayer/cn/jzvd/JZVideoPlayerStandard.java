// Stand-in for JiaoZiVideoPlayer: the player view type only (the app binds it, calls nothing on it).
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * An empty frame in this stub; the library's view plays video with controls.
 */
public class JZVideoPlayerStandard extends FrameLayout {
    public JZVideoPlayerStandard(Context context) {
        super(context);
    }

    public JZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
