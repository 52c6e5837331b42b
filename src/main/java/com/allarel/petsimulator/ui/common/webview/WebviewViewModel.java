/*
 * Toolbar view model for WebviewActivity: the constructor hides the right text and icon and blanks
 * the title. setTitle later replaces the title, and the activity's progress callback toggles
 * showProgress.
 */
package com.allarel.petsimulator.ui.common.webview;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableField;

import com.allarel.petsimulator.ui.base.ToolbarViewModel;

public class WebviewViewModel extends ToolbarViewModel {


    public ObservableField<Boolean> showProgress = new ObservableField<>(false);

    public WebviewViewModel(Application application) {
        super(application);
        initToolbar();
    }


    public void setTitle(String title) {
        setTitleText(title);
    }

    public void initToolbar() {
        setRightTextVisible(View.GONE);
        setRightIconVisible(View.GONE);
        //标题
        setTitleText("");
    }

}
