package host;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Runs stubs/server (the backend's stand-in) on a free local port for one test class and points
 * the app's base-URL setting at it.
 */
public final class ServerStandIn implements AutoCloseable {
    private final Process process;
    public final int port;

    public ServerStandIn() throws IOException, InterruptedException {
        this("stubs/server/data.json");
    }

    /** Runs the stand-in on another data file (for example a copy of data.json with other values). */
    public ServerStandIn(String dataFile) throws IOException, InterruptedException {
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        process = new ProcessBuilder("python3", "stubs/server/server.py", "--port", String.valueOf(port),
                "--data", dataFile)
                .redirectErrorStream(true)
                .redirectOutput(new File("target/server-" + port + ".log"))
                .start();
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                break;
            } catch (IOException notYet) {
                if (System.currentTimeMillis() > deadline || !process.isAlive()) {
                    throw new IOException("the server stand-in did not start on port " + port);
                }
                Thread.sleep(100);
            }
        }
        System.setProperty("mitarel.baseUrl", "http://127.0.0.1:" + port);
    }

    /** What the stand-in has written so far: one line per request, with a note on what it did. */
    public String log() throws IOException {
        return new String(Files.readAllBytes(Paths.get("target/server-" + port + ".log")), StandardCharsets.UTF_8);
    }

    @Override
    public void close() {
        process.destroy();
        System.clearProperty("mitarel.baseUrl");
    }
}
