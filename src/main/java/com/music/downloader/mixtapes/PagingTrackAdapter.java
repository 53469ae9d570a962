/*
 * Track adapter that fetches the next page when its last row is bound, using the same query, tags
 * and user as the first page.
 */
package com.music.downloader.mixtapes;

import android.content.Context;

class PagingTrackAdapter extends TrackAdapter {
    final TrackListFragment fragment;
    final String query;
    final String tags;
    final String user;
    PagingTrackAdapter(TrackListFragment fragment, Context context, String query, String tags,
                       String user) {
        super(context);
        this.fragment = fragment;
        this.query = query;
        this.tags = tags;
        this.user = user;
    }

    @Override
    public void loadMore() {
        // The page is raised before the request, for example from 2 to 3, giving offset 100;
        // TrackResultsListener lowers it again if that page fails.
        fragment.page++;
        MixtapeLoader.loadTracks(query, tags, user, fragment.page, new TrackResultsListener(this));
    }
}
