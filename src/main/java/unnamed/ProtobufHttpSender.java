package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.unity3d.mediation.logger.Logger;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ProtobufHttpSender implements NetworkCallbacks {
    public final OkHttpClient client;

    public ProtobufHttpSender() {
        client = new OkHttpClient.Builder().retryOnConnectionFailure(true).build();
    }

    /**
     * Sends protobuf message to the url and blocks until the response is received
     *
     * @param message        Protobuf message to send
     * @param requestUrl     url to send to
     * @param eventSendRetry not used
     * @param timeout        call timeout in milliseconds
     * @return response from the backend, or null if the url is missing
     */
    public Response sendBlocking(GeneratedMessageV3 message, String requestUrl, int eventSendRetry, long timeout) throws IOException {

        if (requestUrl == null || requestUrl.isEmpty()) {
            Logger.severe("Diagnostic url is null or missing for sending request.");
            return null;
        }
        final MediaType PROTOBUF = MediaType.parse("application/protobuf; charset=utf-8");

        RequestBody body = RequestBody.create(message.toByteArray(), PROTOBUF);
        Request request = new Request.Builder().url(requestUrl).post(body).build();
        Response response;
        response = client.newBuilder()
            .callTimeout(timeout, TimeUnit.MILLISECONDS)
            .build()
            .newCall(request)
            .execute();

        return response;
    }

    /**
     * Async HTTP Post
     *
     * @param message  Protobuf message to send
     * @param url      url to send to
     * @param callback Callback with the response or error
     */
    public void postAsync(GeneratedMessageV3 message, String url, final ResponseCallback callback) {
        if (url.isEmpty() || url.equals("")) {
            Logger.warning("Url is missing in HttpClient.");
            callback.onFailure(new IllegalArgumentException("Url is missing in HttpClient."));
            return;
        }
        final MediaType PROTOBUF = MediaType.parse("application/protobuf; charset=utf-8");
        RequestBody body = RequestBody.create(message.toByteArray(), PROTOBUF);
        try {
            Request request = new Request.Builder().url(url).post(body).build();

            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    callback.onFailure(e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    callback.onSuccess(response);
                }
            });
        } catch (IllegalArgumentException e) {
            callback.onFailure(e);
            Logger.info("Url is invalid for sending event. " + e);
        }
    }
}
