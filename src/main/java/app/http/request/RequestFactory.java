/*
 * Turns a method, path and parameter list into a Fuel Request, using the owning RequestBuilder's
 * headers, base URL, request type and timeouts. Depending on the method, parameters go into the
 * query string or into a form-encoded body; upload requests get a multipart Content-Type instead.
 * A relative path is joined to the base URL, and the result is normalized through URI into an
 * ASCII URL. RequestSupplier drives this through the owner's requestFactory field.
 */
package app.http.request;

import com.github.kittinunf.fuel.core.Request;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class RequestFactory extends f0.p.c.h
        implements f0.p.b.q<Method, String, List<? extends f0.d<? extends String, ? extends Object>>, Request> {
    public final RequestBuilder owner;

    @Override
    public Request a(Method method, String path, List<? extends f0.d<? extends String, ? extends Object>> params) {
        try {
            Map headers = f0.l.e.v(this.owner.headers);
            int ordinal = method.ordinal();
            String basePath = "";
            String body = null;
            // these methods carry their parameters in the query string
            if (ordinal == 0 || ordinal == 1 || ordinal == 4) {
                String query = RequestBuilder.encodeParameters(this.owner, params);
                String suffix = "";
                // A separator is added only when both path and query are non-empty and the checked
                // character is not '?'. For an empty path and query a=1, the path becomes just a=1
                // with no separator.
                if (query.length() > 0 && path.length() > 0) {
                    if (path.length() == 0) {
                        throw new NoSuchElementException("Char sequence is empty.");
                    }
                    if (path.charAt(f0.u.g_2.f(path)) != '?') {
                        suffix = "?";
                    }
                }
                path = path + suffix + query;
            } else if (this.owner.requestType == Request.b.UPLOAD) {
                long currentTimeMillis = System.currentTimeMillis();
                String boundary = Long.toString(currentTimeMillis, 16);
                headers.put("Content-Type", "multipart/form-data; boundary=" + boundary);
            } else {
                // Every other method sends its params form-encoded in the body instead of the URL.
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                body = RequestBuilder.encodeParameters(this.owner, params);
            }

            URL url;
            try {
                // A path that parses as an absolute URL is used directly; anything rejected with
                // MalformedURLException is treated as relative to the base.
                url = new URL(path);
            } catch (MalformedURLException e) {
                // relative path: resolve it against the base URL
                String base = this.owner.baseUrl;
                if (base != null) {
                    basePath = base;
                }
                if (basePath.length() > 0 && basePath.charAt(f0.u.g_2.f(basePath)) == '/') {
                    basePath = basePath.substring(0, basePath.length() - 1);
                }
                StringBuilder builder = new StringBuilder().append(basePath);
                boolean startsWithSlash = path.length() > 0 && path.charAt(0) == '/';
                // A non-empty path that lacks a leading slash gets one, so v1 becomes /v1; an
                // empty path is appended unchanged. A null baseUrl leaves basePath empty, and if
                // the joined string still does not parse, the exception propagates.
                String fullPath = builder.append(path.length() == 0 || startsWithSlash ? path : "/" + path).toString();
                url = new URL(fullPath);
            }

            URI uri;
            try {
                uri = url.toURI();
            } catch (URISyntaxException e) {
                // When the URL is not a valid URI as written, the multi-argument URI constructor
                // rebuilds it from its parts and quotes characters that are illegal in each
                // component. toASCIIString then escapes any non-ASCII characters.
                uri = new URI(url.getProtocol(), url.getUserInfo(), url.getHost(), url.getPort(),
                        url.getPath(), url.getQuery(), url.getRef());
            }
            URL urls = new URL(uri.toASCIIString());

            List paramList = params == null ? f0.l.h.e_3 : params;
            // The request keeps the path string, including any appended query, alongside the
            // resolved ASCII URL.
            Request request = new Request(method, path, urls, this.owner.requestType, null, paramList, null, null, null,
                    false, this.owner.connectTimeout, this.owner.readTimeout, 976);
            request.c(headers, false);
            // Only the form-encoded branch sets body, so only those requests get a byte body,
            // encoded with the charset f0.u.a.a.
            if (body != null) {
                Charset charset = f0.u.a.a;
                byte[] bytes = body.getBytes(charset);
                request.a_4 = new ByteArrayBody(bytes);
            }
            return request;
        } catch (Throwable thrown) {
            // Every failure, including the checked URL and URI exceptions, leaves unchanged
            // through rethrow.
            throw rethrow(thrown);
        }
    }

    public RequestFactory(RequestBuilder owner) {
        super(3);
        this.owner = owner;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
