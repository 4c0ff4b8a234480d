package com.cynezo.app.banner.loader;

import android.content.Context;
import android.view.View;

/**
 * Makes the view of one banner page and loads a picture into it.
 */
public interface ImageLoaderInterface<T extends View> {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
