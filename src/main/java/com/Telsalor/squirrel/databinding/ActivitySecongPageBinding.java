/*
 * Gives screen code typed access to the seven views of activity_secong_page. inflate builds the
 * layout with no parent and passes its root to the private constructor, which resolves every id
 * once; getRoot returns that same tree for the caller to attach.
 */
package com.Telsalor.squirrel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Telsalor.squirrel.R;
import com.yandex.mobile.ads.banner.BannerAdView;

/**
 * The views of activity_secong_page, found by id, in the shape that view binding generates.
 */
public final class ActivitySecongPageBinding {

    private final View rootView;
    public final TextView textMore1;
    public final TextView PrivacyClick;
    public final TextView textGoMarketSecondPage;
    public final RecyclerView rcvMain;
    public final Space SpaceAdsSecondPage;
    public final FrameLayout frame1;
    public final BannerAdView adContainerView;

    private ActivitySecongPageBinding(View rootView) {
        this.rootView = rootView;
        // findViewById yields null for an id not in this layout, so a wrong id fails only when the
        // field is used.
        textMore1 = rootView.findViewById(R.id.textMore1);
        PrivacyClick = rootView.findViewById(R.id.PrivacyClick);
        textGoMarketSecondPage = rootView.findViewById(R.id.textGoMarketSecondPage);
        rcvMain = rootView.findViewById(R.id.rcvMain);
        SpaceAdsSecondPage = rootView.findViewById(R.id.SpaceAdsSecondPage);
        frame1 = rootView.findViewById(R.id.frame1);
        adContainerView = rootView.findViewById(R.id.adContainerView);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivitySecongPageBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes have no parent to apply to and are
        // dropped.
        return new ActivitySecongPageBinding(inflater.inflate(R.layout.activity_secong_page, null, false));
    }
}
