/*
 * Supplies genre names to a RecyclerView grid, inflating a genre_item view per row and binding
 * text by position. The constructor requests two interstitials through the host, so the context
 * must be a MainActivity, and passes the adapter to their reload listeners. genreTapCount and the
 * ads are shared with GenreViewHolder, which gets this adapter.
 */
package com.music.downloader.mixtapes;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Genre grid adapter. It also holds the interstitials that genre taps try; genreTapCount counts
 * taps (see GenreViewHolder).
 */
public class GenreAdapter extends RecyclerView.Adapter {
    ArrayList<String> genres = new ArrayList<>();
    Context context;
    int genreTapCount;
    com.facebook.ads.InterstitialAd facebookAd;
    InterstitialAd adMobInterstitial;

    public GenreAdapter(Context context) {
        this.context = context;
        // The AdMob interstitial is loaded only when the Facebook one fails to load.
        adMobInterstitial = ((MainActivity) context).createAdMobInterstitial(
                new AdReloadListener(this));
        facebookAd = ((MainActivity) context).loadFacebookInterstitial(
                new FacebookAdReloadListener(this));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((GenreViewHolder) holder).genreTitle.setText(genres.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself; the parent still
        // supplies layout parameters.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.genre_item,
                parent, false);
        return new GenreViewHolder(this, itemView);
    }

    @Override
    public int getItemCount() {
        return genres.size();
    }

    /**
     * Appends without notifying, so callers must call notifyDataSetChanged afterwards.
     */
    public void addGenres(List<String> newGenres) {
        genres.addAll(newGenres);
    }

    /**
     * Delegates so that each ad request is built the same way as the activity's.
     */
    AdRequest createAdRequest() {
        return ((MainActivity) context).createAdRequest();
    }

    void destroyAds() {
        facebookAd.destroy();
    }
}
