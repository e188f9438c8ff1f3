/*
 * Starts ApiServer.java in a child JVM with port 0 and the data folder, and reads the address it
 * prints on its first output line. A daemon thread then relays every further line to this
 * process's standard output. Tests use alias or post to change what the server answers, and stop
 * to end the process.
 */
package de.cyvevia.smartphone.android.mdr;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Runs the backend stand-in (stubs/api-server) in its own process on a free port of 127.0.0.1.
 */
public class StubServer {

    private final Process mProcess;
    private final String mAddress;

    public StubServer() throws IOException {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // Port 0 lets the server pick a free port. The source and data paths are relative, so the
        // tests must run with the project root as working directory.
        mProcess = new ProcessBuilder(java, "stubs/api-server/ApiServer.java", "0", "stubs/api-server/data", "rewrite")
                .redirectErrorStream(true).start();
        BufferedReader reader = new BufferedReader(new InputStreamReader(mProcess.getInputStream(), StandardCharsets.UTF_8));
        String first = reader.readLine();
        // A null first line means the child ended before printing; stderr is merged into stdout,
        // so a startup error ends up in this exception's message.
        if (first == null || !first.contains("127.0.0.1:")) {
            mProcess.destroy();
            throw new IOException("api server did not start: " + first);
        }
        mAddress = "http://" + first.substring(first.indexOf("127.0.0.1:")).trim();
        // Keeps reading the same reader, so the child's output pipe keeps being drained after
        // startup; as a daemon it never holds the JVM open.
        Thread log = new Thread(() -> {
            try {
                for (String line; (line = reader.readLine()) != null; ) {
                    System.out.println("[api-server] " + line);
                }
            } catch (IOException ignored) {
            }
        });
        log.setDaemon(true);
        log.start();
    }

    /** The server's address, e.g. http://127.0.0.1:40123 */
    public String getAddress() {
        return mAddress;
    }

    /** Serves the data file for GET path from now on (e.g. a config that forces an update). */
    public void alias(String path, String file) throws IOException {
        post("/_stub/alias?path=" + path + "&file=" + file);
    }

    public void post(String path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(mAddress + path).openConnection();
        connection.setRequestMethod("POST");
        // getResponseCode sends the request and waits for the answer; the status itself is
        // ignored.
        connection.getResponseCode();
        connection.disconnect();
    }

    public void stop() {
        mProcess.destroy();
    }
}
