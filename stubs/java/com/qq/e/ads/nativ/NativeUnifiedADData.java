// Stand-in for the GDT SDK (com.qq.e): self-rendered ad data; it holds nothing that needs releasing.
package com.qq.e.ads.nativ;

public class NativeUnifiedADData {
    public void destroy() {
    }
}
