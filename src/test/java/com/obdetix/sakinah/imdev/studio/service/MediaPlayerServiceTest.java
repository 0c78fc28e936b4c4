/*
 * Checks what MediaPlayerService does with the stream that a tap on a channel's play button points
 * it at. The setup opens MainActivity past its intro and keeps the Chanel fragment. play catches
 * the service start sent by the tap and runs it through a real service instance. Channel 1's test
 * first launches stubs/RadioStreamServer.java in its own JVM and waits for it, then waits on the
 * progress dialog while playback begins; channel 2's test runs with no server up and expects the
 * offline message.
 */
package com.obdetix.sakinah.imdev.studio.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.Player;
import com.obdetix.sakinah.R;
import com.obdetix.sakinah.imdev.studio.Chanel;
import com.obdetix.sakinah.imdev.studio.Channel1;
import com.obdetix.sakinah.imdev.studio.Channel2;
import com.obdetix.sakinah.imdev.studio.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.Socket;
import java.time.Duration;
import java.util.List;

/**
 * Plays against the stream server's stand-in in stubs/, which radio.contoh.example is pointed at
 * by the hosts file that the build names.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaPlayerServiceTest {

    /**
     * Compared verbatim with the latest toast: it must be absent when channel 1 connects and shown
     * when channel 2 fails.
     */
    private static final String OFFLINE = "Saat ini Streaming 2 sedang offline, silahkan kembali saat kami online";
    private final Context context = RuntimeEnvironment.getApplication();
    private Chanel chanel;

    @Before
    public void openStreaming() {
        // Marking the first run as done keeps MainActivity off its intro, so that containerView
        // holds the Chanel fragment.
        context.getSharedPreferences("OnBoarding", 0).edit()
                .putBoolean(context.getString(R.string.PREF_USER_FIRST_TIME), true).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs pending fragment transactions; otherwise findFragmentById can return null.
        shadowOf(Looper.getMainLooper()).idle();
        chanel = (Chanel) activity.getSupportFragmentManager().findFragmentById(R.id.containerView);
    }

    /** Taps the channel's play button and starts the service from the intent that the tap sent. */
    private ServiceController<MediaPlayerService> play(int page) {
        // page is 1-based: page 1 reads child fragment 0.
        List<Fragment> pages = chanel.getChildFragmentManager().getFragments();
        View fab = pages.get(page - 1).getView().findViewById(R.id.fab_play_pause);
        // Clearing first makes getNextStartedService return the start sent by this tap, not one
        // queued during setup.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        fab.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        return Robolectric.buildService(MediaPlayerService.class, intent).create().startCommand(0, 1);
    }

    private void waitWhileShowing(android.app.ProgressDialog dialog) throws InterruptedException {
        // Sleeps 50 ms of real time so the player's threads progress, then advances the paused
        // main looper so their posted callbacks run; 300 passes cap the wait near 15 s.
        for (int i = 0; i < 300 && dialog.isShowing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
        }
    }

    private static Process startStandIn() throws Exception {
        Process server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "stubs/RadioStreamServer.java").inheritIO().start();
        // Up to 200 probes 100 ms apart, about 20 s; the first accepted connection on port 80
        // means the server is listening.
        for (int i = 0; i < 200; i++) {
            try (Socket probe = new Socket("127.0.0.1", 80)) {
                return server;
            } catch (java.io.IOException notYet) {
                Thread.sleep(100);
            }
        }
        // Ends the process before failing so that it does not hold the port for later tests.
        server.destroy();
        throw new AssertionError("the stream stand-in did not start");
    }

    @Test
    public void channel1PlaysItsStreamUntilTheDialogCloses() throws Exception {
        Process server = startStandIn();
        try {
            ServiceController<MediaPlayerService> service = play(1);
            // The dialog must be up right after the start command, or the later wait would prove
            // nothing.
            assertTrue(Channel1.progressDialog.isShowing());
            Player player = ReflectionHelpers.getField(service.get(), "exoPlayer");
            assertEquals("http://radio.contoh.example/live",
                    player.getCurrentMediaItem().playbackProperties.uri.toString());
            assertNotNull(shadowOf(service.get()).getLastForegroundNotification());

            waitWhileShowing(Channel1.progressDialog);
            assertFalse(Channel1.progressDialog.isShowing());
            // A position above zero shows that audio was decoded, not just that the dialog closed.
            assertTrue(player.getCurrentPosition() > 0);
            assertNotEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
            service.destroy();
        } finally {
            // waitFor lets the process exit and free port 80, since channel 2's test needs the
            // server down.
            server.destroy();
            server.waitFor();
        }
    }

    @Test
    public void channel2WithTheServerDownClosesTheDialogAndSaysOffline() throws Exception {
        ServiceController<MediaPlayerService> service = play(2);
        Player player = ReflectionHelpers.getField(service.get(), "exoPlayer");
        assertEquals("http://radio.contoh.example/live2",
                player.getCurrentMediaItem().playbackProperties.uri.toString());

        waitWhileShowing(Channel2.progressDialog);
        assertFalse(Channel2.progressDialog.isShowing());
        assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
        service.destroy();
    }
}
