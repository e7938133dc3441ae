// Stand-in for ExoPlayer 2.11's MediaSource: a media the stand-in player can prepare.
package com.google.android.exoplayer2.source;

public interface MediaSource {
    /** The media's duration in ms, or -1 when it cannot be read. */
    long readDurationMs();
}
