/*
 * Marks a field of a parameter object to be sent with a request. It gives the key, a fallback
 * string for null values, and whether the field goes as a GET, POST or JSON-POST parameter.
 */
package com.prisavia.library.base.network.request.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *http请求注解
 *
 */
@Target({ ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface HttpReq {

	/**
	 *参数名称
	 *
	 * @return
	 */
	public String httpParams() default "";

	/**
	 * 参数默认值
	 *
	 * @return
	 */
	public String httpDefaultValue() default "";

	/**
	 * 请求类型
	 *
	 * @return
	 */
	public HttpType httpType() default HttpType.Get;

	public boolean needAddEmptyValue() default true;

	public enum HttpType {
		Get, Post, PostJson
	}
}
