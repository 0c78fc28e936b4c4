/*
 * Connects a ContentJadwalAdapter.ContentViewHolder to its row views. The constructor looks up the
 * two TextViews and the CardView by id inside the source view and stores them in the holder's
 * fields. unbind clears those fields and drops the held target.
 */
package com.obdetix.sakinah.imdev.studio;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetix.sakinah.R;

public class ContentJadwalAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private ContentJadwalAdapter.ContentViewHolder target;

  public ContentJadwalAdapter$ContentViewHolder_ViewBinding(
      ContentJadwalAdapter.ContentViewHolder target, View source) {
    this.target = target;

    target.tvJam = Utils.findRequiredViewAsType(source, R.id.jam, "field 'tvJam'", TextView.class);
    target.tvAcara = Utils.findRequiredViewAsType(source, R.id.acara, "field 'tvAcara'", TextView.class);
    target.cvContent = Utils.findRequiredViewAsType(source, R.id.cvContent, "field 'cvContent'", CardView.class);
  }

  @Override
  public void unbind() {
    ContentJadwalAdapter.ContentViewHolder target = this.target;
    // A second unbind call finds target already null and throws here, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJam = null;
    target.tvAcara = null;
    target.cvContent = null;
  }
}
