/*
 * Process-wide mutable statics: a string config map, plus gold and diamond counts that start at
 * zero.
 */
package com.allarel.petsimulator.constant;

import java.util.HashMap;
import java.util.Map;

public class ConstantData {
    public static Map<String,String> appConfigMap = new HashMap<>();

    public static int userGoldAmount = 0;   // 用户金币数量
    public static int userDiamondAmount = 0; // 用户钻石数量
}
