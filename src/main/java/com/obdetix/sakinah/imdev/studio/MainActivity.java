/*
 * Hosts the app's drawer navigation, which places one fragment at a time in containerView and sets
 * the toolbar title to match, starting with Chanel. Playback state comes from two preference
 * files, MediaPlayer1 and MediaPlayer2, and each holds a "media player" flag. On pause, if this
 * activity is the task root and a flag is set, NotificationService is told to start foreground for
 * that player. On resume it is told to stop foreground. MediaPlayerService gets this activity as
 * its callback for the overlay permission, and a granted permission restarts the activity.
 */
package com.obdetix.sakinah.imdev.studio;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;
import com.obdetix.sakinah.R;
import com.obdetix.sakinah.imdev.studio.service.MediaPlayerService;
import com.obdetix.sakinah.imdev.studio.service.NotificationService;
import com.obdetix.sakinah.imdev.studio.service.ServiceCallBack;
import com.obdetix.sakinah.imdev.studio.utils.AppController;
import com.obdetix.sakinah.imdev.studio.utils.ConnectionReceiver;

public class MainActivity extends AppCompatActivity implements ConnectionReceiver.ConnectivityReceiverListener, ServiceCallBack {

    private DrawerLayout drawer;
    private SharedPreferences.Editor editor1, editor2;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * posisi is set to 0 for Chanel and to 1 through 5 for the drawer screens in the order of the
     * branches below.
     */
    int id, posisi;
    /**
     * 0 equals Context.MODE_PRIVATE, so every preference file opened with it here is private to
     * the app.
     */
    int PRIVATE_MODE = 0;
    private boolean isPlaying1, isPlaying2;
    private ImageView ivLogo;
    private View navHeadView;
    private NavigationView navigationView;
    private ProgressDialog progressDialog;
    private SharedPreferences sharedPreferences1, sharedPreferences2;
    private Toolbar toolbar;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        toolbar = findViewById(R.id.toolbar);
        // MediaPlayerService asks this activity for the overlay permission when it starts playing.
        MediaPlayerService.setCallBack(this);

        sharedPreferences1 = getSharedPreferences("MediaPlayer1", PRIVATE_MODE);
        // Both flags default to false when the file or key does not exist yet, for example on
        // first launch.
        isPlaying1 = sharedPreferences1.getBoolean("media player", false);
        sharedPreferences2 = getSharedPreferences("MediaPlayer2", PRIVATE_MODE);
        isPlaying2 = sharedPreferences2.getBoolean("media player", false);

        SharedPreferences sharedPreferences = getSharedPreferences("OnBoarding", PRIVATE_MODE);
        // The flag defaults to false, so the first launch starts OnBoarding, which writes true
        // when the user taps its last text or presses back. This activity keeps running underneath
        // and still loads its first fragment.
        boolean isFirstTime = sharedPreferences.getBoolean(getString(R.string.PREF_USER_FIRST_TIME), false);
        if (!isFirstTime) {
            Intent intent = new Intent(getApplicationContext(), OnBoarding.class);
            startActivity(intent);
        }

        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // The first screen is loaded on every onCreate, including a recreation, and replace
        // removes any fragment already in the container.
        fragmentTransaction.replace(R.id.containerView, new Chanel()).commit();
        posisi = 0;

        navHeadView = navigationView.getHeaderView(0);
        ivLogo = navHeadView.findViewById(R.id.imageView);
        ivLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.closeDrawers();
                fragmentManager = getSupportFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.containerView, new Chanel()).commit();
                posisi = 0;
                toolbar.setTitle("Streaming");

                // uncheck all drawer menu items
                navigationView.getMenu().getItem(0).setChecked(false);
                navigationView.getMenu().getItem(1).setChecked(false);
                navigationView.getMenu().getItem(2).setChecked(false);
                navigationView.getMenu().getItem(3).setChecked(false);
                navigationView.getMenu().getItem(4).setChecked(false);
            }
        });
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        drawer.closeDrawers();
                        // An id that matches no branch still closes the drawer and returns true,
                        // which marks the item as selected without changing the screen.
                        id = menuItem.getItemId();
                        if (id == R.id.program) {
                            // Each branch reuses the fragmentManager set in onCreate, and replace
                            // removes the previous fragment so only one screen sits in
                            // containerView.
                            fragmentManager.beginTransaction().replace(R.id.containerView, new ProgramUnggulan()).commit();
                            posisi = 1;
                            toolbar.setTitle("Program Unggulan");
                        } else if (id == R.id.jadwal) {
                            fragmentManager.beginTransaction().replace(R.id.containerView, new Jadwal()).commit();
                            posisi = 2;
                            toolbar.setTitle("Jadwal");
                        } else if (id == R.id.narasumber) {
                            fragmentManager.beginTransaction().replace(R.id.containerView, new Narasumber()).commit();
                            posisi = 3;
                            toolbar.setTitle("Narasumber");
                        } else if (id == R.id.partisipasi) {
                            fragmentManager.beginTransaction().replace(R.id.containerView, new Partisipasi()).commit();
                            posisi = 4;
                            toolbar.setTitle("Partisipasi");
                        } else if (id == R.id.tentang) {
                            fragmentManager.beginTransaction().replace(R.id.containerView, new Tentang()).commit();
                            toolbar.setTitle("Tentang");
                            posisi = 5;
                        }
                        return true;
                    }
                });

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The toggle must be registered as the drawer listener and then synced, so the toolbar
        // icon follows the drawer's open state from the start.
        drawer.setDrawerListener(toggle);
        toggle.syncState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is set again on each resume, so connectivity changes reach the activity
        // that is in front.
        AppController.getInstance().setConnectivityListener(this);

        // Coming back to the activity tells NotificationService to leave foreground mode. This is
        // the counterpart of the start that onPause sends.
        Intent intent = new Intent(getApplicationContext(), NotificationService.class);
        intent.setAction("action_stopforeground");
        startService(intent);
    }

    @Override
    public void requestPermission() {
        // Settings.canDrawOverlays exists only from API 23 (M), and on older versions this method
        // does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {    // ask for the overlay permission if not granted yet
                String packageName = "package:" + getPackageName();
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse(packageName));
                // The request code 4321 must match the check in onActivityResult, otherwise the
                // result is ignored.
                startActivityForResult(intent, 4321);

                Toast.makeText(this, "Silakan membuka ulang aplikasi", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 4321) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    Toast.makeText(this, "SYSTEM_ALERT_WINDOW tidak di izinkan", Toast.LENGTH_SHORT).show();
                } else {
                    // When the permission is granted, the activity finishes and a Handler on the
                    // current thread's looper starts a new MainActivity 3000 ms later. The
                    // application context is used because this activity is finishing.
                    finish();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startActivity(new Intent(getApplicationContext(), MainActivity.class));
                        }
                    }, 3000);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the activity. The whole task moves to the background, so the current
        // screen is kept and onPause runs, which can start the foreground notification.
        moveTaskToBack(true);
    }

    /**
     * Clears both playback flags. commit writes synchronously, so a later read such as the one in
     * onPause sees false.
     */
    public void setIsPlaying() {
        editor1 = getSharedPreferences("MediaPlayer1", PRIVATE_MODE).edit();
        editor1.putBoolean("media player", false);
        editor1.commit();
        editor2 = getSharedPreferences("MediaPlayer2", PRIVATE_MODE).edit();
        editor2.putBoolean("media player", false);
        editor2.commit();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main2, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The settings item is consumed without any action, and other items fall through to the
        // default handling.
        if (menuItem.getItemId() == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public void onPause() {
        super.onPause();
        // The flags are read again here instead of using the onCreate values, because they may
        // have changed while the activity ran.
        sharedPreferences1 = getSharedPreferences("MediaPlayer1", PRIVATE_MODE);
        isPlaying1 = sharedPreferences1.getBoolean("media player", false);
        sharedPreferences2 = getSharedPreferences("MediaPlayer2", PRIVATE_MODE);
        isPlaying2 = sharedPreferences2.getBoolean("media player", false);

        // isTaskRoot stops the notification from starting when another activity of the task lies
        // below this one. Player 1 takes priority: with both flags true, only MP "1" is sent.
        if (isTaskRoot() && isPlaying1) {
            Intent intent = new Intent(getApplicationContext(), NotificationService.class);
            intent.setAction("action_startforeground");
            intent.putExtra("MP", "1");
            startService(intent);
        } else if (isTaskRoot() && isPlaying2) {
            Intent intent = new Intent(getApplicationContext(), NotificationService.class);
            intent.setAction("action_startforeground");
            intent.putExtra("MP", "2");
            startService(intent);
        }
    }

    public void onNetworkConnectionChanged(boolean isConnected) {
        // The no-internet message shows only when the connection is lost.
        if (!isConnected) {
            Toast.makeText(this, getString(R.string.error_no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    public void onStop() {
        super.onStop();
    }

    public void onDestroy() {
        super.onDestroy();

        finish();
    }
}
