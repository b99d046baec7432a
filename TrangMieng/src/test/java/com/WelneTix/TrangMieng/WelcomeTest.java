/*
 * Robolectric tests that drive the app's activities. They check that the Welcome screen opens
 * MainActivity, either after the database copy finishes or after a delay. They check that the list
 * shows each dish with its image, that search filters it, and that a tap opens the detail page
 * with stepped text zoom. The helpers share the test application's started-activity queue, which
 * each read consumes, and they advance the paused main looper by hand so timed and posted work
 * runs at chosen moments.
 */
package com.WelneTix.TrangMieng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import com.WelneTix.TrangMieng.DataBaseSQLite.DBHelper;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Advancing the main looper's clock runs each posted task that falls due, so timed steps fire
     * without real waiting.
     */
    private static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** The intent of the activity started last, checked to be of the given class. */
    private Intent nextIntent(Class<?> type) {
        // Each call removes one intent from the queue; if nothing was started, intent is null and
        // the next line throws, failing the test.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private <T extends Activity> T next(Class<T> type) {
        // setup takes the activity through its lifecycle up to resumed and visible, so its views
        // and menu exist when returned.
        return Robolectric.buildActivity(type, nextIntent(type)).setup().get();
    }

    private void assertOpensMainAfter(Welcome welcome, Duration wait) {
        // Checks the start happens at the given time: for 6500 ms, nothing has started after 6400
        // ms, and the last 100 ms opens MainActivity.
        idle(wait.minusMillis(100));
        assertNull(shadowOf(app).getNextStartedActivity());
        idle(Duration.ofMillis(100));
        next(MainActivity.class);
        assertTrue(welcome.isFinishing());
    }

    /** First start from Welcome, the database copied on the spot: the intent that opens MainActivity. */
    private Intent firstStart() {
        // Running each AsyncTask's background work on the calling thread makes the database copy
        // finish inside setup.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Robolectric.buildActivity(Welcome.class).setup();
        // One second matches the delay after which the first test sees the progress view shown on
        // a first start.
        idle(Duration.ofSeconds(1));
        return nextIntent(MainActivity.class);
    }

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class, firstStart()).setup().get();
    }

    private RecyclerView list(MainActivity main) {
        // Runs pending main-looper work so filter and adapter changes are laid out before the
        // children are read.
        shadowOf(Looper.getMainLooper()).idle();
        return main.findViewById(R.id.recyclerview);
    }

    private List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Reads laid-out child views, not adapter items, so only rows actually on screen are
        // counted.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tieude)).getText().toString());
        }
        return names;
    }

    private SearchView search(MainActivity main) {
        return (SearchView) shadowOf(main).getOptionsMenu().findItem(R.id.mnuSeach).getActionView();
    }

    @Test
    public void firstStartShowsProgressWhileTheDatabaseIsCopied() {
        List<Runnable> background = new ArrayList<>();
        // Queues background tasks instead of running them, which holds the copy until the test
        // runs it.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        Welcome welcome = Robolectric.buildActivity(Welcome.class).setup().get();
        View progress = welcome.findViewById(R.id.tvprogress);
        assertEquals(View.GONE, progress.getVisibility());
        idle(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(1, background.size());
        assertNull(shadowOf(app).getNextStartedActivity());
        background.get(0).run();
        assertTrue(new DBHelper(app).checkDataBase());
        // Completion work posted to the main looper is what opens MainActivity after the copy.
        shadowOf(Looper.getMainLooper()).idle();
        next(MainActivity.class);
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void laterStartWaitsForTheEntryAdOnlyWhenOnline() throws Exception {
        // With the database already present, Welcome takes the later-start path, where the
        // default, connected network gives a 6500 ms wait.
        new DBHelper(app).createDataBase();
        assertOpensMainAfter(Robolectric.buildActivity(Welcome.class).setup().get(), Duration.ofMillis(6500));
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With both mobile and Wi-Fi disconnected, the wait drops to 2500 ms.
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        assertOpensMainAfter(Robolectric.buildActivity(Welcome.class).setup().get(), Duration.ofMillis(2500));
        // a device with no mobile radio has no network info of that type
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        assertOpensMainAfter(Robolectric.buildActivity(Welcome.class).setup().get(), Duration.ofMillis(2500));
    }

    @Test
    public void listShowsEveryDishWithItsImageOrLoiWhereItFails() throws Exception {
        Intent main = firstStart();
        // Writes straight into the copied database to add a fifth row whose image path the test
        // expects to fail.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("TrangMieng.sqlite").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        db.execSQL("INSERT INTO MonAn(tenmon, hinhanh, noidung) VALUES (?, ?, ?)",
                new Object[] {"Kem mất ảnh", "file:///android_asset/khongco.png", "file:///android_asset/khongco.htm"});
        db.close();
        RecyclerView list = list(Robolectric.buildActivity(MainActivity.class, main).setup().get());
        assertEquals(List.of("Kem dâu", "Kem xoài", "Chè đậu xanh", "Bánh flan", "Kem mất ảnh"), names(list));
        List<Drawable> images = new ArrayList<>();
        // Glide loads off the main thread, so this polls up to 100 times at 50 ms, about 5 s,
        // idling the looper to deliver results until all five rows have a drawable.
        for (int wait = 0; wait < 100 && images.size() < 5; wait++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            images.clear();
            for (int i = 0; i < 5; i++) {
                Drawable image = ((ImageView) list.getChildAt(i).findViewById(R.id.hinhanh)).getDrawable();
                if (image != null) {
                    images.add(image);
                }
            }
        }
        // The four seeded dishes get decoded bitmaps, while the failing row shows the loi
        // resource.
        for (int i = 0; i < 4; i++) {
            assertTrue(images.get(i) instanceof GlideBitmapDrawable);
        }
        assertEquals(R.drawable.loi, shadowOf(images.get(4)).getCreatedFromResId());
    }

    @Test
    public void searchShowsMatchingDishesInAnyCase() {
        MainActivity main = start();
        // The upper-case "KEM" still matches both "Kem" rows; an empty query brings back all four
        // seeded dishes.
        search(main).setQuery("KEM", false);
        assertEquals(List.of("Kem dâu", "Kem xoài"), names(list(main)));
        search(main).setQuery("", false);
        assertEquals(4, names(list(main)).size());
    }

    @Test
    public void tapAfterSearchOpensThatDishAndZoomStepsBy10() {
        MainActivity main = start();
        search(main).setQuery("flan", false);
        // The only filtered row is child 0, so the tap must open Bánh flan, not Kem dâu, which
        // comes first in the full list.
        list(main).getChildAt(0).performClick();
        NoiDungChiTiet detail = next(NoiDungChiTiet.class);
        WebView page = detail.findViewById(R.id.wvtruyen);
        assertEquals("file:///android_asset/banhflan.htm", shadowOf(page).getLastLoadedUrl());
        // Zoom starts at 120 and moves by 10 per click: 120 becomes 130 on zoom in, then 120 and
        // 110 on two zoom outs.
        assertEquals(120, page.getSettings().getTextZoom());
        detail.findViewById(R.id.zoomin).performClick();
        assertEquals(130, page.getSettings().getTextZoom());
        detail.findViewById(R.id.zoomout).performClick();
        detail.findViewById(R.id.zoomout).performClick();
        assertEquals(110, page.getSettings().getTextZoom());
    }
}
