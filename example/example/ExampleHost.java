/*
 * Robolectric test that runs the example app against a local StubServer. It passes once a rewarded
 * video has been closed and the server has recorded exactly one rewarded view.
 */
package example;

import static com.zalvaza.TestSupport.waitFor;

import backend.StubServer;
import com.zalvaza.sdk.http.HttpClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;

/**
 * Runs the example host under Robolectric against the stub server: mvn test -Dtest=ExampleHost
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleApplication.class)
public class ExampleHost {
    static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = new StubServer(0, new File("stubs/server/configs"));
        server.start();
        // Set in BeforeClass so that HttpClient sends every request to the stub server before the
        // application starts the SDK.
        System.setProperty(HttpClient.SERVER_PROPERTY, "http://127.0.0.1:" + server.port());
    }

    @Test
    public void run() {
        ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        waitFor(() -> activity.videoClosed && server.rewardedViews.size() == 1);
        server.stop();
    }
}
