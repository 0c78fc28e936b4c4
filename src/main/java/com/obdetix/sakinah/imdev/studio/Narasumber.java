/*
 * Fragment that shows a fixed set of eleven names in a ListView, one plain text row per name, in
 * array order.
 */
package com.obdetix.sakinah.imdev.studio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.obdetix.sakinah.R;

public class Narasumber extends Fragment {

    private ListView listView;
    private ListAdapter listAdapter;

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_narasumber, viewGroup, false);
        this.listView = view.findViewById(R.id.listNarasumber);

        String narasumber[] = {"Ustadz Abdul Qodir, Lc.", "Ustadz Abu Ahmad", "Ustadz Aliadin", "Ustadz Ayyub", "Ustadz Dzulqarnain M. Sunusi", "Ustadz Jauhari, Lc.", "Ustadz Khaidir M. Sunusi", "Ustadz Muhammad Naim, Lc.", "Ustadz Mustamin Musaruddin, Lc.", "Ustadz Nashrul Haq", "Ustadz Nashr Abdul Karim, Lc."};

        // simple_list_item_1 is a platform layout holding a single TextView, and ArrayAdapter
        // fills it with each string's toString. The raw ArrayAdapter type means the compiler does
        // not check the element type.
        ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, narasumber);
        this.listView.setAdapter(arrayAdapter);

        return view;
    }
}
