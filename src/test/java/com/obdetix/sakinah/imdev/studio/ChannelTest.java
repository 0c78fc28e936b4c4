/*
 * Drives the two channel pages of the streaming screen under Robolectric. The setup stores the
 * onboarding flag so MainActivity opens straight onto Chanel, takes both pages from Chanel's child
 * fragment manager and clears the services recorded during launch. The helpers read a channel's
 * stored play flag, a fab's icon resource and the next started or stopped service, and tap idles
 * the main looper so posted work runs before the asserts. The tests cover play and pause, the
 * switch between channels, the offline paths, the volume bar and the share chooser.
 */
package com.obdetix.sakinah.imdev.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.obdetix.sakinah.R;
import com.obdetix.sakinah.imdev.studio.service.MediaPlayerService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    private MainActivity activity;
    private Channel1 channel1;
    private Channel2 channel2;

    @Before
    public void openStreaming() {
        // With this flag unset, MainActivity launches OnBoarding on start, so it is stored before
        // the activity is built.
        context.getSharedPreferences("OnBoarding", 0).edit()
                .putBoolean(context.getString(R.string.PREF_USER_FIRST_TIME), true).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Chanel chanel = (Chanel) activity.getSupportFragmentManager().findFragmentById(R.id.containerView);
        List<?> pages = chanel.getChildFragmentManager().getFragments();
        // Both pages exist because the ViewPager keeps the page next to the current one alive by
        // default; index 0 is Channel1 and 1 is Channel2, and the casts fail if that order
        // changes.
        channel1 = (Channel1) pages.get(0);
        channel2 = (Channel2) pages.get(1);
        // After this, nextStarted and nextStopped see only services that the test's own taps
        // started or stopped.
        app.clearStartedServices();
    }

    private boolean playing(String channel) {
        // The file and key are the ones the channels write, and a missing key reads as not
        // playing.
        return context.getSharedPreferences(channel, 0).getBoolean("media player", false);
    }

    private int icon(com.google.android.material.floatingactionbutton.FloatingActionButton fab) {
        // The resource a drawable was created from tells ic_play_arrow apart from ic_pause.
        return shadowOf(fab.getDrawable()).getCreatedFromResId();
    }

    private void tap(com.google.android.material.floatingactionbutton.FloatingActionButton fab) {
        fab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String nextStarted() {
        Intent intent = app.getNextStartedService();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private String nextStopped() {
        Intent intent = app.getNextStoppedService();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void channel1PlaysAndPauses() {
        assertEquals(context.getString(R.string.channel_1), channel1.tvChannelName.getText().toString());

        tap(channel1.fabPlayPause);
        assertEquals(MediaPlayerService.class.getName(), nextStarted());
        assertTrue(playing("MediaPlayer1"));
        assertEquals(R.drawable.ic_pause, icon(channel1.fabPlayPause));

        tap(channel1.fabPlayPause);
        assertEquals(MediaPlayerService.class.getName(), nextStopped());
        assertFalse(playing("MediaPlayer1"));
        assertEquals(R.drawable.ic_play_arrow, icon(channel1.fabPlayPause));
    }

    @Test
    public void startingOneChannelStopsTheOther() {
        tap(channel1.fabPlayPause);

        // Channel1's icon can only turn back to play here through an MP1stop event reaching its
        // subscriber, because its own click handler does not run on this tap.
        tap(channel2.fabPlayPause);
        assertFalse(playing("MediaPlayer1"));
        assertEquals(R.drawable.ic_play_arrow, icon(channel1.fabPlayPause));
        assertTrue(playing("MediaPlayer2"));
        assertEquals(R.drawable.ic_pause, icon(channel2.fabPlayPause));

        tap(channel1.fabPlayPause);
        assertTrue(playing("MediaPlayer1"));
        assertEquals(R.drawable.ic_pause, icon(channel1.fabPlayPause));
        assertFalse(playing("MediaPlayer2"));
        assertEquals(R.drawable.ic_play_arrow, icon(channel2.fabPlayPause));
        // The switch from channel 2 to channel 1 stops the service before starting it again, so at
        // least one stop of MediaPlayerService is recorded.
        assertEquals(MediaPlayerService.class.getName(), nextStopped());
    }

    @Test
    public void withoutNetworkNothingStartsAndAPlayingChannelStops() {
        tap(channel2.fabPlayPause);
        app.clearStartedServices();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, ConnectionReceiver.isConnected returns false.
        shadowOf(cm).setActiveNetworkInfo(null);

        // Channel 1 is offline and not playing, so its click takes the toast branch and starts
        // nothing.
        tap(channel1.fabPlayPause);
        assertEquals(context.getString(R.string.error_no_internet), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        assertFalse(playing("MediaPlayer1"));

        // Channel 2's flag is still set, so its offline tap is expected to stop playback rather
        // than show the toast.
        tap(channel2.fabPlayPause);
        assertEquals(MediaPlayerService.class.getName(), nextStopped());
        assertFalse(playing("MediaPlayer2"));
        assertEquals(R.drawable.ic_play_arrow, icon(channel2.fabPlayPause));
    }

    @Test
    public void volumeBarSetsMusicVolume() {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), channel1.sbVolume.getMax());

        // The change listener is attached, so setProgress reaches onProgressChanged; SeekBar
        // clamps progress to its max, so 3 assumes the music stream's maximum is at least 3.
        channel1.sbVolume.setProgress(3);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void shareOpensChooserWithTheText() {
        channel2.share.performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the ACTION_SEND intent in EXTRA_INTENT, so the text is read from
        // that inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Only the suffix is checked: the package name that ends the store link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.obdetix.sakinah"));
    }
}
