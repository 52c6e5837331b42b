/*
 * Holds the string tags used to label log output, one per area: general, network, web, ad, IM and
 * app.
 */
package com.prisavia.library.base.constant;

public class LogConstant {

    public static final String TAG_PET = "pet";

    public static final String TAG_NET = "pet-net";

    public static final String TAG_WEB = "pet-web";

    public static final String TAG_AD = "prisavia-ad";

    public static final  String TAG_IM = "pet-im";

    public static final  String TAG_APP = "pet-app";
}
