package com.library.common;

/**
 * What the app provides to its modules, handed out by AppJoint.
 */
public interface ModuleService {
    /**
     * May be called off the main thread.
     */
    void toastShort(String msg);
}
