/*
 * Runs one HTTP call as an AsyncTask. doInBackground resolves an API and a RequestURL from its
 * arguments, answers from HttpCacheManager when the cache policy allows, and otherwise runs a GET,
 * form POST or JSON POST on the given Apache client, handing the response bytes to api.parseOut.
 * Every outcome travels back through publishProgress with one of the HTTP_* codes as its first
 * value, and onProgressUpdate passes it on the UI thread to the listener's onStart, onPreSuccess,
 * onSuccess, onFailure or onCancel. Each catch path clears the request's busy flag, aborts the
 * request and prunes expired connections before it may fall back to cached bytes. stop() can run
 * from another thread and aborts the in-flight request through the shared requestBase field.
 */
package com.prisavia.library.base.network;

import android.os.AsyncTask;
import android.util.Log;

import com.prisavia.library.base.cache.HttpCacheManager;
import com.prisavia.library.base.network.exception.Http3xxException;
import com.prisavia.library.base.network.exception.Http4xxException;
import com.prisavia.library.base.network.exception.Http5xxException;
import com.prisavia.library.base.network.exception.HttpError;
import com.prisavia.library.base.network.exception.HttpErrorObject;
import com.prisavia.library.base.network.exception.HttpException;
import com.prisavia.library.base.network.exception.HttpResultErrorException;
import com.prisavia.library.base.network.listener.HttpCancelListener;
import com.prisavia.library.base.network.listener.HttpListener;
import com.prisavia.library.base.network.listener.HttpPreListener;
import com.prisavia.library.base.network.request.Request;
import com.prisavia.library.base.network.request.RequestURL;
import com.prisavia.library.base.network.utils.HttpUtil;
import com.prisavia.library.base.pools.ThreadPoolFactory;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.protocol.HttpContext;
import org.json.JSONObject;

/**
 * P and T are the parameter and result bean types of the API that does the parsing; T is what
 * onSuccess receives.
 */
public class HttpCore<P, T> extends AsyncTask<Object, Object, Object> {
    /**
     * Event codes sent as values[0] of publishProgress and matched in onProgressUpdate; values[1],
     * when present, is the payload for that event.
     */
    private final static int HTTP_START = 0x01;
    private final static int HTTP_FAILURE = 0x02;
    private final static int HTTP_SUCCESS = 0x03;
    private final static int HTTP_CANCEL = 0x04;
    private final static int HTTP_PRESUCCESS = 0x05;

    /**
     * Client and context are supplied by the caller; stop() shuts down this client's connection
     * manager, not only the connection used by this task.
     */
    private AbstractHttpClient mClient;
    private HttpContext mContext;
    /**
     * Written by doInBackground and read by stop() from another thread; it stays null until the
     * cache check has missed, so a stop() issued before then does nothing.
     */
    private HttpRequestBase requestBase = null;
    /**
     * Set in doInBackground and used by sendHttpSuccess, so sendHttpSuccess must run only after
     * one of the two argument forms has filled it.
     */
    private API<P, T> api = null;
    /**
     * Decides whether readCache answers before the network, whether mayBeWriteCache stores the
     * body, and which catch blocks fall back to the cache.
     */
    private HttpCachePolicy mCachePolicy;
    private HttpCacheManager httpCache;
    private HttpListener<T> mHttpAsyncListener;

    /**
     * A null policy becomes Cache_Policy_NeverUseCache, so such a task never reads the cache
     * first, never writes it and never falls back to it on failure.
     */
    public HttpCore(AbstractHttpClient client, HttpContext context, HttpCachePolicy policy, HttpListener<T> l) {
        this.mClient = client;
        this.mContext = context;
        this.mCachePolicy = policy;
        if (mCachePolicy == null) {
            mCachePolicy = HttpCachePolicy.Cache_Policy_NeverUseCache;
        }
        this.httpCache = HttpCacheManager.getInstance();
        this.mHttpAsyncListener = l;
    }

    /**
     * Accepts either (Request) or (API, Request) and always returns null; every result reaches the
     * listener through publishProgress, not through the AsyncTask result.
     */
    @Override
    protected Object doInBackground(Object... params) {
        byte[] result = null;
        Request<P, T> mRequest = null;
        RequestURL url = null;
        // Start time for the three timing logs: preparation, network and parse.
        long start = System.currentTimeMillis();
        // Request form: the API comes from the request itself, and the URL is the request's stored
        // one unless the branch below replaces it.
        if (params[0] instanceof Request<?, ?>) {
            mRequest = (Request<P, T>) params[0];
            this.api = (API<P, T>) mRequest.getApi();
            url = mRequest.getReuqestURL();
            // For async requests the stored URL is ignored and rebuilt by parseIn from the
            // request's parameter.
            if (mRequest.isAsyncRequest()) {
                url = mRequest.getApi().parseIn(mRequest.getParameter());
            }
            publishProgress(HTTP_START, null);
        }

        // API form: params[1] is cast to Request and may be null, in which case sendHttpSuccess
        // parses without a bean. The URL comes from parseIn(null).
        if (params[0] instanceof API<?, ?>) {
            this.api = (API<P, T>) params[0];
            mRequest = (Request<P, T>) params[1];
            url = api.parseIn(null);
            publishProgress(HTTP_START, null);
        }

        // Reached when params[0] matched neither form (no onStart was sent) or parseIn returned
        // null (onStart was already sent). The busy flag is left unchanged on this path.
        if (this.api == null || url == null) {
            publishProgress(HTTP_FAILURE, HttpError.getError(257));
            return null;
        }
        // 优先判断是否需要缓存数据
        if ((result = readCache(url)) != null) {
            // A cache hit skips the network entirely; a parse error on the cached bytes is
            // reported with the exception's error JSON, or code 512 when it carries none.
            try {
                sendHttpSuccess(mRequest, result);
            } catch (HttpResultErrorException e) {
                JSONObject errorObj = e.getErrorJSON();
                publishProgress(HTTP_FAILURE, errorObj == null ? HttpError.getError(512) : errorObj);
            }
            // The cache-hit path builds no HTTP request, so clearing the busy flag is its only
            // cleanup.
            if (mRequest != null) {
                mRequest.setIsbusy(false);
            }
            return null;
        }
        // JSON is checked before plain POST, so a URL that reports both is sent with the JSON
        // entity.
        if (url.isPostJson()) {
            requestBase = createHttpPostJson(url);
        } else if (url.isPost()) {
            requestBase = createHttpPost(url);
        } else {
            requestBase = createHttpGet(url);
        }
        try {
            // start1 and start2 split the elapsed time into preparation, network and parse phases
            // for the debug log.
            long start1 = System.currentTimeMillis();
            Log.d("prisavia", "prepare work spend time = 【" + (start1 - start) + "ms】");
            // Blocks on this worker thread; an abort from stop() or a network failure surfaces
            // here as one of the exceptions caught below.
            HttpResponse response = mClient.execute(requestBase, mContext);
            long start2 = System.currentTimeMillis();
            Log.d("prisavia", "net work spend time = 【" + (start2 - start1) + "ms】");
            // result keeps these bytes, so a catch block entered after this point, for example
            // from parseOut, still sees them.
            result = HttpUtil.entityTobyte(response);
            // A stopped request still has its body read, but no success is delivered and nothing
            // is cached; only the cleanup after the try runs.
            if (mRequest != null && !mRequest.isStopHttp()) {
                sendHttpSuccess(mRequest, result);
                Log.d("prisavia", "parse work spend time = 【" + (System.currentTimeMillis() - start2) + "ms】");
                // Runs only after sendHttpSuccess returned without throwing, so a body that
                // parseOut rejected is never written to the cache.
                mayBeWriteCache(url, result);
            }
        } catch (Http3xxException e1) {
            e1.printStackTrace();
            if (mRequest != null) {
                mRequest.setIsbusy(false);
            }
            // Aborting releases the connection this request held so the client can reuse it; the
            // isAborted check stops a second abort after stop() already ran.
            if (requestBase != null && !requestBase.isAborted()) {
                requestBase.abort();
            }
            // Drops pooled connections whose keep-alive has run out, so the next request does not
            // pick up a stale socket.
            mClient.getConnectionManager().closeExpiredConnections();
            // The cache key is url.toString(), the same key readCache and mayBeWriteCache use.
            if (mCachePolicy == HttpCachePolicy.Cache_Policy_UseCacheWhenFailed
                    || mCachePolicy == HttpCachePolicy.Cache_Policy_UseCacheWhenServerError) {
                result = httpCache.getCache(url.toString());
            }
            // Cached bytes are delivered as a normal success, and the listener is not told that
            // the network call failed.
            if (result != null) {
                try {
                    sendHttpSuccess(mRequest, result);
                } catch (HttpResultErrorException e) {
                    JSONObject errorObj = e.getErrorJSON();
                    publishProgress(HTTP_FAILURE, errorObj == null ? HttpError.getError(512) : errorObj);
                }
            } else {
                // A stopped request with no cached bytes sends onCancel only to an
                // HttpCancelListener; any other listener gets no event at all for that request.
                if (mRequest != null && mRequest.isStopHttp()) {
                    if (mHttpAsyncListener instanceof HttpCancelListener) {
                        publishProgress(HTTP_CANCEL);
                        return null;
                    }
                } else {
                    // The same code 272 is also used by the generic HttpException block below.
                    publishProgress(HTTP_FAILURE, HttpError.getError(272));
                }
            }
            return null;
        } catch (Http4xxException e1) {
            e1.printStackTrace();
            if (mRequest != null) {
                mRequest.setIsbusy(false);
            }
            if (requestBase != null && !requestBase.isAborted()) {
                requestBase.abort();
            }
            mClient.getConnectionManager().closeExpiredConnections();
            if (mCachePolicy == HttpCachePolicy.Cache_Policy_UseCacheWhenFailed
                    || mCachePolicy == HttpCachePolicy.Cache_Policy_UseCacheWhenServerError) {
                result = httpCache.getCache(url.toString());
            }
            if (result != null) {
                try {
                    sendHttpSuccess(mRequest, result);
                } catch (HttpResultErrorException e) {
                    JSONObject errorObj = e.getErrorJSON();
                    publishProgress(HTTP_FAILURE, errorObj == null ? HttpError.getError(512) : errorObj);
                }
            } else {
                if (mRequest != null && mRequest.isStopHttp()) {
                    if (mHttpAsyncListener instanceof HttpCancelListener) {
                        publishProgress(HTTP_CANCEL);
                        return null;
                    }
                } else {
                    publishProgress(HTTP_FAILURE, HttpError.getError(273));
                }
            }
            return null;
        } catch (Http5xxException e1) {
            e1.printStackTrace();
            if (mRequest != null) {
                mRequest.setIsbusy(false);
            }
            if (requestBase != null && !requestBase.isAborted()) {
                requestBase.abort();
            }
            mClient.getConnectionManager().closeExpiredConnections();
            if (mCachePolicy == HttpCachePolicy.Cache_Policy_UseCacheWhenFailed
                    || mCachePolicy == HttpCachePolicy.Cache_Policy_UseCacheWhenServerError) {
                result = httpCache.getCache(url.toString());
            }
            if (result != null) {
                try {
                    sendHttpSuccess(mRequest, result);
                } catch (HttpResultErrorException e) {
                    JSONObject errorObj = e.getErrorJSON();
                    publishProgress(HTTP_FAILURE, errorObj == null ? HttpError.getError(512) : errorObj);
                }
            } else {
                if (mRequest != null && mRequest.isStopHttp()) {
                    if (mHttpAsyncListener instanceof HttpCancelListener) {
                        publishProgress(HTTP_CANCEL);
                        return null;
                    }
                } else {
                    publishProgress(HTTP_FAILURE, HttpError.getError(274));
                }
            }
            return null;
        } catch (HttpException e1) {
            e1.printStackTrace();
            if (mRequest != null) {
                mRequest.setIsbusy(false);
            }
            if (requestBase != null && !requestBase.isAborted()) {
                requestBase.abort();
            }
            mClient.getConnectionManager().closeExpiredConnections();
            if (mCachePolicy == HttpCachePolicy.Cache_Policy_UseCacheWhenFailed
                    || mCachePolicy == HttpCachePolicy.Cache_Policy_UseCacheWhenServerError) {
                result = httpCache.getCache(url.toString());
            }
            if (result != null) {
                try {
                    sendHttpSuccess(mRequest, result);
                } catch (HttpResultErrorException e) {
                    JSONObject errorObj = e.getErrorJSON();
                    publishProgress(HTTP_FAILURE, errorObj == null ? HttpError.getError(512) : errorObj);
                }
            } else {
                if (mRequest != null && mRequest.isStopHttp()) {
                    if (mHttpAsyncListener instanceof HttpCancelListener) {
                        publishProgress(HTTP_CANCEL);
                        return null;
                    }
                } else {
                    publishProgress(HTTP_FAILURE, HttpError.getError(272));
                }
            }
            return null;
        } catch (HttpResultErrorException e1) {
            e1.printStackTrace();
            if (mRequest != null) {
                mRequest.setIsbusy(false);
            }
            if (requestBase != null && !requestBase.isAborted()) {
                requestBase.abort();
            }
            mClient.getConnectionManager().closeExpiredConnections();
            // A parse error falls back to the cache only under UseCacheWhenFailed, not under
            // UseCacheWhenServerError.
            if (mCachePolicy == HttpCachePolicy.Cache_Policy_UseCacheWhenFailed) {
                result = httpCache.getCache(url.toString());
            }
            if (result != null) {
                try {
                    sendHttpSuccess(mRequest, result);
                } catch (HttpResultErrorException e) {
                    JSONObject errorObj = e.getErrorJSON();
                    publishProgress(HTTP_FAILURE, errorObj == null ? HttpError.getError(512) : errorObj);
                }
            } else {
                if (mRequest != null && mRequest.isStopHttp()) {
                    if (mHttpAsyncListener instanceof HttpCancelListener) {
                        publishProgress(HTTP_CANCEL);
                        return null;
                    }
                } else {
                    publishProgress(HTTP_FAILURE, HttpError.getError(256));
                }
            }
            return null;
        } catch (UnknownHostException e1) {
            e1.printStackTrace();
            if (mRequest != null) {
                mRequest.setIsbusy(false);
            }
            if (requestBase != null && !requestBase.isAborted()) {
                requestBase.abort();
            }
            mClient.getConnectionManager().closeExpiredConnections();
            if (mCachePolicy == HttpCachePolicy.Cache_Policy_UseCacheWhenFailed) {
                result = httpCache.getCache(url.toString());
            }
            if (result != null) {
                try {
                    sendHttpSuccess(mRequest, result);
                } catch (HttpResultErrorException e) {
                    JSONObject errorObj = e.getErrorJSON();
                    publishProgress(HTTP_FAILURE, errorObj == null ? HttpError.getError(512) : errorObj);
                }
            } else {
                if (mRequest != null && mRequest.isStopHttp()) {
                    if (mHttpAsyncListener instanceof HttpCancelListener) {
                        publishProgress(HTTP_CANCEL);
                        return null;
                    }
                } else {
                    publishProgress(HTTP_FAILURE, HttpError.getError(258));
                }
            }
            return null;
        } catch (HttpHostConnectException e1) {
            e1.printStackTrace();
            if (mRequest != null) {
                mRequest.setIsbusy(false);
            }
            if (requestBase != null && !requestBase.isAborted()) {
                requestBase.abort();
            }
            mClient.getConnectionManager().closeExpiredConnections();
            if (mCachePolicy == HttpCachePolicy.Cache_Policy_UseCacheWhenFailed) {
                result = httpCache.getCache(url.toString());
            }
            if (result != null) {
                try {
                    sendHttpSuccess(mRequest, result);
                } catch (HttpResultErrorException e) {
                    JSONObject errorObj = e.getErrorJSON();
                    publishProgress(HTTP_FAILURE, errorObj == null ? HttpError.getError(512) : errorObj);
                }
            } else {
                if (mRequest != null && mRequest.isStopHttp()) {
                    if (mHttpAsyncListener instanceof HttpCancelListener) {
                        publishProgress(HTTP_CANCEL);
                        return null;
                    }
                } else {
                    publishProgress(HTTP_FAILURE, HttpError.getError(258));
                }
            }
            return null;
        } catch (ConnectTimeoutException e1) {
            e1.printStackTrace();
            if (mRequest != null) {
                mRequest.setIsbusy(false);
            }
            if (requestBase != null && !requestBase.isAborted()) {
                requestBase.abort();
            }
            mClient.getConnectionManager().closeExpiredConnections();
            if (mCachePolicy == HttpCachePolicy.Cache_Policy_UseCacheWhenFailed) {
                result = httpCache.getCache(url.toString());
            }
            if (result != null) {
                try {
                    sendHttpSuccess(mRequest, result);
                } catch (HttpResultErrorException e) {
                    JSONObject errorObj = e.getErrorJSON();
                    publishProgress(HTTP_FAILURE, errorObj == null ? HttpError.getError(512) : errorObj);
                }
            } else {
                if (mRequest != null && mRequest.isStopHttp()) {
                    if (mHttpAsyncListener instanceof HttpCancelListener) {
                        publishProgress(HTTP_CANCEL);
                        return null;
                    }
                } else {
                    publishProgress(HTTP_FAILURE, HttpError.getError(259));
                }
            }
            return null;
        } catch (SocketTimeoutException e1) {
            e1.printStackTrace();
            if (mRequest != null) {
                mRequest.setIsbusy(false);
            }
            if (requestBase != null && !requestBase.isAborted()) {
                requestBase.abort();
            }
            mClient.getConnectionManager().closeExpiredConnections();
            if (mCachePolicy == HttpCachePolicy.Cache_Policy_UseCacheWhenFailed) {
                result = httpCache.getCache(url.toString());
            }
            if (result != null) {
                try {
                    sendHttpSuccess(mRequest, result);
                } catch (HttpResultErrorException e) {
                    JSONObject errorObj = e.getErrorJSON();
                    publishProgress(HTTP_FAILURE, errorObj == null ? HttpError.getError(512) : errorObj);
                }
            } else {
                if (mRequest != null && mRequest.isStopHttp()) {
                    if (mHttpAsyncListener instanceof HttpCancelListener) {
                        publishProgress(HTTP_CANCEL);
                        return null;
                    }
                } else {
                    publishProgress(HTTP_FAILURE, HttpError.getError(260));
                }
            }
            return null;
        } catch (ClientProtocolException e1) {
            e1.printStackTrace();
            if (mRequest != null) {
                mRequest.setIsbusy(false);
            }
            if (requestBase != null && !requestBase.isAborted()) {
                requestBase.abort();
            }
            mClient.getConnectionManager().closeExpiredConnections();
            if (mCachePolicy == HttpCachePolicy.Cache_Policy_UseCacheWhenFailed) {
                result = httpCache.getCache(url.toString());
            }
            if (result != null) {
                try {
                    sendHttpSuccess(mRequest, result);
                } catch (HttpResultErrorException e) {
                    JSONObject errorObj = e.getErrorJSON();
                    publishProgress(HTTP_FAILURE, errorObj == null ? HttpError.getError(512) : errorObj);
                }
            } else {
                if (mRequest != null && mRequest.isStopHttp()) {
                    if (mHttpAsyncListener instanceof HttpCancelListener) {
                        publishProgress(HTTP_CANCEL);
                        return null;
                    }
                } else {
                    publishProgress(HTTP_FAILURE, HttpError.getError(258));
                }
            }
            return null;
        } catch (IOException e1) {
            e1.printStackTrace();
            if (mRequest != null) {
                mRequest.setIsbusy(false);
            }
            if (requestBase != null && !requestBase.isAborted()) {
                requestBase.abort();
            }
            mClient.getConnectionManager().closeExpiredConnections();
            if (mCachePolicy == HttpCachePolicy.Cache_Policy_UseCacheWhenFailed) {
                result = httpCache.getCache(url.toString());
            }
            if (result != null) {
                try {
                    sendHttpSuccess(mRequest, result);
                } catch (HttpResultErrorException e) {
                    JSONObject errorObj = e.getErrorJSON();
                    publishProgress(HTTP_FAILURE, errorObj == null ? HttpError.getError(512) : errorObj);
                }
            } else {
                if (mRequest != null && mRequest.isStopHttp()) {
                    if (mHttpAsyncListener instanceof HttpCancelListener) {
                        publishProgress(HTTP_CANCEL);
                        return null;
                    }
                } else {
                    publishProgress(HTTP_FAILURE, HttpError.getError(261));
                }
            }
            return null;
        } catch (Exception e1) {
            e1.printStackTrace();
            // Unlike the blocks above, response bytes read before the failure are discarded here,
            // so only a cache load can lead to a success.
            result = null;
            if (mRequest != null) {
                mRequest.setIsbusy(false);
            }
            if (requestBase != null && !requestBase.isAborted()) {
                requestBase.abort();
            }
            mClient.getConnectionManager().closeExpiredConnections();
            if (mCachePolicy == HttpCachePolicy.Cache_Policy_UseCacheWhenFailed) {
                result = httpCache.getCache(url.toString());
            }
            if (result != null) {
                try {
                    sendHttpSuccess(mRequest, result);
                } catch (HttpResultErrorException e) {
                    JSONObject errorObj = e.getErrorJSON();
                    publishProgress(HTTP_FAILURE, errorObj == null ? HttpError.getError(512) : errorObj);
                }
            } else {
                if (mRequest != null && mRequest.isStopHttp()) {
                    if (mHttpAsyncListener instanceof HttpCancelListener) {
                        publishProgress(HTTP_CANCEL);
                        return null;
                    }
                } else {
                    publishProgress(HTTP_FAILURE, HttpError.getError(512));
                }
            }
            return null;
        } catch (Throwable e1) {
            // 非Exception错误：清理并通知失败后继续抛出
            if (mRequest != null) {
                mRequest.setIsbusy(false);
            }
            if (requestBase != null && !requestBase.isAborted()) {
                requestBase.abort();
            }
            // The same cleanup and fallback run for Errors as well, so the listener hears
            // something before the Throwable is rethrown.
            mClient.getConnectionManager().closeExpiredConnections();
            if (mCachePolicy == HttpCachePolicy.Cache_Policy_UseCacheWhenFailed) {
                result = httpCache.getCache(url.toString());
            }
            if (result != null) {
                try {
                    sendHttpSuccess(mRequest, result);
                } catch (HttpResultErrorException e) {
                    JSONObject errorObj = e.getErrorJSON();
                    publishProgress(HTTP_FAILURE, errorObj == null ? HttpError.getError(512) : errorObj);
                }
            } else {
                if (mRequest != null && mRequest.isStopHttp()) {
                    if (mHttpAsyncListener instanceof HttpCancelListener) {
                        // There is no return here, unlike the other blocks, so the rethrow below
                        // still happens after a cancel event.
                        publishProgress(HTTP_CANCEL);
                    }
                } else {
                    // Failure code 0 is used only for non-Exception throwables.
                    publishProgress(HTTP_FAILURE, HttpError.getError(0));
                }
            }
            // Rethrowing makes the AsyncTask's own handling see the error after the listener has
            // been told.
            throw e1;
        }

        // Normal completion, including a stopped request whose body was skipped: frees the busy
        // flag and releases the connection the same way the catch blocks do.
        if (mRequest != null) {
            mRequest.setIsbusy(false);
        }
        if (requestBase != null && !requestBase.isAborted()) {
            requestBase.abort();
        }
        mClient.getConnectionManager().closeExpiredConnections();

        return null;
    }

    /**
     * Does nothing when no HTTP request exists yet or it is already aborted; otherwise the abort
     * makes the blocking execute call in doInBackground fail.
     */
    public void stop() {
        if (requestBase != null && !requestBase.isAborted()) {
            // Runs on a separate single-thread pool, so the caller, for example the UI thread,
            // never blocks on the abort or the connection shutdown.
            ThreadPoolFactory.getSingleThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    requestBase.abort();
                    // After shutdown this client's connection manager cannot serve further
                    // requests, so the client must not be reused for new tasks afterwards.
                    mClient.getConnectionManager().shutdown();
                    cancel(true);
                }
            });
        }
    }

    /**
     * When the listener is an HttpPreListener, the raw body is published before parsing, so
     * onPreSuccess arrives before onSuccess. A parse error propagates to the caller before
     * HTTP_SUCCESS is sent, although HTTP_PRESUCCESS may already have gone out.
     */
    private void sendHttpSuccess(Request<P, T> request, byte[] result) throws HttpResultErrorException {
        if (request != null) {
            if (mHttpAsyncListener instanceof HttpPreListener) {
                sendPreSuccess(result);
            }
            // The request's bean is handed to parseOut; the else branch passes null when there is
            // no request.
            T bean = api.parseOut(request.getBean(), result);
            publishProgress(HTTP_SUCCESS, bean);
        } else {
            if (mHttpAsyncListener instanceof HttpPreListener) {
                sendPreSuccess(result);
            }
            T bean = api.parseOut(null, result);
            publishProgress(HTTP_SUCCESS, bean);
        }
    }

    /**
     * Decodes the body as UTF-8 text; a decoding failure is only printed, so onPreSuccess is
     * skipped while parsing still goes ahead.
     */
    private void sendPreSuccess(byte[] result) throws HttpResultErrorException {
        try {
            String jsonString = new String(result, "UTF-8");
            publishProgress(HTTP_PRESUCCESS, jsonString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the UI thread in publish order, so listener callbacks arrive in the order
     * doInBackground sent them.
     */
    @Override
    protected void onProgressUpdate(Object... values) {
        // values[0] is boxed as an Integer by publishProgress; converting it through its string
        // form yields the int code used by the switch.
        int index = Integer.valueOf(String.valueOf(values[0]));
        switch (index) {
            case HTTP_START:
                if (mHttpAsyncListener != null) {
                    mHttpAsyncListener.onStart();
                }
                break;

            case HTTP_FAILURE:
                if (mHttpAsyncListener != null) {
                    // A failure payload must be a JSONObject, or this cast throws on the UI
                    // thread.
                    mHttpAsyncListener.onFailure(createResult((JSONObject) values[1]));
                }
                break;

            case HTTP_SUCCESS:
                if (mHttpAsyncListener != null) {
                    mHttpAsyncListener.onSuccess((T) values[1]);
                }
                break;
            case HTTP_CANCEL:
                // Cancel is published only after the same instanceof check, and this check repeats
                // it before the cast.
                if (mHttpAsyncListener instanceof HttpCancelListener) {
                    ((HttpCancelListener) mHttpAsyncListener).onCancel();
                }
                break;
            case HTTP_PRESUCCESS:
                if (mHttpAsyncListener instanceof HttpPreListener) {
                    ((HttpPreListener) mHttpAsyncListener).onPreSuccess((String) values[1]);
                }
                break;
            default:
                break;
        }
    }

    /*********************************
     * 构建错误对象
     *
     ******************************/
    private HttpErrorObject createResult(JSONObject object) {
        // Missing keys do not throw: a payload without "msg" gives an empty message and one
        // without "code" gives 0.
        String msg = object.optString("msg");
        int code = object.optInt("code");
        return new HttpErrorObject(code, msg);
    }

    /*********************************
     * 创建get请求
     *
     ******************************/
    private HttpGet createHttpGet(RequestURL url) {
        Log.d("prisavia", url.toString());
        // getEncode supplies the URL passed to the request, while the log shows toString(), which
        // is also the cache key.
        return new HttpGet(url.getEncode());
    }

    /*********************************
     * 创建post请求
     *
     ******************************/
    private HttpPost createHttpPost(RequestURL url) {
        Log.d("prisavia", url.toString());
        HttpPost post = new HttpPost(url.getEncode());
        // The form body comes from the URL object; the JSON variant below differs only in using
        // postJsonEntiry.
        post.setEntity(url.postEntiry());
        return post;
    }

    private HttpPost createHttpPostJson(RequestURL url) {
        Log.d("prisavia", url.toString());
        HttpPost post = new HttpPost(url.getEncode());
        post.setEntity(url.postJsonEntiry());
        return post;
    }

    /********************************
     * 按缓存策略读取缓存，以请求地址为键
     ******************************/
    private byte[] readCache(RequestURL reqURL) {
        // Only AlwaysUseCache and UseCacheWhenExpired are read before the network; every other
        // policy returns null here and goes to the network.
        switch (mCachePolicy) {
            case Cache_Policy_AlwaysUseCache:
                if (httpCache != null) {
                    return httpCache.getCache(reqURL.toString());
                }
                break;
            case Cache_Policy_UseCacheWhenExpired:
                if (httpCache != null) {
                    // This policy uses the two-argument lookup with -1L, while AlwaysUseCache uses
                    // the one-argument lookup.
                    return httpCache.getCache(reqURL.toString(), -1L);
                }
                break;

            default:
                break;
        }
        return null;
    }

    /**
     * Every policy except NeverUseCache stores the body, including the fallback-only policies, so
     * the catch blocks have bytes to load later.
     */
    private void mayBeWriteCache(RequestURL url, byte[] in) {
        switch (mCachePolicy) {
            case Cache_Policy_NeverUseCache:
                break;
            default:
                if (httpCache != null) {
                    httpCache.putCache(url.toString(), in);
                }
                break;
        }
    }

}
