/*
 * Binds Channel1's views to an inflated layout. The constructor finds each required view by id and
 * casts it into the target's field. For the two buttons it also keeps the view and attaches a
 * debouncing listener that calls onClick or share. unbind nulls the fields and detaches those
 * listeners, and may run only once.
 */
package com.obdetix.sakinah.imdev.studio;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obdetix.sakinah.R;

/**
 * Connects Channel1's fields and click handlers to the inflated layout; unbind undoes both.
 */
public class Channel1_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks the bindings as already released.
     */
    private Channel1 target;

    /**
     * Kept only so unbind can detach the click listener.
     */
    private View fabPlayPauseView;

    private View shareView;

    @UiThread
    public Channel1_ViewBinding(final Channel1 target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, naming the field and method in its message;
        // castView throws if the view is not a FloatingActionButton.
        view = Utils.findRequiredView(source, R.id.fab_play_pause, "field 'fabPlayPause' and method 'onClick'");
        target.fabPlayPause = Utils.castView(view, R.id.fab_play_pause, "field 'fabPlayPause'", FloatingActionButton.class);
        fabPlayPauseView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables, so a double tap
        // does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'share'");
        target.share = Utils.castView(view, R.id.share, "field 'share'", FloatingActionButton.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share();
            }
        });
        target.sbVolume = Utils.findRequiredViewAsType(source, R.id.sb_volume, "field 'sbVolume'", SeekBar.class);
        target.tvChannelName = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'tvChannelName'", TextView.class);
    }

    @Override
    public void unbind() {
        Channel1 target = this.target;
        // A second call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fabPlayPause = null;
        target.share = null;
        target.sbVolume = null;
        target.tvChannelName = null;

        fabPlayPauseView.setOnClickListener(null);
        fabPlayPauseView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
