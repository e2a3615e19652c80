/*
 * Keeps the application as a static context for App.getContext and AppContext, then initializes
 * LitePal so database models work once the app starts.
 */
package tai.mengzhu.circle;

import android.app.Application;
import android.content.Context;

import com.zero.magicshow.a.b.AppContext;

import org.litepal.LitePal;

public class App extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        AppContext.context = this;
        LitePal.initialize(this);
    }
}
