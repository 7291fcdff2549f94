// Stand-in for ExoPlayer 2.x (com.google.android.exoplayer2.source): the tracks of the media (never sent here).
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
