/*
 * Controls playback of a channel through MediaPlayerService, and also runs a volume slider and a
 * share button. The playing state is not kept in memory. It lives in the SharedPreferences files
 * "MediaPlayer2" (this channel) and "MediaPlayer1" under the key "media player", and both flags
 * are re-read from storage on every tap. When this channel starts while "MediaPlayer1" is marked
 * playing, the code first stops the service, clears that flag and posts "MP1stop" on EventBus. It
 * also listens for "MP2stop" to reset its own icon, but only between onStart and onStop, because
 * that is when it is registered.
 */
package com.obdetix.sakinah.imdev.studio;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obdetix.sakinah.R;
import com.obdetix.sakinah.imdev.studio.service.MediaPlayerService;
import com.obdetix.sakinah.imdev.studio.utils.AppController;
import com.obdetix.sakinah.imdev.studio.utils.ConnectionReceiver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class Channel2 extends Fragment implements SeekBar.OnSeekBarChangeListener, ConnectionReceiver.ConnectivityReceiverListener {

    @BindView(R.id.fab_play_pause)
    FloatingActionButton fabPlayPause;
    @BindView(R.id.share)
    FloatingActionButton share;
    @BindView(R.id.sb_volume)
    SeekBar sbVolume;
    @BindView(R.id.tv_channel_name)
    TextView tvChannelName;
    private boolean isConnected;
    /**
     * Static, so every onCreateView replaces the single shared dialog instance.
     */
    public static ProgressDialog progressDialog;
    private AudioManager audioManager;
    /**
     * Cached copies of the stored flags, refreshed from preferences before each decision in
     * onClick.
     */
    private boolean isPlaying1;
    private boolean isPlaying2;
    private SharedPreferences sharedPreferences1;
    private SharedPreferences sharedPreferences2;
    private SharedPreferences.Editor editor1;
    private SharedPreferences.Editor editor2;
    /**
     * 0 is the value of Context.MODE_PRIVATE, so the preference files are private to the app.
     */
    int PRIVATE_MODE = 0;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.screen_one, container, false);
        ButterKnife.bind(this, v);
        //Set preferences and values from preferences

        sharedPreferences2 = getActivity().getSharedPreferences("MediaPlayer2", PRIVATE_MODE);
        // A missing key defaults to false, so a fresh install shows the play icon.
        isPlaying2 = sharedPreferences2.getBoolean("media player", false);
        sharedPreferences1 = getActivity().getSharedPreferences("MediaPlayer1", PRIVATE_MODE);
        isPlaying1 = sharedPreferences1.getBoolean("media player", false);
        // The icon reflects only the stored flag, not whether the service is actually running.
        if (!isPlaying2) {
            fabPlayPause.setImageResource(R.drawable.ic_play_arrow);
            fabPlayPause.setEnabled(true);
        } else {
            fabPlayPause.setImageResource(R.drawable.ic_pause);
            fabPlayPause.setEnabled(true);
        }

        // The callback only stores the value in isConnected; onClick asks
        // ConnectionReceiver.isConnected() directly.
        AppController.getInstance().setConnectivityListener(this);

        tvChannelName.setText(getString(R.string.channel_2));

        audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        int volumeMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int volumeNow = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // The slider range matches the music stream's volume indices; for example, max 15 and
        // current 7 puts the thumb at 7 of 15.
        sbVolume.setMax(volumeMax);
        sbVolume.setProgress(volumeNow);
        // The listener is attached after setProgress, so the initial positioning does not call
        // setStreamVolume.
        sbVolume.setOnSeekBarChangeListener(this);

        //Progress Dialog
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.connect_to_server));
        progressDialog.setCancelable(false);

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        //register EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Ignores every event except "MP2stop", and changes only the icon, not the stored flag.
     */
    @Subscribe
    public void ubahIconFab(EventPlayPause event) {
        /*Fungsi untuk mendengarkan event EventBus*/
        if (event.getEvent().equals("MP2stop")) {
            fabPlayPause.setImageResource(R.drawable.ic_play_arrow);
        }
    }

    @OnClick(R.id.fab_play_pause)
    void onClick() {

        // Re-read from storage, because the other channel's code may have changed the flags since
        // onCreateView.
        sharedPreferences1 = getActivity().getSharedPreferences("MediaPlayer1", PRIVATE_MODE);
        isPlaying1 = sharedPreferences1.getBoolean("media player", false);

        sharedPreferences2 = getActivity().getSharedPreferences("MediaPlayer2", PRIVATE_MODE);
        isPlaying2 = sharedPreferences2.getBoolean("media player", false);

        // Online and idle starts playback, online and playing stops it, offline and playing stops
        // it, and offline and idle shows a toast. The button is disabled first, and startPlaying
        // or stopPlaying re-enables it.
        if (ConnectionReceiver.isConnected()) {
            fabPlayPause.setEnabled(false);
            if (!isPlaying2) {
                if (isPlaying1) {
                    // Stops the shared service and writes false to "MediaPlayer2", then
                    // startPlaying launches the service again for this channel.
                    stopPlaying();
                    editor1 = getActivity().getSharedPreferences("MediaPlayer1", PRIVATE_MODE).edit();
                    editor1.putBoolean("media player", false);
                    // commit writes synchronously, so the cleared flag is on disk before the
                    // "MP1stop" event is delivered.
                    editor1.commit();
                    EventPlayPause eventPlayPause = new EventPlayPause("MP1stop");
                    EventBus.getDefault().post(eventPlayPause);
                    startPlaying();
                } else {
                    startPlaying();
                }
            } else {
                stopPlaying();
            }
        } else if (!ConnectionReceiver.isConnected() && isPlaying2) {
            fabPlayPause.setEnabled(false);
            stopPlaying();
        } else {
            Toast.makeText(getActivity(), getString(R.string.error_no_internet), Toast.LENGTH_SHORT).show();
        }

    }

    @OnClick(R.id.share)
    void share() {

        //ini untuk membagikan aplikasi

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "MyStatus");
        // The package name is appended so the message points at this app's store listing.
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Saya sedang mendengarkan 88.2 Stasiun Contoh melalui aplikasi Android. Silahkan mengunduh di" + "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
        startActivity(Intent.createChooser(sendIntent, "Share via"));
    }


    private void startPlaying() {

        // The icon and flag switch to playing as soon as the start request is sent, without
        // waiting for any confirmation from the service.
        getActivity().startService(new Intent(getActivity().getApplicationContext(), MediaPlayerService.class));
        fabPlayPause.setImageResource(R.drawable.ic_pause);
        fabPlayPause.setEnabled(true);

        editor2 = getActivity().getSharedPreferences("MediaPlayer2", PRIVATE_MODE).edit();
        editor2.putBoolean("media player", true);
        // Synchronous write, so the next tap's re-read sees true.
        editor2.commit();
        sharedPreferences2 = getActivity().getSharedPreferences("MediaPlayer2", PRIVATE_MODE);
        isPlaying2 = sharedPreferences2.getBoolean("media player", true);
    }

    private void stopPlaying() {
        // Stopping by explicit class ends the service whichever channel started it.
        getActivity().stopService(new Intent(getActivity().getApplicationContext(), MediaPlayerService.class));
        fabPlayPause.setEnabled(true);
        fabPlayPause.setImageResource(R.drawable.ic_play_arrow);

        editor2 = getActivity().getSharedPreferences("MediaPlayer2", PRIVATE_MODE).edit();
        editor2.putBoolean("media player", false);
        editor2.commit();
        sharedPreferences2 = getActivity().getSharedPreferences("MediaPlayer2", PRIVATE_MODE);
        isPlaying2 = sharedPreferences2.getBoolean("media player", false);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is used directly as the stream volume index, with flags 0 so no system volume
        // UI appears. Because fromUser is ignored, changes made from code also set the volume.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering here means "MP2stop" events posted while the fragment is stopped are
        // missed, and the icon is instead restored from preferences in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);

    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        this.isConnected = isConnected;
    }
}
