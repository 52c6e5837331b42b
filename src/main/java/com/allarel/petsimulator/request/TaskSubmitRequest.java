package com.allarel.petsimulator.request;

/**
 * Claims the reward of the task with this id.
 */
public class TaskSubmitRequest extends BaseRequest {
    private long taskId;

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }
}
