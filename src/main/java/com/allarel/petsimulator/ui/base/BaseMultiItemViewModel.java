/*
 * Generic list-item view model that holds one item's data in an observable field, so bound layouts
 * update when it is set.
 */
package com.allarel.petsimulator.ui.base;

import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;

public class BaseMultiItemViewModel<VM extends BaseViewModel,T> extends ItemViewModel<VM> {
    public ObservableField<T> entity = new ObservableField<>();

    public BaseMultiItemViewModel(VM viewModel, T entity) {
        super(viewModel);
        this.entity.set(entity);
    }
}
