/*
 * Fetches a URL's text body with a blocking GET on the calling thread and tells an optional
 * listener about a 400 status before giving up. Every failure path inside the try ends in a null
 * return, and the finally block disconnects the connection and closes the reader if they were
 * opened.
 */
package unnamed;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executors;

public class HttpUtils {
    static {
        Executors.newSingleThreadExecutor();
    }

    /**
     * Downloads the text body of a URL with a GET request on the calling thread.
     * Returns null on a 400 response, an empty body or any exception.
     */
    public static String fetchText(String urlString, com.ironsource.mediationsdk.sU4.pkQ148Gy downloadListener)
            throws Exception {

        // Both start as null so the finally block can tell which resources were actually opened
        // before a failure.
        HttpURLConnection con = null;
        BufferedReader in = null;

        try {
            URL url = new URL(urlString);

            con = (HttpURLConnection) url.openConnection();

            con.setReadTimeout(15000);

            con.setConnectTimeout(15000);

            con.setRequestMethod("GET");

            con.setDoInput(true);

            con.connect();

            // Only exactly 400 is singled out; other error codes fall through to getInputStream,
            // which throws for them, so the catch returns null.
            if (con.getResponseCode() == 400) {
                if (downloadListener != null)
                    downloadListener.B3b73Uq("Bad Request - 400");

                return null;
            }

            in = new BufferedReader(new InputStreamReader(con.getInputStream()));

            StringBuilder sb = new StringBuilder();

            String line = null;

            // readLine drops line terminators, so a multi-line body comes back joined with no
            // separators: "a", newline, "b" becomes "ab".
            while ((line = in.readLine()) != null) {
                sb.append(line);
            }

            String textResponse = sb.toString();

            if (TextUtils.isEmpty(textResponse)) {
                return null;
            }

            return textResponse;

        } catch (Exception ex) {
            return null;
        } finally {
            if (con != null)
                con.disconnect();
            if (in != null)
                in.close();
        }
    }
}
