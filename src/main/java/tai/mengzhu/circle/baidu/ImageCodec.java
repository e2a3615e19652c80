package tai.mengzhu.circle.baidu;

import android.util.Base64;

public class ImageCodec {

    /** The bytes as base64 with no line breaks, as the recognition service's image field takes them. */
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
