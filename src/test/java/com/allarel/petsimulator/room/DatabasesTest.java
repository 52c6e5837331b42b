/*
 * Robolectric tests that check the main screen's use of the app's Room databases. An ad record
 * posted through AdRecordManager must appear in RecordDb. A config row written through
 * StartViewModel must end up in ConstantData.appConfigMap once MainActivity starts. Both tests
 * check their outcome through conditions handed to settle rather than through immediate asserts.
 */
package com.allarel.petsimulator.room;

import static com.allarel.petsimulator.AppTester.launch;
import static com.allarel.petsimulator.AppTester.settle;

import com.allarel.atmobad.ad.util.AdRecordManager;
import com.allarel.petsimulator.app.AppViewModelFactory;
import com.allarel.petsimulator.constant.ConstantData;
import com.allarel.petsimulator.room.config.ConfigData;
import com.allarel.petsimulator.room.config.ConfigDb;
import com.allarel.petsimulator.room.record.RecordDb;
import com.allarel.petsimulator.ui.main.MainActivity;
import com.allarel.petsimulator.ui.start.StartViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabasesTest {

    @Test
    public void adRecordsPostedOnTheBusAreStoredByTheMainScreen() {
        launch(MainActivity.class);
        // The nanoTime suffix makes the content unique, so rows left by earlier inserts cannot
        // satisfy the match below.
        String content = "激励视频加载成功 " + System.nanoTime();
        AdRecordManager.insertRecord(content);
        settle(() -> RecordDb.getInstance().recordDao().getRecord().blockingFirst().stream()
                .anyMatch(r -> content.equals(r.recordContent) && r.recordTime > 0));
    }

    @Test
    public void aStoredConfigRowIsReadIntoTheAppConfigMapWhenTheMainScreenStarts() {
        ConfigData config = new ConfigData(4711);
        config.configValue = true;
        AppViewModelFactory.getInstance(RuntimeEnvironment.getApplication()).create(StartViewModel.class)
                .insertRecord(config);
        // The row is confirmed in the database before MainActivity launches, since the map is read
        // from it at start; the map key is the id as a string, so 4711 becomes "4711".
        settle(() -> ConfigDb.getInstance().configDao().getConfig().blockingFirst().stream()
                .anyMatch(c -> c.configId == 4711));
        launch(MainActivity.class);
        settle(() -> "true".equals(ConstantData.appConfigMap.get("4711")));
    }
}
