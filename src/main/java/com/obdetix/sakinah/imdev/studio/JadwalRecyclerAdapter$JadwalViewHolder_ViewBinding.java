/*
 * Looks up each of the four row views of a JadwalRecyclerAdapter holder by id in the row's view
 * and stores it in the holder's matching field. unbind clears those fields again. unbind may run
 * only once, because the second call finds target null and throws IllegalStateException.
 */
package com.obdetix.sakinah.imdev.studio;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetix.sakinah.R;

public class JadwalRecyclerAdapter$JadwalViewHolder_ViewBinding implements Unbinder {
  private JadwalRecyclerAdapter.JadwalViewHolder target;

  public JadwalRecyclerAdapter$JadwalViewHolder_ViewBinding(JadwalRecyclerAdapter.JadwalViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the field if the id is missing from
    // the layout or the view has a different type, so a broken layout fails here rather than
    // leaving a null field.
    target.tvHari = Utils.findRequiredViewAsType(source, R.id.hari, "field 'tvHari'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'ivArrow'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.CV, "field 'cardView'", CardView.class);
    target.rvListCotent = Utils.findRequiredViewAsType(source, R.id.rv_list_content, "field 'rvListCotent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JadwalRecyclerAdapter.JadwalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHari = null;
    target.ivArrow = null;
    target.cardView = null;
    target.rvListCotent = null;
  }
}
