/* Stand-in for genius ui (net.qiujuer.genius.ui.widget): the library's touch-effect button; here a plain
   platform Button. */
package net.qiujuer.genius.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Button extends android.widget.Button {

    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
