/*
 * Ties a BaseHttpParameter to the request cycle. Its url is the base address, its HttpReq fields
 * fill the request, and subclasses turn the response bytes into a result. needAutoAdd includes
 * superclass fields and advances the page after each successful parse.
 */
package com.prisavia.library.base.network.request.annotation;

import com.prisavia.library.base.network.AbstractAPI;
import com.prisavia.library.base.network.exception.HttpResultErrorException;
import com.prisavia.library.base.network.request.RequestURL;

public abstract class HttpParameterApi<P extends BaseHttpParameter, T> extends
		AbstractAPI<P, T> {

	protected boolean needAutoAdd = false;
	protected P p;

	public HttpParameterApi(P httpParameter) {
		this.p = httpParameter;
	}

	public HttpParameterApi(P httpParameter, boolean needAutoAdd) {
		this.needAutoAdd = needAutoAdd;
		this.p = httpParameter;
	}

	public abstract T byteToObject(P httpParameter, byte[] content)
			throws HttpResultErrorException;

	@Override
	protected String baseURL(BaseHttpParameter httpParameter) {
		return httpParameter.getUrl();
	}

	@Override
	protected RequestURL parseIn(RequestURL request, BaseHttpParameter httpParameter) {
		try {
			// Reflection errors are only printed, so the request still goes out with whatever was
			// added before the failure.
			HttpAnotionUtil.parse(request, httpParameter, needAutoAdd);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return request;
	}

	@Override
	public T parseOut(T oldValue, byte[] content)
			throws HttpResultErrorException {
		try {
			T t = byteToObject(p, content);
			// The page moves forward only after byteToObject returns, so a failed response keeps
			// the same page for a retry.
			if (needAutoAdd && p.getPage() != null)
				p.setPage(p.getPage() + 1);
			return t;
		} catch (HttpResultErrorException e) {
			e.printStackTrace();
			throw e;
		}
	}

}
