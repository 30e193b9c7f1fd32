package b.e.a.a;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Stand-in for the obfuscated HTTP client's form body (not the real library): URL-encoded pairs.
 */
public class e {

    public final String content;

    public e(String content) {
        this.content = content;
    }

    public static class a_2 {

        private final StringBuilder content = new StringBuilder();

        /** Adds one pair. */
        public a_2 a(String key, String value) {
            try {
                if (content.length() > 0) {
                    content.append('&');
                }
                content.append(URLEncoder.encode(key, "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
            } catch (UnsupportedEncodingException ex) {
                throw new IllegalStateException(ex);
            }
            return this;
        }

        /** Builds the body. */
        public e a() {
            return new e(content.toString());
        }
    }
}
