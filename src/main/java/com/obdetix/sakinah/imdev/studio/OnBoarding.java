/*
 * Full-screen first-run screen that plays entrance animations on its views. When the user taps the
 * tv4 text or presses back, it stores PREF_USER_FIRST_TIME as true in the OnBoarding preference
 * file and closes. MainActivity reads the same flag and starts this screen while it is false, so
 * both exits must write it or the screen returns on the next launch.
 */
package com.obdetix.sakinah.imdev.studio;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdetix.sakinah.R;

public class OnBoarding extends AppCompatActivity {

    @BindView(R.id.section_img)
    ImageView section_img;

    @BindView(R.id.logo)
    ImageView logo;

    @BindView(R.id.iv_ahlan)
    ImageView iv_ahlan;

    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;

    @BindView(R.id.LL)
    LinearLayout LL;

    @BindView(R.id.tv2)
    TextView textView2;

    @BindView(R.id.tv_2)
    TextView textView_2;

    @BindView(R.id.tv3)
    TextView textView3;

    @BindView(R.id.tv4)
    TextView textView4;

    private ImageView[] indicators;

    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_FULLSCREEN is passed as both the value and the mask, so only that bit of the window
        // flags changes.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onboarding_screen);
        // bind must come after setContentView because it looks up the annotated views in the
        // content just set, and it would fail on the required views if called earlier.
        ButterKnife.bind(this);

        Context context = getApplicationContext();

        logo.setVisibility(View.VISIBLE);
        linearLayout.setVisibility(View.VISIBLE);
        final Animation dim = AnimationUtils.loadAnimation(context, R.anim.dim);
        final Animation zoom = AnimationUtils.loadAnimation(context, R.anim.zoom);
        final Animation move = AnimationUtils.loadAnimation(context, R.anim.move);
        final Animation fade1 = AnimationUtils.loadAnimation(context, R.anim.fade1);
        final Animation fade2 = AnimationUtils.loadAnimation(context, R.anim.fade2);
        final Animation fade3 = AnimationUtils.loadAnimation(context, R.anim.fade3);
        final Animation fade4 = AnimationUtils.loadAnimation(context, R.anim.fade4);
        final Animation move2 = AnimationUtils.loadAnimation(context, R.anim.move2);

        // All eight animations start at the same moment from code, and the code adds no delays
        // between them.
        LL.startAnimation(dim);
        logo.startAnimation(zoom);
        linearLayout.startAnimation(move);
        iv_ahlan.startAnimation(fade1);
        textView2.startAnimation(fade2);
        textView_2.startAnimation(fade2);
        textView3.startAnimation(fade3);
        // AnimationSet(true) shares the set's interpolator with its children, so fade4 and move2
        // run together on textView4 using that interpolator instead of their own.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(fade4);
        animationSet.addAnimation(move2);
        textView4.startAnimation(animationSet);
    }

    @OnClick(R.id.tv4)
    void setBtnFinish() {
        SharedPreferences sharedPreferences = getSharedPreferences("OnBoarding", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
        // commit writes synchronously before finish, so MainActivity reads true the next time it
        // checks.
        prefsEditor.putBoolean(getString(R.string.PREF_USER_FIRST_TIME), true);
        prefsEditor.commit();

        finish();
    }

    public void onBackPressed() {
        super.onBackPressed();
        // Backing out also counts as finished: the same flag is written, so onboarding is not
        // shown again.
        SharedPreferences sharedPreferences = getSharedPreferences("OnBoarding", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
        prefsEditor.putBoolean(getString(R.string.PREF_USER_FIRST_TIME), true);
        prefsEditor.commit();

        finish();
    }
}
