/*
 * Binds and releases the two views of a ProgramUnggulanAdapter.Holder. The constructor looks up
 * the card and image views by id inside the given item view and stores them on the holder, and
 * unbind sets them back to null. Unbind works once, because it nulls the target reference before
 * clearing the fields.
 */
package com.obdetix.sakinah.imdev.studio;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetix.sakinah.R;

public class ProgramUnggulanAdapter$Holder_ViewBinding implements Unbinder {
  private ProgramUnggulanAdapter.Holder target;

  @UiThread
  public ProgramUnggulanAdapter$Holder_ViewBinding(ProgramUnggulanAdapter.Holder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // quoted field name goes into that error.
    target.cvProgram = Utils.findRequiredViewAsType(source, R.id.cv_program, "field 'cvProgram'", CardView.class);
    target.ivProgram = Utils.findRequiredViewAsType(source, R.id.iv_program, "field 'ivProgram'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgramUnggulanAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a second unbind reach the check above.
    this.target = null;

    target.cvProgram = null;
    target.ivProgram = null;
  }
}
