package unnamed;

public interface Callback3<T> {
	public void onResult(boolean success, T content);

}
