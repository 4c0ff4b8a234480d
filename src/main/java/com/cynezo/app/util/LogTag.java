/*
 * Routes log and console output through one switch, DEVELOP_MODE. Each method forwards to
 * android.util.Log, System.out or printStackTrace only when the switch is true.
 */
package com.cynezo.app.util;

import android.util.Log;

public class LogTag {
	
	/** 开发模式开关
	 * 关闭时不输出任何日志
	 */
	public static final boolean DEVELOP_MODE = false;
	
	
	
	public static void i(String tag, String msg) {
		if(DEVELOP_MODE) {
			Log.i(tag, msg);
		}
	}
	public static void w(String tag, String msg) {
		if(DEVELOP_MODE) {
			Log.w(tag, msg);
		}
	}
	
	public static void e(String tag, Object msg) {
		if(DEVELOP_MODE) {
			// toString runs only inside the check, so a null msg causes no error while the switch
			// is off.
			Log.e(tag, msg.toString());
		}
	}
	
	public static void e(String tag, Object msg, Exception ex) {
		if(DEVELOP_MODE) {
			Log.e(tag, msg.toString(), ex);
		}
	}
	
	
	public static void d(String tag, String msg) {
		if(DEVELOP_MODE) {
			Log.d(tag, msg);
		}
	}

	public static void tag(String tag) {
		if(DEVELOP_MODE) {
			System.out.println("------------tag------" + tag);
		}
	}

	public static void sysout(Object object) {
		if (DEVELOP_MODE) {
			System.out.println(object);
		}
	}

	public static void logEx(Throwable e) {
		if (DEVELOP_MODE) {
			e.printStackTrace();
		}
	}

}
