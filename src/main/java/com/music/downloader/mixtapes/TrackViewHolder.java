/*
 * Holds one track row's text views and routes its taps. A tap on the row hands the track at its
 * position to the activity's player through showTrack. A tap on the artist text goes to an
 * ArtistClickListener instead.
 */
package com.music.downloader.mixtapes;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class TrackViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final TrackAdapter adapter;
    public TextView titleView;
    public TextView artistView;
    public TextView scoresView;
    public TextView licenseView;

    public TrackViewHolder(TrackAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        view.setOnClickListener(this);
        titleView = (TextView) view.findViewById(R.id.track_title);
        artistView = (TextView) view.findViewById(R.id.track_artist);
        scoresView = (TextView) view.findViewById(R.id.track_scores);
        licenseView = (TextView) view.findViewById(R.id.track_license);
        artistView.setOnClickListener(new ArtistClickListener(this, adapter));
    }

    /**
     * The adapter's context must be a MainActivity. The track is looked up by the current adapter
     * position, so it matches the row even after earlier rows have moved.
     */
    @Override
    public void onClick(View v) {
        // While the list is being updated the row has no position yet, and the tap does nothing.
        if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
        ((MainActivity) adapter.context).getPlayer().showTrack(adapter.tracks
                .get(getAdapterPosition()));
    }
}
