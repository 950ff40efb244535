// Stand-in for the maker's notice server, which the app asks once a day for its current notice
// (ScheduleMain.requestVersionCheck → fetchText → handleNotice). A plain JDK HTTP server on the
// loopback address: every GET, whatever its path, answers 200 with the bytes of the notice text
// file given to it, read anew at each request, so editing the file changes the notice served.
// A missing file answers 404.
//
// Start:  java stubs/noticeserver/NoticeServer.java 8765 notice.txt
// (port 8765 is where the app's notice_url string resource points; SetValFile "notice_url" overrides it).
package noticeserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

public class NoticeServer {
    private final HttpServer server;
    private final AtomicInteger requests = new AtomicInteger();

    private NoticeServer(int port, final File notice) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            byte[] body = notice.isFile() ? Files.readAllBytes(notice.toPath()) : new byte[0];
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            exchange.sendResponseHeaders(notice.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** Serves the file on the loopback port (0: any free port). */
    public static NoticeServer start(int port, File notice) throws IOException {
        return new NoticeServer(port, notice);
    }

    /** The address to give the app as its notice_url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/notice.txt";
    }

    /** How many times the notice was asked for. */
    public int requests() {
        return requests.get();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        NoticeServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("notice server: " + server.url() + " serves " + new File(args[1]).getAbsolutePath());
    }
}
