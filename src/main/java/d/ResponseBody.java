/*
 * Abstract HTTP response body that gives a content length and an okio source. close() closes that
 * source quietly. The static factories either copy a byte array into an okio Buffer or wrap an
 * existing source in an anonymous subclass that returns the given length and source.
 */
package d;

import java.io.Closeable;

public abstract class ResponseBody implements Closeable  {

    public abstract long contentLength();
    public abstract okio.BufferedSource source();

    @Override
    public void close() {
        // closeQuietly swallows exceptions thrown while closing, so close() never throws.
        okhttp3.internal.Util.closeQuietly(source());
    }
    public static ResponseBody create(final okhttp3.MediaType contentType, final byte[] content) {
        okio.Buffer buffer = new okio.Buffer();
        buffer.write(content);
        // The array length becomes the reported content length, so a body of 5 bytes reports 5.
        return create(contentType, content.length, buffer);
    }
    public static ResponseBody create(final okhttp3.MediaType contentType, final long contentLength,
                       final okio.BufferedSource source) {
        // The null check runs before the subclass is built, so a missing source fails here rather
        // than on a later read.
        if (source == null) throw new NullPointerException("source == null");
        return new ResponseBody() {
            @Override public long contentLength() {
                return contentLength;
            }

            @Override public okio.BufferedSource source() {
                return source;
            }
        };
    }
}
