/*
 * Shows one day of a broadcast timetable as a RecyclerView list and opens DetaiJadwal when a row
 * is tapped. The constructor fixes the day name hari. Each row position indexes the shared
 * time-slot array jam and the program array picked by that name, so the arrays line up slot by
 * slot. onCreateViewHolder inflates the row layout and keeps its Context. The click listeners set
 * in onBindViewHolder later use that Context to start the detail screen, passing the slot, program
 * and day as extras. The list length comes from jam alone.
 */
package com.obdetix.sakinah.imdev.studio;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetix.sakinah.R;

public class ContentJadwalAdapter extends RecyclerView.Adapter<ContentJadwalAdapter.ContentViewHolder> {

    /**
     * Set on every onCreateViewHolder call from the inflated row, so it holds the Context of the
     * most recently created row. It stays null until the first holder exists, and only the click
     * listeners read it.
     */
    private Context context;
    /**
     * Selects the program array in onBindViewHolder and is passed to the detail screen. Only the
     * exact, case-sensitive values Senin, Selasa, Rabu, Kamis, Jumat, Sabtu and Ahad match.
     */
    private String hari;
    /**
     * Twenty-three time slots from 05.00 to 00.00, one per row, indexed by row position. Every day
     * array below must have an entry at each index of this array, because getItemCount uses its
     * length.
     */
    private String[] jam = {
            "05.00 – 05.30",
            "05.30 – 06.30",
            "06.30 – 07.00",
            "07.00 – 07.30",
            "07.30 – 08.00",
            "08.00 – 09.00",
            "09.00 – 09.30",
            "09.30 – 10.30",
            "10.30 – 11.00",
            "11.00 – 12.00",
            "12.00 – 13.00",
            "13.00 – 14.00",
            "14.00 – 16.00",
            "16.00 – 16.30",
            "16.30 – 17.00",
            "17.00 – 17.30",
            "17.30 – 18.00",
            "18.00 – 19.00",
            "19.00 – 20.00",
            "20.00 – 20.45",
            "20.45 – 22.15",
            "22.15 – 23.15",
            "23.15 – 00.00",
    };

    /**
     * hari must not be null, since onBindViewHolder calls equals on it.
     */
    public ContentJadwalAdapter(String hari) {
        this.hari = hari;
    }

    /**
     * Programs for Senin, aligned by index with jam: entry 0 belongs to the 05.00 – 05.30 slot and
     * entry 22 to the 23.15 – 00.00 slot.
     */
    private String[] senin = {
            "Murattal & Jeda Pilihan",
            "Mengenal Rasulullah – Ust. Abdul Qadir, Lc",
            "Murattal & Jeda Pilihan",
            "Murattal & Jeda Pilihan",
            "Adab-adab Seorang Muslim – Ust. Abdul Karim, Lc",
            "Murattal & Jeda Pilihan",
            "Tafsir Al Qur’an – Ust. Narsul Haq",
            "Murattal & Jeda Pilihan",
            "Fiqh Asmaul Husna – Ust. Nasrul Haq",
            "Murattal & Jeda Pilihan",
            "Murattal & Jeda Pilihan",
            "Siaran Ulang Konsultasi Agama",
            "Murattal & Jeda Pilihan",
            "Fiqh Madzhab Syafi’i – Ust. Dzulqarnain M.S.",
            "Murattal & Jeda Pilihan",
            "Murattal & Jeda Pilihan",
            "Murattal & Jeda Pilihan",
            "Murattal & Jeda Pilihan",
            "kajian Umum",
            "Murattal & Jeda Pilihan",
            "Kajian Pilihan",
            "Memurnikan Ibadah Kepada Allah – Ust. Dzulqarnain M.S.",
            "Murattal & Jeda Pilihan"
    };

    /**
     * Selasa programs, 23 entries in jam order. The same index gives the same time slot across all
     * seven day arrays.
     */
    private String[] selasa = {
            "Murattal & Jeda Pilihan",
            "Mengenal Rasulullah – Ust. Abdul Qadir, Lc",
            "Murattal & Jeda Pilihan",
            "Murattal & Jeda Pilihan",
            "Adab-adab Seorang Muslim – Ust. Abdul Karim, Lc",
            "Murattal & Jeda Pilihan",
            "Tafsir Al Qur’an – Ust. Narsul Haq",
            "Murattal & Jeda Pilihan",
            "Fiqh Asmaul Husna – Ust. Nasrul Haq",
            "Murattal & Jeda Pilihan",
            "Murattal & Jeda Pilihan",
            "Bulughul Maram – Ust. Dzulqarnain M.S.",
            "Murattal & Jeda Pilihan",
            "Fiqh Madzhab Syafi’i – Ust. Dzulqarnain M.S.",
            "Murattal & Jeda Pilihan",
            "Murattal & Jeda Pilihan",
            "Murattal & Jeda Pilihan",
            "Murattal & Jeda Pilihan",
            "Mengenal Jalan Menuju Allah – Ust. Mustaimin Musaruddin",
            "Murattal & Jeda Pilihan",
            "(LIVE) Bincang Inspirasi dan Bisnis – Abu Umar Andri Maadza",
            "Memurnikan Ibadah Kepada Allah – Ust. Dzulqarnain M.S.",
            "Murattal & Jeda Pilihan"
    };

    /**
     * Rabu programs in jam order.
     */
    private String[] rabu = {
            "Murattal & Jeda Pilihan",
            "Taman Orang—orang sholih – Ust. Abdul Qadir, Lc",
            "Murattal & Jeda Pilihan",
            "Murattal & Jeda Pilihan",
            "Kajian Pilihan Ust. Dzulqarnain M.S",
            "Murattal & Jeda Pilihan",
            "Tuntunan Fiqh Praktis – Ust. Nasrul Haq",
            "Murattal & Jeda Pilihan",
            "Sipakatau Sipakainga – Ust. Nasr Abdul Karim, Lc",
            "Murattal & Jeda Pilihan",
            "Murattal & Jeda Pilihan",
            "Siaran Ulang Bincang Inspirasi dan Bisnis",
            "Murattal & Jeda Pilihan",
            "Motivasi dan Adab Menuntut ilmu – Ust. Dzulqarnain M.S.",
            "Murattal & Jeda Pilihan",
            "Murattal & Jeda Pilihan",
            "Murattal & Jeda Pilihan",
            "Murattal & Jeda Pilihan",
            "Kajian Umum",
            "Murattal & Jeda Pilihan",
            "Kajian Pilihan",
            "Memurnikan Ibadah Kepada Allah – Ust. Dzulqarnain M.S.",
            "Murattal & Jeda Pilihan"
    };

    /**
     * Kamis programs in jam order. A program that spans two slots is listed once per slot, as at
     * indices 13 and 14, the 16.00 – 16.30 and 16.30 – 17.00 slots.
     */
    private String[] kamis = {
            "Murattal & Jeda Pilihan",
            "Taman Orang—orang sholih – Ust. Abdul Qadir, Lc",
            "Murattal & Jeda Pilihan",
            "Murattal & Jeda Pilihan",
            "Pokok-pokok Keimanan – Ust. Abu Ahmad",
            "Murattal & Jeda Pilihan",
            "Tuntunan Fiqh Praktis – Ust. Nasrul Haq",
            "Murattal & Jeda Pilihan",
            "Sipakatau Sipakainga – Ust. Nasr Abdul Karim, Lc",
            "Murattal & Jeda Pilihan",
            "Murattal & Jeda Pilihan",
            "Tafsir Surah Al baqarah – ust. Dzulqarnain M.S.",
            "Murattal & Jeda Pilihan",
            "Syair-syair Manhaj Ahlussunnah - Ustadz Abu Ubaidillah Bambang",
            "Syair-syair Manhaj Ahlussunnah - Ustadz Abu Ubaidillah Bambang",
            "Murattal & Jeda Pilihan",
            "Murattal & Jeda Pilihan",
            "Murattal & Jeda Pilihan",
            "Budi Pekerti Teladan Ummat - Ust. Mustaimin Musaruddin",
            "Murattal & Jeda Pilihan",
            "(LIVE) Konsultasi Agama – Ust. Dzulqarnain M.S.",
            "Memurnikan Ibadah Kepada Allah – Ust. Dzulqarnain M.S.",
            "Murattal & Jeda Pilihan"
    };

    /**
     * Jumat programs in jam order.
     */
    private String[] jumat = {
            "Murattal & Jeda Pilihan",
            "Taman Orang—orang sholih – Ust. Abdul Qadir, Lc",
            "Murattal & Jeda Pilihan",
            "Murattal & Jeda Pilihan",
            "Khutbah Jum’at Pilihan",
            "Murattal & Jeda Pilihan",
            "Tuntunan Fiqh Praktis – Ust. Nasrul Haq",
            "Murattal & Jeda Pilihan",
            "Sipakatau Sipakainga – Ust. Nasr Abdul Karim, Lc",
            "Murattal & Jeda Pilihan",
            "Khutbah Jum’at",
            "Siaran Ulang Konsultasi Agama",
            "Murattal & Jeda Pilihan",
            "Murattal & Jeda Pilihan",
            "Belajar Ngaji (Tajwid) – Ust. Aliadin",
            "Belajar Ngaji (Tajwid) – Ust. Aliadin",
            "Murattal & Jeda Pilihan",
            "Murattal & Jeda Pilihan",
            "Untaian Mutiara dari Perjalanan Hidup Rasul Terakhir – ust. Mustaimin Musaruddin, Lc",
            "Murattal & Jeda Pilihan",
            "(LIVE) Ushul Fi Tafsir – Ust. Ayyub Abu Ayyub",
            "Memurnikan Ibadah Kepada Allah – Ust. Dzulqarnain M.S.",
            "Murattal & Jeda Pilihan"
    };

    /**
     * Sabtu programs in jam order.
     */
    private String[] sabtu = {
            "Murattal & Jeda Pilihan",
            "Taman Orang—orang sholih – Ust. Abdul Qadir, Lc",
            "Murattal & Jeda Pilihan",
            "Murattal & Jeda Pilihan",
            "Pohon Iman – Ust. Ayyub Abu Ayyub",
            "Murattal & Jeda Pilihan",
            "Tuntunan Fiqh Praktis – Ust. Nasrul Haq",
            "Murattal & Jeda Pilihan",
            "Sipakatau Sipakainga – Ust. Nasr Abdul Karim, Lc",
            "Murattal & Jeda Pilihan",
            "Khutbah Jum’at",
            "Siaran Ulang Konsultasi Agama",
            "Murattal & Jeda Pilihan",
            "Murattal & Jeda Pilihan",
            "Belajar Ngaji (Tajwid) – Ust. Aliadin",
            "Belajar Ngaji (Tajwid) – Ust. Aliadin",
            "Murattal & Jeda Pilihan",
            "Murattal & Jeda Pilihan",
            "Mengenal Jalan Menuju Allah – Ust. Mustaimin Musaruddin, Lc",
            "Murattal & Jeda Pilihan",
            "(LIVE) Ensiklopedi Fiqh dari Al-Qur’an – Ust. Abdul Barr",
            "Memurnikan Ibadah Kepada Allah – Ust. Dzulqarnain M.S.",
            "Murattal & Jeda Pilihan"
    };

    /**
     * Programs shown when hari equals Ahad; no branch tests for a day string matching this array's
     * own name.
     */
    private String[] minggu = {
            "Murattal & Jeda Pilihan",
            "Taman Orang—orang sholih – Ust. Abdul Qadir, Lc",
            "Murattal & Jeda Pilihan",
            "Sunnah itu Indah – Ust.  Bambang Supriyanto",
            "Sunnah itu Indah – Ust.  Bambang Supriyanto",
            "Murattal & Jeda Pilihan",
            "Dosa-dosa besar - Ust. Ayyub Abu Ayyub",
            "Murattal & Jeda Pilihan",
            "Sipakatau Sipakainga – Ust. Nasr Abdul Karim, Lc",
            "Murattal & Jeda Pilihan",
            "Murattal & Jeda Pilihan",
            "Siaran Ulang Konsultasi Agama",
            "Murattal & Jeda Pilihan",
            "Bercermin Pada Diri",
            "Siaran Ulang Belajar Ngaji (Tahsin) – Ust. Aliadin",
            "Siaran Ulang Belajar Ngaji (Tahsin) – Ust. Aliadin",
            "Murattal & Jeda Pilihan",
            "Murattal & Jeda Pilihan",
            "Murnikan Penghambaanmu – Ust. Mustaimin Musaruddin, Lc\n",
            "Murattal & Jeda Pilihan",
            "(LIVE) Konsultasi Agama – Ust. Dzulqarnain M.S.",
            "Memurnikan Ibadah Kepada Allah – Ust. Dzulqarnain M.S.",
            "Murattal & Jeda Pilihan"
    };

    /**
     * Inflates the row layout with attachToRoot false because RecyclerView attaches rows itself;
     * the parent is passed only for layout params. Also records the row's Context in the adapter
     * field that the click listeners read.
     */
    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.fragment_content_jadwal, viewGroup, false);
        context = v.getContext();
        return new ContentViewHolder(v);
    }

    /**
     * Sets the time text for every row, then picks the day array by hari and fills the program
     * text and a click listener from it. For example, with hari Selasa and position 3, the row
     * shows 07.00 – 07.30 and Murattal & Jeda Pilihan. When hari matches none of the seven names,
     * neither the program text nor the listener is set, so a reused holder keeps what an earlier
     * bind gave it.
     */
    @Override
    public void onBindViewHolder(ContentViewHolder viewHolder, final int position) {
        // jam is shared by all days, so the time column is the same whatever hari is. A position
        // past 22 would throw here before any day array is read.
        viewHolder.tvJam.setText(jam[position]);
        if (hari.equals("Senin")) {
            viewHolder.tvAcara.setText(senin[position]);
            // Each bind replaces the card's previous listener. The tap reads the arrays again at
            // position as it was when the row was bound.
            viewHolder.cvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the adapter's context field rather than the clicked view's. The three
                    // values go under the keys jam, acara and hari, the same keys DetaiJadwal
                    // reads from its extras.
                    Intent intent = new Intent(context, DetaiJadwal.class);
                    intent.putExtra("jam", jam[position]);
                    intent.putExtra("acara", senin[position]);
                    intent.putExtra("hari", hari);
                    context.startActivity(intent);
                }
            });
        } else if (hari.equals("Selasa")) {
            viewHolder.tvAcara.setText(selasa[position]);
            viewHolder.cvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, DetaiJadwal.class);
                    intent.putExtra("jam", jam[position]);
                    intent.putExtra("acara", selasa[position]);
                    intent.putExtra("hari", hari);
                    context.startActivity(intent);
                }
            });
        } else if (hari.equals("Rabu")) {
            viewHolder.tvAcara.setText(rabu[position]);
            viewHolder.cvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, DetaiJadwal.class);
                    intent.putExtra("jam", jam[position]);
                    intent.putExtra("acara", rabu[position]);
                    intent.putExtra("hari", hari);
                    context.startActivity(intent);
                }
            });
        } else if (hari.equals("Kamis")) {
            viewHolder.tvAcara.setText(kamis[position]);
            viewHolder.cvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, DetaiJadwal.class);
                    intent.putExtra("jam", jam[position]);
                    intent.putExtra("acara", kamis[position]);
                    intent.putExtra("hari", hari);
                    context.startActivity(intent);
                }
            });
        } else if (hari.equals("Jumat")) {
            viewHolder.tvAcara.setText(jumat[position]);
            viewHolder.cvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, DetaiJadwal.class);
                    intent.putExtra("jam", jam[position]);
                    intent.putExtra("acara", jumat[position]);
                    intent.putExtra("hari", hari);
                    context.startActivity(intent);
                }
            });
        } else if (hari.equals("Sabtu")) {
            viewHolder.tvAcara.setText(sabtu[position]);
            viewHolder.cvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, DetaiJadwal.class);
                    intent.putExtra("jam", jam[position]);
                    intent.putExtra("acara", sabtu[position]);
                    intent.putExtra("hari", hari);
                    context.startActivity(intent);
                }
            });
        } else if (hari.equals("Ahad")) {
            // The only branch whose array name differs from the day string it tests.
            viewHolder.tvAcara.setText(minggu[position]);
            viewHolder.cvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, DetaiJadwal.class);
                    intent.putExtra("jam", jam[position]);
                    intent.putExtra("acara", minggu[position]);
                    intent.putExtra("hari", hari);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Row count is 23, the length of jam. The day arrays are not consulted here, so each must be
     * at least this long, or binding the last rows would throw ArrayIndexOutOfBoundsException.
     */
    @Override
    public int getItemCount() {
        return jam.length;
    }

    /**
     * Holds one row's views. ButterKnife fills the annotated fields from the ids jam, acara and
     * cvContent, which the row layout must contain.
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder {
        private Context context;
        @BindView(R.id.jam)
        TextView tvJam;
        @BindView(R.id.acara)
        TextView tvAcara;
        @BindView(R.id.cvContent)
        CardView cvContent;

        public ContentViewHolder(View view) {
            super(view);
            // Binding right after super gives the fields their values before any onBindViewHolder
            // call reads them.
            ButterKnife.bind(this, view);
            context = view.getContext();
        }
    }

}
