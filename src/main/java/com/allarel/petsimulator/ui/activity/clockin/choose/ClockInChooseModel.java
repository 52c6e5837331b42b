/*
 * Backs the choose page with a bindable list of skin items allowing a single selection, a
 * scrolling list of exchange entries, and two commands for going back and claiming a skin. setData
 * rebuilds both lists. Each cover URL is cdnPrefix plus the skin path, and each item gets a click
 * command that moves the selection highlight. lastSelectedIndex is the only record of the chosen
 * skin. chooseSkin reads it, reports the claim, and posts a ClockInSwitchPageEvent over RxBus,
 * which ClockInModel turns into the detail page. Both the click and claim reports go through the
 * two eventReport overloads, which add their requests as subscriptions of this view model.
 */
package com.allarel.petsimulator.ui.activity.clockin.choose;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.bean.ClockInSwitchPageEvent;
import com.allarel.petsimulator.bean.FakeExchangeBean;
import com.allarel.petsimulator.bean.IndexTabBean;
import com.allarel.petsimulator.bean.SkinBean;
import com.allarel.petsimulator.data.DataRepository;
import com.allarel.petsimulator.manager.EventReportManager;
import com.chad.library.BR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ClockInChooseModel extends BaseViewModel<DataRepository> {

    public final ObservableList<ItemClockInChoose> observableList = new ObservableArrayList<>();
    public final ItemBinding<ItemClockInChoose> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_clock_in_choose);

    /**
     * Index into observableList of the highlighted item, or -1 when nothing is chosen; it is reset
     * on each rebuild so it never points into an old list.
     */
    private int lastSelectedIndex = -1;

    public ObservableArrayList<FakeExchangeBean> verticalScrollData = new ObservableArrayList<>();

    public BindingCommand<Object> onBackClickCommand = new BindingCommand<>(this::finish);

    public BindingCommand<Object> onGetItClickCommand = new BindingCommand<>(this::chooseSkin);

    public ClockInChooseModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    /**
     * Replaces the contents of both lists, so a second call does not duplicate items. Null
     * lists are skipped.
     */
    public void setData(List<FakeExchangeBean> fakeExchangeBeans, List<SkinBean> skinBeans, String cdnPrefix) {
        if (skinBeans != null) {
            observableList.clear();
            lastSelectedIndex = -1;
            for (SkinBean skinBean : skinBeans) {
                ItemClockInChoose item = new ItemClockInChoose(this);
                item.skinBean = skinBean;
                // Plain string concatenation: a prefix P/ and a skin path a.png give P/a.png.
                item.coverUrl = cdnPrefix + skinBean.getSkinPath();
                // The tab index is mapped through IndexTabBean to the tab's display name, which
                // appears as the game name on the card.
                item.gameName.set(IndexTabBean.getTabByTabIndex(skinBean.getTabIndex()).getTabName());
                item.itemName.set(skinBean.getSkinName());
                item.onItemClickCommand = new BindingCommand<>(() -> {
                    // The index is looked up at click time, because the item is added to the list
                    // only after this command is built.
                    int index = observableList.indexOf(item);
                    // With item 2 selected and item 5 clicked, item 2 is unhighlighted;
                    // re-clicking item 2 skips this step, so it stays highlighted.
                    if (lastSelectedIndex >= 0 && lastSelectedIndex < observableList.size() &&
                            index != lastSelectedIndex) {
                        observableList.get(lastSelectedIndex).isSelected.set(false);
                    }
                    lastSelectedIndex = observableList.indexOf(item);
                    // An index of -1 means the item is no longer in the list, so nothing is
                    // highlighted and the selection is cleared.
                    if (lastSelectedIndex != -1) {
                        item.isSelected.set(true);
                    }

                    // 打卡选择埋点
                    eventReport("1060420");
                    // Each click sends two reports with the same code: a plain event, then a skin
                    // report carrying this item's skin id.
                    eventReport("1060420", item.skinBean.getSkinId());
                });
                observableList.add(item);
            }
        }
        if (fakeExchangeBeans != null) {
            // The list is cleared before adding, so a repeated setData replaces the scroll entries
            // instead of appending to them.
            verticalScrollData.clear();
            verticalScrollData.addAll(fakeExchangeBeans);
        }
    }

    private void chooseSkin() {
        // A claim needs a valid selection; otherwise a toast asks the user to pick a skin and
        // nothing is posted.
        if (lastSelectedIndex >= 0 && lastSelectedIndex < observableList.size()) {
            // 打卡领取埋点
            eventReport("1060421");
            eventReport("1060421", observableList.get(lastSelectedIndex).skinBean.getSkinId());

            ItemClockInChoose item = observableList.get(lastSelectedIndex);
            ClockInSwitchPageEvent event = new ClockInSwitchPageEvent();
            event.setSkinBean(item.skinBean);
            event.setDetail(true);
            // A copy is passed so the event's list is separate from the bound list, which setData
            // may later clear.
            event.setFakeExchangeBeans(new ArrayList<>(verticalScrollData));
            RxBus.getDefault().post(event);
        } else {
            ToastUtils.showShort("选择一个喜欢的皮肤吧~");
        }
    }

    /**
     * 事件上报
     */
    public void eventReport(String bsCode) {
        addSubscribe(EventReportManager.EventReport(model, this, bsCode));
    }

    /**
     * 事件上报
     */
    public void eventReport(String bsCode, long skinId) {
        // Each skin report from this page sends the skin id together with the fixed funcId 3.
        Map<String, Object> params = new HashMap<>();
        params.put("skinId", skinId);
        params.put("funcId", 3);
        addSubscribe(EventReportManager.SkinReport(model, this, bsCode, params));
    }

    public static class ItemClockInChoose extends ItemViewModel<ClockInChooseModel> {

        public SkinBean skinBean;

        public int coverRad = 7;

        public String coverUrl;

        public ObservableField<String> gameName = new ObservableField<>();
        public ObservableField<String> itemName = new ObservableField<>();
        public ObservableBoolean isSelected = new ObservableBoolean(false);

        /**
         * Assigned per item by setData after construction, so it is null until setData builds the
         * item.
         */
        public BindingCommand<Object> onItemClickCommand;

        public ItemClockInChoose(@NonNull ClockInChooseModel viewModel) {
            super(viewModel);
        }
    }
}
