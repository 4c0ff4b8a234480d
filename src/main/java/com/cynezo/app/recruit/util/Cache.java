/*
 * Holds recruit form selections in static fields shared by the whole process; indices use -1 for
 * no selection, and clear() resets the indices to -1 and most strings to null.
 */
package com.cynezo.app.recruit.util;

public class Cache {


	public static int selectedSCHOOLIndex = -1;
	public static int selectedEXIndex = -1;
	public static int typeIndex =-1;
	public static String positionName;
	public static String positionTypeID;
	public static String positionType;
	public static String moneylow;
	public static String moneyhigh;
	public static String recruit_des;
	public static String add;

	public static void clear() {

		typeIndex = -1;
		positionType = null;
		positionName = null;
		moneylow = null;
		moneyhigh = null;
		selectedSCHOOLIndex = -1;
		selectedEXIndex = -1;
		recruit_des = null;
		add = null;
	}
}
