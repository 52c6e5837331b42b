/*
 * Backs the choose page: it turns skin beans into selectable list items, keeps a single selection
 * index and feeds the fake exchange entries to the vertical scroller. Tapping an item moves the
 * selection and sends two event reports. The "get it" command checks the selection, reports again
 * and posts a CollectSwitchPageEvent on RxBus, which CollectModel turns into the detail page.
 * lastSelectedIndex is the only selection state, and it is reset whenever the list is rebuilt.
 */
package com.allarel.petsimulator.ui.activity.collect.choose;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.bean.CollectSwitchPageEvent;
import com.allarel.petsimulator.bean.FakeExchangeBean;
import com.allarel.petsimulator.bean.IndexTabBean;
import com.allarel.petsimulator.bean.SkinBean;
import com.allarel.petsimulator.data.DataRepository;
import com.allarel.petsimulator.manager.EventReportManager;
import com.chad.library.BR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class CollectChooseModel extends BaseViewModel<DataRepository> {
    private static final String TAG = CollectChooseModel.class.getSimpleName();
    /**
     * Each item is bound into item_collect_choose as that layout's viewModel variable.
     */
    public final ObservableList<ItemCollectChoose> observableList = new ObservableArrayList<>();
    public final ItemBinding<ItemCollectChoose> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_collect_choose);
    public BindingCommand<Object> onBackClickCommand = new BindingCommand<>(this::finish);
    public BindingCommand<Object> onGetItClickCommand = new BindingCommand<>(this::chooseSkin);
    public ObservableArrayList<FakeExchangeBean> verticalScrollData = new ObservableArrayList<>();
    /**
     * Holds a position in observableList, or -1 when nothing is selected.
     */
    private int lastSelectedIndex = -1;

    public CollectChooseModel(Application application, DataRepository repository) {
        super(application, repository);
    }

    /**
     * Replaces the contents of both lists, so a second call does not duplicate items. Null lists
     * are skipped.
     */
    public void setData(List<FakeExchangeBean> fakeExchangeBeanList,
                        List<SkinBean> skinBeanList,
                        String cdnPrefix) {
        if (skinBeanList != null) {
            observableList.clear();
            // The old index would point into the new list, so it is cleared together with the
            // items.
            lastSelectedIndex = -1;
            for (SkinBean skinBean : skinBeanList) {
                ItemCollectChoose itemCollectChoose = new ItemCollectChoose(this);
                itemCollectChoose.skinBean = skinBean;
                // Plain string concatenation: prefix "p/" and path "s1.png" give "p/s1.png". A
                // null prefix puts the text "null" in front of the path.
                itemCollectChoose.coverUrl = cdnPrefix + skinBean.getSkinPath();
                String gameName = IndexTabBean.getTabByTabIndex(skinBean.getTabIndex()).getTabName();
                itemCollectChoose.gameName.set(gameName);
                itemCollectChoose.itemName.set(skinBean.getSkinName());
                itemCollectChoose.onItemClickCommand = new BindingCommand<>(() -> {
                    // The position is looked up at tap time rather than captured from the loop, so
                    // it stays correct after the list changes. It is -1 if the item is no longer
                    // in the list.
                    int clickedIndex = observableList.indexOf(itemCollectChoose);
                    // The previous item is cleared only when its index is valid and it is a
                    // different item. For example, with item 2 selected, tapping item 5 clears
                    // item 2, sets the index to 5 and selects item 5. Tapping item 2 again leaves
                    // it selected.
                    if (lastSelectedIndex >= 0 && (lastSelectedIndex < observableList.size())) {
                        if (clickedIndex != lastSelectedIndex) {
                            observableList.get(lastSelectedIndex).isSelected.set(false);
                        }
                    }
                    lastSelectedIndex = observableList.indexOf(itemCollectChoose);
                    // If the item has left the list, the index stays -1, so chooseSkin refuses
                    // until another item is tapped.
                    if (lastSelectedIndex != -1) {
                        itemCollectChoose.isSelected.set(true);
                    }
                    // Each tap sends two reports under the same function id: one plain and one
                    // with the skin id.
                    eventReport("1060021");
                    eventReport("1060021", itemCollectChoose.skinBean.getSkinId());
                });
                observableList.add(itemCollectChoose);
            }
        }
        if (fakeExchangeBeanList != null) {
            verticalScrollData.clear();
            verticalScrollData.addAll(fakeExchangeBeanList);
        }
    }

    private void chooseSkin() {
        // The range check also covers a list that shrank after the selection was made. The toast
        // asks the user to pick a skin they like.
        if (lastSelectedIndex < 0 || lastSelectedIndex >= observableList.size()) {
            ToastUtils.showShort("选择一个喜欢的皮肤吧~");
            return;
        }
        eventReport("1060022");
        eventReport("1060022", observableList.get(lastSelectedIndex).skinBean.getSkinId());
        ItemCollectChoose itemCollectChoose = observableList.get(lastSelectedIndex);
        CollectSwitchPageEvent collectSwitchPageEvent = new CollectSwitchPageEvent();
        // The current scroll entries are copied into a plain ArrayList for the event.
        ArrayList<FakeExchangeBean> fakeExchangeBeans = new ArrayList<>(verticalScrollData);
        collectSwitchPageEvent.setFakeExchangeBeans(fakeExchangeBeans);
        collectSwitchPageEvent.setDetail(true);
        collectSwitchPageEvent.setSkinBean(itemCollectChoose.skinBean);
        // CollectModel's bus subscription receives this event and switches to the detail page.
        RxBus.getDefault().post(collectSwitchPageEvent);
    }

    public static class ItemCollectChoose extends ItemViewModel<CollectChooseModel> {
        public String coverUrl;
        public int coverRad = 7;
        public ObservableField<String> gameName = new ObservableField<>();
        public ObservableField<String> itemName = new ObservableField<>();
        public ObservableBoolean isSelected = new ObservableBoolean(false);
        public BindingCommand<Object> onItemClickCommand;
        public SkinBean skinBean;

        public ItemCollectChoose(CollectChooseModel viewModel) {
            super(viewModel);
        }

    }

    /**
     * Reports a bare function id, and the returned subscription is handed to addSubscribe.
     */
    public void eventReport(String functionId) {
        addSubscribe(EventReportManager.EventReport(model, this,
                functionId));
    }

    /**
     * userContent is the skin id. It is stored under "skinId" next to a fixed "funcId" of 2, with
     * both values boxed into the Object map.
     */
    public void eventReport(String functionId, long userContent) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("skinId", userContent);
        params.put("funcId", 2);
        addSubscribe(EventReportManager.SkinReport(model, this, functionId,
                params));
    }
}
