/*
 * Encodes request parameters either as a full GET URL or as POST body text.
 */
package com.prisavia.library.base.network.request;

public interface ParamEncode {
    /**
     * @return get请求的完整URL(baseURL加上"?keyA=valueA&keyB=valueB")
     */
    public String getEncode();

    /**
     * @return Post请求的数据部分
     */
    public String postEncode();
}
