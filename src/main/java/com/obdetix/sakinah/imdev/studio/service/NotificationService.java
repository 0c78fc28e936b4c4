/*
 * Runs the foreground notification that starts and stops the radio, branching on the intent
 * action. STARTFOREGROUND_ACTION builds the notification with a Pause button. PLAY_ACTION starts
 * MediaPlayerService and sets the chosen channel's flag, PAUSE_ACTION stops it and clears a flag,
 * and each swaps the button to the opposite action. STOPFOREGROUND_ACTION removes the notification
 * and ends the service. STARTFOREGROUND_ACTION must arrive first, because the play and pause
 * branches edit the builder it creates.
 */
package com.obdetix.sakinah.imdev.studio.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.obdetix.sakinah.R;
import com.obdetix.sakinah.imdev.studio.MainActivity;

public class NotificationService extends Service {

    private Notification notification;
    private String id;
    private PendingIntent pendingIntentPlay;
    private PendingIntent pendingIntentPause;
    /**
     * Created only in showNotification, and play and pause edit its actions in place.
     */
    private NotificationCompat.Builder builder;
    private boolean isPlaying1;
    private boolean isPlaying2;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private SharedPreferences.Editor editor1;
    private SharedPreferences.Editor editor2;
    private SharedPreferences sharedPreferences1;
    private SharedPreferences sharedPreferences2;
    /**
     * 0 equals Context.MODE_PRIVATE.
     */
    private int PRIVATE_MODE = 0;

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sharedPreferences1 = getSharedPreferences("MediaPlayer1", PRIVATE_MODE);
        // Defaults to false, as in MediaPlayerService. Pause reads both flags again, since they
        // may have changed since creation.
        isPlaying1 = sharedPreferences1.getBoolean("media player", false);
        sharedPreferences2 = getSharedPreferences("MediaPlayer2", PRIVATE_MODE);
        isPlaying2 = sharedPreferences2.getBoolean("media player", false);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart after the process was killed delivers no intent, so there is nothing to do.
        if (intent == null) {
            return START_STICKY;
        }
        // An "MP" extra on any action stores the channel id, and commit writes it synchronously,
        // so the play branch below reads it in the same call.
        id = intent.getStringExtra("MP");
        if (id != null) {
            sharedPreferences = getSharedPreferences("ID", PRIVATE_MODE);
            editor = sharedPreferences.edit();
            editor.putString("id", id);
            editor.commit();
        }

        // getAction is dereferenced directly, so every intent past the null check must carry an
        // action.
        if(intent.getAction().equals(Constants.ACTION.STARTFOREGROUND_ACTION))
        {
            showNotification();
        }
        else if(intent.getAction().equals(Constants.ACTION.PLAY_ACTION))
        {
            sharedPreferences = getSharedPreferences("ID", PRIVATE_MODE);
            // Falls back to "1" when no id was ever stored, and any other value selects channel 2.
            id = sharedPreferences.getString("id", "1");

            if (id.equals("1")) {
                // The started service is created only after this method returns on the main
                // thread, so its onCreate sees the flag committed below. If it is already running,
                // only its onStartCommand runs and the stream stays as it was.
                startService(new Intent(getApplicationContext(), MediaPlayerService.class));
                sharedPreferences1 = getSharedPreferences("MediaPlayer1", Context.MODE_PRIVATE);
                editor1 = sharedPreferences1.edit();
                editor1.putBoolean("media player", true);
                editor1.commit();
                Toast.makeText(this, "Radio dimulai", Toast.LENGTH_SHORT).show();

            } else {
                startService(new Intent(getApplicationContext(), MediaPlayerService.class));
                sharedPreferences2 = getSharedPreferences("MediaPlayer2", Context.MODE_PRIVATE);
                editor2 = sharedPreferences2.edit();
                editor2.putBoolean("media player", true);
                editor2.commit();
                Toast.makeText(this, "Radio dimulai", Toast.LENGTH_SHORT).show();
            }

            Intent pauseIntent = new Intent(this, NotificationService.class);
            pauseIntent.setAction(Constants.ACTION.PAUSE_ACTION);
            pendingIntentPause = PendingIntent.getService(this, 0, pauseIntent, 0);
            // Clearing mActions first leaves the new action as the only button.
            builder.mActions.clear();
            builder.addAction(R.drawable.ic_pause, "Pause", pendingIntentPause);
            notification = builder.build();
            // Posting again under the same id replaces the visible notification.
            startForeground(Constants.NOTIFICATION_ID.FOREGROUND_SERVICE, notification);
        }
        else if(intent.getAction().equals(Constants.ACTION.PAUSE_ACTION))
        {
            // Stops whichever channel the stored flags mark as playing now, channel 1 first.
            isPlaying1 = sharedPreferences1.getBoolean("media player", false);
            isPlaying2 = sharedPreferences2.getBoolean("media player", false);
            // If both flags are true, only channel 1's flag is cleared and channel 2's stays set.
            if (isPlaying1) {
                // Destroys MediaPlayerService, whose onDestroy releases the player.
                stopService(new Intent(getApplicationContext(), MediaPlayerService.class));
                sharedPreferences1 = getSharedPreferences("MediaPlayer1", Context.MODE_PRIVATE);
                editor1 = sharedPreferences1.edit();
                editor1.putBoolean("media player", false);
                editor1.commit();
                Toast.makeText(this, "Radio berhenti", Toast.LENGTH_SHORT).show();
            } else if (isPlaying2) {
                stopService(new Intent(getApplicationContext(), MediaPlayerService.class));
                sharedPreferences2 = getSharedPreferences("MediaPlayer2", Context.MODE_PRIVATE);
                editor2 = sharedPreferences2.edit();
                editor2.putBoolean("media player", false);
                editor2.commit();
                Toast.makeText(this, "Radio berhenti", Toast.LENGTH_SHORT).show();
            }

            Intent playIntent = new Intent(this, NotificationService.class);
            playIntent.setAction(Constants.ACTION.PLAY_ACTION);
            // Play and pause share request code 0 but differ by action, so each gets its own
            // PendingIntent.
            pendingIntentPlay = PendingIntent.getService(this, 0, playIntent, 0);
            builder.mActions.clear();
            builder.addAction(R.drawable.ic_play_arrow, "Play", pendingIntentPlay);
            notification = builder.build();
            startForeground(Constants.NOTIFICATION_ID.FOREGROUND_SERVICE, notification);
        }
        else if(intent.getAction().equals(Constants.ACTION.STOPFOREGROUND_ACTION))
        {
            // true removes the notification as well.
            stopForeground(true);
            stopSelf();
        }
        return START_STICKY;
    }

    public void showNotification()
    {
        Intent mainActivityIntent = new Intent(this, MainActivity.class);
        mainActivityIntent.setAction(Constants.ACTION.MAIN_ACTION);
        // NEW_TASK with CLEAR_TASK opens MainActivity as the only activity in a fresh task.
        mainActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        PendingIntent pendingMainActivityIntent = PendingIntent.getActivity(this, 0, mainActivityIntent, 0);

        Intent playIntent = new Intent(this, NotificationService.class);
        playIntent.setAction(Constants.ACTION.PLAY_ACTION);
        pendingIntentPlay = PendingIntent.getService(this, 0, playIntent, 0);

        Intent pauseIntent = new Intent(this, NotificationService.class);
        pauseIntent.setAction(Constants.ACTION.PAUSE_ACTION);
        pendingIntentPause = PendingIntent.getService(this, 0, pauseIntent, 0);

        builder = new NotificationCompat.Builder(this);
        builder.setAutoCancel(true);
        builder.setContentTitle("Contoh, 88.2 FM");
        builder.setContentText("Sakinah dengan Sunnah");
        builder.setSmallIcon(R.drawable.iconlogo);
        // The first notification offers Pause, and pressing it leads to the pause branch, which
        // swaps in Play.
        builder.addAction(R.drawable.ic_pause, "Pause", pendingIntentPause);

        NotificationCompat.WearableExtender wearableExtender = new NotificationCompat.WearableExtender()
                .setContentAction(0);

        builder.extend(wearableExtender);
        builder.setContentIntent(pendingMainActivityIntent);
        notification = builder.build();
        // Sets the builder field that the play and pause branches need.
        startForeground(Constants.NOTIFICATION_ID.FOREGROUND_SERVICE,  notification);
    }
}
