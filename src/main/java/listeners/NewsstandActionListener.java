package listeners;

/**
 * Actions of the reader's bottom bar (NewsstandView). A screen handles the roles it offers.
 */
public interface NewsstandActionListener {
    void onShareUrl();

    void onToggleFavorite();

    default void onShareNewspaper() {
    }

    default void onExternalBrowserClick() {
    }
}
