/*
 * Shows one list of tracks chosen by its arguments: a genre, a search query or an artist's user
 * id. On the first view creation it builds a PagingTrackAdapter with those filters and fetches
 * page 1. After that the adapter pages on its own through the shared page field. Later view
 * creations reuse the adapter and hide the spinner. The list has two columns in landscape and one
 * in portrait.
 */
package com.music.downloader.mixtapes;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class TrackListFragment extends Fragment {
    CircularProgressBar progressBar;
    TrackAdapter adapter;
    int page = 1;
    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container,
                             Bundle savedInstanceState) {

        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle bundle = getArguments();
        // Each opener sets its own keys: genre from the genre grid, query from search, and both
        // user and user_id from an artist tap.
        String genre = bundle.getString("genre");
        String query = bundle.getString("query");
        String user = bundle.getString("user");
        String userId = bundle.getString("user_id");

        View rootView = layoutInflater.inflate(R.layout.fragment_music, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        progressBar = (CircularProgressBar) rootView.findViewById(R.id.progress_bar);

        // The title is taken from genre first, then query, then user. A genre shows with a # and
        // with spaces for underscores, so "hip_hop" becomes "#hip hop".
        if (genre != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("#" + genre
                    .replaceAll("_", " "));
        }
        else if (query != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(query);
        }
        else if (user != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(user);
        }

        if (adapter == null) {
            // The genre goes in as the tags filter and the user id as the user filter, in the same
            // order loadTracks takes them.
            adapter = new PagingTrackAdapter(this, getActivity(), query, genre, userId);
            // With no filter at all, no fetch starts.
            if (genre != null || query != null || userId != null) {
                page = 1;
                MixtapeLoader.loadTracks(query, genre, userId, page, new
                        GenreLoadCallback(this));
            }
        }
        else {
            progressBar.setVisibility(View.GONE);
        }

        layoutManager = new GridLayoutManager(getActivity(), spanCountFor(getActivity()
                .getResources().getConfiguration()));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        return rootView;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        layoutManager.setSpanCount(spanCountFor(newConfig));
    }

    private int spanCountFor(Configuration config) {
        return (config.orientation == Configuration.ORIENTATION_LANDSCAPE) ? 2 : 1;
    }
}
