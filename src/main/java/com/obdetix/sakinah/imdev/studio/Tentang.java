/*
 * Fragment whose view is only the inflated fragment_tentang layout, with no state or logic. The
 * layout is not attached to the container here, since the fragment manager adds it.
 */
package com.obdetix.sakinah.imdev.studio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obdetix.sakinah.R;

public class Tentang extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tentang, container, false);
    }
}
