/*
 * Fetches genre names from the remote tag query off the main thread and hands them to a
 * GenreCallback. doInBackground downloads and parses the tag list through fetchGenres.
 * onPostExecute then passes the result to deliverGenres on the main thread, which calls
 * onGenresLoaded for a list and onGenresFailed for null.
 */
package com.music.downloader.mixtapes;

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

class GenreTagsTask extends AsyncTask<Void, Void, ArrayList<String>> {
    private GenreCallback callback;
    GenreTagsTask(GenreCallback callback) {
        this.callback = callback;
    }

    @Override
    protected ArrayList<String> doInBackground(Void... params) {
        return fetchGenres(params);
    }

    @Override
    protected void onPostExecute(ArrayList<String> result) {
        deliverGenres(result);
    }

    protected ArrayList<String> fetchGenres(Void... params) {
        BufferedReader reader = null;
        StringBuilder buffer = new StringBuilder();
        URLConnection urlConnection;
        // Asks for at most 300 tags in one request, with no paging.
        buffer.append("http://ccmixter.org/api/query?dataview=tags_with_cat&f=jsex&limit=300");
        ArrayList<String> genres = null;
        try {
            URL url = new URL(buffer.toString());
            urlConnection = url.openConnection();
            // A connect over 7 s or a read stalled over 12 s throws an IOException, which ends in
            // a null result.
            urlConnection.setConnectTimeout(7000);
            urlConnection.setReadTimeout(12000);
            reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
            StringBuilder stringBuffer = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                stringBuffer.append(line);
            }

            // The list is created only after the whole body is read. An empty list therefore means
            // the reply held no genre tags, while null means the fetch or the parse failed.
            genres = new ArrayList<>();

            JSONArray tags = new JSONArray(stringBuffer.toString());
            for (int i = 0; i < tags.length(); i++) {
                JSONObject tag = tags.getJSONObject(i);
                // Keeps only entries whose category is exactly "Genre"; entries missing either key
                // are skipped rather than throwing.
                if (tag.has("tag_category") && tag.has("tags_tag") && tag.getString("tag_category")
                        .equals("Genre"))
                    genres.add(tags.getJSONObject(i).getString("tags_tag"));
            }
            return genres;
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        } finally {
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

    protected void deliverGenres(ArrayList<String> result) {
        if (result != null) callback.onGenresLoaded(result);
        else callback.onGenresFailed();
    }
}
