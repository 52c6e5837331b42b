/*
 * Drives a string request through the HTTP client against the backend replacement under
 * Robolectric. fetch runs a request and waits for its listener, and served counts how often the
 * backend saw the config path. With these, the first test shows that a second fetch is answered
 * from the file cache, and that back-dating the cached file past DEFAULT_UPDATE_TIME sends the
 * next fetch to the network again. The second test checks that a failing call reaches onFailure
 * with the expected code.
 */
package com.prisavia.library.base.network;

import static com.allarel.petsimulator.AppTester.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.allarel.petsimulator.Backend;
import com.prisavia.library.base.cache.HttpCacheManager;
import com.prisavia.library.base.network.exception.HttpErrorObject;
import com.prisavia.library.base.network.listener.HttpListener;
import com.prisavia.library.base.network.request.annotation.AnnotationRequest;
import com.prisavia.library.base.network.request.annotation.BaseHttpParameter;
import com.prisavia.library.base.network.request.annotation.BaseStringParse;
import com.prisavia.library.base.network.request.annotation.HttpParameterApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The base library's HTTP client against the backend replacement, with its file cache. */
@RunWith(RobolectricTestRunner.class)
public class HttpCoreTest {

    public static class Parameter extends BaseHttpParameter {
        public Parameter(String url) {
            super(url);
        }
    }

    public static class DataRequest extends AnnotationRequest<Parameter, String> {
        DataRequest(String url) {
            super(url);
        }

        @Override
        public HttpParameterApi<Parameter, String> createParser(Parameter parameter) {
            // The string parser hands the response body to onSuccess as a String, which the tests
            // search for "cfg".
            return new BaseStringParse<>(parameter);
        }
    }

    /**
     * One-element slot so the anonymous listener can write the outcome: a String on success, an
     * HttpErrorObject on failure.
     */
    private final Object[] result = new Object[1];

    private Object fetch(DataRequest request) {
        // Cleared first so settle waits for this call's outcome rather than returning the previous
        // one at once.
        result[0] = null;
        request.excute(new HttpListener<String>() {
            @Override public void onStart() { }
            @Override public void onSuccess(String data) { result[0] = data; }
            @Override public void onFailure(HttpErrorObject error) { result[0] = error; }
        });
        settle(() -> result[0] != null);
        return result[0];
    }

    private long served() {
        // Counts every recorded backend call whose path is exactly the config path, so other paths
        // such as the failing one are not counted.
        return Backend.get().calls().stream().filter("/app/baseConfig"::equals).count();
    }

    @Test
    public void fetchesOverTheNetworkThenServesTheCachedCopyWithinItsLifetime() {
        DataRequest request = new DataRequest(Backend.get().url() + "app/baseConfig");
        request.setHttpCachePolicy(HttpCachePolicy.Cache_Policy_UseCacheWhenExpired);

        assertTrue(((String) fetch(request)).contains("cfg"));
        assertEquals(1, served());
        assertTrue(((String) fetch(request)).contains("cfg"));
        assertEquals(1, served());

        // The cache file is located from the request's URL, the key under which the client stored
        // the first response.
        File cached = new File(HttpCacheManager.getInstance().getCachePath(request.getReuqestURL().toString()));
        assertTrue(cached.setLastModified(System.currentTimeMillis() - HttpCacheManager.DEFAULT_UPDATE_TIME - 60_000));
        fetch(request);
        assertEquals(2, served());
    }

    @Test
    public void anHttpErrorStatusComesBackAsItsErrorCode() {
        Object error = fetch(new DataRequest(Backend.get().url() + "app/noSuchCall"));
        assertEquals(273, ((HttpErrorObject) error).getCode());
    }
}
