/*
 * Callbacks that name the package that was installed or removed.
 */
package com.allarel.ext.listeners;

public interface PackageStateListener {

    void onRemove(String packageName);

    void onInstall(String packageName);
}
