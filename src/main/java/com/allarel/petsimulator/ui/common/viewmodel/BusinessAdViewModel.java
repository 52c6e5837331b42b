/*
 * Base view model whose eventReport passes the repository and this view model to
 * EventReportManager.EventReport and registers the returned subscription through addSubscribe.
 */
package com.allarel.petsimulator.ui.common.viewmodel;

import android.app.Application;

import com.allarel.petsimulator.data.DataRepository;
import com.allarel.petsimulator.manager.EventReportManager;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class BusinessAdViewModel extends BaseViewModel<DataRepository> {

    public BusinessAdViewModel(Application application, DataRepository repository) {
        super(application, repository);
    }

    /**
     * 事件上报
     */
    public void eventReport(final String eventReportCode) {
        addSubscribe(EventReportManager.EventReport(model, this, eventReportCode));
    }


}
