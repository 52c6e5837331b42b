/*
 * Supplies a RecyclerView with the newest record rows, at most 20, each wrapped as a
 * MainIndex3ItemViewModel. getRecord subscribes to the repository's record Flowable on the io
 * scheduler and rebuilds observableList on the main thread for each emitted list. deleteAllRecord
 * clears the stored records through RxJavaUtil and only logs the outcome.
 */
package com.allarel.petsimulator.ui.main.mainindex3;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.data.DataRepository;
import com.allarel.petsimulator.room.record.RecordData;
import com.allarel.petsimulator.utils.RxJavaUtil;
import com.chad.library.BR;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.KLog;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class MainIndex3Model extends BaseViewModel<DataRepository> {

    //观察列表
    public ObservableList<MainIndex3ItemViewModel> observableList = new ObservableArrayList<>();

    //给RecyclerView添加ObservableList
    public ItemBinding<MainIndex3ItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_mainindex3);

    //封装一个界面发生改变的观察者
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Adapter instance exposed for the binding layer.
     */
    public BindingRecyclerViewAdapter adapter = new BindingRecyclerViewAdapter<>();

    public MainIndex3Model(@NonNull Application application, DataRepository dataRepository) {
        super(application, dataRepository);
    }

    public class UIChangeObservable {

    }

    public void getRecord(){
        // The subscription is registered through addSubscribe, so it stays attached to this view
        // model. Errors are swallowed and leave the current list unchanged.
        addSubscribe(getRoomRecord().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<RecordData>>() {
            @Override
            public void accept(List<RecordData> datas) throws Exception {
                // The list is cleared first, so each emission replaces the shown items instead of
                // appending to them.
                observableList.clear();
                int listSize = datas.size();
                // Only the latest 20 records are shown, newest first (rows come oldest first).
                if(listSize>20){
                    listSize = 20;
                }
                for (int i = 0; i < listSize; i++) {
                    // Items are read from the end of the list. Example: with 25 rows (indices
                    // 0–24), i=0 takes row 24 and i=19 takes row 5, so rows 0–4 are never shown.
                    MainIndex3ItemViewModel itemViewModel = new MainIndex3ItemViewModel(MainIndex3Model.this, datas.get(datas.size() - 1 - i));
                    observableList.add(itemViewModel);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        }));
    }

    public Flowable<List<RecordData>> getRoomRecord(){
        // An identity map that passes the repository's list through unchanged.
        return model.getRecord().map(new Function<List<RecordData>, List<RecordData>>() {
            @Override
            public List<RecordData> apply(List<RecordData> datas){
                return datas;
            }
        });
    }

    public void deleteAllRecord(){
        RxJavaUtil.run(new RxJavaUtil.OnRxAndroidListener<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                // The deletion runs in doInBackground. The true it returns is only logged in
                // onFinish, and errors are ignored.
                model.deleteAllRecord();
                return true;
            }

            @Override
            public void onFinish(Boolean result) {
                KLog.d("delete data result :"+result);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
