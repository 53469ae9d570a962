/*
 * Holds the track rows of a list and binds their title, artist, scores and license. Binding the
 * last row calls loadMore, which does nothing here; subclasses override it to fetch the next page.
 */
package com.music.downloader.mixtapes;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TrackAdapter extends RecyclerView.Adapter {
    ArrayList<Track> tracks = new ArrayList<>();
    Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createTrackViewHolder always returns a TrackViewHolder.
        bindTrack((TrackViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTrackViewHolder(parent, viewType);
    }

    public TrackAdapter(Context context) {
        this.context = context;
    }

    public TrackViewHolder createTrackViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.track_item,
                parent, false);
        return new TrackViewHolder(this, itemView);
    }

    public void bindTrack(TrackViewHolder holder, int position) {
        holder.titleView.setText(tracks.get(position).getTitle());
        holder.artistView.setText(tracks.get(position).getArtist());
        holder.scoresView.setText(tracks.get(position).getScores());
        holder.licenseView.setText(tracks.get(position).getLicense());
        // reaching the last item asks for the next page
        if (position == tracks.size() - 1) {
            // Example: with 50 tracks, binding position 49 calls loadMore. Rows appended later
            // move the trigger to the new last row.
            loadMore();
        }
    }

    public void loadMore() {

    }

    @Override
    public int getItemCount() {
        return tracks.size();
    }

    public void addTracks(List<Track> newTracks) {
        // Only appends; the caller must call notifyDataSetChanged for the list to redraw.
        tracks.addAll(newTracks);
    }
}
