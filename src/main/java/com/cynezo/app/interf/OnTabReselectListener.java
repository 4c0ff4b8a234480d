/*
 * Listener with one method, onTabReselect, which takes no arguments and returns nothing.
 */
package com.cynezo.app.interf;

public interface OnTabReselectListener {
	public void onTabReselect();
}
