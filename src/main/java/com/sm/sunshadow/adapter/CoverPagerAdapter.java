package com.sm.sunshadow.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.sm.sunshadow.fragment.FragmentCover01;

import java.util.ArrayList;

/**
 * One page per entry in dates. Every page receives the same coordinates, time zone and full dates
 * array, and only the index differs.
 */
public class CoverPagerAdapter extends FragmentStatePagerAdapter {
    ArrayList<Fragment> fragments = new ArrayList<>();
    String[] dates;
    Double latitude, longitude;
    String timeZone;

    public CoverPagerAdapter(FragmentManager fm, String[] dates, double latitude, double longitude, String timeZone) {
        super(fm);
        this.dates = dates;
        this.latitude = latitude;
        this.longitude = longitude;
        this.timeZone = timeZone;
        fragments.clear();
        // one empty slot per page; pages are created lazily on first request
        for (String date : dates) {
            fragments.add(null);
        }
    }

    @Override
    public int getCount() {
        return dates.length;
    }

    @Override
    public Fragment getItem(int i) {
        // Each index is built once and then cached, so repeated calls return the same fragment. An
        // index outside 0..dates.length-1 throws IndexOutOfBoundsException.
        if (fragments.get(i) == null) fragments.set(i, FragmentCover01.newInstance(i, latitude, longitude, timeZone, dates));
        return fragments.get(i);
    }
}
