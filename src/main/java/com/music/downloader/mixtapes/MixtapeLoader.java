/*
 * Starts one background fetch per call, either for genres or for one page of tracks; the results
 * arrive on the given callback.
 */
package com.music.downloader.mixtapes;

public class MixtapeLoader {
    public static void loadGenres(GenreCallback callback) {
        new GenreTagsTask(callback).execute();
    }

    public static void loadTracks(String query, String tags, String user, int page, TrackListCallback callback) {
        new TrackSearchTask(query, tags, user, page, callback).execute();
    }
}
