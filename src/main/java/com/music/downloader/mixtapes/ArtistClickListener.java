/*
 * Opens a track list for the tapped row's artist. The row's track supplies its user id and artist
 * name, which go as arguments to a new TrackListFragment that replaces the current screen and is
 * added to the back stack.
 */
package com.music.downloader.mixtapes;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class ArtistClickListener implements View.OnClickListener  {
    final TrackViewHolder holder;
    final TrackAdapter adapter;
    ArtistClickListener(TrackViewHolder holder, TrackAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Skips taps while the row has no adapter position, such as during a list update.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        Bundle args = new Bundle();
        args.putString("user_id", holder.adapter.tracks.get(holder.getAdapterPosition()).getUserId());
        args.putString("user", holder.adapter.tracks.get(holder.getAdapterPosition()).getArtist());
        TrackListFragment newFragment = new TrackListFragment();
        newFragment.setArguments(args);
        ((AppCompatActivity) holder.adapter.context).getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, newFragment).addToBackStack(null).commit();
    }
}
