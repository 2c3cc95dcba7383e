// Stands in for ExoPlayer's ExtractorMediaSource (repackaged as com.oppo.exoplayer), which no registry serves.
package com.oppo.exoplayer.core.source;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.oppo.exoplayer.core.upstream.DataSource;

import java.io.IOException;

/** A media file at a uri (a path, file, content or http(s) uri). */
public final class ExtractorMediaSource implements MediaSource {
    private final Uri uri;
    private final DataSource.Factory dataSourceFactory;

    private ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public void setDataSource(Context context, MediaPlayer mediaPlayer) throws IOException {
        mediaPlayer.setDataSource(context, uri, dataSourceFactory.getHeaders());
    }

    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public ExtractorMediaSource createMediaSource(Uri uri) {
            return new ExtractorMediaSource(uri, dataSourceFactory);
        }
    }
}
