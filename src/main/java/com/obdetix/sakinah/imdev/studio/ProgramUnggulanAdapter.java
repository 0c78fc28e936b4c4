/*
 * Supplies a RecyclerView with one card per drawable in a fixed array. The item count is the array
 * length, each new row inflates the card layout into a Holder, and binding shows the image at the
 * row's position. The Holder fills its view fields through ButterKnife.bind in its constructor, so
 * the fields are set before onBindViewHolder reads ivProgram.
 */
package com.obdetix.sakinah.imdev.studio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetix.sakinah.R;

public class ProgramUnggulanAdapter extends RecyclerView.Adapter<ProgramUnggulanAdapter.Holder> {

    /**
     * Array order is display order, and adding or removing an entry changes the item count with no
     * other edit.
     */
    private int[] image = {R.drawable.programkonsultasi,
                            R.drawable.programfiqh,
                            R.drawable.programbib,
                            R.drawable.programsipakatau,
                            R.drawable.programadab,
                            R.drawable.programmengenal,
                            R.drawable.programsunnah,
                            R.drawable.programngaji,
                            R.drawable.programsyair,
                            R.drawable.programmengenaljalan};

    @NonNull
    @Override
    public ProgramUnggulanAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the layout params resolve against it, while attachToRoot is
        // false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_program, parent, false);
        return new ProgramUnggulanAdapter.Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProgramUnggulanAdapter.Holder holder, int position) {
        // getItemCount returns image.length, so position runs from 0 to length - 1 and always
        // indexes inside the array.
        holder.ivProgram.setImageResource(image[position]);
    }

    @Override
    public int getItemCount() {
        return image.length;
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.cv_program)
        CardView cvProgram;
        @BindView(R.id.iv_program)
        ImageView ivProgram;

        public Holder(@NonNull View itemView) {
            super(itemView);

            // Assigns cvProgram and ivProgram from itemView, which is why those fields are
            // package-visible rather than private.
            ButterKnife.bind(this, itemView);
        }
    }
}
