// Stand-in for ExoPlayer 2.x (com.google.android.exoplayer2): playback speed and pitch (never sent here).
package com.google.android.exoplayer2;

public final class PlaybackParameters {
}
