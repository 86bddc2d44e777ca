/*
 * Callback that receives a success flag and a typed content result.
 */
package unnamed;

public interface ContentCallback<T> {
	public void onResult(boolean success, T content);

}
