/*
 * Inflates its layout and binds the RecyclerView from it. It then attaches a LinearLayoutManager
 * and a JadwalRecyclerAdapter created with the host activity.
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

import java.util.ArrayList;

public class Jadwal extends Fragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter adapter;
    private ArrayList<JadwalRecyclerAdapter> list = new ArrayList<>();

    public Jadwal() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_jadwal, container, false);
        // Binds recyclerView from the inflated view before the lines below use it. getActivity
        // must be non-null at this point.
        ButterKnife.bind(this, v);

        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        // Declares that item changes do not alter the RecyclerView's own size, letting it skip a
        // full relayout on adapter updates.
        recyclerView.setHasFixedSize(true);

        adapter = new JadwalRecyclerAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        return v;
    }

}
