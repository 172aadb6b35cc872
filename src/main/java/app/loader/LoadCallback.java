package app.loader;

// Tells whether a loader's refresh from the server worked
public interface LoadCallback {

    void onSuccess();

    void onError();
}
