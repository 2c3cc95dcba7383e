// Stands in for ExoPlayer's MediaSource (repackaged as com.oppo.exoplayer), which no registry serves.
package com.oppo.exoplayer.core.source;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.IOException;

/** What the player plays: it sets itself as the data source of Android's MediaPlayer. */
public interface MediaSource {
    void setDataSource(Context context, MediaPlayer mediaPlayer) throws IOException;
}
