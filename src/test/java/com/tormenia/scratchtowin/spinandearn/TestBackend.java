/*
 * Starts and stops a separate JVM that serves HTTP on port 8765, and pumps the Robolectric main
 * looper while tests wait for its replies. Any test may call start; it does nothing when the port
 * already accepts connections. Only a process this class launched is stopped.
 */
package com.tormenia.scratchtowin.spinandearn;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.function.BooleanSupplier;

/**
 * Test support: runs the backend stand-in (stubs/backend) on 127.0.0.1:8765, where the app's
 * string settings point, and waits for replies that reach the main looper.
 */
public final class TestBackend {
    /**
     * The launched JVM; it stays null when start found the port already served.
     */
    static Process process;

    /**
     * Probes the port with a 200 ms connect timeout. Any exception means the port is not
     * listening.
     */
    static boolean listening() {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", 8765), 200);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static synchronized void start() throws Exception {
        if (listening()) {
            return;
        }
        // Uses the running JVM's own java binary to launch the single-file source with the port as
        // argument, and discards its output.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        process = new ProcessBuilder(java, "stubs/backend/Backend.java", "8765")
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectErrorStream(true).start();
        // The shutdown hook kills the child process if the test JVM exits without calling stop.
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        // Polls up to 300 times at 100 ms, about 30 s. It returns even if the port never opens, so
        // a failure shows up later in the tests' own checks.
        for (int i = 0; i < 300 && !listening(); i++) {
            Thread.sleep(100);
        }
    }

    /**
     * Waits for the process to exit so the port is released before a later start probes it.
     */
    public static synchronized void stop() throws Exception {
        if (process != null) {
            process.destroy();
            process.waitFor();
            process = null;
        }
    }

    /** Idles the main looper until the condition holds, for at most 20 s. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        // Each round first runs pending main-looper work, where replies from background threads
        // are handled. Up to 1000 rounds of 20 ms sleep give the 20 s, plus idle time.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }
}
