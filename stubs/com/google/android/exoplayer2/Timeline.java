// Stand-in for ExoPlayer 2.x (com.google.android.exoplayer2): the media timeline a listener is told of (never sent here).
package com.google.android.exoplayer2;

public abstract class Timeline {
}
