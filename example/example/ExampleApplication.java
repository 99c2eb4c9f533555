/*
 * Starts the SDK from Application.onCreate, so init and then start run before any activity of the
 * app is created.
 */
package example;

import android.app.Application;

import com.zalvaza.sdk.init.SdkManager;

/**
 * The host game's part: start the SDK when the app starts.
 */
public class ExampleApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SdkManager.getInstance().init(this, "example-app", "example", true);
        SdkManager.getInstance().start();
    }
}
