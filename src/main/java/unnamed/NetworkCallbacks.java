package unnamed;

import androidx.annotation.NonNull;

import okhttp3.Response;

public interface NetworkCallbacks {

    /**
     * Callback interface for receiving a response or a failure.
     */
    interface ResponseCallback {

        /**
         * Called when the request failed.
         *
         * @param e the failure
         */
        void onFailure(@NonNull Exception e);

        /**
         * Called with the response of the request.
         *
         * @param response the received response
         */
        void onSuccess(@NonNull Response response);
    }

}
