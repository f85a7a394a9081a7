package d;

import java.io.Closeable;

/**
 * A body with a declared length and a readable source; closing it closes that source.
 */
public abstract class b0 implements Closeable  {

    public abstract long a();
    public abstract okio.BufferedSource b();

    @Override
    public void close() {
        okhttp3.internal.Util.closeQuietly(b());
    }
    /**
     * Copies the bytes into a new buffer and uses their length as the content length.
     */
    public static b0 a(final okhttp3.MediaType contentType, final byte[] content) {
        okio.Buffer buffer = new okio.Buffer();
        buffer.write(content);
        return a(contentType, content.length, buffer);
    }
    public static b0 a(final okhttp3.MediaType contentType, final long contentLength,
                       final okio.BufferedSource source) {
        // The source is checked for null here so a bad source fails when the body is made rather
        // than on a later read.
        if (source == null) throw new NullPointerException("source == null");
        return new b0() {
            @Override public long a() {
                return contentLength;
            }

            @Override public okio.BufferedSource b() {
                return source;
            }
        };
    }
}
