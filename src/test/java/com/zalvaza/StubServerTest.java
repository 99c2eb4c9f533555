/*
 * JUnit 4 runs these superclass @Before methods before a subclass's own, so a subclass setUp can
 * already write configs.
 */
package com.zalvaza;

import org.junit.After;
import org.junit.Before;

/**
 * Each test starts from a new process's state, with the stub server up and the SDK pointed at it.
 */
public abstract class StubServerTest {

    @Before
    public void startStubServer() throws Exception {
        TestSupport.startServer();
    }

    @After
    public void stopStubServer() {
        TestSupport.server.stop();
    }
}
