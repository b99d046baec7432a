/*
 * Robolectric tests that drive the SQL tutorial app as a user would, through its screens rather
 * than its internals. start() runs Welcome, checks that it started MainActivity and finished, then
 * builds MainActivity from that very intent. tap() clicks a list row and returns the intent it
 * started, and open() builds the lesson screen from it, checking the loaded URL and that the asset
 * really ships. assertGroups and dialogButton check the list shape and press alert buttons, and
 * every test begins from its own start().
 */
package com.SQL.SQLTutorials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.SearchView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String STORE = "details?id=com.SQL.SQLTutorials";

    private MainActivity start() {
        // setup() runs onCreate through onResume, so by now Welcome has stored the package name,
        // started MainActivity and called finish().
        Welcome welcome = Robolectric.buildActivity(Welcome.class).setup().get();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    private Intent tap(MainActivity main, int group, int child) {
        ExpandableListView list = main.findViewById(R.id.expandableList);
        // performItemClick takes a flat row index counting visible headers and children, so the
        // child's group must be expanded. For tap(main, 1, 2) with 24 children in group 0, the
        // flat index is 0 for group 0, 1 to 24 for its children, 25 for group 1 and 28 for the
        // clicked child.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
        // Null when the click started nothing, which makes open() fail.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Opens the page the intent names and checks that the page it loads is shipped. */
    private NoiDungChiTiet open(Intent intent, String page) throws Exception {
        NoiDungChiTiet detail = Robolectric.buildActivity(NoiDungChiTiet.class, intent).setup().get();
        // The WebView shadow records the last URL passed to loadUrl, so this checks the file name
        // the intent led to.
        assertEquals("file:///android_asset/" + page, shadowOf((WebView) detail.findViewById(R.id.wvtruyen)).getLastLoadedUrl());
        // open() throws if the asset is absent, which fails the test, so a page that loads but
        // does not ship is caught.
        detail.getAssets().open(page).close();
        return detail;
    }

    private void assertGroups(ExpandableListView list, int... sizes) {
        // sizes[g] is the expected child count of group g; every listed group must also be
        // expanded.
        assertEquals(sizes.length, list.getExpandableListAdapter().getGroupCount());
        for (int g = 0; g < sizes.length; g++) {
            assertEquals(sizes[g], list.getExpandableListAdapter().getChildrenCount(g));
            assertTrue(list.isGroupExpanded(g));
        }
    }

    private AlertDialog dialogButton(int which) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(which).performClick();
        // Idling the main looper runs what the click posted, so started activities and finish()
        // are visible to the asserts that follow.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void startShowsTheThreeGroupsExpanded() {
        MainActivity main = start();
        assertEquals("SQL Tutorials", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
        // The full list has three groups of 24, 19 and 20 lessons.
        assertGroups((ExpandableListView) main.findViewById(R.id.expandableList), 24, 19, 20);
    }

    @Test
    public void tapOpensTheLessonPage() throws Exception {
        MainActivity main = start();
        open(tap(main, 1, 2), "27.htm");
    }

    @Test
    public void searchShowsMatchingLessonsAndTapOpensTheirOwnPage() throws Exception {
        MainActivity main = start();
        ExpandableListView list = main.findViewById(R.id.expandableList);
        SearchView search = (SearchView) ((Toolbar) main.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.mnuSeach).getActionView();
        // Passing false does not submit, so only the text-change listener runs the filter.
        // "overview" leaves one match in each of two groups.
        search.setQuery("overview", false);
        assertGroups(list, 1, 1);
        // Positions now index the filtered list; getting 1.htm and 44.htm shows each match opens
        // its own page rather than the page at its unfiltered position.
        open(tap(main, 0, 0), "1.htm");
        open(tap(main, 1, 0), "44.htm");
        // An empty query brings back all three groups, expanded again.
        search.setQuery("", false);
        assertGroups(list, 24, 19, 20);
    }

    @Test
    public void zoomButtonsStepTheTextZoomBy10() throws Exception {
        NoiDungChiTiet detail = open(tap(start(), 0, 0), "1.htm");
        WebView page = detail.findViewById(R.id.wvtruyen);
        assertEquals(95, page.getSettings().getTextZoom());
        detail.findViewById(R.id.zoomin).performClick();
        // Starting at 95, one zoom-in gives 105 and two zoom-outs then give 85.
        assertEquals(105, page.getSettings().getTextZoom());
        detail.findViewById(R.id.zoomout).performClick();
        detail.findViewById(R.id.zoomout).performClick();
        assertEquals(85, page.getSettings().getTextZoom());
    }

    @Test
    public void drawerItemsDoTheirJobs() throws Exception {
        MainActivity main = start();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Opening without animation makes the drawer fully open at once.
        drawer.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        nav.getMenu().performIdentifierAction(R.id.home, 0);
        // The drawer slides shut over the frames that are drawn.
        for (int frame = 0; frame < 2; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Drawing the window lets the drawer's slide advance; after two frames a second apart
            // it must be shut.
            main.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(drawer.getWidth(), drawer.getHeight(), Bitmap.Config.ARGB_8888)));
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        nav.getMenu().performIdentifierAction(R.id.shortcut, 0);
        open(shadowOf(main).getNextStartedActivity(), "shortcuts.htm");
        nav.getMenu().performIdentifierAction(R.id.gioithieu, 0);
        Intent about = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityGioiThieu.class.getName(), about.getComponent().getClassName());
        // setup() only has to finish without throwing for the about screen to pass.
        Robolectric.buildActivity(ActivityGioiThieu.class, about).setup();
        nav.getMenu().performIdentifierAction(R.id.danhgia, 0);
        assertEquals("market://" + STORE, shadowOf(main).getNextStartedActivity().getDataString());
        nav.getMenu().performIdentifierAction(R.id.themungdung, 0);
        // The more-apps item opens exactly the link held in the LinkGoogleDev string.
        assertEquals(main.getString(R.string.LinkGoogleDev), shadowOf(main).getNextStartedActivity().getDataString());
        nav.getMenu().performIdentifierAction(R.id.share, 0);
        // Share starts a chooser, and the share intent itself rides inside it as EXTRA_INTENT.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));
        nav.getMenu().performIdentifierAction(R.id.thoat, 0);
        // In the exit dialog the negative button quits.
        dialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(main.isFinishing());
    }

    @Test
    public void backAsksToRateOrExit() {
        MainActivity main = start();
        main.onBackPressed();
        // On back, the positive button opens the store page and keeps the activity open, while the
        // negative one finishes it.
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://" + STORE, shadowOf(main).getNextStartedActivity().getDataString());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        dialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(main.isFinishing());
    }
}
