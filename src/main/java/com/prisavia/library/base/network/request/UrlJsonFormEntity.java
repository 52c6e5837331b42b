/*
 * StringEntity whose body is the JSON text of a parameter map; the first constructor sets the
 * charset explicitly.
 */
package com.prisavia.library.base.network.request;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

/**
 * 以参数的JSON字符串作为内容的请求实体
 */
public class UrlJsonFormEntity extends StringEntity {

    public UrlJsonFormEntity(
            final Map<String, Object> parameters, final String charset)
            throws UnsupportedEncodingException {
        super(new JSONObject(parameters).toString(), charset);
    }

    public UrlJsonFormEntity(
            final Map<String, Object> parameters)
            throws UnsupportedEncodingException {
        // Without a charset argument, how non-ASCII values are encoded depends on StringEntity's
        // default charset.
        super(new JSONObject(parameters).toString());
    }
}
