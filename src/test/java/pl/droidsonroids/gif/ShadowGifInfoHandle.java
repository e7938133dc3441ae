// Robolectric shadow (tests only, named in robolectric.properties): the JVM has no native GIF decoder, so every
// source is refused as a phone's decoder refuses what is not a GIF; a GifImageView then shows a plain image.
package pl.droidsonroids.gif;

import android.content.res.AssetFileDescriptor;
import java.io.FileDescriptor;
import java.io.InputStream;
import java.nio.ByteBuffer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {
    /** No native library to load. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    /** A resource (GifImageView.setImageResource): refused before its descriptor is read (closing it needs java.io opened to Robolectric). */
    @Implementation
    protected void __constructor__(AssetFileDescriptor afd) throws GifIOException {
        throw notAGif();
    }

    @Implementation
    protected static long openFileDescriptor(FileDescriptor fd, long offset, boolean closeOriginal) throws GifIOException {
        throw notAGif();
    }

    @Implementation
    protected static long openByteArray(byte[] bytes) throws GifIOException {
        throw notAGif();
    }

    @Implementation
    protected static long openDirectByteBuffer(ByteBuffer buffer) throws GifIOException {
        throw notAGif();
    }

    @Implementation
    protected static long openStream(InputStream stream) throws GifIOException {
        throw notAGif();
    }

    @Implementation
    protected static long openFile(String path) throws GifIOException {
        throw notAGif();
    }

    private static GifIOException notAGif() {
        return new GifIOException(GifError.NOT_GIF_FILE.getErrorCode(), null);
    }
}
