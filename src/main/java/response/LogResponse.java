package response;

import android.util.JsonReader;
import android.util.JsonToken;

import com.google.auto.value.AutoValue;

import java.io.IOException;
import java.io.Reader;

@AutoValue
public abstract class LogResponse {
    public abstract long getNextRequestWaitMillis();

    /**
     * Parses LogResponse from reader of log response json.
     *
     * @param reader {@link Reader} of json string. This function closes it.
     * @return LogResponse that is read from json.
     * @throws IOException when parsing json string fails.
     */
    public static LogResponse parse(Reader reader) throws IOException {
        // The reader is closed in finally on every path, including the early returns.
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                // Parsing stops at the first nextRequestWaitMillis, and the fields after it are
                // left unread.
                switch (jsonReader.nextName()) {
                    case "nextRequestWaitMillis":
                        // Accepts both "1000" and 1000. A non-numeric string throws
                        // NumberFormatException, not IOException.
                        if (jsonReader.peek() == JsonToken.STRING) {
                            return LogResponse.create(Long.parseLong(jsonReader.nextString()));
                        }
                        return LogResponse.create(jsonReader.nextLong());
                    default:
                        jsonReader.skipValue();
                }
            }
            // This is reached for an empty object or one without the field.
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            jsonReader.close();
        }
    }

    public static LogResponse create(long nextRequestWaitMillis) {
        return new AutoValueLogResponse(nextRequestWaitMillis);
    }
}
