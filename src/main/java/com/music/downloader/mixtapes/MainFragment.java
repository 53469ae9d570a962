/*
 * Shows the genre grid on the start screen. On the first view creation it builds a GenreAdapter
 * and starts the genre fetch, whose GenreListCallback later fills the adapter and hides the
 * spinner. Later view creations on the same fragment reuse that adapter. The grid has three
 * columns in landscape and two in portrait, and the adapter's ads are destroyed with the fragment.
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

public class MainFragment extends Fragment {
    CircularProgressBar progressBar;
    GenreAdapter adapter;
    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;

    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter.destroyAds();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container,
                             Bundle savedInstanceState) {

        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.app_name);

        View rootView = layoutInflater.inflate(R.layout.fragment_main, container, false);
        progressBar = (CircularProgressBar) rootView.findViewById(R.id.progress_bar);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);

        // The adapter outlives the view, so returning to this fragment from the back stack
        // rebuilds only the view and fetches nothing again; the spinner is hidden because the data
        // is already there.
        if (adapter == null) {
            adapter = new GenreAdapter(getActivity());
            MixtapeLoader.loadGenres(new GenreListCallback(this));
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
        // layoutManager is set in onCreateView, so this relies on the view having been created
        // first.
        layoutManager.setSpanCount(spanCountFor(newConfig));
    }

    private int spanCountFor(Configuration config) {
        return (config.orientation == Configuration.ORIENTATION_LANDSCAPE) ? 3 : 2;
    }
}
