/*
 * Plays one of two live radio streams in a started service, with a media notification driven by
 * ExoPlayer. onCreate reads the per-channel flags that NotificationService stores in the
 * MediaPlayer1 and MediaPlayer2 preferences, builds the player for the first flagged channel, and
 * takes that channel's progress dialog. onStartCommand shows the dialog and starts playback, and
 * the player listener dismisses the dialog when the playing state changes or an error arrives.
 * startPlaying calls the static callback directly, so setCallBack must run before the first start
 * command.
 */
package com.obdetix.sakinah.imdev.studio.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Util;
import com.obdetix.sakinah.R;
import com.obdetix.sakinah.imdev.studio.Channel1;
import com.obdetix.sakinah.imdev.studio.Channel2;

public class MediaPlayerService extends Service implements Player.EventListener {

    private SimpleExoPlayer exoPlayer;
    private SharedPreferences.Editor editor;
    /**
     * Taken from Channel1 or Channel2 in onCreate, shown on each start and dismissed by the player
     * listener.
     */
    public static ProgressDialog progressDialog;

    private PlayerNotificationManager playerNotificationManager;
    /**
     * Used only as the notification channel id string "1234", while the notification itself is
     * posted with id 234.
     */
    private int notificationId = 1234;
    private SharedPreferences sharedPreferences1;
    private SharedPreferences sharedPreferences2;
    private SharedPreferences sharedPreferencesDialog;
    /**
     * Both flags are read once in onCreate, so later changes to the stored values do not reach a
     * running instance.
     */
    private boolean isPlaying1;
    private boolean isPlaying2;
    boolean isConnected;

    /**
     * Static so it can be registered before the service exists, and it keeps the last object set.
     */
    public static ServiceCallBack serviceCallBacks;

    /**
     * Gives the notification the app name as title, empty text and subtext, no large icon and no
     * tap intent.
     */
    private PlayerNotificationManager.MediaDescriptionAdapter mediaDescriptionAdapter = new PlayerNotificationManager.MediaDescriptionAdapter() {
        @Override
        public String getCurrentContentTitle(Player player) {
            return getString(R.string.app_name);
        }

        @Nullable
        @Override
        public PendingIntent createCurrentContentIntent(Player player) {
            return null;
        }

        @Nullable
        @Override
        public String getCurrentContentText(Player player) {
            return "";
        }

        @Nullable
        @Override
        public Bitmap getCurrentLargeIcon(Player player, PlayerNotificationManager.BitmapCallback callback) {
            return null;
        }

        @Override
        public String getCurrentSubText(Player player) {
            return "";
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sharedPreferences1 = getSharedPreferences("MediaPlayer1", Context.MODE_PRIVATE);
        // Each flag is false when it was never written, and if both stay false
        // initializeMediaPlayer creates no media source.
        isPlaying1 = sharedPreferences1.getBoolean("media player", false);
        sharedPreferences2 = getSharedPreferences("MediaPlayer2", Context.MODE_PRIVATE);
        isPlaying2 = sharedPreferences2.getBoolean("media player", false);
        initializeMediaPlayer();
        // The notification goes into channel "1234", named and described by the app name, and the
        // listener ties foreground state to that notification's lifetime.
        playerNotificationManager  = PlayerNotificationManager.createWithNotificationChannel(this,
                String.valueOf(notificationId), R.string.app_name, R.string.app_name, 234,
                mediaDescriptionAdapter, new PlayerNotificationManager.NotificationListener() {
                    @Override
                    public void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
                        // This notificationId is the listener parameter, 234, which shadows the
                        // field.
                        startForeground(notificationId, notification);
                    }

                    @Override
                    public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
                        // true also removes the notification.
                        stopForeground(true);
                    }
                });

        // The notification now follows this player's state and offers its controls.
        playerNotificationManager.setPlayer(exoPlayer);

        // Channel 1 wins when both flags are set, the same choice initializeMediaPlayer makes for
        // the stream.
        if (isPlaying1) {
            progressDialog = Channel1.progressDialog;
        } else {
            progressDialog = Channel2.progressDialog;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startPlaying();
        // START_STICKY asks the system to recreate the service after a kill, and onCreate then
        // rebuilds everything from the stored flags.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Detaches the notification and releases the player.
        stopPlaying();
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // Any change in playing state, starting or stopping, closes the loading dialog.
        progressDialog.dismiss();
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // A playback error on either channel closes the dialog and shows the offline toast.
        progressDialog.dismiss();
        Toast.makeText(this, "Saat ini Streaming 2 sedang offline, silahkan kembali saat kami online", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

    }

    @SuppressWarnings("deprecation")
    private void initializeMediaPlayer() {
        // The same meter goes to the data source as TransferListener and to the player, so both
        // share one bandwidth estimate. The cast holds because DefaultBandwidthMeter implements
        // TransferListener.
        BandwidthMeter defaultBandwidthMeter = new DefaultBandwidthMeter();
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        ExoTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
        TrackSelector trackSelector = new DefaultTrackSelector(this, trackSelectionFactory);
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(
                this, Util.getUserAgent(this, getPackageName()), (TransferListener) defaultBandwidthMeter
        );

        // Stream for channel 1 or channel 2, depending on which one was selected
        ProgressiveMediaSource mediaSource = null;
        // mediaSource stays null when neither flag is set.
        try {
            if (isPlaying1) {
                mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                        .createMediaSource(Uri.parse("http://radio.contoh.example/live"));
                Log.d("Contoh", "MediaPlayerService saluran 1 "+isPlaying1);
            } else if (isPlaying2){
                mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                        .createMediaSource(Uri.parse("http://radio.contoh.example/live2"));
            }

        } catch (IllegalArgumentException | IllegalStateException e) {
            e.printStackTrace();
        }

        // The player is built after the source so prepare can run at once. Preparing starts
        // loading, but sound waits for setPlayWhenReady in startPlaying.
        exoPlayer = new SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).setBandwidthMeter(defaultBandwidthMeter).build();
        exoPlayer.prepare(mediaSource);
    }

    private void startPlaying() {
        // The dialog is shown from this service, which needs the overlay permission.
        serviceCallBacks.requestPermission();
        // Shown before play is requested, then dismissed from onIsPlayingChanged or onPlayerError.
        progressDialog.show();
        exoPlayer.setPlayWhenReady(true);
        // This service receives player events only from here on, so nothing dismisses the dialog
        // before the first start command.
        exoPlayer.addListener(this);
    }

    /**
     * Detaching the notification first stops the manager from updating it. Both branches then stop
     * and release the player, so the instance cannot play again after destroy.
     */
    private void stopPlaying() {
        if (playerNotificationManager != null) {
            playerNotificationManager.setPlayer(null);
        }
        if (exoPlayer.isPlaying()) {
            exoPlayer.stop();
            exoPlayer.release();
        } else {
            exoPlayer.stop();
            exoPlayer.release();
        }
    }

    /**
     * Replaces any earlier callback, and the static reference outlives the service instance.
     */
    public static void setCallBack(ServiceCallBack serviceCallBack){
        serviceCallBacks = serviceCallBack;
    }
}
