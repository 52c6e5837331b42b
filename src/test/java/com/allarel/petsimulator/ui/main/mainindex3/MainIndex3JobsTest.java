/*
 * Robolectric test of the record list page MainIndex3Fragment, added into MainActivity's
 * frameLayout. The page's view model is fetched from the same factory and scoped to the fragment,
 * so the test holds the instance the page uses; it starts observing, inserts through
 * AdRecordManager and polls observableList. After 20 old records, a 21st insert leaves the size at
 * 20 with the newest at index 0, and deleteAllRecord empties the list.
 */
package com.allarel.petsimulator.ui.main.mainindex3;

import static com.allarel.petsimulator.AppTester.launch;
import static com.allarel.petsimulator.AppTester.settle;
import static org.junit.Assert.assertEquals;

import androidx.lifecycle.ViewModelProviders;

import com.allarel.atmobad.ad.util.AdRecordManager;
import com.allarel.petsimulator.R;
import com.allarel.petsimulator.app.AppViewModelFactory;
import com.allarel.petsimulator.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The record list page hosted in MainActivity, whose view model stores the records. */
@RunWith(RobolectricTestRunner.class)
public class MainIndex3JobsTest {

    @Test
    public void theListShowsTheLatestRecordsAndClearsThem() {
        MainActivity main = launch(MainActivity.class);
        MainIndex3Fragment page = new MainIndex3Fragment();
        main.getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, page).commitNow();
        ShadowLooper.idleMainLooper();
        MainIndex3Model list = ViewModelProviders.of(page, AppViewModelFactory.getInstance(main.getApplication()))
                .get(MainIndex3Model.class);
        // Observation starts before any inserts, so later records reach observableList.
        list.getRecord();
        for (int i = 0; i < 20; i++) AdRecordManager.insertRecord("旧记录");
        settle(() -> list.observableList.size() == 20);
        AdRecordManager.insertRecord("新记录");
        settle(() -> "新记录".equals(list.observableList.get(0).entity.get().recordContent));
        assertEquals(20, list.observableList.size());
        list.deleteAllRecord();
        settle(list.observableList::isEmpty);
    }
}
