/*
 * Static byte and descriptor helpers: prefix matching, lowercase hex encoding, widening int arrays
 * to long arrays, and thin wrappers over android.system.Os descriptor calls and
 * MediaMetadataRetriever.setDataSource.
 */
package util;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;
import android.system.ErrnoException;
import android.system.Os;

import java.io.FileDescriptor;

abstract class BinaryUtils {

    public abstract static class MediaDataSourceHelper {
        public static void setDataSource(MediaMetadataRetriever retriever, MediaDataSource mediaDataSource) {
            retriever.setDataSource(mediaDataSource);
        }
    }

    public abstract static class FileDescriptorHelper {
        public static void close(FileDescriptor fd) throws ErrnoException {
            Os.close(fd);
        }

        public static FileDescriptor duplicate(FileDescriptor fd) throws ErrnoException {
            // Os.dup gives a new descriptor for the same open file, and the caller must close it
            // separately.
            return Os.dup(fd);
        }

        public static long seek(FileDescriptor fd, long offset, int whence) throws ErrnoException {
            // Returns the resulting offset; whence takes OsConstants SEEK_SET, SEEK_CUR or
            // SEEK_END.
            return Os.lseek(fd, offset, whence);
        }
    }

    public static boolean hasPrefix(byte[] data, byte[] prefix) {
        // Null input returns false, and an empty prefix matches any non-null data; e.g. {1,2,3}
        // with prefix {1,2} returns true.
        if (data == null || prefix == null || data.length < prefix.length) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            if (data[i] != prefix[i]) {
                return false;
            }
        }
        return true;
    }

    public static String toHex(byte[] data) {
        StringBuilder stringBuilder = new StringBuilder(data.length * 2);
        for (int i = 0; i < data.length; i++) {
            // Each byte becomes two lowercase digits, and negative bytes appear as their unsigned
            // value, e.g. -1 gives ff; null data throws.
            stringBuilder.append(String.format("%02x", data[i]));
        }
        return stringBuilder.toString();
    }

    /** Returns long[] from an int[] or long[] object, or null if not of a compatible type. */
    public static long[] toLongArray(Object array) {
        if (array instanceof int[]) {
            int[] intArray = (int[]) array;
            long[] longArray = new long[intArray.length];
            for (int i = 0; i < intArray.length; i++) {
                longArray[i] = intArray[i];
            }
            return longArray;
        } else if (array instanceof long[]) {
            // The same long[] is returned without copying, so writes to the result reach the
            // caller's array.
            return (long[]) array;
        } else {
            return null;
        }
    }
}
