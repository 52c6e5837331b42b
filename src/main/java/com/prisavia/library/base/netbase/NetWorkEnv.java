package com.prisavia.library.base.netbase;

/**
 * Lists the network environments: DEV and two production-named values, PROD and PRODUCTION.
 */
public enum NetWorkEnv {
    DEV,

    PROD,

    PRODUCTION
}
