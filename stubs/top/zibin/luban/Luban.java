// Stand-in for Luban (top.zibin.luban, old RxJava 1 API; outside code not served here): compresses
// one image for real. It decodes with a power-of-two sample size chosen by the gear, writes a JPEG
// into the context's cache dir and emits that new File through an rx.Observable.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import rx.Observable;

public class Luban {

    public static final int THIRD_GEAR = 3;

    /** Longest side kept by THIRD_GEAR; any other gear keeps up to twice as much. */
    private static final int THIRD_GEAR_MAX_SIDE = 1280;
    private static final int THIRD_GEAR_QUALITY = 60;
    private static final int OTHER_GEAR_MAX_SIDE = 2560;
    private static final int OTHER_GEAR_QUALITY = 80;

    private final File cacheDir;
    private File file;
    private int gear = THIRD_GEAR;

    private Luban(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static Luban get(Context context) {
        return new Luban(context.getCacheDir());
    }

    public Luban load(File file) {
        this.file = file;
        return this;
    }

    public Luban putGear(int gear) {
        this.gear = gear;
        return this;
    }

    /**
     * Compression runs when the Observable is subscribed, on the subscriber's scheduler.
     */
    public Observable<File> asObservable() {
        return Observable.defer(() -> {
            try {
                return Observable.just(compress());
            } catch (IOException e) {
                return Observable.error(e);
            }
        });
    }

    private File compress() throws IOException {
        if (file == null || !file.isFile()) {
            throw new IOException("image file not found: " + file);
        }
        String path = file.getAbsolutePath();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not a decodable image: " + path);
        }

        // Unlike Luban, whose third gear sets the target size from the image's aspect ratio, this
        // stub only halves by powers of two down to a fixed longest side.
        int maxSide = gear == THIRD_GEAR ? THIRD_GEAR_MAX_SIDE : OTHER_GEAR_MAX_SIDE;
        int quality = gear == THIRD_GEAR ? THIRD_GEAR_QUALITY : OTHER_GEAR_QUALITY;
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        int sampleSize = 1;
        while (longest / sampleSize > maxSide) {
            sampleSize *= 2;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("not a decodable image: " + path);
        }

        if (!cacheDir.isDirectory() && !cacheDir.mkdirs()) {
            throw new IOException("cache dir not writable: " + cacheDir);
        }
        File out = File.createTempFile("luban_", ".jpg", cacheDir);
        OutputStream os = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        } finally {
            os.close();
            bitmap.recycle();
        }
        return out;
    }
}
