package com.music.downloader.mixtapes;

import java.util.ArrayList;

class TrackResultsListener implements TrackListCallback {
    final PagingTrackAdapter owner;
    TrackResultsListener(PagingTrackAdapter owner) {
        this.owner = owner;
    }

    /**
     * Appends to the fragment's adapter. An empty page (past the last track) changes nothing, so
     * the last row is not bound again and asks for no further page. A failed page is dropped and
     * fragment.page is not decremented.
     */
    @Override
    public void onTracksLoaded(ArrayList<Track> result, int page) {
        if (result.isEmpty()) return;
        owner.fragment.adapter.addTracks(result);
        owner.fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFailed(int page) {

    }
}
