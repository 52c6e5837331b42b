/*
 * Copies the values of fields marked with HttpReq from a parameter object into a RequestURL as
 * GET, POST or JSON-POST entries. parse picks which classes to scan, createRequest reads each
 * marked field by reflection, and setHttpReq chooses the key and the target. A null field is
 * either left out or replaced by the annotation's default string.
 */
package com.prisavia.library.base.network.request.annotation;

import com.prisavia.library.base.network.request.RequestURL;

import java.lang.reflect.Field;

public class HttpAnotionUtil {

    /**
     * 获取程序中所有申明了HttpReq的参数，并添加到RequestURL相应参数中
     *
     * @param request
     * @param object
     * @throws java.lang.IllegalArgumentException
     * @throws IllegalAccessException
     */
    public static void parse(RequestURL request, Object object, boolean superClass) throws IllegalArgumentException,
            IllegalAccessException {
        Field[] fields;
        Class<?> cls;
        // With superClass set, the loop reads fields declared by every class in the chain up to
        // Object, so inherited parameters are sent. Otherwise only the runtime class's own fields
        // are read, not its parents'.
        if (superClass) {
            cls = object.getClass();
            while (cls != null) {
                fields = cls.getDeclaredFields();
                createRequest(request, object, fields);
                cls = cls.getSuperclass();
            }
        } else {
            fields = object.getClass().getDeclaredFields();
            createRequest(request, object, fields);
        }
    }

    private static void createRequest(RequestURL request, Object object, Field[] fields) throws IllegalAccessException {
        for (Field f : fields) {
            // 设置可访问权限
            f.setAccessible(true);
            // 查看这个字段是否有我们自定义的Annotation
            if (f.isAnnotationPresent(HttpReq.class)) {
                HttpReq param = f.getAnnotation(HttpReq.class);
                if (param != null) {
                    // This reads the value at call time, so calling parse again after a field
                    // changes (for example the page number) sends the new value.
                    Object value = f.get(object);
                    String name = f.getName();
                    setHttpReq(request, param, value, name);
                }
            }
        }
    }

    private static void setHttpReq(RequestURL request, HttpReq param, Object value, String name) {
        // An empty httpParams means the Java field name is the key. For example, a field pageSize
        // annotated with httpParams "size" is sent as size.
        if (!"".equals(param.httpParams())) {
            name = param.httpParams();
        }
        switch (param.httpType()) {
            case Get:
                // A null value is sent as httpDefaultValue, which is empty unless set. If
                // needAddEmptyValue is false, the key is left out entirely.
                if (value == null) {
                    if (param.needAddEmptyValue())
                        request.putGetParams(name, param.httpDefaultValue());
                } else {
                    request.putGetParams(name, value);
                }
                break;
            case Post:
                if (value == null) {
                    if (param.needAddEmptyValue())
                        request.putPostParams(name, param.httpDefaultValue());
                } else {
                    request.putPostParams(name, value);
                }
                break;
            case PostJson:
                if (value == null) {
                    if (param.needAddEmptyValue())
                        request.putPostJsonParams(name, param.httpDefaultValue());
                } else {
                    request.putPostJsonParams(name, value);
                }
                break;
        }

    }

    /**
     * 判断是否需要转换value值
     *
     * @param param
     * @return
     */
    private static String httpReqToRequest(HttpReq param, Object value) {
        String strValue = null;
        Class<?> fieldClass = value.getClass();
        if (fieldClass == String.class || fieldClass == boolean.class
                || fieldClass == Boolean.class || fieldClass == int.class
                || fieldClass == Integer.class || fieldClass == long.class
                || fieldClass == Long.class || fieldClass == char.class
                || fieldClass == Character.class || fieldClass == short.class
                || fieldClass == Short.class || fieldClass == double.class
                || fieldClass == Double.class || fieldClass == float.class
                || fieldClass == Float.class) {
            strValue = value.toString();
        } else {
            strValue = String.valueOf(value);
        }
        return strValue;
    }

}
