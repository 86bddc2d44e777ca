package unnamed;

import android.os.AsyncTask;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

public abstract class AsyncJsonTask extends AsyncTask
{
    public interface JsonProvider
    {
        JSONObject provide();
        void accept(JSONObject object);
    }

    public interface TaskListener
    {
        void onTaskFinished(AsyncJsonTask task);
    }

    private TaskListener listener;
    protected final JsonProvider provider;

    public AsyncJsonTask(JsonProvider provider)
    {
        this.provider = provider;
    }

    public void setListener(TaskListener listener)
    {
        this.listener = listener;
    }

    protected void notifyListener(String result)
    {
        if (listener != null)
        {
            listener.onTaskFinished(this);
        }
    }

    public void runOnExecutor(ThreadPoolExecutor executor)
    {
        executeOnExecutor(executor);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        notifyListener((String) result);
    }
}
