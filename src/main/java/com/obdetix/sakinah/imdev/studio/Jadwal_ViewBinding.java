/*
 * Sets Jadwal's recyclerView field from the inflated layout when constructed and nulls it on
 * unbind. The binding holds its target only until unbind runs.
 */
package com.obdetix.sakinah.imdev.studio;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetix.sakinah.R;

/**
 * Binding for Jadwal. recyclerView must exist in source as a RecyclerView, or construction throws.
 */
public class Jadwal_ViewBinding implements Unbinder {
  private Jadwal target;

  @UiThread
  public Jadwal_ViewBinding(Jadwal target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Jadwal target = this.target;
    // A null target means unbind already ran, so a second call throws rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
