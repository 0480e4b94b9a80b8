package app.network.api;

/**
 * The one setting that points the app at another backend: when the system property "server" is
 * set (for example http://127.0.0.1:8080), every URL of the app's own https://….example/ hosts gets
 * that scheme and host instead; unset, URLs stay as the code builds them.
 */
public final class HostSetting {
    private HostSetting() {
    }

    public static String resolve(String url) {
        String server = System.getProperty("server");
        if (server == null || server.isEmpty() || url == null || !url.startsWith("https://")) return url;
        int end = url.indexOf('/', 8);
        String host = end < 0 ? url.substring(8) : url.substring(8, end);
        if (!host.endsWith(".example")) return url;
        String base = server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
        return base + (end < 0 ? "" : url.substring(end));
    }
}
