/*
 * Callback interface that receives the text of a caught SMS message.
 */
package com.caldalia.otp_view.smsCatcher;

public interface OnSmsCatchListener<T> {
    void onSmsCatch(String message);
}
