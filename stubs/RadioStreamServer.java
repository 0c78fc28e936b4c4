/*
 * Stand-in for the radio's stream server (radio.contoh.example), which can't be had here. It serves
 * an endless live audio stream on /live (channel 1) and /live2 (channel 2): a WAV header, then a
 * sine tone made as it is sent, 440 Hz for channel 1 and 660 Hz for channel 2, at the pace it
 * plays. Any other path gets 404. It listens on port 80, the port the app's URLs imply; the app's
 * host name is pointed at this machine by the hosts file beside it (-Djdk.net.hosts.file=stubs/hosts).
 *
 * Run: java stubs/RadioStreamServer.java [port]
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.Executors;

public class RadioStreamServer {

    private static final int SAMPLE_RATE = 8000;
    /** A tenth of a second of 16-bit mono samples. */
    private static final int SAMPLES_PER_CHUNK = SAMPLE_RATE / 10;

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 80);
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", RadioStreamServer::serve);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server;
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int pitch = path.equals("/live") ? 440 : path.equals("/live2") ? 660 : 0;
        if (pitch == 0) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "audio/wav");
        // Length 0: the body is sent chunked, with no end.
        exchange.sendResponseHeaders(200, 0);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(wavHeader());
            ByteBuffer chunk = ByteBuffer.allocate(SAMPLES_PER_CHUNK * 2).order(ByteOrder.LITTLE_ENDIAN);
            for (long sample = 0; ; ) {
                chunk.clear();
                for (int i = 0; i < SAMPLES_PER_CHUNK; i++, sample++) {
                    chunk.putShort((short) (8000 * Math.sin(2 * Math.PI * pitch * sample / SAMPLE_RATE)));
                }
                out.write(chunk.array());
                out.flush();
                Thread.sleep(1000L * SAMPLES_PER_CHUNK / SAMPLE_RATE);
            }
        } catch (IOException | InterruptedException listenerGone) {
            // The listener closed the stream.
        }
    }

    /** A PCM WAV header whose sizes are the largest there are, as a live stream has no end. */
    private static byte[] wavHeader() {
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(-1).put("WAVE".getBytes());
        header.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16);
        header.put("data".getBytes()).putInt(-1);
        return header.array();
    }
}
