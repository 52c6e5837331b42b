/*
 * Implements parseIn as a template: it creates an empty RequestURL and fills baseURL from
 * baseURL(p), then the subclass's parseIn hook adds parameters and returns the result.
 */
package com.prisavia.library.base.network;

import com.prisavia.library.base.network.request.RequestURL;

/**
 * 为了加快编写这个API
 */
public abstract class AbstractAPI<P, T> implements API<P, T> {

    @Override
    public RequestURL parseIn(P p) {
        RequestURL requestURL = new RequestURL();
        requestURL.baseURL = baseURL(p);
        return parseIn(requestURL, p);
    }

    /*
    * 由子类实现
    * */
    protected abstract String baseURL(P p);
    protected abstract RequestURL parseIn(RequestURL requestURL, P p);
}
