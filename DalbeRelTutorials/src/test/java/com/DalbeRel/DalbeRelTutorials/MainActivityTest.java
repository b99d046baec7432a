/*
 * Robolectric tests that drive the lesson list through its real widgets. start builds MainActivity
 * with its menu, tap clicks one child row and returns the intent it started, open builds
 * NoiDungChiTiet from that intent and checks the page it loads, and assertGroups checks the
 * visible groups. The tests run the app's own loadData data and search code.
 */
package com.DalbeRel.DalbeRelTutorials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.SearchView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start() {
        // setup() runs the full create-start-resume sequence, so the options menu and its
        // SearchView exist for getOptionsMenu.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Intent tap(MainActivity main, int group, int child) {
        ExpandableListView list = main.findViewById(R.id.expandableList);
        // The group and child pair is turned into a flat row index. With groups of 3 and 3 both
        // expanded, child (1, 0) is row 5: header 0, rows 1 to 3, header 4, then row 5.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
        // This returns the intent that the click listener passed to startActivity.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Opens the page the intent names and checks that the page it loads is shipped. */
    private NoiDungChiTiet open(Intent intent, String page) throws Exception {
        NoiDungChiTiet detail = Robolectric.buildActivity(NoiDungChiTiet.class, intent).setup().get();
        assertEquals("file:///android_asset/" + page, shadowOf((WebView) detail.findViewById(R.id.wvtruyen)).getLastLoadedUrl());
        // open throws if the asset is missing, which fails the test.
        detail.getAssets().open(page).close();
        return detail;
    }

    private void assertGroups(ExpandableListView list, int... sizes) {
        assertEquals(sizes.length, list.getExpandableListAdapter().getGroupCount());
        for (int g = 0; g < sizes.length; g++) {
            assertEquals(sizes[g], list.getExpandableListAdapter().getChildrenCount(g));
            assertTrue(list.isGroupExpanded(g));
        }
    }

    @Test
    public void startShowsTheGroupsExpandedWithTrimmedTitles() {
        ExpandableListView list = start().findViewById(R.id.expandableList);
        assertGroups(list, 3, 3);
        // Stored as " Installation", the title must show trimmed.
        TextView second = list.getExpandableListAdapter().getChildView(0, 1, false, null, list).findViewById(R.id.tenchild);
        assertEquals("Installation", second.getText().toString());
    }

    @Test
    public void tapOpensTheLessonPage() throws Exception {
        open(tap(start(), 1, 0), "4.htm");
    }

    @Test
    public void searchShowsMatchingLessonsAndTapOpensTheirOwnPage() throws Exception {
        MainActivity main = start();
        ExpandableListView list = main.findViewById(R.id.expandableList);
        SearchView search = (SearchView) shadowOf(main).getOptionsMenu().findItem(R.id.mnuSeach).getActionView();
        // "REPORT" is lowercased to "report" and matches only " Reports", so the Basics group is
        // dropped and one group with one child remains.
        search.setQuery("REPORT", false);
        assertGroups(list, 1);
        // After filtering, (0, 0) is Reports, whose id 5 gives 5.htm.
        open(tap(main, 0, 0), "5.htm");
        // An empty query restores both full groups.
        search.setQuery("", false);
        assertGroups(list, 3, 3);
    }

    @Test
    public void zoomButtonsStepTheTextZoomBy10() throws Exception {
        NoiDungChiTiet detail = open(tap(start(), 0, 0), "1.htm");
        WebView page = detail.findViewById(R.id.wvtruyen);
        assertEquals(95, page.getSettings().getTextZoom());
        detail.findViewById(R.id.zoomin).performClick();
        assertEquals(105, page.getSettings().getTextZoom());
        // Two taps take 105 down to 85.
        detail.findViewById(R.id.zoomout).performClick();
        detail.findViewById(R.id.zoomout).performClick();
        assertEquals(85, page.getSettings().getTextZoom());
    }
}
