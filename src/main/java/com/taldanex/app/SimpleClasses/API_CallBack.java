/*
 * Three-way result contract: a response string, a raw list, or an error string.
 */
package com.taldanex.app.SimpleClasses;

import java.util.ArrayList;

public interface API_CallBack {

    public void OnSuccess(String responce);

    public void ArrayData(ArrayList arrayList);

    public void OnFail(String error);
}
