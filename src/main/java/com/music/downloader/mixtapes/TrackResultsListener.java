package com.music.downloader.mixtapes;

import java.util.ArrayList;

class TrackResultsListener implements TrackListCallback {
    final PagingTrackAdapter owner;
    TrackResultsListener(PagingTrackAdapter owner) {
        this.owner = owner;
    }

    /**
     * Appends to the fragment's adapter. An empty page (past the last track) changes nothing, so
     * the last row is not bound again and asks for no further page. A failed page lowers
     * fragment.page, so the next bind of the last row asks for that page again.
     */
    @Override
    public void onTracksLoaded(ArrayList<Track> result, int page) {
        if (result.isEmpty()) return;
        owner.fragment.adapter.addTracks(result);
        owner.fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFailed(int page) {
        owner.fragment.page = page - 1;
    }
}
