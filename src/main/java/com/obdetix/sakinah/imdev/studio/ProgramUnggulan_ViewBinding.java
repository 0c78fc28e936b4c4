/*
 * Binds the RecyclerView field of a ProgramUnggulan to the view with id rv_program_unggulan under
 * the given root, and clears it on unbind. A second unbind throws IllegalStateException because
 * the first call nulls the target.
 */
package com.obdetix.sakinah.imdev.studio;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetix.sakinah.R;

public class ProgramUnggulan_ViewBinding implements Unbinder {
  private ProgramUnggulan target;

  @UiThread
  public ProgramUnggulan_ViewBinding(ProgramUnggulan target, View source) {
    this.target = target;

    target.rvProgramUnggulan = Utils.findRequiredViewAsType(source, R.id.rv_program_unggulan, "field 'rvProgramUnggulan'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgramUnggulan target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the field so a repeat call fails at the check above.
    this.target = null;

    target.rvProgramUnggulan = null;
  }
}
