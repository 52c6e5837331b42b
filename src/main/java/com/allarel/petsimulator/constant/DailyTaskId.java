/*
 * Enumerates daily task kinds whose ordinals double as numeric task ids. It maps those ids to
 * drawable icons and status codes to action labels.
 */
package com.allarel.petsimulator.constant;

import com.allarel.petsimulator.R;

/**
 * Description:每日任务id
 */
public enum DailyTaskId {

    TASK_ID_DEFAULT,//0
    TASK_ID_WATCH_VIDEO,
    TASK_ID_GEM,
    TASK_ID_MARK,
    TASK_ID_LOTTERY,
    TASK_ID_SIGN,
    ;

    /**
     * Compares the long id against each ordinal, so id 1 gives the video icon and id 5 the sign
     * icon. Reordering the constants changes this mapping.
     */
    public static int taskIcon(long taskId){
        if (taskId== TASK_ID_WATCH_VIDEO.ordinal()){
            return R.drawable.icon_me_video;
        }
        if (taskId== TASK_ID_GEM.ordinal()){
            return R.drawable.icon_me_gem;
        }
        if (taskId== TASK_ID_MARK.ordinal()){
            return R.drawable.icon_me_location;
        }
        if (taskId== TASK_ID_LOTTERY.ordinal()){
            return R.drawable.icon_me_prize;
        }
        if (taskId== TASK_ID_SIGN.ordinal()){
            return R.drawable.icon_me_task_sign;
        }

        // Unmatched ids, including 0, return 0 rather than a drawable id.
        return TASK_ID_DEFAULT.ordinal();
    }

    /**
     * Statuses 1, 2 and 3 map to labels; any other value gives an empty string.
     */
    public static String taskAction(int canGet){
        if (canGet==1){
            return "去完成";
        }
        if (canGet==2){
            return "可领取";
        }
        if (canGet==3){
            return "已完成";
        }

        return "";
    }
}
