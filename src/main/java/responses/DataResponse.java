/*
 * Generic envelope exposing a single public data field of type T.
 */
package responses;

public class DataResponse<T> {

    public T data;
}
