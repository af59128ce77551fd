// Stand-in for Boxing's BoxingMediaLoader: holds the app's image loader (stubs/).
package com.bilibili.boxing;

import android.widget.ImageView;

import com.bilibili.boxing.loader.IBoxingMediaLoader;

public class BoxingMediaLoader {

    private static final BoxingMediaLoader INSTANCE = new BoxingMediaLoader();
    private IBoxingMediaLoader loader;

    public static BoxingMediaLoader getInstance() {
        return INSTANCE;
    }

    public void init(IBoxingMediaLoader loader) {
        this.loader = loader;
    }

    /** Draws a thumbnail with the registered loader; without one the view stays as it is. */
    public void displayThumbnail(ImageView img, String path, int width, int height) {
        if (loader != null) {
            loader.displayThumbnail(img, path, width, height);
        }
    }
}
