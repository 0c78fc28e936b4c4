/*
 * Checks how MainActivity and NotificationService hand off playback while the app is in the
 * background. Pausing the activity sends a STARTFOREGROUND_ACTION start that names the playing
 * channel in the "MP" extra. A tap on the notification's first action is replayed by delivering
 * its PendingIntent's saved intent to the same service instance, which starts or stops
 * MediaPlayerService and flips the "media player" flag in that channel's preferences. Resuming
 * sends STOPFOREGROUND_ACTION. The flags in the MediaPlayer1 and MediaPlayer2 preference files are
 * both what the tests seed and what they assert.
 */
package com.obdetix.sakinah.imdev.studio.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.obdetix.sakinah.R;
import com.obdetix.sakinah.imdev.studio.Chanel;
import com.obdetix.sakinah.imdev.studio.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Records service starts and stops in order; the tests clear it before the step they check, so
     * getNextStartedService returns that step's intent.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    /**
     * A missing preference file or key reads as false, so a channel that was never played counts
     * as stopped.
     */
    private boolean playing(String channel) {
        return context.getSharedPreferences(channel, 0).getBoolean("media player", false);
    }

    /** Starts the app past its intro, as its launcher does. */
    private ActivityController<MainActivity> startApp() {
        context.getSharedPreferences("OnBoarding", 0).edit()
                .putBoolean(context.getString(R.string.PREF_USER_FIRST_TIME), true).commit();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Taps channel 2's play button on the Streaming screen. */
    private void playChannel2(ActivityController<MainActivity> main) {
        Chanel chanel = (Chanel) main.get().getSupportFragmentManager().findFragmentById(R.id.containerView);
        // Index 1 is the second child page, channel 2's; the click starts playback and sets
        // MediaPlayer2's flag.
        chanel.getChildFragmentManager().getFragments().get(1).getView()
                .findViewById(R.id.fab_play_pause).performClick();
    }

    /** Taps the notification's one action, as the system would deliver its PendingIntent. */
    private Notification tapAction(ServiceController<NotificationService> service, String title) {
        Notification.Action action = shadowOf(service.get()).getLastForegroundNotification().actions[0];
        assertEquals(title, action.title);
        // The service rebuilds its notification on each command, so the caller gets the
        // notification as it is after the tap, and its action title shows the next state.
        service.withIntent(shadowOf(action.actionIntent).getSavedIntent()).startCommand(0, 2);
        return shadowOf(service.get()).getLastForegroundNotification();
    }

    @Test
    public void backgroundNotificationPausesPlaysAndGoesOnReturn() {
        // The seeded flag marks channel 1 as playing, so pausing the activity has a channel to
        // announce without any tap.
        context.getSharedPreferences("MediaPlayer1", 0).edit().putBoolean("media player", true).commit();
        ActivityController<MainActivity> main = startApp();
        app.clearStartedServices();

        // Pausing is the step into the background that sends the start intent; "1" names channel
        // 1.
        main.pause();
        Intent start = app.getNextStartedService();
        assertEquals(Constants.ACTION.STARTFOREGROUND_ACTION, start.getAction());
        assertEquals("1", start.getStringExtra("MP"));
        ServiceController<NotificationService> service =
                Robolectric.buildService(NotificationService.class, start).create().startCommand(0, 1);
        Notification shown = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("Contoh, 88.2 FM", shown.extras.getString(Notification.EXTRA_TITLE));

        tapAction(service, "Pause");
        assertEquals(MediaPlayerService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
        assertFalse(playing("MediaPlayer1"));

        // After Play, the action reads Pause again, so the button toggles with each tap.
        assertEquals("Pause", tapAction(service, "Play").actions[0].title);
        assertEquals(MediaPlayerService.class.getName(), app.getNextStartedService().getComponent().getClassName());
        assertTrue(playing("MediaPlayer1"));

        main.resume();
        Intent stop = app.getNextStartedService();
        assertEquals(Constants.ACTION.STOPFOREGROUND_ACTION, stop.getAction());
        // The stop intent goes to the same instance, which must leave the foreground and stop
        // itself.
        service.withIntent(stop).startCommand(0, 3);
        assertTrue(shadowOf(service.get()).isForegroundStopped());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());

        // The system restarts the killed sticky service with no intent.
        assertEquals(Service.START_STICKY,
                Robolectric.buildService(NotificationService.class).create().get().onStartCommand(null, 0, 1));
    }

    @Test
    public void pauseStopsChannel2WhenChannel1WasNeverPlayed() {
        ActivityController<MainActivity> main = startApp();
        playChannel2(main);
        assertTrue(playing("MediaPlayer2"));
        app.clearStartedServices();

        main.pause();
        Intent start = app.getNextStartedService();
        assertEquals("2", start.getStringExtra("MP"));
        ServiceController<NotificationService> service =
                Robolectric.buildService(NotificationService.class, start).create().startCommand(0, 1);

        tapAction(service, "Pause");
        assertFalse(playing("MediaPlayer2"));
        tapAction(service, "Play");
        assertTrue(playing("MediaPlayer2"));
        // Play restarts only the channel named in the start intent; channel 1's flag stays false.
        assertFalse(playing("MediaPlayer1"));
        tapAction(service, "Pause");
        assertFalse(playing("MediaPlayer2"));
        app.clearStartedServices();

        // With both flags false, resume sends the stop and the pause after it sends nothing, so
        // the queue holds exactly one start.
        main.resume().pause();
        assertEquals(Constants.ACTION.STOPFOREGROUND_ACTION, app.getNextStartedService().getAction());
        assertNull(app.getNextStartedService());
    }

    @Test
    public void pauseStopsTheChannelPlayingNowNotTheOneAtCreation() {
        context.getSharedPreferences("MediaPlayer1", 0).edit().putBoolean("media player", true).commit();
        ActivityController<MainActivity> main = startApp();
        app.clearStartedServices();
        main.pause();
        ServiceController<NotificationService> service =
                Robolectric.buildService(NotificationService.class, app.getNextStartedService()).create().startCommand(0, 1);
        tapAction(service, "Pause");
        assertFalse(playing("MediaPlayer1"));

        // Back in the app channel 2 is played, and the same service instance gets its start.
        main.resume();
        playChannel2(main);
        app.clearStartedServices();
        main.pause();
        Intent start = app.getNextStartedService();
        assertEquals("2", start.getStringExtra("MP"));
        // Reusing the controller delivers the second start to the instance created for channel 1,
        // so its Pause must act on the channel from this latest intent.
        service.withIntent(start).startCommand(0, 2);

        tapAction(service, "Pause");
        assertFalse(playing("MediaPlayer2"));
    }
}
