// Stand-in for the Baidu ad SDK: feed error codes (the offline stand-in never fails).
package com.baidu.mobad.feeds;

public enum NativeErrorCode {
}
