/*
 * Backs the about screen. The constructor sets the shared toolbar to show only a back button and a
 * title, and fills versionStr with "V" followed by the installed version name for the layout to
 * show. The two commands each open the in-app web view activity, passing the page address and its
 * title in a bundle under the "url" and "title" keys.
 */
package com.allarel.petsimulator.ui.mine.about;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.allarel.petsimulator.data.DataRepository;
import com.allarel.petsimulator.ui.base.ToolbarViewModel;
import com.allarel.petsimulator.ui.common.webview.WebviewActivity;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.Utils;

public class AboutViewModel extends ToolbarViewModel<DataRepository> {

    //封装一个界面发生改变的观察者
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Set once in the constructor; the layout shows it as text.
     */
    public ObservableField<String> versionStr = new ObservableField<>();
    //用户协议
    public BindingCommand userClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // The web view screen gets the page to load and its title only through this bundle, so
            // these key names must stay as they are.
            bundle.putString("url", "http://cdn.petapp.example/v8ds/static/v8-clause.html");
            bundle.putString("title", "用户协议");
            startActivity(WebviewActivity.class, bundle);
        }
    });
    //隐私政策
    public BindingCommand privacyClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("url", "http://cdn.petapp.example/v8ds/static/v8-privacy.html");
            bundle.putString("title", "隐私政策");
            startActivity(WebviewActivity.class, bundle);
        }
    });
    public AboutViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
        initToolbar();
        versionStr.set("V" + getCurAppVersionName());
    }

    public void initToolbar() {
        //设置标题
        setLeftVisible(View.VISIBLE);
        setRightTextVisible(View.GONE);
        setRightIconVisible(View.GONE);
        setTitleText("关于我们");
    }

    /**
     * 得到当前app版本名称
     */
    private String getCurAppVersionName() {
        PackageManager packageManager = Utils.getContext().getPackageManager();
        try {
            // Flag 0 asks for no extra package details, since only versionName is read. If the
            // lookup throws NameNotFoundException, the method returns null.
            PackageInfo packInfo = packageManager.getPackageInfo(Utils.getContext().getPackageName(), 0);
            String version = packInfo.versionName;
            return version;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Groups the events the activity observes under uc. SingleLiveEvent hands each value to
     * observers once rather than replaying it.
     */
    public class UIChangeObservable {
        //进入选中
        public SingleLiveEvent<Boolean> enterEvent = new SingleLiveEvent<>();
    }
}
