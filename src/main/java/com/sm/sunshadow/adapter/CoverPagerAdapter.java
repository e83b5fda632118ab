package com.sm.sunshadow.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.sm.sunshadow.fragment.FragmentCover01;

import java.util.ArrayList;

/**
 * One page per entry in names. Every page receives the same coordinates, city name and full names
 * array, and only the index differs.
 */
public class CoverPagerAdapter extends FragmentStatePagerAdapter {
    ArrayList<Fragment> fragments = new ArrayList<>();
    String[] names;
    Double latitude, longitude;
    String cityName;

    public CoverPagerAdapter(FragmentManager fm, String[] names, double latitude, double longitude, String cityName) {
        super(fm);
        this.names = names;
        this.latitude = latitude;
        this.longitude = longitude;
        this.cityName = cityName;
        fragments.clear();
        // one empty slot per page; pages are created lazily on first request
        for (String name : names) {
            fragments.add(null);
        }
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Fragment getItem(int i) {
        // Each index is built once and then cached, so repeated calls return the same fragment. An
        // index outside 0..names.length-1 throws IndexOutOfBoundsException.
        if (fragments.get(i) == null) fragments.set(i, FragmentCover01.newInstance(i, latitude, longitude, cityName, names));
        return fragments.get(i);
    }
}
