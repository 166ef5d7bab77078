/*
 * Drives the launcher, grid, pager and info screens under Robolectric and checks what they visibly
 * do: started intents, URLs given to Glide, dialogs, banner children, padding and log lines.
 * MainActivity's static interstitial fields and AppRate's stored settings outlive one activity, so
 * they are cleared before every test. Ad loads answer through callbacks posted to the main looper,
 * so tests idle it before checking any ad result.
 */
package com.Telsalor.squirrel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import hotchemi.android.rate.AppRate;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SecongPageTest {

    /**
     * Without this, a counter or loader from an earlier test would change which tap shows an ad
     * and when the rate dialog appears.
     */
    @Before
    public void resetSharedState() {
        MainActivity.clickCounterAd = 0;
        MainActivity.mInterstitialAd = null;
        MainActivity.mInterstitialAdLoader = null;
        AppRate.with(RuntimeEnvironment.getApplication()).clearSettingsParam();
    }

    @Test
    public void launcherOpensTheGrid() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity's onCreate starts SecongPage directly, so it is the next queued start.
        assertEquals(SecongPage.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gridShowsEveryUrlInOrderInThreeColumns() throws Exception {
        SecongPage page = Robolectric.buildActivity(SecongPage.class).setup().get();
        RecyclerView grid = page.findViewById(R.id.rcvMain);
        assertEquals(114, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // At least a second row must be laid out, so the loop checks order past the first three
        // cells.
        assertTrue(grid.getChildCount() > 3);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            int position = grid.getChildAdapterPosition(cell);
            assertEquals(i, position);
            // URL numbers are one-based: position 0 expects squirrel1.jpg and position 4 expects
            // squirrel5.jpg.
            assertEquals("https://images.example/squirrel/squirrel" + (position + 1) + ".jpg", glideModel((ImageView) cell));
        }
    }

    @Test
    public void tappingCellsOpensThePagerAndShowsTheInterstitialOnEvenTaps() throws Exception {
        SecongPage page = Robolectric.buildActivity(SecongPage.class).setup().get();
        RecyclerView grid = page.findViewById(R.id.rcvMain);

        // Tap one: the counter goes from 0 to 1, no loader is created yet, and the pager opens at
        // the tapped position 4 with the grid's own list.
        grid.getChildAt(4).performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(WallpaerPagerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(4, opened.getIntExtra("pos", -1));
        assertEquals(page.imgArrylist, opened.getStringArrayListExtra("list"));
        assertEquals(1, MainActivity.clickCounterAd);
        assertNull(MainActivity.mInterstitialAdLoader);

        // Tap two: the counter reaches 2 and a loader appears; idling runs its posted load, which
        // stores an ad for the interstitial unit id, yet no dialog is shown.
        grid.getChildAt(1).performClick();
        InterstitialAdLoader loader = MainActivity.mInterstitialAdLoader;
        assertNotNull(loader);
        shadowOf(Looper.getMainLooper()).idle();
        InterstitialAd firstAd = MainActivity.mInterstitialAd;
        assertEquals(page.getString(R.string.Interstitial_Ad_Unit_ID), field(firstAd, "adUnitId"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Tap three: the counter is 3 and the same loader must stay in place.
        grid.getChildAt(2).performClick();
        assertSame(loader, MainActivity.mInterstitialAdLoader);
        // Tap four: once the looper idles, a dialog reading "Ad" is showing and both the loader
        // and the stored ad have been replaced by new objects.
        grid.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shown.isShowing());
        assertEquals("Ad", shadowOf(shown).getMessage().toString());
        assertNotSame(loader, MainActivity.mInterstitialAdLoader);
        assertNotSame(firstAd, MainActivity.mInterstitialAd);
        assertEquals(4, MainActivity.clickCounterAd);
    }

    @Test
    public void moreAppsOnBothScreensOpensTheStorePage() {
        SecongPage page = Robolectric.buildActivity(SecongPage.class).setup().get();
        page.findViewById(R.id.textGoMarketSecondPage).performClick();
        assertStorePage(shadowOf(page).getNextStartedActivity());

        WallpaerPagerActivity pager = Robolectric.buildActivity(WallpaerPagerActivity.class,
                pagerIntent()).setup().get();
        pager.findViewById(R.id.textButton2).performClick();
        assertStorePage(shadowOf(pager).getNextStartedActivity());
    }

    @Test
    public void privacyPolicyOpensInfoPageWithTheText() {
        SecongPage page = Robolectric.buildActivity(SecongPage.class).setup().get();
        page.findViewById(R.id.PrivacyClick).performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(InfoPage.class.getName(), opened.getComponent().getClassName());

        InfoPage info = Robolectric.buildActivity(InfoPage.class, opened).setup().get();
        // Content root, then its first child as a scroll container, then that container's first
        // child: the privacy text must be the first view in the layout.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) info.findViewById(android.R.id.content)).getChildAt(0);
        TextView text = (TextView) scroll.getChildAt(0);
        assertEquals(info.getString(R.string.privacy_text), text.getText().toString());
        assertTrue(text.isShown());
    }

    @Test
    public void rateDialogComesOnTheThirdLaunchAndReportsTheButton() {
        // Each SecongPage creation is expected to count as one AppRate launch; the first two must
        // stay silent.
        Robolectric.buildActivity(SecongPage.class).setup();
        Robolectric.buildActivity(SecongPage.class).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        Robolectric.buildActivity(SecongPage.class).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The neutral button's int code, as a decimal string, must be the first message logged
        // under SecongPage's full class name.
        assertEquals(Integer.toString(DialogInterface.BUTTON_NEUTRAL),
                ShadowLog.getLogsForTag(SecongPage.class.getName()).get(0).msg);
    }

    @Test
    public void bannersAreSizedBeforeLayoutAndLoadedOnceAfterIt() throws Exception {
        assertBanner(Robolectric.buildActivity(SecongPage.class), R.id.SpaceAdsSecondPage);
        assertBanner(Robolectric.buildActivity(WallpaerPagerActivity.class, pagerIntent()), R.id.spaceAdFullWallpaper);
    }

    @Test
    public void bannerLoadedAfterItsActivityIsDestroyedIsDestroyed() {
        for (ActivityController<?> controller : Arrays.asList(Robolectric.buildActivity(SecongPage.class),
                Robolectric.buildActivity(WallpaerPagerActivity.class, pagerIntent()))) {
            // Start and resume without the visible step, then fire global layout by hand while the
            // activity is still alive.
            BannerAdView banner = controller.create().start().resume().get().findViewById(R.id.adContainerView);
            banner.getViewTreeObserver().dispatchOnGlobalLayout();
            controller.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
            // Destroying the activity must destroy the banner before its queued load runs, so that
            // load adds nothing.
            assertEquals(0, banner.getChildCount());
        }
    }

    @Test
    public void systemBarInsetsPadTheTopAndBottomViews() {
        assertInsets(Robolectric.buildActivity(SecongPage.class).setup().get(), R.id.textMore1, R.id.frame1);
        assertInsets(Robolectric.buildActivity(WallpaerPagerActivity.class, pagerIntent()).setup().get(),
                R.id.textMore2, R.id.frame2);
    }

    /**
     * Three URLs with pos 1, so a pager that ignored pos and opened at 0 would be caught.
     */
    static Intent pagerIntent() {
        ArrayList<String> list = new ArrayList<>(Arrays.asList("https://images.example/a.jpg",
                "https://images.example/b.jpg", "https://images.example/c.jpg"));
        return new Intent(RuntimeEnvironment.getApplication(), WallpaerPagerActivity.class)
                .putExtra("pos", 1).putStringArrayListExtra("list", list);
    }

    /** The URL Glide was asked to load into this view. */
    static Object glideModel(ImageView view) throws Exception {
        // Glide keeps the view's current request as a tag under this id; that request's model
        // field is whatever was passed to load, here the URL.
        return field(view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag), "model");
    }

    /** What the app handed to Glide or the ads stand-in, which keep it private. */
    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField searches only the exact runtime class, not its superclasses, so the
        // field must be declared directly there.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static void assertStorePage(Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=SampleStudio"), intent.getData());
        // The package pins the store app as the handler instead of any app able to open the link.
        assertEquals("com.android.vending", intent.getPackage());
    }

    private static void assertBanner(ActivityController<? extends Activity> controller, int spacerId)
            throws Exception {
        // Only onCreate has run, so the spacer must already have its final height before any
        // layout pass.
        Activity activity = controller.create().get();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Width in dp is rounded from pixels: 1080 px at density 2.625 gives 411 dp, the sticky
        // height is max(50, 411 / 8) = 51 dp, and 51 × 2.625 = 133.875 rounds to 134 px.
        int expected = BannerAdSize.stickySize(activity, Math.round(metrics.widthPixels / metrics.density))
                .getHeightInPixels(activity);
        assertEquals(expected, activity.findViewById(spacerId).getLayoutParams().height);

        BannerAdView banner = activity.findViewById(R.id.adContainerView);
        assertEquals(0, banner.getChildCount());
        controller.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        // After the activity becomes visible and the posted load runs, the banner's first child is
        // the loaded view.
        View placeholder = banner.getChildAt(0);
        assertEquals("Ad", ((TextView) placeholder).getText().toString());
        assertEquals(activity.getString(R.string.Banner_Ad_Unit_ID), field(banner, "adUnitId"));
        banner.getViewTreeObserver().dispatchOnGlobalLayout();
        shadowOf(Looper.getMainLooper()).idle();
        // Every completed load clears the banner and adds a new view, so finding the same child
        // after another layout pass proves no second load ran.
        assertSame(placeholder, banner.getChildAt(0));
    }

    private static void assertInsets(Activity activity, int topId, int bottomId) {
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Top 24 and bottom 48 differ so a swapped mapping fails; the insets go to the layout's
        // root, and the screen must pass them to its top and bottom views.
        ViewCompat.dispatchApplyWindowInsets(root, new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 48)).build());
        assertEquals(24, activity.findViewById(topId).getPaddingTop());
        assertEquals(48, activity.findViewById(bottomId).getPaddingBottom());
    }
}
