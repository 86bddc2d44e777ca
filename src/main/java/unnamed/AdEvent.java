package unnamed;

public interface AdEvent {
    void onComplete();

}
