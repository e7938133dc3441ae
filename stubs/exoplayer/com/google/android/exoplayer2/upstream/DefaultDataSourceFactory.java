// Stand-in for ExoPlayer 2.11's DefaultDataSourceFactory: carries the user agent sent with http media.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {
    private final String userAgent;

    /**
     * The context is ignored here, unlike ExoPlayer's factory, which uses it.
     */
    public DefaultDataSourceFactory(Context context, String userAgent) {
        this.userAgent = userAgent;
    }

    public String getUserAgent() {
        return userAgent;
    }
}
