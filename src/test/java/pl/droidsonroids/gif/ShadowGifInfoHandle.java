// Robolectric shadow (tests only, named in robolectric.properties) for the GIF library's native decoder, which the JVM
// lacks. It reads a GIF with javax.imageio (size, frame count, first frame) and keeps it by the fake native pointer the
// library holds; each render draws that first frame and tells of no next one, so an animation stops there. What
// ImageIO can't read as a GIF is refused as a phone's decoder refuses it; a GifImageView then shows a plain image.
package pl.droidsonroids.gif;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.MemoryCacheImageInputStream;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {
    /**
     * Holds the decoded first frame and what the library asks about: pixels has width × height
     * ARGB ints row by row, and frames counts every image in the file.
     */
    private static final class Gif {
        final int width, height, frames;
        final int[] pixels;

        Gif(int width, int height, int frames, int[] pixels) {
            this.width = width;
            this.height = height;
            this.frames = frames;
            this.pixels = pixels;
        }
    }

    /**
     * Shared by all handles and keyed by the pointer each handle stores. An entry lives until free
     * removes it, and a size or render call with a pointer not in it throws a
     * NullPointerException.
     */
    private static final Map<Long, Gif> GIFS = new ConcurrentHashMap<>();
    /**
     * incrementAndGet starts at 1, so 0 is never handed out as a pointer.
     */
    private static final AtomicLong LAST = new AtomicLong();

    /**
     * This is the GifInfoHandle being shadowed; the constructor writes the pointer into its
     * gifInfoPtr field.
     */
    @RealObject
    private Object handle;

    /** No native library to load. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    /** An asset or a resource: read from the descriptor's offset, then closed, as the library does. */
    @Implementation
    protected void __constructor__(AssetFileDescriptor afd) throws IOException {
        try (afd) {
            // closeOriginal is false because the try statement closes the descriptor itself.
            ReflectionHelpers.setField(handle, "gifInfoPtr", openFileDescriptor(afd.getFileDescriptor(), afd.getStartOffset(), false));
        }
    }

    @Implementation
    protected static long openFileDescriptor(FileDescriptor fd, long offset, boolean closeOriginal) throws GifIOException {
        FileInputStream in = new FileInputStream(fd);
        try {
            // Moves the file position to the asset's start, since an asset descriptor can point
            // into a larger file.
            in.getChannel().position(offset);
            return open(in);
        } catch (IOException e) {
            throw notAGif();
        } finally {
            // Closes only when asked; otherwise the descriptor stays open for its owner.
            if (closeOriginal) try { in.close(); } catch (IOException ignored) { }
        }
    }

    @Implementation
    protected static long openByteArray(byte[] bytes) throws GifIOException {
        return open(new ByteArrayInputStream(bytes));
    }

    @Implementation
    protected static long openDirectByteBuffer(ByteBuffer buffer) throws GifIOException {
        byte[] bytes = new byte[buffer.remaining()];
        // Reads through a duplicate so the caller's buffer keeps its position; only the bytes from
        // position to limit are copied.
        buffer.duplicate().get(bytes);
        return open(new ByteArrayInputStream(bytes));
    }

    @Implementation
    protected static long openStream(InputStream stream) throws GifIOException {
        return open(stream);
    }

    @Implementation
    protected static long openFile(String path) throws GifIOException {
        try (InputStream in = Files.newInputStream(Paths.get(path))) {
            return open(in);
        } catch (IOException e) {
            throw notAGif();
        }
    }

    @Implementation
    protected static int getWidth(long ptr) {
        return GIFS.get(ptr).width;
    }

    @Implementation
    protected static int getHeight(long ptr) {
        return GIFS.get(ptr).height;
    }

    @Implementation
    protected static int getNumberOfFrames(long ptr) {
        return GIFS.get(ptr).frames;
    }

    /** Draws the first frame; -1: no next frame to wait for. */
    @Implementation
    protected static long renderFrame(long ptr, Bitmap bitmap) {
        Gif gif = GIFS.get(ptr);
        // Writes the frame at the bitmap's top left with a stride of the GIF's width, so the
        // bitmap must be at least width × height.
        bitmap.setPixels(gif.pixels, 0, gif.width, 0, 0, gif.width, gif.height);
        return -1;
    }

    @Implementation
    protected static void free(long ptr) {
        GIFS.remove(ptr);
    }

    private static long open(InputStream in) throws GifIOException {
        try {
            ImageInputStream stream = new MemoryCacheImageInputStream(in);
            Iterator<ImageReader> readers = ImageIO.getImageReaders(stream);  // by the file's signature
            ImageReader reader = readers.hasNext() ? readers.next() : null;
            // A file that ImageIO reads in another format, such as PNG, is refused as well as
            // unreadable data.
            if (reader == null || !"gif".equalsIgnoreCase(reader.getFormatName())) throw notAGif();
            reader.setInput(stream);
            BufferedImage first = reader.read(0);
            int width = first.getWidth(), height = first.getHeight();
            // getNumImages(true) reads through the whole file to count its frames, and getRGB
            // returns the first frame as default-model ARGB ints.
            Gif gif = new Gif(width, height, reader.getNumImages(true), first.getRGB(0, 0, width, height, null, 0, width));
            long ptr = LAST.incrementAndGet();
            GIFS.put(ptr, gif);
            return ptr;
        } catch (IOException | RuntimeException e) {
            throw notAGif();
        }
    }

    private static GifIOException notAGif() {
        // Uses the library's own not-a-GIF error code, with no further detail.
        return new GifIOException(GifError.NOT_GIF_FILE.getErrorCode(), null);
    }
}
