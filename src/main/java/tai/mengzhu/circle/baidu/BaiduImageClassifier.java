package tai.mengzhu.circle.baidu;

import android.app.Activity;

import com.oknaa.joowy.iiia.R;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class BaiduImageClassifier {
    /** The recognition service's address; runs and tests point it at a local service. */
    public static String address = System.getProperty("recognition.address", "https://aip.baidubce.com");

    /**
     * Gets an access token, then has the image (base64) classified, on a background thread. The
     * response body, or the body of the call that failed ("" when there is none), is handed to
     * callback on the UI thread.
     */
    public static void classifyImage(Activity activity, String imageStr, ResultCallback callback) {
        String tokenForm = "grant_type=client_credentials&client_id=" + encode(activity.getString(R.string.baidu_api_key))
                + "&client_secret=" + encode(activity.getString(R.string.baidu_secret_key));
        new Thread(() -> {
            String body = "";
            try {
                body = post(address + "/oauth/2.0/token", tokenForm);
                String token = new JSONObject(body).optString("access_token");
                if (!token.isEmpty()) {
                    body = post(address + "/rest/2.0/image-classify/v2/advanced_general?access_token=" + encode(token),
                            "image=" + encode(imageStr));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String data = body;
            activity.runOnUiThread(() -> callback.onSuccess(data));
        }).start();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Posts a form and returns the response body, or the error body of a failed call. */
    private static String post(String url, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in == null) {
                return "";
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            return bytes.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
