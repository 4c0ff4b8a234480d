/*
 * Stand-in for the PLDroid player: the TextureView-based video view; it behaves as PLVideoView.
 */
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;

public class PLVideoTextureView extends PLVideoView {

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
