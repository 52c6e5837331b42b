// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk): a location the app may hand over (it hands none).
package com.bytedance.sdk.openadsdk;

public class TTLocation {
}
