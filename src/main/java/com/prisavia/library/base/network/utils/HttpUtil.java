/*
 * Checks a response's status before reading its body, so callers get a typed exception for
 * redirects and errors.
 */
package com.prisavia.library.base.network.utils;

import com.prisavia.library.base.network.exception.Http3xxException;
import com.prisavia.library.base.network.exception.Http4xxException;
import com.prisavia.library.base.network.exception.Http5xxException;
import com.prisavia.library.base.network.exception.HttpException;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.util.EntityUtils;

public class HttpUtil {

    /**
     * Reads the body of a response. A 3xx, 4xx or 5xx status throws the matching exception instead.
     */
    public static byte[] entityTobyte(HttpResponse response) throws IOException, HttpException {
        StatusLine status = response.getStatusLine();
        int code = status.getStatusCode();
        // The checks run from the highest bound down, so each needs only a lower limit: 404 fails
        // the first test and matches the second.
        if (code >= 500) {
            throw new Http5xxException(code, status.getReasonPhrase());
        } else if (code >= 400) {
            throw new Http4xxException(code, status.getReasonPhrase());
        } else if (code >= 300) {
            throw new Http3xxException(code, status.getReasonPhrase());
        }
        // Statuses under 300, such as 200, reach here and read the whole body into memory.
        return EntityUtils.toByteArray(response.getEntity());
    }
}
