/*
 * Makes one StoreListFragment per tab key, passing the key in the fragment's arguments.
 * setTabIndex must be called before the adapter is attached to a ViewPager2, because the page
 * count and each page's key come from that array.
 */
package com.allarel.petsimulator.ui.main.index1store;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.allarel.petsimulator.ui.main.index1store.list.StoreListFragment;

public class StorePagerAdapter extends FragmentStateAdapter {


    /**
     * The array passed in is kept as given, not copied.
     */
    private int[] tabIndex;

    public StorePagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        StoreListFragment storeListFragment = new StoreListFragment();
        Bundle bundle = new Bundle();
        // For example, with keys {100, 101, 102, 103}, position 1 gets 101 under "key_tab_index".
        bundle.putInt("key_tab_index", tabIndex[position]);
        storeListFragment.setArguments(bundle);

        return storeListFragment;
    }

    @Override
    public int getItemCount() {
        // One page per key.
        return tabIndex.length;
    }

    public void setTabIndex(int[] tabIndex) {
        this.tabIndex = tabIndex;
    }
}
