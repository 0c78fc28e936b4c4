/*
 * Opens each drawer screen of MainActivity under Robolectric and checks what it shows. The setup
 * stores the onboarding flag so the activity lands on the streaming screen. open clicks a drawer
 * row and returns the view of the fragment then in the container, and shows searches a view tree
 * for a string resource's text. The tests read adapters and laid-out rows for Program Unggulan,
 * Jadwal and its detail screen, Narasumber, Tentang and Partisipasi.
 */
package com.obdetix.sakinah.imdev.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.obdetix.sakinah.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private MainActivity activity;

    @Before
    public void start() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("OnBoarding", 0).edit()
                .putBoolean(context.getString(R.string.PREF_USER_FIRST_TIME), true).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a drawer item as a tap on it does, and returns the screen's view. */
    private View open(String title) {
        ArrayList<View> item = new ArrayList<>();
        ((NavigationView) activity.findViewById(R.id.nav_view)).findViewsWithText(item, title, View.FIND_VIEWS_WITH_TEXT);
        ((View) item.get(0).getParent()).performClick();
        // The fragment replacement commits asynchronously; without idling, the container would
        // still hold the previous screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.containerView).getView();
    }

    private boolean shows(View screen, int text) {
        ArrayList<View> found = new ArrayList<>();
        // Views whose text contains the string match, ignoring case; an empty result means the
        // text is not on screen.
        screen.findViewsWithText(found, activity.getString(text), View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void programUnggulanShowsTenCards() {
        RecyclerView list = open("Program Unggulan").findViewById(R.id.rv_program_unggulan);

        assertEquals(10, list.getAdapter().getItemCount());
        // findViewByPosition returns only rows already laid out, and position 0 is on screen once
        // the looper has idled.
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals(R.drawable.programkonsultasi,
                shadowOf(((ImageView) first.findViewById(R.id.iv_program)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void jadwalOpensOneDayAtATime() {
        RecyclerView days = open("Jadwal").findViewById(R.id.recyclerView);
        // One row per weekday, seven in all.
        assertEquals(7, days.getAdapter().getItemCount());
        View senin = days.getLayoutManager().findViewByPosition(0);
        View selasa = days.getLayoutManager().findViewByPosition(1);
        assertEquals("Selasa", ((TextView) selasa.findViewById(R.id.hari)).getText().toString());

        // Clicking a day's card expands it: its rows become visible, 23 of them for Senin, and its
        // arrow rotates to 90 degrees.
        senin.findViewById(R.id.CV).performClick();
        RecyclerView seninRows = senin.findViewById(R.id.rv_list_content);
        assertEquals(View.VISIBLE, seninRows.getVisibility());
        assertEquals(23, seninRows.getAdapter().getItemCount());
        assertEquals(90f, senin.findViewById(R.id.arrow).getRotation(), 0);

        // Opening a second day collapses the first, so at most one day is expanded at a time.
        selasa.findViewById(R.id.CV).performClick();
        assertEquals(View.GONE, seninRows.getVisibility());
        assertEquals(0f, senin.findViewById(R.id.arrow).getRotation(), 0);
        assertEquals(View.VISIBLE, selasa.findViewById(R.id.rv_list_content).getVisibility());

        // A scroll rebinds the open day's holder to another day, then back to its own.
        JadwalRecyclerAdapter adapter = (JadwalRecyclerAdapter) days.getAdapter();
        JadwalRecyclerAdapter.JadwalViewHolder holder = (JadwalRecyclerAdapter.JadwalViewHolder) days.getChildViewHolder(selasa);
        adapter.bindViewHolder(holder, 3);
        assertEquals(View.GONE, selasa.findViewById(R.id.rv_list_content).getVisibility());
        assertEquals(0f, selasa.findViewById(R.id.arrow).getRotation(), 0);
        // The open state follows the position rather than the holder: bound to 3 the holder shows
        // closed, and back at 1 it reopens with the arrow at 90.
        adapter.bindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, selasa.findViewById(R.id.rv_list_content).getVisibility());
        assertEquals(90f, selasa.findViewById(R.id.arrow).getRotation(), 0);
    }

    @Test
    public void jadwalRowOpensItsDetail() {
        RecyclerView days = open("Jadwal").findViewById(R.id.recyclerView);
        View rabu = days.getLayoutManager().findViewByPosition(2);
        rabu.findViewById(R.id.CV).performClick();
        RecyclerView rows = rabu.findViewById(R.id.rv_list_content);
        // Idling lays out the inner list of the day just opened, so its rows can be fetched by
        // position.
        shadowOf(Looper.getMainLooper()).idle();

        // Row 1 of Rabu is the one whose time and title are asserted below.
        rows.getLayoutManager().findViewByPosition(1).findViewById(R.id.cvContent).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        // The detail screen is built from the recorded intent, so its fields come from that
        // intent's extras.
        DetaiJadwal screen = Robolectric.buildActivity(DetaiJadwal.class, detail).setup().get();

        assertEquals("05.30 – 06.30", ((TextView) screen.findViewById(R.id.jam)).getText().toString());
        assertEquals("Taman Orang—orang sholih – Ust. Abdul Qadir, Lc", ((TextView) screen.findViewById(R.id.acara)).getText().toString());
        assertEquals("Rabu", ((TextView) screen.findViewById(R.id.hari)).getText().toString());
        Toolbar toolbar = screen.findViewById(R.id.toolbarDetailJadwal);
        // The toolbar's navigation button is its ImageButton child, and clicking it is expected to
        // finish the detail screen.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(screen.isFinishing());
    }

    @Test
    public void narasumberListsTheElevenSpeakers() {
        ListView list = open("Narasumber").findViewById(R.id.listNarasumber);

        // Eleven speakers, checked at both ends of the list: index 0 and index 10.
        assertEquals(11, list.getAdapter().getCount());
        assertEquals("Ustadz Abdul Qodir, Lc.", list.getAdapter().getItem(0));
        assertEquals("Ustadz Nashr Abdul Karim, Lc.", list.getAdapter().getItem(10));
    }

    @Test
    public void tentangAndPartisipasiShowTheirPages() {
        // Each page counts as shown when its text resource appears anywhere in the screen's view
        // tree.
        assertTrue(shows(open("Tentang"), R.string.tentang_text));
        assertTrue(shows(open("Partisipasi"), R.string.partisipasi_text));
    }
}
