package com.prisavia.library.base.network.request.annotation;

/**
 * The parameter of an AnnotationRequest: the request's URL, plus a page that is sent (as a GET
 * parameter) and advanced only when the parser has needAutoAdd. Subclasses add @HttpReq fields.
 */
public class BaseHttpParameter {

    private final String url;

    @HttpReq(needAddEmptyValue = false)
    private Integer page;

    public BaseHttpParameter(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }
}
