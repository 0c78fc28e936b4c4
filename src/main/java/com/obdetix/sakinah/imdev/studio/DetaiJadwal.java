/*
 * Shows one program's details. It binds the toolbar and three TextViews, lets the toolbar's
 * navigation button close the screen, and copies the jam, acara and hari extras from the starting
 * Intent into the TextViews.
 */
package com.obdetix.sakinah.imdev.studio;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetix.sakinah.R;

public class DetaiJadwal extends AppCompatActivity {

    @BindView(R.id.acara)
    TextView tv_acara;
    @BindView(R.id.hari)
    TextView tv_hari;
    @BindView(R.id.jam)
    TextView tv_jam;

    private String jam, acara, hari;

    @BindView(R.id.toolbarDetailJadwal)
    Toolbar toolbar;

    private int[] image = {
            R.drawable.programadab,
            R.drawable.programbib,
            R.drawable.programfiqh,
            R.drawable.programkonsultasi,
            R.drawable.programmengenal,
            R.drawable.programmengenaljalan,
            R.drawable.programngaji,
            R.drawable.programsipakatau,
            R.drawable.programtafsir,

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detai_jadwal);
        // Must follow setContentView, since binding looks up the ids in the content just set.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // getExtras returns null for an Intent without extras, and the next line would then throw.
        // getString yields null for any missing key.
        Bundle bundle = getIntent().getExtras();
        jam = bundle.getString("jam");
        acara = bundle.getString("acara");
        hari = bundle.getString("hari");

        tv_hari.setText(hari);
        tv_jam.setText(jam);
        tv_acara.setText(acara);

    }

}
