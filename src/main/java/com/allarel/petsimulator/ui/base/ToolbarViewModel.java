package com.allarel.petsimulator.ui.base;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import me.goldze.mvvmhabit.base.BaseModel;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * View model of layout_toolbar. Screens extend it and bind their layout's toolbar include to
 * toolbarViewModel; the back button finishes the screen, the right text and icon call the hooks.
 */
public class ToolbarViewModel<M extends BaseModel> extends BaseViewModel<M> {

    public ObservableField<String> titleText = new ObservableField<>("");
    public ObservableField<String> rightText = new ObservableField<>("");
    public ObservableInt rightTextVisibleObservable = new ObservableInt(View.GONE);
    public ObservableInt rightIconVisibleObservable = new ObservableInt(View.GONE);
    /**
     * layout_toolbar binds no visibility to its back icon, so this is only stored.
     */
    public ObservableInt leftVisibleObservable = new ObservableInt(View.VISIBLE);
    public ToolbarViewModel toolbarViewModel;

    public BindingCommand backOnClick = new BindingCommand(() -> finish());
    public BindingCommand rightTextOnClick = new BindingCommand(() -> rightTextOnClick());
    public BindingCommand rightIconOnClick = new BindingCommand(() -> rightIconOnClick());

    public ToolbarViewModel(Application application) {
        this(application, null);
    }

    public ToolbarViewModel(Application application, M model) {
        super(application, model);
        toolbarViewModel = this;
    }

    public void setTitleText(String text) {
        titleText.set(text);
    }

    public void setRightTextVisible(int visibility) {
        rightTextVisibleObservable.set(visibility);
    }

    public void setRightIconVisible(int visibility) {
        rightIconVisibleObservable.set(visibility);
    }

    public void setLeftVisible(int visibility) {
        leftVisibleObservable.set(visibility);
    }

    protected void rightTextOnClick() {
    }

    protected void rightIconOnClick() {
    }
}
