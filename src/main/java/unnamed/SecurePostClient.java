/*
 * Posts a JSON string asynchronously. The payload is encrypted with KEY through CryptoUtil, given
 * headers and a body by RequestBuilder, and sent as an OkHttp POST with 30-second timeouts. The
 * return value only says whether the request was queued, and it is false when there is no network.
 * The outcome arrives later on ResultCallback: the response body goes through a replace step and
 * is decrypted, then passed to onResponse, and any error goes to onFailure.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.im.fission.ConstantStrings;

import defpackage.RequestBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SecurePostClient {
	public static final String KEY = ConstantStrings.decode("");

	protected boolean postData(String url, String jsonStr, ResultCallback callback) {
		DebugLog.debug(ConstantStrings.decode(""), ConstantStrings.decode("") + jsonStr);
		Context context = AppContext.getInstance().getContext();
		boolean hasHttp = NetworkUtils.isConnected(context);
		if (!hasHttp) {
			DebugLog.info(ConstantStrings.decode(""), ConstantStrings.decode(""));
			return false;
		}
		// Starts as the raw JSON and is replaced only if encryption returns normally.
		String encryptStr = jsonStr;
		try {
			encryptStr = CryptoUtil.encrypt(jsonStr, KEY);
		} catch (Exception e) {
			e.printStackTrace();
		}

		Headers headers = RequestBuilder.buildHeaders(encryptStr,true);
		RequestBody body = RequestBuilder.buildBody(encryptStr);

		Request.Builder builder = new Request.Builder();
		builder.url(url)
			.headers(headers).addHeader(ConstantStrings.decode(""), ConstantStrings.decode(""));
		Request request = builder.post(body).build();

		// A new client is built on every call.
		OkHttpClient httpClient = new OkHttpClient.Builder()
			.connectTimeout(30, TimeUnit.SECONDS)
			.writeTimeout(30, TimeUnit.SECONDS)
			.readTimeout(30, TimeUnit.SECONDS)
			.build();

		// With enqueue, these callbacks run on an OkHttp background thread, not the caller's
		// thread.
		httpClient.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				callback.onFailure(ConstantStrings.decode("") + e.getLocalizedMessage());
			}

			@Override
			public void onResponse(Call call, Response response) {
				String responseData = null;
				try {
					responseData = response.body().string();
				} catch (IOException e) {
					e.printStackTrace();
				}
				// A read failure leaves responseData null, so both a null body and an empty body
				// are reported as failures without being decrypted.
				if (TextUtils.isEmpty(responseData)) {
					callback.onFailure(ConstantStrings.decode(""));
					return;
				}
				// A decryption exception reaches onFailure with its localized message.
				try {
					String decryptStr = CryptoUtil.decrypt(responseData.replace(ConstantStrings.decode(""), ""), ConstantStrings.decode(""));
					callback.onResponse(decryptStr);
				} catch (Exception e) {
					callback.onFailure(e.getLocalizedMessage());
				}
			}
		});
		return true;
	}
}
