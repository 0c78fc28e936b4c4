/*
 * Fragment that shows a vertical list backed by ProgramUnggulanAdapter in rv_program_unggulan, set
 * up again each time its view is created.
 */
package com.obdetix.sakinah.imdev.studio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetix.sakinah.R;

public class ProgramUnggulan extends Fragment {

    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;

    @BindView(R.id.rv_program_unggulan)
    RecyclerView rvProgramUnggulan;

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_program_unggulan, viewGroup, false);
        // The fields are bound against the inflated view, and this must happen before
        // rvProgramUnggulan is used below, or the field would still be null.
        ButterKnife.bind(this, view);

        this.layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        this.rvProgramUnggulan.setLayoutManager(this.layoutManager);
        // setHasFixedSize tells RecyclerView that adapter content changes do not change the list's
        // own size, so it can skip a full relayout when items change.
        this.rvProgramUnggulan.setHasFixedSize(true);

        this.adapter = new ProgramUnggulanAdapter();
        this.rvProgramUnggulan.setAdapter(this.adapter);
        return view;
    }
}
