package com.dalsatia.tsfbd.host;

import com.dalsatia.tsfbd.api.ApiClient;
import com.dalsatia.tsfbd.server.ApiServer;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Method;

/**
 * Robolectric, the app's host here, beside the stand-in API server: one server for the whole JVM,
 * kept outside Robolectric's sandbox like a real server, the app's ApiClient pointed at it, and
 * its seed rows restored before each run.
 */
public class HostRunner extends RobolectricTestRunner {
    private static final ApiServer SERVER = ApiServer.start(0);

    static {
        System.setProperty(ApiClient.BASE_URL_PROPERTY, SERVER.getUrl());
    }

    public HostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.dalsatia.tsfbd.server")
                .build();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod)
            throws Throwable {
        SERVER.reset();
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
