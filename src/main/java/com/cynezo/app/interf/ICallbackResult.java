/*
 * Callback with one method that receives a result as a plain Object, so receivers must cast it.
 */
package com.cynezo.app.interf;

public interface ICallbackResult {
	public void OnBackResult(Object result);
}
