package com.lordelor.quotes.buddha;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts the app from its launcher as a user does and follows the screens it opens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    @Before
    public void resetScreens() {
        // The screens' flags are static and outlive the activities of an earlier test.
        MainActivity.isVisible = BioActivity.isVisible = QuoteActivity.isVisible = false;
        ChaptersActivity.isVisible = PageActivity.isVisible = AppListActivity.isVisible = false;
        BooksActivity.isVisible = CreditsActivity.isVisible = ShopActivity.isVisible = false;
        PuzzleActivity.isVisible = MainActivity.isMediaPlayerStarted = false;
        // ShadowMediaPlayer needs media info for the exact URI the app plays. MediaInfo(1000, 0)
        // is a 1000 ms track that is ready at once.
        Context context = RuntimeEnvironment.getApplication();
        // The music file, as a device's media framework would find it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + context.getPackageName() + "/" + R.raw.indiflute), new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Starts the manifest's launcher activity and waits until its data has loaded. */
    @SuppressWarnings("unchecked")
    protected ActivityController<MainActivity> startHome() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher activity comes from the manifest, so the cast holds only while that
        // activity is MainActivity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<MainActivity> home = Robolectric.buildActivity(
                (Class<MainActivity>) Class.forName(launch.getComponent().getClassName()), launch).setup();
        View spinner = home.get().findViewById(R.id.progressBar);
        // Waits at most 500 × 20 ms = 10 s. Each pass idles the main looper so that results posted
        // from the load can run. If the spinner never hides, the method returns anyway.
        for (int i = 0; i < 500 && spinner.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return home;
    }

    /** Clicks a view of the screen and starts the screen that the click asks for. */
    protected <T extends Activity> ActivityController<T> open(Activity from, int viewId, Class<T> screen) {
        from.findViewById(viewId).performClick();
        return follow(from, screen);
    }

    /** Starts the screen that the given one asked for last, as Android would. */
    protected <T extends Activity> ActivityController<T> follow(Activity from, Class<T> screen) {
        // This takes the intent off the queue, so the next call sees the screen started after it.
        // With no started screen it is null and this throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The new screen gets the very intent that was started, extras included.
        return Robolectric.buildActivity(screen, intent).setup();
    }
}
