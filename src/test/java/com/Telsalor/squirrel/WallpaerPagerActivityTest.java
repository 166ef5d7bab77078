/*
 * Builds the picture pager from SecongPageTest.pagerIntent and checks that it starts on the page
 * named by "pos", or on page 0 when that extra is removed, that its adapter spans the whole "list"
 * extra, and that the back control finishes the activity.
 */
package com.Telsalor.squirrel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaerPagerActivityTest {

    @Test
    public void opensOnTheTappedPictureAndPagesOverTheWholeList() throws Exception {
        Intent intent = SecongPageTest.pagerIntent();
        ArrayList<String> list = intent.getStringArrayListExtra("list");
        WallpaerPagerActivity activity = Robolectric.buildActivity(WallpaerPagerActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(list.size(), pager.getAdapter().getCount());
        Set<Object> loaded = new HashSet<>();
        // ViewPager keeps the current page and one neighbour on each side as children by default;
        // starting on page 1 of 3 that is every page, so the loaded models must match the whole
        // list.
        for (int i = 0; i < pager.getChildCount(); i++) {
            loaded.add(SecongPageTest.glideModel((ImageView) pager.getChildAt(i)));
        }
        assertEquals(new HashSet<>(list), loaded);
    }

    @Test
    public void opensOnTheFirstPictureWithoutPos() {
        Intent intent = SecongPageTest.pagerIntent();
        intent.removeExtra("pos");
        WallpaerPagerActivity activity = Robolectric.buildActivity(WallpaerPagerActivity.class, intent).setup().get();
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void backClosesTheScreen() {
        WallpaerPagerActivity activity = Robolectric.buildActivity(WallpaerPagerActivity.class,
                SecongPageTest.pagerIntent()).setup().get();
        activity.findViewById(R.id.linerImageBack).performClick();
        // isFinishing turns true as soon as finish() is called, before destruction.
        assertTrue(activity.isFinishing());
    }
}
