/*
 * Shows a fixed list of seven labels as expandable cards, and each card holds a nested list built
 * by ContentJadwalAdapter for its label. Each holder adds its nested list and arrow to two
 * parallel lists when it is created, so a tap can collapse every visible day across all holders.
 * expandedPosition then decides which row binds as open after holders are recycled. Tapping a card
 * always leaves it open: the loop hides the tapped card too, and then the card is shown again.
 */
package com.obdetix.sakinah.imdev.studio;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetix.sakinah.R;

import java.util.ArrayList;
import java.util.List;

public class JadwalRecyclerAdapter extends RecyclerView.Adapter<JadwalRecyclerAdapter.JadwalViewHolder> {

    /**
     * The item count and each row's label both come from this array, so adding an entry adds a
     * row.
     */
    String hari[] = {"Senin", "Selasa", "Rabu", "Kamis", "Jumat", "Sabtu", "Ahad"};
    private Context context;
    private Activity activity;
    /**
     * recyclerViewList and imageViewList are filled together in the holder constructor, so index i
     * in one matches index i in the other. Entries are added here and never removed.
     */
    private List<RecyclerView> recyclerViewList = new ArrayList<>();
    private List<ImageView> imageViewList = new ArrayList<>();
    /** Position of the open day, so a recycled holder shows the state of the day it is bound to. */
    private int expandedPosition = RecyclerView.NO_POSITION;

    public JadwalRecyclerAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public JadwalRecyclerAdapter.JadwalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view, parent, false);

        context = v.getContext();
        return new JadwalViewHolder(v);

    }

    @Override
    public void onBindViewHolder(final JadwalViewHolder holder, int position) {
        holder.tvHari.setText(hari[position]);
        // A new nested adapter is made on every bind, so the inner list matches the label at this
        // position even when the holder last showed another row.
        ContentJadwalAdapter contentJadwalAdapter = new ContentJadwalAdapter(hari[position]);

        holder.rvListCotent.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(holder.context);

        holder.rvListCotent.setLayoutManager(mLayoutManager);
        holder.rvListCotent.setItemAnimator(new DefaultItemAnimator());
        holder.rvListCotent.setAdapter(contentJadwalAdapter);
        // For example, with expandedPosition 2, binding position 5 gives rotation 0 and a GONE
        // list, and binding position 2 gives 90 degrees and a VISIBLE list.
        holder.ivArrow.setRotation(position == expandedPosition ? 90 : 0);
        holder.rvListCotent.setVisibility(position == expandedPosition ? View.VISIBLE : View.GONE);

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // collapse every expanded day before expanding the tapped one
                for (int i = 0; i < recyclerViewList.size(); i++) {
                    if (recyclerViewList.get(i).getVisibility() == View.VISIBLE) {
                        imageViewList.get(i).setRotation(0);
                        recyclerViewList.get(i).setVisibility(View.GONE);
                    }
                }
                holder.ivArrow.setRotation(90);
                holder.rvListCotent.setVisibility(View.VISIBLE);
                // The position is read at click time instead of using the bound position, because
                // the row may have moved since binding. It can be NO_POSITION while the adapter is
                // updating.
                expandedPosition = holder.getAdapterPosition();
            }
        });

    }

    @Override
    public int getItemCount() {
        return hari.length;
    }


    public class JadwalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.hari)
        TextView tvHari;

        @BindView(R.id.arrow)
        ImageView ivArrow;

        @BindView(R.id.CV)
        CardView cardView;

        @BindView(R.id.rv_list_content)
        RecyclerView rvListCotent;

        private Context context;

        public JadwalViewHolder(View v) {
            super(v);

            // The views must be bound before the two list additions below, or null entries would
            // go into the shared lists.
            ButterKnife.bind(this, v);

            context = v.getContext();

            recyclerViewList.add(rvListCotent);
            imageViewList.add(ivArrow);
        }
    }

}
