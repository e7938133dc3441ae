// Stand-in for ExoPlayer 2.11's ExoPlayerFactory: makes the stand-in SimpleExoPlayer.
package com.google.android.exoplayer2;

import android.content.Context;

public final class ExoPlayerFactory {
    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context) {
        // The context is ignored here, unlike ExoPlayer, which uses it to build the player.
        return new SimpleExoPlayer();
    }
}
