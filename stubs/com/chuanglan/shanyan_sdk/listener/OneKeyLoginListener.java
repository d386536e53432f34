/* Plain stand-in for the one-key sign-in SDK (see OneKeyLoginManager). */
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
