/*
 * Two-method callback: onSuccess receives a result of type T, and onError receives an error of
 * type E.
 */
package callback;

public interface ResultCallback<T, E> {

    void onSuccess(T result);

    void onError(E error);
}
