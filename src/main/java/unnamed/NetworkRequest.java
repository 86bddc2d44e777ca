/*
 * Sends an asynchronous GET with a new OkHttpClient and returns true as soon as the call is
 * enqueued, before any result. A transport error calls onFailure with the exception's localized
 * message. Otherwise the response body goes to onSuccess, and an exception thrown by onSuccess is
 * also sent to onFailure. The static block calls ConstantStrings.get once when the class loads.
 */
package unnamed;

import java.io.IOException;

import com.im.fission.ConstantStrings;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NetworkRequest {
    static {
        ConstantStrings.get("");
    }

    /**
     * Enqueues a GET request for the url and reports the result to the callback.
     *
     * @return always true
     */
    protected static boolean fetch(String url, final AdAppConfig callback) {
        Request request = new Request.Builder().url(url).build();
        Call call = new OkHttpClient().newCall(request);
        Callback okHttpCallback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is passed whatever the HTTP status code, and this method never
                    // closes the response.
                    callback.onSuccess(response.body());
                }catch (Exception e){
                    callback.onFailure(e.getLocalizedMessage());
                }
            }
        };
        call.enqueue(okHttpCallback);
        return true;
    }
}
