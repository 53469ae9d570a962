/*
 * Turns a submitted search into a new TrackListFragment for that query. On the third or later
 * submission since the last ad, it first tries to show the activity's Facebook interstitial, then
 * falls back to the AdMob one.
 */
package com.music.downloader.mixtapes;

import android.os.Bundle;
import android.support.v7.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener {
    final MainActivity activity;
    final SearchView searchView;
    SearchQueryListener(MainActivity activity, SearchView searchView) {
        this.activity = activity;
        this.searchView = searchView;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {

        // searchCount resets only once an ad is shown, so if neither ad is loaded each later
        // search tries again.
        activity.searchCount++;
        if (activity.searchCount >= 3) {
            if (activity.facebookInterstitial.isAdLoaded()) {
                activity.resumeCount--;
                activity.facebookInterstitial.show();
                activity.searchCount = 0;
            } else {
                if (activity.adMobInterstitial.isLoaded()) {
                    activity.resumeCount--;
                    activity.adMobInterstitial.show();
                    activity.searchCount = 0;
                }
            }
        }

        // Collapses the search box before the results screen replaces the current one.
        searchView.onActionViewCollapsed();
        Bundle args = new Bundle();
        args.putString("query", query);
        TrackListFragment newFragment = new TrackListFragment();
        newFragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, newFragment)
                .addToBackStack(null).commit();
        // True tells the SearchView the submit was handled.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }
}
