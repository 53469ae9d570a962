/*
 * Fills the main fragment's genre grid when the fetch succeeds: hides the spinner, appends the
 * genres to the adapter and redraws the list.
 */
package com.music.downloader.mixtapes;

import android.view.View;

import java.util.ArrayList;

class GenreListCallback implements GenreCallback {
    final MainFragment fragment;
    GenreListCallback(MainFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onGenresLoaded(ArrayList<String> result) {
        fragment.progressBar.setVisibility(View.GONE);
        fragment.adapter.addGenres(result);
        fragment.adapter.notifyDataSetChanged();
    }
    @Override
    public void onGenresFailed() {

    }
}
