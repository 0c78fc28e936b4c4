/*
 * Builds the streaming screen: onCreateView inflates the layout and gives its ViewPager an adapter
 * that makes Channel1 for position 0 and Channel2 for any other position, while getCount keeps the
 * pager at two pages. The adapter works through the child fragment manager, so the channel
 * fragments belong to this fragment rather than to the activity.
 */
package com.obdetix.sakinah.imdev.studio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obdetix.sakinah.R;

/**
 * Streaming screen: the two channels as the two pages of a pager.
 */
public class Chanel extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chanel, container, false);
        ViewPager viewPager = view.findViewById(R.id.viewPager);
        // The child fragment manager makes the pages nested fragments, which ChannelTest reads
        // back from chanel.getChildFragmentManager().
        viewPager.setAdapter(new ChannelPagerAdapter(getChildFragmentManager()));
        return view;
    }

    private static class ChannelPagerAdapter extends FragmentPagerAdapter {

        ChannelPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Every position but 0 gives Channel2; because getCount returns 2, the pager only asks
            // for 0 and 1.
            return position == 0 ? new Channel1() : new Channel2();
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
