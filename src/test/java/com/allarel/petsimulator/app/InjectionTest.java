/*
 * Builds the app's DataRepository through Injection and checks it end to end against the server
 * from Backend.get(). The base config request must return code 0 and carry a cfg flag that the
 * test set on the server. An event report made through EventReportManager must then reach the
 * server's event log.
 */
package com.allarel.petsimulator.app;

import static com.allarel.petsimulator.AppTester.reported;
import static com.allarel.petsimulator.AppTester.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.allarel.petsimulator.Backend;
import com.allarel.petsimulator.data.DataRepository;
import com.allarel.petsimulator.manager.EventReportManager;
import com.allarel.petsimulator.request.BaseRequest;
import com.allarel.petsimulator.response.BaseConfigResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;

@RunWith(RobolectricTestRunner.class)
public class InjectionTest {

    @Test
    public void theProvidedRepositoryAnswersFromTheServerAndReportsEvents() {
        // The flag is set on the server before the request, so a true value read back can only
        // come from the server's answer.
        Backend.get().cfg.put("closeBtnDelay", true);
        DataRepository repository = Injection.provideDataRepository();
        BaseResponse<BaseConfigResponse> config = repository.baseConfig(new BaseRequest()).blockingFirst();
        assertEquals(0, config.getCode());
        assertTrue(config.getData().getCfg().isCloseBtnDelay());

        // The report needs a view model, which is built here from the application and the same
        // repository. The upload is asynchronous, so settle waits until the server has recorded
        // this event id.
        EventReportManager.EventReport(repository,
                new BaseViewModel<>(RuntimeEnvironment.getApplication(), repository), "1010020");
        settle(() -> reported("1010020"));
    }
}
