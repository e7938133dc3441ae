// Stand-in for ExoPlayer 2.11's ProgressiveMediaSource: a media file at a Uri; its duration comes from the metadata.
package com.google.android.exoplayer2.source;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.util.Collections;

public final class ProgressiveMediaSource implements MediaSource {
    private final Uri uri;
    private final DataSource.Factory dataSourceFactory;

    private ProgressiveMediaSource(Uri uri, DataSource.Factory dataSourceFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public long readDurationMs() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            String scheme = uri.getScheme();
            if ("http".equals(scheme) || "https".equals(scheme)) {
                // Only the user agent of a DefaultDataSourceFactory is used here; ExoPlayer's
                // ProgressiveMediaSource loads the media through the factory's DataSource, so any
                // other factory settings have no effect in this stub.
                String agent = dataSourceFactory instanceof DefaultDataSourceFactory ? ((DefaultDataSourceFactory) dataSourceFactory).getUserAgent() : null;
                retriever.setDataSource(uri.toString(), agent == null ? Collections.emptyMap() : Collections.singletonMap("User-Agent", agent));
            } else {
                retriever.setDataSource(uri.getPath());
            }
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return d == null ? -1 : Long.parseLong(d);
        } catch (Exception e) {
            return -1;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public ProgressiveMediaSource createMediaSource(Uri uri) {
            return new ProgressiveMediaSource(uri, dataSourceFactory);
        }
    }
}
