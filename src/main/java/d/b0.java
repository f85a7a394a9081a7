package d;

import java.io.Closeable;

/**
 * A body with a declared length and a readable source; closing it closes that source.
 */
public abstract class b0 implements Closeable  {

    public abstract long a();
    public abstract e.e_2 b();

    @Override
    public void close() {
        d.f0.c_2.a(b());
    }
    /**
     * Copies the bytes into a new buffer and uses their length as the content length.
     */
    public static b0 a(final u contentType, final byte[] content) {
        e.c_2 buffer = new e.c_2();
        buffer.write_2(content);
        return a(contentType, content.length, buffer);
    }
    public static b0 a(final u contentType, final long contentLength,
                       final e.e_2 source) {
        // The source is checked for null here so a bad source fails when the body is made rather
        // than on a later read.
        if (source == null) throw new NullPointerException("source == null");
        return new b0() {
            @Override public long a() {
                return contentLength;
            }

            @Override public e.e_2 b() {
                return source;
            }
        };
    }
}
