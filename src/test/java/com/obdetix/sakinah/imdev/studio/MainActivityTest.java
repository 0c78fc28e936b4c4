/*
 * Checks MainActivity's navigation and lifecycle handling under Robolectric. start builds the
 * activity through to resumed and idles the main looper so pending fragment transactions commit.
 * introSeen stores the onboarding flag, and tests that skip it see OnBoarding launched. The tests
 * cover the first screen, how the intro is finished and remembered, drawer navigation and the
 * header logo, the connectivity toast, the overlay-permission round trip, back, and the options
 * menu.
 */
package com.obdetix.sakinah.imdev.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.obdetix.sakinah.R;
import com.obdetix.sakinah.imdev.studio.service.MediaPlayerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs fragment transactions posted during setup, so the container holds its
        // fragment when the tests read it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void introSeen() {
        context.getSharedPreferences("OnBoarding", 0).edit()
                .putBoolean(context.getString(R.string.PREF_USER_FIRST_TIME), true).commit();
    }

    private Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.containerView);
    }

    private CharSequence title(MainActivity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle();
    }

    @Test
    public void startShowsStreaming() {
        introSeen();
        MainActivity activity = start();

        assertTrue(shown(activity) instanceof Chanel);
        assertEquals("Streaming", title(activity));
        // With the flag stored, launch starts no other activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void firstStartOpensIntroUntilTv4FinishesIt() {
        // No introSeen here, so the stored preferences lack the flag and the first start opens
        // OnBoarding.
        Intent intro = shadowOf(start()).getNextStartedActivity();
        assertEquals(OnBoarding.class.getName(), intro.getComponent().getClassName());

        OnBoarding onBoarding = Robolectric.buildActivity(OnBoarding.class, intro).setup().get();
        // Tapping tv4 is expected to finish the intro and store the flag, which the second start
        // below proves by opening nothing.
        onBoarding.findViewById(R.id.tv4).performClick();
        assertTrue(onBoarding.isFinishing());

        assertNull(shadowOf(start()).getNextStartedActivity());
    }

    @Test
    public void backOnIntroAlsoStoresItAsSeen() {
        // Built with no intent, OnBoarding is still expected to store the flag when left with
        // back.
        OnBoarding onBoarding = Robolectric.buildActivity(OnBoarding.class).setup().get();
        onBoarding.onBackPressed();

        assertTrue(onBoarding.isFinishing());
        assertNull(shadowOf(start()).getNextStartedActivity());
    }

    @Test
    public void drawerItemsReplaceTheScreenAndLogoReturnsToStreaming() {
        introSeen();
        MainActivity activity = start();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        Menu menu = nav.getMenu();
        int[] ids = {R.id.program, R.id.jadwal, R.id.narasumber, R.id.partisipasi, R.id.tentang};
        Class<?>[] screens = {ProgramUnggulan.class, Jadwal.class, Narasumber.class, Partisipasi.class, Tentang.class};
        String[] titles = {"Program Unggulan", "Jadwal", "Narasumber", "Partisipasi", "Tentang"};

        // Each entry is found by its visible text and clicked through its parent row, as a touch
        // would, instead of through the menu API.
        for (int i = 0; i < ids.length; i++) {
            ArrayList<View> item = new ArrayList<>();
            nav.findViewsWithText(item, titles[i], View.FIND_VIEWS_WITH_TEXT);
            ((View) item.get(0).getParent()).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i], shown(activity).getClass());
            assertEquals(titles[i], title(activity));
            // The chosen item must be checked in the drawer menu as well as shown in the
            // container.
            assertTrue(menu.findItem(ids[i]).isChecked());
        }

        // The header logo returns to Chanel, and after it no drawer item may stay checked.
        nav.getHeaderView(0).findViewById(R.id.imageView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof Chanel);
        assertEquals("Streaming", title(activity));
        for (int id : ids) {
            assertFalse(menu.findItem(id).isChecked());
        }
    }

    @Test
    public void connectivityChangeIsShown() {
        introSeen();
        // The channel screens take the listener when they are laid out; MainActivity takes it
        // back when it returns to the foreground.
        Robolectric.buildActivity(MainActivity.class).setup().pause().resume();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);

        // The broadcast reaches the receiver registered in AppController.onCreate, which passes
        // false to whichever listener is current.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(context.getString(R.string.error_no_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void overlayPermissionIsAskedForAndRestartsOnceGranted() {
        introSeen();
        MainActivity activity = start();

        // The test expects the static serviceCallBacks to point at the running activity, so the
        // settings intent is recorded on it without starting the service.
        MediaPlayerService.serviceCallBacks.requestPermission();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertEquals("package:com.obdetix.sakinah", settings.getDataString());
        assertEquals("Silakan membuka ulang aplikasi", ShadowToast.getTextOfLatestToast());

        // A result while overlays are still denied shows the refusal toast and leaves the activity
        // open.
        shadowOf(activity).receiveResult(settings, 0, null);
        assertEquals("SYSTEM_ALERT_WINDOW tidak di izinkan", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Once overlays are allowed, the result finishes the activity and relaunches MainActivity
        // after a delay: nothing is started at 2999 ms, and the relaunch appears 1 ms later at
        // 3000 ms.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(activity).receiveResult(settings, 0, null);
        assertTrue(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backMovesTaskToBackAndMenuIsMain2() {
        introSeen();
        MainActivity activity = start();

        // Back sends the task to the background rather than finishing the activity.
        activity.onBackPressed();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertFalse(activity.isFinishing());

        // The options menu is expected to inflate with action_settings as its first item.
        Menu menu = new RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertEquals(R.id.action_settings, menu.getItem(0).getItemId());
    }
}
