package b.e.a.a;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the obfuscated HTTP client the SDK calls (not the real library), on
 * HttpURLConnection. The system property "adsdk.server" (e.g. http://127.0.0.1:8080) names the
 * server every request goes to, keeping the request's path; with it unset nothing is sent.
 */
public class c_2 {

    public static final String SERVER_PROPERTY = "adsdk.server";

    public f request;

    /** A call of this client for the request. */
    public c_2 a(f request) {
        c_2 call = new c_2();
        call.request = request;
        return call;
    }

    /** Runs the call. */
    public g a() throws IOException {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null) {
            throw new IOException(SERVER_PROPERTY + " is not set");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(server + new URL(request.url).getFile()).openConnection();
        connection.setRequestMethod(request.method);
        if (request.body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.body.content.getBytes("UTF-8"));
            }
        }
        int code = connection.getResponseCode();
        InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (in != null) {
            try (InputStream stream = in) {
                stream.transferTo(body);
            }
        }
        connection.disconnect();
        return new g(code, body.toString("UTF-8"));
    }

    public static class a_2 {

        public c_2 a() {
            return new c_2();
        }
    }
}
