/*
 * Single-method listener that receives one String response.
 */
package com.taldanex.app.SimpleClasses;

public interface Callback {
    public void Responce(String resp);
}
