package com.music.downloader.mixtapes;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Hosts the genre grid and the track lists in fragment_container, the player, the banner in
 * banner_holder and the interstitials of the search, resume and exit gates.
 */
public class MainActivity extends AppCompatActivity {
    AdView adMobBannerAd;
    com.facebook.ads.AdView facebookBannerAd;
    InterstitialAd adMobInterstitial;
    com.facebook.ads.InterstitialAd facebookInterstitial;
    InterstitialAd adMobResumeInterstitial;
    com.facebook.ads.InterstitialAd facebookResumeInterstitial;
    com.facebook.ads.InterstitialAd facebookExitInterstitial;
    // Counts submitted searches for the search interstitial (see SearchQueryListener).
    int searchCount;
    int resumeCount;
    private PlayerController player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        player = new PlayerController(this);

        // Each AdMob ad is loaded only when its Facebook counterpart fails to load.
        adMobBannerAd = new AdView(this);
        adMobBannerAd.setAdListener(new BannerAdLoadedListener(this));
        facebookBannerAd = new com.facebook.ads.AdView(this);
        facebookBannerAd.setAdListener(new FacebookBannerListener(this));
        facebookBannerAd.loadAd();
        adMobInterstitial = createAdMobInterstitial(new InterstitialReloadListener(this));
        facebookInterstitial = loadFacebookInterstitial(new FacebookInterstitialListener(this));
        adMobResumeInterstitial = createAdMobInterstitial(new InterstitialCounterListener(this));
        facebookResumeInterstitial = loadFacebookInterstitial(
                new FacebookInterstitialCounterListener(this));
        facebookExitInterstitial = loadFacebookInterstitial(new FacebookExitListener(this));

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new MainFragment()).commit();
        }
    }

    InterstitialAd createAdMobInterstitial(AdListener listener) {
        InterstitialAd ad = new InterstitialAd(this);
        ad.setAdListener(listener);
        return ad;
    }

    com.facebook.ads.InterstitialAd loadFacebookInterstitial(
            com.facebook.ads.InterstitialAdListener listener) {
        com.facebook.ads.InterstitialAd ad = new com.facebook.ads.InterstitialAd(this);
        ad.setAdListener(listener);
        ad.loadAd();
        return ad;
    }

    AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    PlayerController getPlayer() {
        return player;
    }

    /**
     * Showing an interstitial pauses and resumes the activity; this takes that resume back out of
     * resumeCount.
     */
    void decrementResumeCount() {
        resumeCount--;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Same gate as genre taps and searches: from the third resume on, one interstitial is
        // tried. Its listener sets resumeCount back to 0 when it closes.
        resumeCount++;
        if (resumeCount >= 3) {
            if (facebookResumeInterstitial.isAdLoaded()) {
                facebookResumeInterstitial.show();
            } else if (adMobResumeInterstitial.isLoaded()) {
                adMobResumeInterstitial.show();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(new SearchQueryListener(this, searchView));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Goes back through the track lists. On the home screen the exit interstitial is shown when
     * loaded, and FacebookExitListener finishes the activity once it closes.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else if (facebookExitInterstitial.isAdLoaded()) {
            facebookExitInterstitial.show();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adMobBannerAd.destroy();
        facebookBannerAd.destroy();
        facebookInterstitial.destroy();
        facebookResumeInterstitial.destroy();
        facebookExitInterstitial.destroy();
        player.release();
    }
}
