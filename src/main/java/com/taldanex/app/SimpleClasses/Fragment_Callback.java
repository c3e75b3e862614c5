/*
 * Single-method listener that hands a Bundle back to its implementer.
 */
package com.taldanex.app.SimpleClasses;

import android.os.Bundle;

public interface Fragment_Callback {
    public void Responce(Bundle bundle);
}
