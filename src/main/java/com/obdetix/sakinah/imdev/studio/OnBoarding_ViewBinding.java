/*
 * Assigns OnBoarding's annotated fields from the views in its window and sends taps on tv4 to
 * setBtnFinish. unbind undoes both. The single-argument constructor looks up views from the
 * window's decor view, so it must run after setContentView. unbind clears every field and the
 * click listener, and it throws if called a second time.
 */
package com.obdetix.sakinah.imdev.studio;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdetix.sakinah.R;

public class OnBoarding_ViewBinding implements Unbinder {
  private OnBoarding target;

  private View finishView;

  public OnBoarding_ViewBinding(OnBoarding target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnBoarding_ViewBinding(final OnBoarding target, View source) {
    this.target = target;

    target.section_img = Utils.findRequiredViewAsType(source, R.id.section_img, "field 'section_img'", ImageView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.iv_ahlan = Utils.findRequiredViewAsType(source, R.id.iv_ahlan, "field 'iv_ahlan'", ImageView.class);
    target.LL = Utils.findRequiredViewAsType(source, R.id.LL, "field 'LL'", LinearLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'textView2'", TextView.class);
    target.textView_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'textView_2'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'textView3'", TextView.class);
    // tv4 is looked up once and used for both the field and the click handler, so the error text
    // names both if the view is missing.
    View view = Utils.findRequiredView(source, R.id.tv4, "field 'textView4' and method 'setBtnFinish'");
    target.textView4 = Utils.castView(view, R.id.tv4, "field 'textView4'", TextView.class);
    finishView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a quick double tap calls setBtnFinish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnFinish();
      }
    });
  }

  @Override
  public void unbind() {
    OnBoarding target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.section_img = null;
    target.logo = null;
    target.iv_ahlan = null;
    target.LL = null;
    target.linearLayout = null;
    target.textView2 = null;
    target.textView_2 = null;
    target.textView3 = null;
    target.textView4 = null;

    // finishView is kept so its listener can be removed here, which drops the listener's reference
    // to the target.
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
