/*
 * Callback interface that receives the finished OTP string once entry completes.
 */
package com.caldalia.otp_view;

public interface OTPListener {

    void otpFinished(String otp);

}
