/*
 * Binds a genre cell and handles its tap. Once three taps have built up, a tap tries to show an
 * interstitial; then the tapped genre opens in a new TrackListFragment.
 */
package com.music.downloader.mixtapes;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class GenreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView genreTitle;
    final GenreAdapter adapter;

    public GenreViewHolder(GenreAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        genreTitle = (TextView) view.findViewById(R.id.genre_title);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // The count resets only when an ad is shown. If neither ad is loaded it keeps growing, so
        // every later tap tries again. Example: taps 1 and 2 show nothing, and tap 3 shows the
        // Facebook ad if it is loaded, else the AdMob one.
        adapter.genreTapCount++;
        if (adapter.genreTapCount >= 3) {
            if (adapter.facebookAd.isAdLoaded()) {
                ((MainActivity) adapter.context).decrementResumeCount();
                adapter.facebookAd.show();
                adapter.genreTapCount = 0;
            } else {
                if (adapter.adMobInterstitial.isLoaded()) {
                    ((MainActivity) adapter.context).decrementResumeCount();
                    adapter.adMobInterstitial.show();
                    adapter.genreTapCount = 0;
                }
            }
        }
        // Navigation happens whether or not an ad was shown; the genre name is the argument
        // TrackListFragment uses as its tag filter.
        Bundle args = new Bundle();
        args.putString("genre", adapter.genres.get(getAdapterPosition()));
        TrackListFragment newFragment = new TrackListFragment();
        newFragment.setArguments(args);
        ((AppCompatActivity) adapter.context).getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, newFragment).addToBackStack(null).commit();
    }
}
