/*
 * Fills DetaiJadwal's toolbar and three TextView fields by looking up their ids in a source view,
 * and clears them again in unbind.
 */
package com.obdetix.sakinah.imdev.studio;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetix.sakinah.R;

public class DetaiJadwal_ViewBinding implements Unbinder {
  private DetaiJadwal target;

  /**
   * Uses the window's decor view as the source, so the lookups cover the whole activity layout
   * once setContentView has run.
   */
  public DetaiJadwal_ViewBinding(DetaiJadwal target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetaiJadwal_ViewBinding(DetaiJadwal target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbarDetailJadwal, "field 'toolbar'", Toolbar.class);
    target.tv_hari = Utils.findRequiredViewAsType(source, R.id.hari, "field 'tv_hari'", TextView.class);
    target.tv_jam = Utils.findRequiredViewAsType(source, R.id.jam, "field 'tv_jam'", TextView.class);
    target.tv_acara = Utils.findRequiredViewAsType(source, R.id.acara, "field 'tv_acara'", TextView.class);
  }

  @Override
  public void unbind() {
    DetaiJadwal target = this.target;
    // Unbind works once; a second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_hari = null;
    target.tv_jam = null;
    target.tv_acara = null;
  }
}
