/*
 * Detects repeated clicks by comparing the current time with the last accepted click, through one
 * shared lazily created instance.
 */
package com.cynezo.app.util;

import java.util.Calendar;

public class QuickClickUtil{  
      public final int MIN_CLICK_DELAY_TIME= 1000;  
      private long lastClickTime = 0; 
      public  static  QuickClickUtil mInstance;
	  /**
	   * Creates the instance on first call; the shared lastClickTime lets callers share one
	   * window.
	   */
	  public static QuickClickUtil getmInstance(){
		  if(mInstance == null){
			  mInstance = new QuickClickUtil();
		  }
    	return   mInstance;
  }
	  
	  private QuickClickUtil() {
		 
	}   
      /**
       * The first call always passes because lastClickTime is 0. Example: an accepted click at t,
       * then a click at t+500, returns true and leaves lastClickTime unchanged.
       */
      public  boolean isQuickClick(){   
          long curClickTime = Calendar.getInstance().getTimeInMillis();   
          if((curClickTime-lastClickTime) < MIN_CLICK_DELAY_TIME) {  
              return true;
          }   
          lastClickTime = curClickTime;   
          return false;   
      } 
      
      /**
       * Same check with a caller-given window in milliseconds, sharing the same lastClickTime as
       * isQuickClick.
       */
      public  boolean isQuickClickMoreTime(int time){   
          long curClickTime = Calendar.getInstance().getTimeInMillis();   
          if((curClickTime-lastClickTime) < time) {  
              return true;
          }   
          lastClickTime = curClickTime;   
          return false;   
      } 
  }
