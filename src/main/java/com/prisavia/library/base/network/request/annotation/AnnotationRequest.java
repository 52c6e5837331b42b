/*
 * Builds a request whose parameter object and result type come from the type arguments a subclass
 * fixes, and sends it with a client that has 3 retries and a 30-second timeout. The url
 * constructor creates the parameter and createAPI hands it to the subclass's parser. Because
 * requestHeads is static, a header added through addRequestHead reaches later requests of every
 * subclass that keeps createHead.
 */
package com.prisavia.library.base.network.request.annotation;

import com.prisavia.library.base.network.API;
import com.prisavia.library.base.network.request.Request;
import com.prisavia.library.base.network.utils.HttpFactory;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;

import org.apache.http.impl.client.AbstractHttpClient;

public abstract class AnnotationRequest<P extends BaseHttpParameter, T> extends
		Request<P, T> {

	public static HashMap<String, String> requestHeads = new HashMap<String, String>();

	private Type clazz;

	public AnnotationRequest() {
	}

	@SuppressWarnings("unchecked")
	public AnnotationRequest(String url) {
		this();
		// 初始化范型
		try {
			// This works only when the concrete class extends this one with both type arguments
			// fixed. Otherwise the failure is only printed, and parameter and clazz stay null.
			ParameterizedType pt = (ParameterizedType) getClass()
					.getGenericSuperclass();
			Type[] types = pt.getActualTypeArguments();
			// The first type argument must have a public constructor taking the url string.
			parameter = (P) ((Class<?>) types[0])
					.getConstructor(String.class).newInstance(url);
			clazz = types[1];
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public abstract HttpParameterApi<P, T> createParser(P parameter);

	@Override
	public API<P, T> createAPI() {
		return createParser(parameter);
	}

	protected static final int TIMEOUT = 30 * 1000;// 联网超时时间 ms
	protected static final int RETRY_COUNT = 3;// 联网失败时重联次数

	@Override
	protected AbstractHttpClient createHttpClient() {
		return (AbstractHttpClient) HttpFactory.createHttpClient(createHead(), RETRY_COUNT, TIMEOUT,
				null);
	}

	public HashMap<String, String> createHead() {
		return requestHeads;
	}

	public static void addRequestHead(String key, String value) {
		requestHeads.put(key, value);
	}

	public Type getClazzBean() {
		return clazz;
	}
}
