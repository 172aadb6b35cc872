/*
 * Holder-side hooks called when a gesture picks a row up and when it ends.
 */
package touch;

public interface ItemViewHolderCallback {
    void onItemSelected();

    void onItemClear();
}
