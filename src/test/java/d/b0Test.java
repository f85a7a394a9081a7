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

public class b0Test {
    private final byte[] bytes = "base layout".getBytes(StandardCharsets.UTF_8);

    @Test
    public void bodyFromBytesHasTheirLengthAndReadsThemBack() throws Exception {
        b0 body = b0.a(MediaType.get("text/plain"), bytes);
        assertEquals(bytes.length, body.a());
        assertArrayEquals(bytes, body.b().readByteArray());
    }

    @Test
    public void closeClosesTheSource() throws Exception {
        BufferedSource source = Okio.buffer(Okio.source(new ByteArrayInputStream(bytes)));
        b0.a(null, bytes.length, source).close();
        try {
            source.exhausted();
            fail("source still open");
        } catch (IllegalStateException closed) {
            assertEquals("closed", closed.getMessage());
        }
    }

    @Test(expected = NullPointerException.class)
    public void nullSourceFailsWhenTheBodyIsMade() {
        b0.a(null, 0, null);
    }
}
