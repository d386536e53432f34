/*
 * Stand-in for PictureSelector's DiscernQrCodeEvent (com.luck.picture.lib, a customised 2.x that no
 * Maven repository serves). Written from this project's callers only.
 * DiscernQrCodeEvent: posted on EventBus by the external preview when "识别图中二维码" finds a code in
 * the picture shown; result is the decoded text.
 */
package com.luck.picture.lib.event;

public class DiscernQrCodeEvent {
    public final String result;

    public DiscernQrCodeEvent(String result) {
        this.result = result;
    }
}
