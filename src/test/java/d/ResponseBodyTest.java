/*
 * Checks ResponseBody in package d. A body made from bytes reports their length and reads them
 * back, and close closes the source it wraps. A null source fails when the body is created rather
 * than when it is read.
 */
package d;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okio.BufferedSource;
import okio.Okio;

public class ResponseBodyTest {
    private final byte[] bytes = "base layout".getBytes(StandardCharsets.UTF_8);

    @Test
    public void bodyFromBytesHasTheirLengthAndReadsThemBack() throws Exception {
        ResponseBody body = ResponseBody.create(MediaType.get("text/plain"), bytes);
        assertEquals(bytes.length, body.contentLength());
        assertArrayEquals(bytes, body.source().readByteArray());
    }

    @Test
    public void closeClosesTheSource() throws Exception {
        BufferedSource source = Okio.buffer(Okio.source(new ByteArrayInputStream(bytes)));
        ResponseBody.create(null, bytes.length, source).close();
        try {
            // Okio reports any use of a closed buffered source with IllegalStateException
            // "closed".
            source.exhausted();
            fail("source still open");
        } catch (IllegalStateException closed) {
            assertEquals("closed", closed.getMessage());
        }
    }

    @Test(expected = NullPointerException.class)
    public void nullSourceFailsWhenTheBodyIsMade() {
        ResponseBody.create(null, 0, null);
    }
}
