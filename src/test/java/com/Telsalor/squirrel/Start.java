/*
 * Prints, in order, the short class name MainActivity started, each shown text found by a
 * depth-first walk of the grid window, the grid's item count and its first three URLs. Nothing is
 * asserted, so the method passes unless a step throws.
 */
package com.Telsalor.squirrel;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric as the launcher would, follows the screen MainActivity opens
 * and prints what it shows. Run by the README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        // The MAIN action with the LAUNCHER category is the intent a home screen sends.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        System.out.println("MainActivity opened " + next.getComponent().getShortClassName());
        // Built from the intent MainActivity queued, so any extras it set reach the grid.
        SecongPage grid = Robolectric.buildActivity(SecongPage.class, next).setup().get();
        printTexts(grid.getWindow().getDecorView());
        RecyclerView rcvMain = grid.findViewById(R.id.rcvMain);
        System.out.println("Grid pictures: " + rcvMain.getAdapter().getItemCount());
        // subList(0, 3) throws if the grid holds fewer than three URLs.
        for (String url : grid.imgArrylist.subList(0, 3)) {
            System.out.println("  " + url);
        }
    }

    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("Text: " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
