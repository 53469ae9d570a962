package com.music.downloader.mixtapes;

import android.view.View;

import java.util.ArrayList;

/**
 * Fills a track list with its first page. On failure the spinner stays visible and the list
 * stays empty.
 */
class GenreLoadCallback implements TrackListCallback {
    final TrackListFragment fragment;
    GenreLoadCallback(TrackListFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onTracksLoaded(ArrayList<Track> result, int page) {
        fragment.progressBar.setVisibility(View.GONE);
        fragment.adapter.addTracks(result);
        fragment.adapter.notifyDataSetChanged();
    }
    @Override
    public void onLoadFailed(int page) {

    }
}
