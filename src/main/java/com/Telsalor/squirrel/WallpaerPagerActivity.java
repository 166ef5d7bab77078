/*
 * Shows a pager over a list of image URLs received in the launching intent, opened at the position
 * passed as "pos", with a Yandex sticky banner at the bottom. onCreate applies edge-to-edge
 * padding, sizes a spacer to the banner height, and defers the banner load until the ad container
 * has been laid out. onDestroy destroys the banner if it was loaded. A text button opens a
 * developer page in the store app, and the back view triggers the back action.
 */
package com.Telsalor.squirrel;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.Telsalor.squirrel.databinding.ActivityWallpaerPagerBinding;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

import java.util.ArrayList;

public class WallpaerPagerActivity extends AppCompatActivity {

    //Variables
    int pos;
    /**
     * Replaced in onCreate by the intent's "list" extra before the pager adapter is built.
     */
    ArrayList<String> allImageList = new ArrayList<>();

    /**
     * Set by the layout callback and null until then, hence the checks in onDestroy and
     * onAdLoaded.
     */
    private BannerAdView mediation_banner_yandex = null;

    private ActivityWallpaerPagerBinding mBinding;
    public WallpaerPagerActivity() {
        super(R.layout.activity_wallpaer_pager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityWallpaerPagerBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Draws behind the system bars; the listener below pads textMore2 by the top inset and
        // frame2 by the bottom inset so they stay clear.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        ViewCompat.setOnApplyWindowInsetsListener(mBinding.getRoot(),
                (v, windowInsets) -> {
                    Insets systemBarsInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());

                    mBinding.textMore2.setPadding(0, systemBarsInsets.top, 0, 0);
                    mBinding.frame2.setPadding(0, 0, 0, systemBarsInsets.bottom);

                    return windowInsets;
                });

        // Wait until the ad container is measured
        mBinding.adContainerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed first because global layout fires on every pass, so the banner
                        // loads once, using the measured container width.
                        mBinding.adContainerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // Load Yandex banner ad when the ad container is ready
                        mediation_banner_yandex = loadBannerAd(getAdSize());
                    }
                }
        );

        // Runs before layout, so getAdSize falls back to the screen width and the spacer reserves
        // that banner's height.
        int adHeightInPixels = getAdSize().getHeightInPixels(this);
        mBinding.spaceAdFullWallpaper.getLayoutParams().height = adHeightInPixels;
        mBinding.spaceAdFullWallpaper.requestLayout();

        // Defaults to 0 when the intent carries no "pos" extra. setCurrentItem below opens the
        // pager on that index; for example, pos 5 opens the sixth page.
        pos = getIntent().getIntExtra("pos", 0);
        allImageList = getIntent().getStringArrayListExtra("list");
        PagerAdapter adapter = new PagerAdapter(WallpaerPagerActivity.this, allImageList);
        mBinding.viewPager.setAdapter(adapter);
        mBinding.viewPager.setCurrentItem(pos);

        mBinding.textButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mintent = new Intent(Intent.ACTION_VIEW);
                mintent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=SampleStudio"));
                mintent.setPackage("com.android.vending");
                startActivity(mintent);
            }
        });

        mBinding.linerImageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the back view's click through the activity's normal back handling, the
                // same path as the system back button.
                onBackPressed();
            }
        });
    }

    /**
     * Converts the container width, or the screen width before layout, to density-independent
     * pixels and returns a sticky size for it; for example, 720 px at density 2.0 gives 360.
     */
    private BannerAdSize getAdSize() {
        // Determine the width to use for the ad.
        // If the ad hasn't been laid out, default to the full screen width.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int adWidthPixels = mBinding.adContainerView.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = displayMetrics.widthPixels;
        }
        int adWidth = Math.round(adWidthPixels / displayMetrics.density);
        // Get sticky ad size and return for setting on the ad view.
        return BannerAdSize.stickySize(this, adWidth);
    }

    private BannerAdView loadBannerAd(BannerAdSize adSize) {
        BannerAdView bannerAdView = mBinding.adContainerView;
        bannerAdView.setAdSize(adSize);
        bannerAdView.setAdUnitId(getResources().getString(R.string.Banner_Ad_Unit_ID));
        bannerAdView.setBannerAdEventListener(new BannerAdEventListener() {
            @Override
            public void onAdLoaded() {
                // Destroys the banner only if it finishes loading after this activity is gone and
                // the field already holds it; a load that completes while the activity is alive is
                // left in place.
                if (isDestroyed() && mediation_banner_yandex != null) {
                    mediation_banner_yandex.destroy();
                }
            }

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
        bannerAdView.loadAd(adRequest);
        return bannerAdView;
    }

    @Override
    protected void onDestroy() {
        // Null if the layout callback never ran; otherwise the banner is destroyed along with the
        // activity.
        if (mediation_banner_yandex != null) {
            mediation_banner_yandex.destroy();
        }
        super.onDestroy();
    }
}
