// Stands in for ExoPlayer's Timeline (repackaged as com.oppo.exoplayer), which no registry serves.
package com.oppo.exoplayer.core;

public abstract class Timeline {
}
