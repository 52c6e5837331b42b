/*
 * Wraps one exchange record for a row of the list. The base item model keeps the parent view
 * model, and entity exposes the record to the row layout.
 */
package com.allarel.petsimulator.ui.mine.exchangerecord;

import androidx.databinding.ObservableField;

import com.allarel.petsimulator.response.ExchangeRecordResponse;

import me.goldze.mvvmhabit.base.ItemViewModel;

public class ExchangeRecordItemModel extends ItemViewModel<ExchangeRecordModel> {
    public ObservableField<ExchangeRecordResponse.BartersBean> entity = new ObservableField<>();

    public ExchangeRecordItemModel(ExchangeRecordModel viewModel,ExchangeRecordResponse.BartersBean entity) {
        super(viewModel);
        this.entity.set(entity);
    }


}
