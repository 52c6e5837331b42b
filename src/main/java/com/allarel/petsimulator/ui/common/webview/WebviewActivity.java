/*
 * Shows a web page in a WebView, taking the URL and title from intent extras. It enables
 * JavaScript, DOM storage and autoplay media, and adds an "AndroidWebView" bridge that lets the
 * page show toasts. The WebViewClient keeps web links in the same view and sends other links, and
 * pages starting with "mqqwpa", to external apps through ACTION_VIEW intents.
 * shouldOverrideUrlLoading and onPageStarted share mIsPageLoading and isLoadUrl to decide which of
 * them calls loadUrl. Progress from the chrome client drives the view model's progress bar, and
 * the back key walks WebView history before the default handling.
 */
package com.allarel.petsimulator.ui.common.webview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.databinding.ActivityWebviewBinding;
import com.chad.library.BR;
import com.gyf.immersionbar.ImmersionBar;

import me.goldze.mvvmhabit.base.BaseActivity;

public class WebviewActivity extends BaseActivity<ActivityWebviewBinding, WebviewViewModel> {


    private String url;

    //是否需要清除H5的历史记录，因为H5的内容的改变不会影响webView的历史记录，
    // 所以在必要的情况下清除H5的历史需要改变该标志位,让webView刷新的时候清掉历史
    private boolean needClearHistory = false;

    //自定义WebChromeClient
    public class WebChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }


    //isLoadUrl是用来标志是否已经加载了URL，如果已经加载过，就不在调用加载URL的方法。
    private boolean isLoadUrl = false;


    private String title;


    /**
     * True from onPageStarted until onPageFinished. While it is set, shouldOverrideUrlLoading lets
     * the WebView handle navigation itself.
     */
    private boolean mIsPageLoading;

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        // An empty or absent title leaves the blank title set by WebviewViewModel.initToolbar.
        if (!TextUtils.isEmpty(title)) {
            viewModel.setTitle(title);
        }
        binding.webView.loadUrl(url);

        WebSettings webSettings = binding.webView.getSettings();
        // A wide viewport with overview mode lays the page out at its own width and zooms out to
        // fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true); // 自适应屏幕
        //支持js
        webSettings.setJavaScriptEnabled(true);
        //设置适应Html5 的一些方法
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        //自动播放不需要手动点击
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        // Page scripts reach JsInterface as window.AndroidWebView. Only methods marked
        // @JavascriptInterface, here toastNativeMessage, can be called from the page.
        binding.webView.addJavascriptInterface(new JsInterface(this), "AndroidWebView");
        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //如果html里面存在多个超链接，点击后，超链接里面有二级页面的跳转（例如只是对UI有效果改变，或者进度条的加载，
                // 没有改变页面，内容等操作），也会被注入JS。需要避免重复注入。在shouldOverrideUrlLoading赋值是false,在页面开始加载时赋值为true
                isLoadUrl = false;
                // Returning false lets the WebView load the URL itself, so navigations during a
                // load skip the handling below.
                if (mIsPageLoading) {
                    return false;
                }
                //自己处理链接跳转
                if (!TextUtils.isEmpty(url) && Patterns.WEB_URL.matcher(url.toString()).matches()) {
                    // isLoadUrl was cleared above, so this branch always loads the URL and sets
                    // the flag. The set flag makes onPageStarted skip its own loadUrl for this
                    // navigation.
                    if (!isLoadUrl) {
                        isLoadUrl = true;
                        view.loadUrl(url);
                    }
                } else {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        // If no app can handle the intent, the exception is only printed and the
                        // URL still counts as handled.
                        view.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true; // WebView consumes the url, open by another APP.
                }

                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // This callback also fires for subresources, so only a main frame error stops the
                // page.
                if (request.isForMainFrame()) {
                    view.stopLoading();
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Ends the loading window, so later link clicks go through the custom handling in
                // shouldOverrideUrlLoading again.
                mIsPageLoading = false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mIsPageLoading = true;
                // Pages whose URL starts with "mqqwpa" are stopped in the WebView and handed to an
                // external activity. super.onPageStarted is not called for them.
                if (!TextUtils.isEmpty(url) && url.startsWith("mqqwpa")) {
                    view.stopLoading();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        WebviewActivity.this.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Loads the URL only when no load has been marked. The flag stays set until
                    // the next shouldOverrideUrlLoading clears it.
                    if (!isLoadUrl) {
                        isLoadUrl = true;
                        view.loadUrl(url);
                    }
                    super.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                // needClearHistory acts once: the first history update after it is set clears the
                // back stack and resets the flag.
                if (needClearHistory) {
                    needClearHistory = false;
                    binding.webView.clearHistory();
                }
            }
        });

        // This resolves to the inner WebChromeClient subclass declared above, so onReceivedTitle
        // goes through its pass-through override.
        binding.webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // 显示加载进度
                if (newProgress == 100) {
                    viewModel.showProgress.set(false);
                } else {
                    viewModel.showProgress.set(true);
                    binding.progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });

    }


    //JS运行在安卓APP本地的类
    private class JsInterface {
        private Context mContext;

        public JsInterface(Context context) {
            this.mContext = context;
        }

        //JS可以调用到的本地方法，显示一条Toast
        @JavascriptInterface
        public void toastNativeMessage(String message) {
            // The toast is shown with the application context.
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        }
    }


    //进行返回键的监听，并判断当前WebView能否返回，如果可以就返回上一个页面。
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Only an ACTION_DOWN back press with WebView history is consumed. Otherwise the
            // default key handling runs.
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_webview;
    }


}
