/*
 * Fetches one page of remixes from the remote query, filtered by tags, search text or user, and
 * turns it into Track objects off the main thread. doInBackground runs fetchTracks, which builds
 * the query URL, reads the whole reply and keeps one mp3 file per item. onPostExecute then hands
 * the list to deliverTracks on the main thread. Null marks a failure and goes to onLoadFailed. A
 * list, even an empty one, goes to onTracksLoaded. Both receive the page this task was made for.
 */
package com.music.downloader.mixtapes;

import android.net.Uri;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TrackSearchTask extends AsyncTask<Void, Void, ArrayList<Track>> {
    private String query;
    private String tags;
    private String user;
    /**
     * 1-based page number, turned into an offset of 50 items per page.
     */
    private int page;
    private TrackListCallback callback;
    TrackSearchTask(String query, String tags, String user, int page, TrackListCallback callback) {
        this.query = query;
        this.tags = tags;
        this.user = user;
        this.page = page;
        this.callback = callback;
    }

    @Override
    protected ArrayList<Track> doInBackground(Void... params) {
        return fetchTracks(params);
    }

    @Override
    protected void onPostExecute(ArrayList<Track> result) {
        deliverTracks(result);
    }

    protected ArrayList<Track> fetchTracks(Void... params) {
        BufferedReader reader = null;
        StringBuilder buffer = new StringBuilder();
        URLConnection urlConnection;
        ArrayList<Track> tracks = null;
        buffer.append("http://ccmixter.org/api/query?lic=open");
        buffer.append("&limit=50");
        buffer.append("&f=js");
        // Pages are 50 items long, and the offset skips earlier pages: page 1 gives 0, and page 3
        // gives (3 - 1) * 50 = 100.
        buffer.append("&offset=");
        buffer.append((page-1) * 50);
        buffer.append("&reqtags=remix");
        // Only one filter is applied, checked in the order tags, query, user; with none set, the
        // request carries no filter.
        if (tags != null) {
            buffer.append("&tags=");
            buffer.append(tags);
            buffer.append("&type=any");
            buffer.append("&sort=num_scores");
        }
        else if (query != null) {
            buffer.append("&search=");
            // user-typed text must not break or extend the query string
            buffer.append(Uri.encode(query));
            buffer.append("&search_type=any");
        }
        else if (user != null) {
            buffer.append("&user=");
            buffer.append(user);
            buffer.append("&sort=num_scores");
        }

        try {
            URL url = new URL(buffer.toString());
            urlConnection = url.openConnection();
            // A connect over 7 s or a read stalled over 12 s throws an IOException, and the page
            // fails with null.
            urlConnection.setConnectTimeout(7000);
            urlConnection.setReadTimeout(12000);
            reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
            StringBuilder stringBuffer = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                stringBuffer.append(line);
            }

            // A JSON error midway jumps to the catch, so tracks already parsed are dropped and the
            // page fails as a whole.
            tracks = new ArrayList<>();

            JSONArray trackItems = new JSONArray(stringBuffer.toString());
            for (int i = 0; i < trackItems.length(); i++) {
                JSONObject trackItem = trackItems.getJSONObject(i);
                // Optional fields default to an empty string, so a missing key does not stop the
                // item.
                String uploadName = "";
                String description = "";
                String scores = "";
                String userName = "";
                String userRealName = "";
                String licenseName = "";
                String licenseUrl = "";
                String licenseLogoUrl = "";
                String artistPageUrl = "";
                String filePageUrl = "";
                if (trackItem.has("upload_name")) uploadName = trackItem.getString("upload_name");
                if (trackItem.has("upload_description_plain")) description = trackItem.getString
                        ("upload_description_plain");
                if (trackItem.has("upload_num_scores")) scores = trackItem.getString
                        ("upload_num_scores");
                if (trackItem.has("user_name")) userName = trackItem.getString("user_name");
                if (trackItem.has("user_real_name")) userRealName = trackItem.getString
                        ("user_real_name");
                if (trackItem.has("license_name")) licenseName = trackItem.getString("license_name");
                if (trackItem.has("license_url")) licenseUrl = trackItem.getString("license_url");
                if (trackItem.has("license_logo_url")) licenseLogoUrl = trackItem.getString
                        ("license_logo_url");
                if (trackItem.has("artist_page_url")) artistPageUrl = trackItem.getString
                        ("artist_page_url");
                if (trackItem.has("file_page_url")) filePageUrl = trackItem.getString
                        ("file_page_url");

                JSONArray files = null;
                JSONObject file;
                if (trackItem.has("files")) files = trackItem.getJSONArray("files");
                // An item with no files, or with no mp3 file, adds no track, so a page can hold
                // fewer than 50 tracks.
                if (files != null) {
                    for (int j = 0; j < files.length(); j++) {
                        file = files.getJSONObject(j);
                        JSONObject info = null;
                        if (file.has("file_format_info")) info = file.getJSONObject("file_format_info");
                        // Takes the first file whose default-ext is mp3 and stops there, so each
                        // item yields at most one track.
                        if (info != null && info.has("default-ext") && info.getString("default-ext")
                                .equals("mp3")) {
                            // These two keys are read without a check. An mp3 file entry lacking
                            // either one throws JSONException, and the whole page fails.
                            String fileSize = file.getString("file_filesize");
                            String downloadUrl = file.getString("download_url");
                            Track track = new Track(uploadName, description, scores, userName,
                                    userRealName, fileSize, downloadUrl, licenseName, licenseUrl,
                                    licenseLogoUrl, artistPageUrl, filePageUrl);
                            tracks.add(track);
                            break;
                        }
                    }
                }
            }
            return tracks;
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        } finally {
            // Runs on success and on failure, so the reader is closed either way; a failing close
            // is only logged.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    protected void deliverTracks(ArrayList<Track> tracks) {
        // Runs on the main thread via onPostExecute, so callbacks may touch views.
        if (tracks != null) callback.onTracksLoaded(tracks, page);
        else callback.onLoadFailed(page);
    }
}
