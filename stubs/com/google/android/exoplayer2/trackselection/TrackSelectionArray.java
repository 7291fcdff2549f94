// Stand-in for ExoPlayer 2.x (com.google.android.exoplayer2.trackselection): the selected tracks (never sent here).
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
