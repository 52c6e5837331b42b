/*
 * Checks a UTF-8 JSON response the same way and returns its data object re-serialized as a string.
 * needAutoAdd is turned on, so superclass fields are sent and the page advances.
 */
package com.prisavia.library.base.network.request.annotation;

import com.prisavia.library.base.network.exception.HttpError;
import com.prisavia.library.base.network.exception.HttpResultErrorException;

import org.json.JSONObject;

public class BaseStringParse<P extends BaseHttpParameter> extends
		HttpParameterApi<P, String> {
	public BaseStringParse(P parameter) {
		super(parameter);
		needAutoAdd = true;
	}

	@Override
	public String byteToObject(P parameter, byte[] bytes)
			throws HttpResultErrorException {
		String json;
		try {
			json = new String(bytes, "UTF-8");
			JSONObject o = new JSONObject(json);
			// code值不存在或不为0
			if (o.optInt("code", -1) != 0) {
				throw new HttpResultErrorException(o);
			}
			o = o.optJSONObject("data");
			// A data value that is absent or not an object counts as an error, not as an empty
			// result.
			if (o == null)
				throw new HttpResultErrorException(HttpError.getError(256));
			return o.toString();
		} catch (Exception e) {
			if (e instanceof HttpResultErrorException) {
				throw (HttpResultErrorException) e;
			}
			throw new HttpResultErrorException(HttpError.getError(256));
		}

	}
}
