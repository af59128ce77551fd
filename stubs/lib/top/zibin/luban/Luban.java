// Stand-in for Luban: a small working image compressor (stubs/). It decodes the picture,
// halves it until its longer side is at most 1280 px, writes a JPEG into the cache dir, and
// reports on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Luban {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private File file;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder load(File file) {
            this.file = file;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Compresses on a worker thread; the listener is called on the main thread. */
        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            final File source = file;
            final OnCompressListener l = listener;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (l != null) l.onStart();
                        }
                    });
                    try {
                        final File result = compress(context, source);
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (l != null) l.onSuccess(result);
                            }
                        });
                    } catch (final IOException e) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (l != null) l.onError(e);
                            }
                        });
                    }
                }
            }, "luban").start();
        }
    }

    /**
     * Every existing file is decoded and re-encoded, however small; Luban by default hands back
     * files of 100 KB or less unchanged.
     */
    static File compress(Context context, File source) throws IOException {
        if (source == null || !source.isFile()) {
            throw new FileNotFoundException("no image file: " + source);
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), bounds);
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        int sample = 1;
        while (longer / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        // The EXIF orientation is never read, so a rotated JPEG is written out unrotated, while
        // Luban turns JPEGs upright by that tag.
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) {
            throw new IOException("not a decodable image: " + source);
        }
        File dir = new File(context.getCacheDir(), "luban_disk_cache");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
        File out = new File(dir, System.currentTimeMillis() + "" + (int) (Math.random() * 1000) + ".jpg");
        OutputStream stream = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        } finally {
            stream.close();
            bitmap.recycle();
        }
        return out;
    }
}
