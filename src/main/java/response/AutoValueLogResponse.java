/*
 * Holds one final long, nextRequestWaitMillis, behind LogResponse, with value-based equals,
 * hashCode and toString.
 */
package response;

@SuppressWarnings({"mutable", "CheckReturnValue", "Immutable"})
final class AutoValueLogResponse extends LogResponse {

    public final long nextRequestWaitMillis;

    public AutoValueLogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public long getNextRequestWaitMillis() {
        return nextRequestWaitMillis;
    }

    @Override
    public String toString() {
        return "LogResponse{"
                + "nextRequestWaitMillis=" + nextRequestWaitMillis
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality accepts any LogResponse and compares only the wait value, so instances of other
        // subclasses can be equal to this one.
        if (o instanceof LogResponse) {
            LogResponse that = (LogResponse) o;
            return (this.nextRequestWaitMillis == that.getNextRequestWaitMillis());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // Folds the 64-bit value into an int by XORing its two halves; for 5 the result is 1000003
        // ^ 5 = 1000006.
        h$ ^= (int) ((nextRequestWaitMillis >>> 32) ^ nextRequestWaitMillis);
        return h$;
    }

}
