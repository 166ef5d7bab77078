/*
 * Shows a three-column grid of 114 image URLs, with a Yandex sticky banner at the bottom, a
 * rate-app prompt, and links to a developer page in the store app and to InfoPage. onCreate does
 * three things before the banner loads: it sets edge-to-edge padding, sizes a spacer to the
 * banner's height, and defers the banner load until the ad container has been laid out.
 * Interstitial ads live in static fields on MainActivity. showInterstitial counts calls, and on
 * every second one it shows the stored ad and has reloadInterstitialAds build a fresh loader,
 * which loadInterstitialAd then uses. onDestroy destroys the banner and clears the shared loader.
 */
package com.Telsalor.squirrel;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.Telsalor.squirrel.databinding.ActivitySecongPageBinding;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;

import java.util.ArrayList;

public class SecongPage extends AppCompatActivity {

    /**
     * View binding inflated in onCreate; every view reference in this class, including those
     * inside listeners, goes through it.
     */
    private ActivitySecongPageBinding mBinding;

    //Create array list to store images URl
    ArrayList<String> imgArrylist = new ArrayList<>();


    /**
     * Set only when the global-layout callback loads the banner. It stays null if that callback
     * never runs, which is why onDestroy and the banner listener check for null.
     */
    private BannerAdView mediation_banner_yandex = null;

    public SecongPage() {
        super(R.layout.activity_wallpaer_pager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivitySecongPageBinding.inflate(getLayoutInflater());
        // The binding's root replaces the layout that the constructor's layout id made
        // super.onCreate install, so the views shown are those of ActivitySecongPageBinding.
        setContentView(mBinding.getRoot());

        // Lets content draw behind the system bars, so the insets listener below must add the
        // padding that keeps the top text and bottom frame clear of them.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        // Runs on each inset dispatch: the top system-bar inset pads textMore1 down and the bottom
        // inset pads frame1 up. The insets are returned unchanged, not consumed.
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.getRoot(), (v, windowInsets) -> {
            Insets systemBarsInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            mBinding.textMore1.setPadding(0, systemBarsInsets.top, 0, 0);
            mBinding.frame1.setPadding(0, 0, 0, systemBarsInsets.bottom);
            return windowInsets;
        });

        // Wait until the ad container is measured
        mBinding.adContainerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Global layout fires on every layout pass, so the listener removes itself
                        // first; the banner is then loaded once, using the container's measured
                        // width.
                        mBinding.adContainerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // Load Yandex banner ad when the ad container is ready
                        mediation_banner_yandex = loadBannerAd(getAdSize());
                    }
                }
        );

        // Reserves room for the banner before it loads. getAdSize runs here before layout, when
        // the container width is still 0, so the spacer height comes from the screen-width size.
        int adHeightInPixels = getAdSize().getHeightInPixels(this);
        mBinding.SpaceAdsSecondPage.getLayoutParams().height = adHeightInPixels;
        mBinding.SpaceAdsSecondPage.requestLayout();

        // The rate-dialog library is configured and monitor() is called before the check below, so
        // this launch is recorded before the conditions are tested; the click listener only logs
        // which button was pressed.
        AppRate.with(this)
                .setInstallDays(0)
                .setLaunchTimes(3)
                .setRemindInterval(1)
                .setShowLaterButton(true)
                .setDebug(false)
                .setOnClickButtonListener(new OnClickButtonListener() {
                    @Override
                    public void onClickButton(int which) {
                        Log.d(SecongPage.class.getName(), Integer.toString(which));
                    }
                })
                .monitor();

        // Show a dialog if meets conditions
        AppRate.showRateDialogIfMeetsConditions(this);

        mBinding.textGoMarketSecondPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mintent = new Intent(Intent.ACTION_VIEW);
                // The intent is restricted to the store app's package, so the page opens there and
                // no browser or other handler is offered.
                mintent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=SampleStudio"));
                mintent.setPackage("com.android.vending");
                startActivity(mintent);
            }
        });
        mBinding.PrivacyClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens InfoPage from the privacy link.
                Intent i = new Intent(SecongPage.this, InfoPage.class);
                startActivity(i);
            }
        });

        // URLs are appended in order, so list index n holds image n+1. Each activity instance gets
        // a new empty field, so the list always ends with exactly these 114 entries.
        imgArrylist.add("https://images.example/squirrel/squirrel1.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel2.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel3.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel4.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel5.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel6.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel7.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel8.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel9.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel10.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel11.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel12.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel13.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel14.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel15.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel16.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel17.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel18.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel19.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel20.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel21.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel22.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel23.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel24.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel25.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel26.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel27.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel28.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel29.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel30.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel31.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel32.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel33.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel34.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel35.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel36.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel37.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel38.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel39.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel40.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel41.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel42.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel43.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel44.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel45.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel46.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel47.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel48.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel49.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel50.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel51.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel52.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel53.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel54.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel55.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel56.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel57.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel58.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel59.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel60.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel61.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel62.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel63.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel64.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel65.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel66.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel67.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel68.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel69.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel70.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel71.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel72.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel73.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel74.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel75.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel76.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel77.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel78.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel79.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel80.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel81.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel82.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel83.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel84.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel85.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel86.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel87.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel88.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel89.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel90.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel91.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel92.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel93.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel94.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel95.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel96.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel97.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel98.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel99.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel100.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel101.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel102.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel103.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel104.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel105.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel106.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel107.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel108.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel109.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel110.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel111.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel112.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel113.jpg");
        imgArrylist.add("https://images.example/squirrel/squirrel114.jpg");


        //Pass content to RecyclerView.adapter
        mBinding.rcvMain.setLayoutManager(new GridLayoutManager(SecongPage.this, 3));
        // With the three columns set just above, the 114 URLs fill 38 rows. The list is filled
        // before the adapter is created and attached.
        RecyclerViewAdapter adapter = new RecyclerViewAdapter(SecongPage.this, imgArrylist);
        mBinding.rcvMain.setAdapter(adapter);
    }

    /**
     * Counts each call in the static MainActivity.clickCounterAd and acts only on even counts. The
     * 1st call does nothing, the 2nd shows the stored ad if one has loaded and then reloads, the
     * 3rd does nothing, and so on.
     */
    public void showInterstitial() {
        // Show the ad on every second click if it's ready
        MainActivity.clickCounterAd++;
        if (MainActivity.clickCounterAd % 2 == 0) {

            // The static stays null until a load succeeds; the reload below is requested on every
            // even count, whether or not an ad was shown.
            if (MainActivity.mInterstitialAd != null) {
                MainActivity.mInterstitialAd.show(this);
            }
            // Reload the ad
            reloadInterstitialAds();
        }
    }

    /**
     * Creates a new loader bound to this activity and stores it in the shared static. The loaded
     * ad also goes into a shared static, so any screen can show it. Nothing is loaded once this
     * activity is destroyed, and onDestroy clears the loader static.
     */
    public void reloadInterstitialAds() {
        if (!isDestroyed()) {
            // Each call replaces the shared loader, so an earlier loader and its listener are no
            // longer reachable through MainActivity.
            MainActivity.mInterstitialAdLoader = new InterstitialAdLoader(this);
            MainActivity.mInterstitialAdLoader.setAdLoadListener(new InterstitialAdLoadListener() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    // A successful load overwrites the shared ad that showInterstitial reads; a
                    // failure only logs and leaves any previous ad in place.
                    MainActivity.mInterstitialAd = interstitialAd;
                    Log.e("CheckAds", "InterstitialAD is loaded on SecongPage");
                }

                @Override
                public void onAdFailedToLoad(AdRequestError adRequestError) {
                    Log.e("CheckAds", "Failed to load interstitial ad: " + adRequestError.getDescription());
                }
            });
            // loadInterstitialAd reads the loader from the static, so it must run after the
            // assignment above to use the loader just built.
            loadInterstitialAd();
        } else {
            Log.e("CheckAds", "SecongPage is destroyed, not loading the interstitial ad");
        }
    }

    /**
     * Does nothing when the shared loader is null, as after onDestroy clears it. The ad unit id
     * comes from the Interstitial_Ad_Unit_ID string resource.
     */
    public void loadInterstitialAd() {
        if (MainActivity.mInterstitialAdLoader != null) {
            AdRequestConfiguration adRequestConfiguration = new AdRequestConfiguration.Builder(
                    getResources().getString(R.string.Interstitial_Ad_Unit_ID)).build();
            MainActivity.mInterstitialAdLoader.loadAd(adRequestConfiguration);
        }
    }


    /**
     * Called twice in onCreate, once before layout and once in the layout callback, so the two
     * sizes differ whenever the container is narrower than the screen.
     */
    private BannerAdSize getAdSize() {
        // Determine the width to use for the ad.
        // If the ad hasn't been laid out, default to the full screen width.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int adWidthPixels = mBinding.adContainerView.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = displayMetrics.widthPixels;
        }
        // Converts pixels to density-independent pixels: for example, a 1080 px width at density
        // 2.75 gives 1080 / 2.75 = 392.7, rounded to 393.
        int adWidth = Math.round(adWidthPixels / displayMetrics.density);
        // Get sticky ad size and return for setting on the ad view.
        return BannerAdSize.stickySize(this, adWidth);
    }

    /**
     * Configures the banner view from the layout rather than creating one. It sets size and ad
     * unit id before loading and returns that same view, so the caller can keep it for
     * destruction.
     */
    private BannerAdView loadBannerAd(BannerAdSize adSize) {
        BannerAdView bannerAdView = mBinding.adContainerView;
        bannerAdView.setAdSize(adSize);
        bannerAdView.setAdUnitId(getResources().getString(R.string.Banner_Ad_Unit_ID));
        bannerAdView.setBannerAdEventListener(new BannerAdEventListener() {
            @Override
            public void onAdLoaded() {
                // Here the banner is destroyed only if the activity has already been destroyed and the
                // field has already been set from this method's return value.
                if (isDestroyed() && mediation_banner_yandex != null) {
                    mediation_banner_yandex.destroy();
                }
            }

            // Failures and the remaining events are ignored, so a failed load leaves the container
            // without a banner while the spacer keeps its reserved height.
            @Override
            public void onAdFailedToLoad(AdRequestError error) {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onLeftApplication() {

            }

            @Override
            public void onReturnedToApplication() {

            }

            @Override
            public void onImpression(ImpressionData impressionData) {

            }
        });

        // Create an ad request and load the ad into the view.
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load completes later, so onAdLoaded above can fire after this method has returned
        // and the field has been set.
        bannerAdView.loadAd(adRequest);
        return bannerAdView;
    }

    @Override
    protected void onDestroy() {
        // The field is null if the layout callback never ran, and then there is no banner to
        // destroy.
        if (mediation_banner_yandex != null) {
            mediation_banner_yandex.destroy();
        }
        // The loader's listener is bound to this activity, so the shared static lets it go.
        MainActivity.mInterstitialAdLoader = null;
        super.onDestroy();
    }
}
