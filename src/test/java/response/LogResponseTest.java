/*
 * Parses log-upload responses from JSON text. The wait before the next request is read whether it
 * is written as a number or as a string, and other fields are skipped. A response without the wait
 * fails with an IOException that names the field.
 */
package response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.StringReader;

@RunWith(RobolectricTestRunner.class)
public class LogResponseTest {

    @Test
    public void readsTheWaitAsNumberOrStringSkippingOtherFields() throws IOException {
        // The comparison with create(3000) depends on LogResponse equality.
        assertEquals(LogResponse.create(3000),
                LogResponse.parse(new StringReader("{\"status\":{\"code\":0},\"nextRequestWaitMillis\":3000}")));
        assertEquals(42L, LogResponse.parse(new StringReader("{\"nextRequestWaitMillis\":\"42\"}")).getNextRequestWaitMillis());
    }

    @Test
    public void responseWithoutTheWaitIsRejected() {
        try {
            LogResponse.parse(new StringReader("{\"status\":\"ok\"}"));
            fail();
        } catch (IOException e) {
            assertEquals("Response is missing nextRequestWaitMillis field.", e.getMessage());
        }
    }
}
