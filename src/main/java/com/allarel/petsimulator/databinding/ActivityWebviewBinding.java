/*
 * Gives typed access to the views of activity_webview (the included toolbar's own binding, the
 * progress bar and the WebView) and holds its WebviewViewModel variable. Static factories inflate
 * or bind the layout and return the concrete binding for it. setViewModel is left to that subclass
 * so it can schedule the rebind.
 */
package com.allarel.petsimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.ui.common.webview.WebviewViewModel;

/**
 * Binding for activity_webview: the toolbar include, the loading bar and the page.
 */
public abstract class ActivityWebviewBinding extends ViewDataBinding {
    /**
     * A nested binding, not a plain view: the subclass passes the toolbar view model to it and
     * forwards invalidation, pending checks and the lifecycle owner.
     */
    @NonNull
    public final LayoutToolbarBinding include;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final WebView webView;

    @Bindable
    protected WebviewViewModel mViewModel;

    protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LayoutToolbarBinding include, ProgressBar progressBar, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    public abstract void setViewModel(@Nullable WebviewViewModel viewModel);

    @Nullable
    public WebviewViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, the caller must attach the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebviewBinding bind(@NonNull View view) {
        return (ActivityWebviewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_webview);
    }
}
