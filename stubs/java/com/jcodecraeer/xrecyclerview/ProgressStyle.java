/* Stand-in for xrecyclerview (com.jcodecraeer.xrecyclerview): ids of the loading indicator styles. */
package com.jcodecraeer.xrecyclerview;

public class ProgressStyle {
    public static final int BallSpinFadeLoader = 22;
}
