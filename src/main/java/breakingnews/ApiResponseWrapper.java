/*
 * Generic holder whose single public field carries a response's payload.
 */
package breakingnews;

public class ApiResponseWrapper<T> {

    public T data;
}
