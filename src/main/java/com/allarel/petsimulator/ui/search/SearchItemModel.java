/*
 * Backs one skin row in the search results. entity holds the skin, and exchangeClick hands it to
 * the parent view model's exChange. getCdn reads the CDN prefix from the parent's current
 * searchInfo, so that value must be set before any row binds.
 */
package com.allarel.petsimulator.ui.search;

import androidx.databinding.ObservableField;

import com.allarel.petsimulator.response.SearchSkinResponse;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class SearchItemModel extends ItemViewModel<SearchModel> {
    public ObservableField<SearchSkinResponse.SkinsBean> entity = new ObservableField<>();


    public BindingCommand exchangeClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // entity is read when the user taps, so the skin bound to the row at that moment is
            // the one exchanged.
            viewModel.exChange(entity.get());
        }
    });

    public SearchItemModel(SearchModel viewModel, SearchSkinResponse.SkinsBean entity) {
        super(viewModel);
        this.entity.set(entity);
    }

    public String getCdn() {
        return viewModel.searchInfo.get().getCdnPrefix();
    }
}
