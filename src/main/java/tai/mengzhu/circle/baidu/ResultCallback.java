/*
 * Takes one response string; BaiduImageClassifier calls it on the UI thread.
 */
package tai.mengzhu.circle.baidu;

public interface ResultCallback {
    void onSuccess(String data);
}
