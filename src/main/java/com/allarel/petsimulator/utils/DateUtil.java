package com.allarel.petsimulator.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text for server timestamps.
 */
public class DateUtil {

    /**
     * Formats as yyyy-MM-dd HH:mm; a value below 10^12 is taken as seconds, otherwise as ms.
     */
    public static String date2Time(long addTime) {
        long ms = addTime < 1000000000000L ? addTime * 1000 : addTime;
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(ms));
    }
}
