/*
 * Runs MainActivity under Robolectric against a local server that answers ccMixter queries from a
 * data file, then checks the fetch rules against a second server that returns whatever body a test
 * sets. Both servers are reached through the http.proxyPort system property: useStub points it at
 * the ccMixter server before each test, and useBody switches it to the body server and clears the
 * recorded queries. Fetches run at once on the test thread, and idle() drains the main looper so
 * their results, and the posted ad failures, reach the views. The helpers read the fragment in
 * fragment_container and the rows of its recycler_view.
 */
package com.music.downloader.mixtapes;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import ccmixter.CcMixterServer;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each of the app's features run from MainActivity against the ccMixter stand-in, then the rules
 * of the two fetches against a server that answers a body that a test sets.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Kept as a string so that useStub and the later tests can point the proxy back at the
     * ccMixter server after useBody has moved it.
     */
    static String stubPort;
    static HttpServer bodyServer;
    /**
     * Read at request time, so a useBody call between two fetches changes what the next fetch
     * gets.
     */
    static String body;
    /**
     * The raw, still encoded query of each request to the body server, in arrival order; tests
     * compare these strings directly.
     */
    static List<String> queries = new ArrayList<>();
    ActivityController<MainActivity> controller;
    MainActivity activity;

    /**
     * Both servers start once for the class, and startAsProxy also sets http.proxyHost, which
     * stays set for every test.
     */
    @BeforeClass
    public static void startServers() throws IOException {
        // The shipped data and 60 tracks by one user, for paging.
        List<String> lines = new ArrayList<>(Files.readAllLines(Paths.get("stubs/ccmixter.tsv")));
        // Columns follow the server's field order: name, user name "looper", real name, 0 scores,
        // a licence without -nc so lic=open keeps it, the remix tag that every track query
        // requires, an empty description, the page URL and one mp3 file. With a limit of 50, page
        // 1 holds Loop 0 to 49, page 2 Loop 50 to 59, and page 3 is empty.
        for (int i = 0; i < 60; i++) {
            lines.add(String.join("\t", "upload", "Loop " + i, "looper", "Loop Er", "0",
                    "Attribution", "http://creativecommons.org/licenses/by/3.0/", "remix", "",
                    "http://ccmixter.org/files/looper/" + i, "mp3 1MB http://x/" + i + ".mp3"));
        }
        // The server takes a file path, so the extended lines go to a temporary file.
        Path data = Files.write(Files.createTempFile("ccmixter", ".tsv"), lines);
        stubPort = String.valueOf(CcMixterServer.startAsProxy(data.toString()).server
                .getAddress().getPort());
        // Port 0 takes any free port; the tests learn it from getAddress().
        bodyServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        bodyServer.createContext("/", exchange -> {
            queries.add(exchange.getRequestURI().getRawQuery());
            byte[] bytes = body.getBytes(UTF_8);
            // The length sent is the UTF-8 byte count, which can differ from the string's length.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        bodyServer.start();
    }

    @Before
    public void useStub() {
        // System properties outlive a test, so a previous useBody would otherwise leave fetches
        // going to the body server.
        System.setProperty("http.proxyPort", stubPort);
        // Each fetch runs at once on the test's thread; idle() then delivers its result.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Delivers the genre fetch and the posted Facebook ad errors, which request the AdMob ads.
        idle();
    }

    void useBody(String text) {
        body = text;
        queries.clear();
        // Only the port changes; the proxy host set by startAsProxy still applies.
        System.setProperty("http.proxyPort", String.valueOf(bodyServer.getAddress().getPort()));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    RecyclerView list() {
        return shown().getView().findViewById(R.id.recycler_view);
    }

    /** The text of the view with this id in each row that the list shows. */
    List<String> shownTexts(int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list().getChildCount(); i++) {
            texts.add(((TextView) list().getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    String title() {
        return activity.getSupportActionBar().getTitle().toString();
    }

    /**
     * The position is a child index, and idle() delivers the fetch that the tap starts.
     */
    void openGenre(int position) {
        list().getChildAt(position).performClick();
        idle();
    }

    @Test
    public void homeShowsTheGenreGrid() {
        start();
        assertEquals("Mixtapes", title());
        assertTrue(activity.findViewById(R.id.action_search).isShown());
        // The genres come in the data file's order, all rows fitting in a portrait grid of two
        // columns.
        assertEquals(asList("hip_hop", "electronic", "ambient", "jazz", "experimental"),
                shownTexts(R.id.genre_title));
        assertEquals(2, ((GridLayoutManager) list().getLayoutManager()).getSpanCount());
        assertEquals(View.GONE, shown().getView().findViewById(R.id.progress_bar).getVisibility());
    }

    @Test
    public void genreTapOpensItsTracks() {
        start();
        openGenre(0);
        assertEquals("#hip hop", title());
        // Sorted by scores; the non-commercial City Lights is left out.
        assertEquals(asList("Night Rain", "Rooftop Cypher"), shownTexts(R.id.track_title));
        assertEquals(asList("Rain Maker", "Rain Maker"), shownTexts(R.id.track_artist));
        assertEquals(asList("42", "23"), shownTexts(R.id.track_scores));
        assertEquals(asList("Attribution", "Attribution"), shownTexts(R.id.track_license));
        assertEquals(View.GONE, shown().getView().findViewById(R.id.progress_bar).getVisibility());
    }

    SearchView search(String text) {
        SearchView searchView = activity.findViewById(R.id.action_search);
        // Expanding the view first lets setQuery with submit true reach the query listener.
        searchView.setIconified(false);
        searchView.setQuery(text, true);
        idle();
        return searchView;
    }

    @Test
    public void searchOpensTracksForTheText() {
        start();
        SearchView searchView = search("rain walk");
        assertEquals("rain walk", title());
        // Search queries carry no sort, so any-word matches keep the data file's order.
        assertEquals(asList("Night Rain", "Sunday Walk", "Rooftop Cypher"),
                shownTexts(R.id.track_title));
        assertTrue(searchView.isIconified());
    }

    @Test
    public void artistTapOpensTheArtistsTracks() {
        start();
        search("glass");
        // The artist tap queries by user name, but the title shows the real name.
        list().getChildAt(0).findViewById(R.id.track_artist).performClick();
        idle();
        assertEquals("Volt Age", title());
        assertEquals(asList("Deep Circuit", "Glass Sky"), shownTexts(R.id.track_title));
    }

    @Test
    public void bindingTheLastRowAppendsTheNextPage() {
        start();
        search("looper");
        TrackAdapter adapter = (TrackAdapter) list().getAdapter();
        // The first page is capped at the query limit of 50 although 60 tracks match.
        assertEquals(50, adapter.getItemCount());
        System.out.println("DBG page " + ((TrackListFragment) shown()).page + " children " + list().getChildCount());
        // Binding row 49, the last one, asks for page 2 at offset 50.
        list().scrollToPosition(49);
        idle();
        System.out.println("DBG page " + ((TrackListFragment) shown()).page);
        assertEquals(60, adapter.getItemCount());
        // Index 50 holds the first track of page 2, so pages are appended in order.
        assertEquals("Loop 50", adapter.tracks.get(50).getTitle());
        // Page 3 comes back empty, and no further page is asked for. The looper runs a bounded
        // number of tasks, as an endless paging would never leave idle().
        list().scrollToPosition(59);
        // At most 100 tasks run; an endless paging would exhaust them rather than hang the test.
        for (int i = 0; i < 100 && !shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(3, ((TrackListFragment) shown()).page);
    }

    void playFirstTrack() {
        // The host's part: the media that the player streams, as Android would give it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        start();
        openGenre(0);
        list().getChildAt(0).performClick();
        idle();
    }

    @Test
    public void trackTapPlaysItsMp3AndTogglesPause() {
        playFirstTrack();
        assertEquals("Night Rain", ((TextView) activity.findViewById(R.id.player_title)).getText());
        assertEquals("Rain Maker", ((TextView) activity.findViewById(R.id.player_artist)).getText());
        // The first mp3 file of the upload, not its zip.
        assertEquals(DataSource.toDataSource(
                "http://ccmixter.org/content/rainmaker/rainmaker_-_Night_Rain.mp3"),
                shadowOf(activity.getPlayer().mediaPlayer).getDataSource());
        assertTrue(activity.getPlayer().mediaPlayer.isPlaying());
        // The player is prepared and playing, so the click pauses it.
        activity.findViewById(R.id.player_play).performClick();
        assertFalse(activity.getPlayer().mediaPlayer.isPlaying());
    }

    @Test
    public void linkOpensTheTracksPage() {
        playFirstTrack();
        activity.findViewById(R.id.player_link).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The link opens the upload's file page URL, not its download URL.
        assertEquals("http://ccmixter.org/files/rainmaker/101", intent.getDataString());
    }

    @Test
    public void upAndBackGoBackThenLeave() {
        start();
        GenreAdapter genres = (GenreAdapter) list().getAdapter();
        openGenre(1);
        // Up goes back through onBackPressed, popping the track list off the back stack.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        idle();
        assertEquals("Mixtapes", title());
        // The same adapter with still 5 items shows the genres were neither fetched nor appended
        // again.
        assertSame(genres, list().getAdapter());
        assertEquals(5, genres.getItemCount());
        // With an empty back stack and the Facebook exit interstitial never loaded, back finishes
        // at once.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rotationChangesTheColumnsWithoutRecreating() {
        start();
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The activity handles the change itself, so the same instance stays and only the grid's
        // span changes.
        controller.configurationChange(landscape);
        assertSame(activity, controller.get());
        assertEquals(3, ((GridLayoutManager) list().getLayoutManager()).getSpanCount());
        openGenre(0);
        // Track lists keep two columns even in landscape.
        assertEquals(2, ((GridLayoutManager) list().getLayoutManager()).getSpanCount());
    }

    @Test
    public void failedFacebookAdsFallBackToAdMob() {
        start();
        // Each Facebook load failed during start's idle(), so every AdMob fallback is now loading.
        assertTrue(activity.adMobBannerAd.isLoading());
        assertTrue(activity.adMobInterstitial.isLoading());
        assertTrue(activity.adMobResumeInterstitial.isLoading());
        assertTrue(((GenreAdapter) list().getAdapter()).adMobInterstitial.isLoading());
        // Simulates a loaded AdMob banner; its listener puts the banner into banner_holder.
        activity.adMobBannerAd.getAdListener().onAdLoaded();
        assertSame(activity.adMobBannerAd,
                ((android.view.ViewGroup) activity.findViewById(R.id.banner_holder)).getChildAt(0));
    }

    // The rules that those features rest on.

    @Test
    public void eachTrackQueryFiltersByItsFirstGivenValue() {
        // An empty array answers each fetch, so only the recorded queries matter.
        useBody("[]");
        new TrackSearchTask(null, "hip_hop", "voltage", 1, null).fetchTracks();
        new TrackSearchTask("a&b c", null, "voltage", 3, null).fetchTracks();
        new TrackSearchTask(null, null, "voltage", 2, null).fetchTracks();
        String base = "lic=open&limit=50&f=js&offset=";
        // Search beats tag and tag beats user, the offset is (page - 1) * 50, and only search
        // queries go without sort=num_scores.
        assertEquals(asList(base + "0&reqtags=remix&tags=hip_hop&type=any&sort=num_scores",
                base + "100&reqtags=remix&search=a%26b%20c&search_type=any",
                base + "50&reqtags=remix&user=voltage&sort=num_scores"), queries);
    }

    @Test
    public void onlyGenreTagsAreKeptAndIncompleteEntriesSkipped() {
        // Kept: funk. Dropped: the Mood tag, dub without a category and the entry without a tag
        // name.
        useBody("[{\"tags_tag\":\"funk\",\"tag_category\":\"Genre\"},{\"tags_tag\":\"sad\","
                + "\"tag_category\":\"Mood\"},{\"tags_tag\":\"dub\"},{\"tag_category\":\"Genre\"}]");
        assertEquals(asList("funk"), new GenreTagsTask(null).fetchGenres());
    }

    @Test
    public void aTrackIsItsFirstMp3AndItemsWithoutOneAreDropped() {
        String flac = "{\"file_format_info\":{\"default-ext\":\"flac\"}}";
        String mp3 = "{\"file_format_info\":{\"default-ext\":\"mp3\"},\"file_filesize\":\"1MB\","
                + "\"download_url\":\"http://x/%s.mp3\"}";
        // A has a flac then two mp3 files, B only a flac, C no files at all.
        useBody("[{\"upload_name\":\"A\",\"files\":[" + flac + "," + String.format(mp3, "first")
                + "," + String.format(mp3, "second") + "]},{\"upload_name\":\"B\",\"files\":["
                + flac + "]},{\"upload_name\":\"C\"}]");
        ArrayList<Track> tracks = new TrackSearchTask("a", null, null, 1, null).fetchTracks();
        assertEquals(1, tracks.size());
        assertEquals("http://x/first.mp3", tracks.get(0).getDownloadUrl());
        // A missing real name comes back as an empty artist.
        assertEquals("", tracks.get(0).getArtist());
        // An mp3 file without its download URL fails the whole page.
        useBody("[{\"files\":[{\"file_format_info\":{\"default-ext\":\"mp3\"}}]}]");
        assertNull(new TrackSearchTask("a", null, null, 1, null).fetchTracks());
    }

    @Test
    public void aBadBodyFailsTheGenresAndTheSpinnerStays() {
        // Not JSON, so the genre fetch fails.
        useBody("<html>busy</html>");
        start();
        // Exactly one genre request was made, so the failure is not retried.
        assertEquals(1, queries.size());
        assertEquals(0, list().getChildCount());
        assertEquals(View.VISIBLE, shown().getView().findViewById(R.id.progress_bar).getVisibility());
    }

    @Test
    public void aFailedPageIsAskedForAgainAndAFailedFirstPageKeepsTheSpinner() {
        start();
        search("looper");
        TrackAdapter adapter = (TrackAdapter) list().getAdapter();
        // An object instead of an array fails page 2, leaving the 50 tracks.
        useBody("{}");
        list().scrollToPosition(49);
        idle();
        assertEquals(50, adapter.getItemCount());
        // Scrolling up and back down binds the last row again, which asks for page 2 again.
        System.setProperty("http.proxyPort", stubPort);
        list().scrollBy(0, -100000);
        list().scrollBy(0, 100000);
        idle();
        assertEquals(60, adapter.getItemCount());
        assertEquals("Loop 50", adapter.tracks.get(50).getTitle());
        useBody("{}");
        search("rain");
        // A failed first page leaves the new list empty with its spinner showing.
        assertEquals(0, list().getChildCount());
        assertEquals(View.VISIBLE, shown().getView().findViewById(R.id.progress_bar).getVisibility());
    }
}
