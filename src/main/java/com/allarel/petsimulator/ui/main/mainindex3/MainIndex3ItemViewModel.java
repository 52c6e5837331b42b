/*
 * Wraps one RecordData row for a list item, holding it in an observable field that the item layout
 * binds to, tied to its parent MainIndex3Model.
 */
package com.allarel.petsimulator.ui.main.mainindex3;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.allarel.petsimulator.room.record.RecordData;

import me.goldze.mvvmhabit.base.ItemViewModel;

public class MainIndex3ItemViewModel extends ItemViewModel<MainIndex3Model> {

    public ObservableField<RecordData> entity = new ObservableField<>();

    public MainIndex3ItemViewModel(@NonNull MainIndex3Model viewModel,RecordData data) {
        super(viewModel);
        entity.set(data);
    }
}
