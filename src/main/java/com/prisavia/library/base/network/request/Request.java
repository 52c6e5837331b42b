/*
 * Holds one API call's input parameter, its API and its HTTP settings, and runs the call through
 * HttpCore on an Executor. excute lazily creates the API and the HTTP client, resolves the
 * RequestURL unless the request is asynchronous, then hands itself to a fresh HttpCore along with
 * the cache policy and listener. isbusy blocks further excute calls until setIsbusy(false) is
 * called. stop sets stopHttp before stopping the current HttpCore, and the cache lookups key
 * HttpCacheManager by the RequestURL's toString dump.
 */
package com.prisavia.library.base.network.request;

import com.prisavia.library.base.cache.HttpCacheManager;
import com.prisavia.library.base.network.API;
import com.prisavia.library.base.network.HttpCachePolicy;
import com.prisavia.library.base.network.HttpCore;
import com.prisavia.library.base.network.listener.HttpListener;
import com.prisavia.library.base.network.utils.HttpFactory;
import com.prisavia.library.base.pools.ThreadPoolFactory;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.protocol.HttpContext;

public abstract class Request<P, T> {
    protected T bean;
    private Executor executor;
    protected API<P, T> mApi;
    protected P parameter;

    /**
     * 是否异步结果，默认为false
     */
    protected boolean asyncRequest;

    protected boolean isbusy;

    private HttpCore<P, T> mRequest = null;
    private AbstractHttpClient mHttpClient = null;
    private HttpContext mHttpContext = null;

    private RequestURL mRequestURL = null;

    /**
     * 用来标识是否中断http请求
     */
    private AtomicBoolean stopHttp = new AtomicBoolean();

    {
        stopHttp.set(false);
        asyncRequest = false;
        isbusy = false;
    }

    /**
     * 表示当前使用的缓存策略
     */
    private HttpCachePolicy mHttpCachePolicy = HttpCachePolicy.Cache_Policy_NeverUseCache;

    /**
     * 设置执行请求的Executor
     *
     * @param executor
     */
    public void setExecutor(Executor executor) {
        this.executor = executor;
    }

    public boolean isStopHttp() {
        return stopHttp.get();
    }

    public void setStopHttp(boolean stopHttp) {
        this.stopHttp.set(stopHttp);
    }

    /**
     * 中断HTTP请求，这个方法是主动请求的
     */
    public void stop() {
        // Does nothing before the first excute or setRequest, because there is no HttpCore to stop
        // yet.
        if (mRequest != null) {
            stopHttp.set(true);
            mRequest.stop();
        }
    }

    public void excute(HttpListener<T> listener) {
        // A call made while busy is dropped and its listener is never used; nothing here clears
        // isbusy, so it stays set until setIsbusy(false).
        if (isbusy)
            return;
        isbusy = true;
        stopHttp.set(false);

        if (mApi == null) {
            mApi = createAPI();
        }

        // For asynchronous requests the URL is not parsed here; a URL left from an earlier call is
        // kept, otherwise getReuqestURL parses it on first use.
        if (!isAsyncRequest()) {
            mRequestURL = mApi.parseIn(parameter);
        }

        if (mHttpClient == null) {
            mHttpClient = createHttpClient();
        }

        // A new HttpCore is built on every call, while the HTTP client and context are reused
        // across calls.
        mRequest = new HttpCore<>(mHttpClient, mHttpContext, mHttpCachePolicy, listener);
        if (executor == null) {
            executor = ThreadPoolFactory.defaultInstance();
        }
        //execute
        mRequest.executeOnExecutor(executor, this);
    }

    protected AbstractHttpClient createHttpClient() {
        return (AbstractHttpClient) HttpFactory.createHttpClient();
    }

    public void setRequest(HttpCore<P, T> request) {
        this.mRequest = request;
    }

    public abstract API<P, T> createAPI();

    public void setHttpContext(HttpContext httpContext) {
        this.mHttpContext = httpContext;
    }

    public HttpCachePolicy getHttpCachePolicy() {
        return mHttpCachePolicy;
    }

    /**
     * 设置缓存策略
     */
    public void setHttpCachePolicy(HttpCachePolicy httpCachePolicy) {
        this.mHttpCachePolicy = httpCachePolicy;
    }

    /*
     * 获取请求信息
     */
    public RequestURL getReuqestURL() {
        // Parses once and caches the result, so later parameter changes only show if a synchronous
        // excute parses again.
        if (mRequestURL == null) {
            mRequestURL = getApi().parseIn(parameter);
        }
        return mRequestURL;
    }

    /*
     * 返回输出参数
     */
    public T getBean() {
        return bean;
    }

    /*
     * 返回输入参数
     */
    public P getParameter() {
        return parameter;
    }

    public API<P, T> getApi() {
        if (mApi == null) {
            mApi = createAPI();
        }

        return mApi;
    }

    public void setIsbusy(boolean isbusy) {
        this.isbusy = isbusy;
    }

    public boolean isAsyncRequest() {
        return asyncRequest;
    }

    public void setAsyncRequest(boolean asyncRequest) {
        this.asyncRequest = asyncRequest;
    }

    public boolean hasCached() {
        // The key is the whole toString dump, so the same URL with a different POST body maps to a
        // different cache entry.
        return HttpCacheManager.getInstance().getCache(getReuqestURL().toString()) != null;
    }

    public byte[] getCache() {
        return HttpCacheManager.getInstance().getCache(getReuqestURL().toString());
    }
}
