/*
 * Caches the seven views of activity_wallpaer_pager as public final fields: inflate creates the
 * tree without a parent, the private constructor resolves each id against that root once, and
 * getRoot hands the tree back for the caller to attach. The fields mirror the ids, so renaming an
 * id in the layout needs the matching field and lookup changed here.
 */
package com.Telsalor.squirrel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.Telsalor.squirrel.R;
import com.yandex.mobile.ads.banner.BannerAdView;

/**
 * The views of activity_wallpaer_pager, found by id, in the shape that view binding generates.
 */
public final class ActivityWallpaerPagerBinding {

    private final View rootView;
    public final TextView textMore2;
    public final LinearLayout linerImageBack;
    public final TextView textButton2;
    public final ViewPager viewPager;
    public final Space spaceAdFullWallpaper;
    public final FrameLayout frame2;
    public final BannerAdView adContainerView;

    private ActivityWallpaerPagerBinding(View rootView) {
        this.rootView = rootView;
        // Each lookup searches only the inflated tree; an id missing from the layout leaves that
        // field null.
        textMore2 = rootView.findViewById(R.id.textMore2);
        linerImageBack = rootView.findViewById(R.id.linerImageBack);
        textButton2 = rootView.findViewById(R.id.textButton2);
        viewPager = rootView.findViewById(R.id.viewPager);
        spaceAdFullWallpaper = rootView.findViewById(R.id.spaceAdFullWallpaper);
        frame2 = rootView.findViewById(R.id.frame2);
        adContainerView = rootView.findViewById(R.id.adContainerView);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityWallpaerPagerBinding inflate(LayoutInflater inflater) {
        return new ActivityWallpaerPagerBinding(inflater.inflate(R.layout.activity_wallpaer_pager, null, false));
    }
}
