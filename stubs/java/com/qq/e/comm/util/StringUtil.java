// Stand-in for the GDT SDK's string helper (com.qq.e).
package com.qq.e.comm.util;

public class StringUtil {
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
