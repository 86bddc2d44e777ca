package unnamed;

/** The owner of an AppLovin banner view, told when the view is released. */
public interface AdOwner {
    void onReleased();
}
