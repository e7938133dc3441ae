// Stand-in for ExoPlayer 2.11's DataSource: only its Factory type is used.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    /**
     * Empty here; ExoPlayer's Factory declares createDataSource.
     */
    interface Factory {
    }
}
