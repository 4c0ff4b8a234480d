/*
 * Stand-in for the hyphenate EaseUI kit: its bundled copy of PhotoView's zoom attacher, handed on
 * to the served PhotoView library (uk.co.senab.photoview).
 */
package com.hyphenate.easeui.widget.photoview;

import android.widget.ImageView;

public class PhotoViewAttacher extends uk.co.senab.photoview.PhotoViewAttacher {

    public PhotoViewAttacher(ImageView imageView) {
        super(imageView);
    }
}
