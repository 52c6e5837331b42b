/*
 * Collects a request's base URL and its GET, form POST and JSON POST parameters. It encodes them
 * as a query string, form or JSON entities and a log dump. Each map is created on its first put,
 * so a non-null map always holds an entry. The JSON map takes precedence over the form map in
 * postEncode and toString. LinkedHashMap keeps insertion order, so encoded output follows the
 * order of the put calls.
 */
package com.prisavia.library.base.network.request;

import java.io.UnsupportedEncodingException;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 描述请求信息，包含一个GET和POST
 */
public class RequestURL implements ParamEncode {
    /**
     * Charset for the URL-encoded query and form strings; the entities below always use "UTF-8"
     * whatever this field holds.
     */
    public static String Encoding = "UTF-8";

    public String baseURL;

    private Map<String, Object> getParameter = null;

    private Map<String, Object> postParameter = null;

    private Map<String, Object> postJsonParameter = null;

    public void putGetParams(String k, Object v) {
        if (getParameter == null) {
            getParameter = new LinkedHashMap<String, Object>();
        }
        getParameter.put(k, v);
    }

    public void putPostParams(String k, Object v) {
        if (postParameter == null) {
            postParameter = new LinkedHashMap<String, Object>();
        }
        postParameter.put(k, v);
    }

    public void putPostJsonParams(String k, Object v) {
        if (postJsonParameter == null) {
            postJsonParameter = new LinkedHashMap<String, Object>();
        }
        postJsonParameter.put(k, v);
    }

    /**
     * The map must not be null. Null values are skipped and others are converted with toString, so
     * {a=1, b=null, c=x} gives the pairs a=1 and c=x.
     */
    public List<BasicNameValuePair> getParamsList(Map<String, Object> param) {
        List<BasicNameValuePair> list = new LinkedList<>();
        for (Map.Entry<String, Object> entry : param.entrySet()) {
            if (entry.getValue() != null) {
                list.add(new BasicNameValuePair(entry.getKey(), entry.getValue().toString()));
            }
        }
        return list;
    }

    public boolean isPostJson() {
        return (postJsonParameter != null && postJsonParameter.size() > 0);
    }

    public boolean isPost() {
        return (postParameter != null && postParameter.size() > 0);
    }

    /**
     * Call only when isPost() is true, since without form parameters getParamsList receives null;
     * returns null if the charset is rejected.
     */
    public HttpEntity postEntiry() {
        HttpEntity httpEntity = null;
        try {
            httpEntity = new UrlEncodedFormEntity(getParamsList(postParameter), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return httpEntity;
    }

    /**
     * Returns null if the charset is rejected; the JSON content type replaces the one StringEntity
     * sets.
     */
    public HttpEntity postJsonEntiry() {
        HttpEntity httpEntity = null;
        try {
            UrlJsonFormEntity entity = new UrlJsonFormEntity(postJsonParameter, "UTF-8");
            entity.setContentType("application/json");
            httpEntity = entity;

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return httpEntity;
    }

    @Override
    public String getEncode() {
        // Without GET parameters the base URL comes back unchanged, with no trailing '?'.
        if (getParameter == null || getParameter.size() == 0)
            return baseURL;

        StringBuilder url = new StringBuilder();
        url.append(baseURL);
        url.append('?');

        // With baseURL "/p", a=1 and b="x y" this gives "/p?a=1&b=x+y", as URLEncodedUtils encodes
        // spaces as '+'. If every value is null, the URL ends in a bare '?'.
        String paramsString = URLEncodedUtils.format(getParamsList(getParameter), Encoding);
        url.append(paramsString);
        return url.toString();
    }

    @Override
    public String postEncode() {
        // JSON parameters win: when both maps exist, the form parameters are left out of the body.
        if (postJsonParameter != null) {
            JSONObject jsonObject = new JSONObject(postJsonParameter);
            return jsonObject.toString();
        }
        if (postParameter != null) {
            return URLEncodedUtils.format(getParamsList(postParameter), Encoding);
        }

        // Returns an empty string rather than null when there is no POST data.
        return "";
    }

    @Override
    public String toString() {

        StringBuilder builder = new StringBuilder();

        builder.append("\n********************************************************\n");
        builder.append("request,").append("http method:");
        // Uses the same priority as postEncode, so the label matches the body printed below.
        if (postJsonParameter != null) {
            builder.append("POSTJSON\n");
        } else if (postParameter != null) {
            builder.append("POST\n");
        } else {
            builder.append("GET\n");
        }

        builder.append(getEncode());

        // The body section is added only when some POST map exists, which means at least one entry
        // has been put.
        if (postParameter != null || postJsonParameter != null) {
            builder.append("\n");
            builder.append("entry:\n");
            builder.append(postEncode());
        }

        builder.append("\n");
        builder.append("\n********************************************************\n");

        return builder.toString();
    }
}
