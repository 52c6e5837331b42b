/*
 * Decodes a response body as UTF-8 JSON, rejects it unless its code field is 0, and passes the raw
 * text and its data object to the subclass's parseJson.
 */
package com.prisavia.library.base.network.request.annotation;

import com.prisavia.library.base.network.exception.HttpError;
import com.prisavia.library.base.network.exception.HttpResultErrorException;

import java.nio.charset.Charset;

import org.json.JSONObject;

public abstract class BaseJsonParse<P extends BaseHttpParameter, T> extends
		HttpParameterApi<P, T> {

	public BaseJsonParse(P parameter) {
		super(parameter, true);
	}

	public BaseJsonParse(P parameter, boolean needAutoAdd) {
		super(parameter, needAutoAdd);
	}

	@Override
	public T byteToObject(P parameter, byte[] bytes)
			throws HttpResultErrorException {
		String json;
		try {
			json = new String(bytes, Charset.forName("UTF-8"));
			JSONObject o = new JSONObject(json);
			// code值不存在或不为0
			if (o.optInt("code", -1) != 0) {
				throw new HttpResultErrorException(o);
			}
			// optJSONObject gives null when data is absent or not an object, so parseJson must
			// handle a null data.
			return parseJson(json, o.optJSONObject("data"));
		} catch (Exception e) {
			e.printStackTrace();
			// Result errors pass through unchanged, while any other failure, such as malformed
			// JSON, becomes one fixed HttpError.
			if (e instanceof HttpResultErrorException) {
				throw (HttpResultErrorException) e;
			}
			throw new HttpResultErrorException(HttpError.getError(256));
		}
	}

	public abstract T parseJson(String json, JSONObject data)
			throws HttpResultErrorException;

}
