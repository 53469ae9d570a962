/*
 * Reports a track page fetch, passing back the page number.
 */
package com.music.downloader.mixtapes;

import java.util.ArrayList;

public interface TrackListCallback {
    void onTracksLoaded(ArrayList<Track> tracks, int page);
    void onLoadFailed(int page);
}
