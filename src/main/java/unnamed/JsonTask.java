/*
 * AsyncTask base that holds a JsonSource; when the background work finishes, it casts the result
 * to String and notifies an optional TaskCallback.
 */
package unnamed;

import android.os.AsyncTask;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

public abstract class JsonTask extends AsyncTask {

  protected final JsonSource source;
  private TaskCallback callback;

  public void setCallback(TaskCallback task) {
    callback = task;
  }

  public JsonTask(JsonSource source) {
    this.source = source;
  }

  /**
   * The string is not passed on: the callback receives only this task, and nothing happens when no
   * callback is set.
   */
  protected void onResult(String s) {
    if (callback != null) {
      callback.onComplete(this);
    }
  }

  public void executeOn(ThreadPoolExecutor executor) {
    executeOnExecutor(executor);
  }

  @Override
  protected void onPostExecute(Object s) {
    onResult((String) s);
  }

  public interface JsonSource {
    void consume(JSONObject object);

    JSONObject provide();
  }

  public interface TaskCallback {
    void onComplete(JsonTask task);
  }
}
