package b.e.a.a;

/**
 * Stand-in for the obfuscated HTTP client's request (not the real library): URL, method, body.
 */
public class f {

    public final String url;
    public final String method;
    public final e body;

    public f(String url, String method, e body) {
        this.url = url;
        this.method = method;
        this.body = body;
    }

    public static class a_2 {

        private String url;
        private String method = "GET";
        private e body;

        /** Makes it a POST. */
        public a_2 a() {
            method = "POST";
            return this;
        }

        public a_2 a(String url) {
            this.url = url;
            return this;
        }

        public a_2 a(e body) {
            this.body = body;
            return this;
        }

        /** Builds the request. */
        public f b() {
            return new f(url, method, body);
        }
    }
}
