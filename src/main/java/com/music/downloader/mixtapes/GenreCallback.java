/*
 * Reports a genre fetch: either the genre names or a failure.
 */
package com.music.downloader.mixtapes;

import java.util.ArrayList;

public interface GenreCallback {
    void onGenresLoaded(ArrayList<String> genres);
    void onGenresFailed();
}
