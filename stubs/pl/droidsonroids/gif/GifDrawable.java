// Stand-in for android-gif-drawable's GifDrawable. It draws the GIF's first frame and, while
// running, tells its listeners each time one loop has played, the loop's length being the sum of
// the GIF's own frame delays.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class GifDrawable extends Drawable implements Animatable {
    private final Bitmap firstFrame;
    private final long loopMillis;
    private final List<AnimationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private boolean running;
    private int loopNumber;

    private final Runnable loopEnd = new Runnable() {
        @Override
        public void run() {
            loopNumber++;
            for (AnimationListener listener : new ArrayList<>(listeners)) {
                listener.onAnimationCompleted(loopNumber);
            }
            if (running) {
                handler.postDelayed(this, loopMillis);
            }
        }
    };

    /** Reads the GIF resource; throws IOException when it cannot be read or is no GIF. */
    public GifDrawable(Resources res, int id) throws IOException {
        byte[] data;
        try (InputStream in = res.openRawResource(id)) {
            data = in.readAllBytes();
        } catch (Resources.NotFoundException e) {
            throw new IOException(e);
        }
        loopMillis = loopLength(data);
        firstFrame = BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /** Sums the delays of the GIF's graphic control extensions, in ms. */
    private static long loopLength(byte[] d) throws IOException {
        if (d.length < 13 || !new String(d, 0, 6, StandardCharsets.US_ASCII).matches("GIF8[79]a")) {
            throw new IOException("not a GIF");
        }
        long millis = 0;
        int p = 13 + colorTableSize(d[10]);
        while (p < d.length && d[p] != 0x3B) {
            if (d[p] == 0x21) {
                // Extension: a graphic control block holds the frame's delay in 1/100 s.
                if ((d[p + 1] & 0xFF) == 0xF9) {
                    millis += 10 * ((d[p + 4] & 0xFF) | (d[p + 5] & 0xFF) << 8);
                }
                p = skipBlocks(d, p + 2);
            } else if (d[p] == 0x2C) {
                // Image: descriptor, local colour table, LZW code size, then the data blocks.
                p = skipBlocks(d, p + 10 + colorTableSize(d[p + 9]) + 1);
            } else {
                throw new IOException("broken GIF");
            }
        }
        return millis;
    }

    private static int colorTableSize(byte packed) {
        return (packed & 0x80) == 0 ? 0 : 3 << ((packed & 7) + 1);
    }

    private static int skipBlocks(byte[] d, int p) {
        while (p < d.length && d[p] != 0) {
            p += (d[p] & 0xFF) + 1;
        }
        return p + 1;
    }

    public void addAnimationListener(AnimationListener listener) {
        listeners.add(listener);
    }

    @Override
    public void start() {
        if (!running) {
            running = true;
            handler.postDelayed(loopEnd, loopMillis);
        }
    }

    @Override
    public void stop() {
        running = false;
        handler.removeCallbacks(loopEnd);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void draw(Canvas canvas) {
        // This stub draws only the first frame; the real GifDrawable draws whichever frame its
        // animation has reached.
        if (firstFrame != null) {
            canvas.drawBitmap(firstFrame, null, getBounds(), paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
