/* Plain stand-in for the one-key sign-in SDK (see OneKeyLoginManager): its auth page's look. */
package com.chuanglan.shanyan_sdk.tool;

public class ShanYanUIConfig {
    public static class Builder {
        public ShanYanUIConfig build() {
            return new ShanYanUIConfig();
        }
    }
}
