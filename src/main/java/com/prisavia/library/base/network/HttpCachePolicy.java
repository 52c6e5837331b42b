package com.prisavia.library.base.network;

/**
 * 数据将从哪里来，并怎么根据网络而适应（这是客户端不能直接确定的）<br>
 * 
 */
public enum HttpCachePolicy {
    /**
     * 不使用缓存<br>
     * 只从网络获取最新的数据<br>
     */
    Cache_Policy_NeverUseCache,

    /**
     * * 只使用缓存，其他情况不管，即使失败或过期<br>
     */
    Cache_Policy_AlwaysUseCache,
    
    /**
     * * 只在网络失败时，使用缓存<br>
     */
    Cache_Policy_UseCacheWhenFailed,

    /**
     * * 只在缓存过期时，使用缓存<br>
     */
    Cache_Policy_UseCacheWhenExpired,

    /**
     * * 只在服务器错误时，即请求数据500以上错误时，使用缓存<br>
     *        在缓存过期和网络失败时，不使用缓存<br>
     */
    Cache_Policy_UseCacheWhenServerError

}
