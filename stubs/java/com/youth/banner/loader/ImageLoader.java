// Stand-in for the youth banner library's ImageLoader (com.youth.banner.loader, 1.4.x): the loader a banner
// asks to put one page's image into an ImageView; the app's widget.BannerImageLoader extends it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

public abstract class ImageLoader implements Serializable {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
