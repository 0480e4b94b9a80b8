/*
 * Holds the credentials and target URL for API calls, all of which start as empty strings.
 * refreshSession fills them by building the URL from a fixed base plus path and passing it through
 * HostSetting.resolve. It then copies token, uuid and chipper from the credential that
 * SessionStore returns. One shared instance is created when the class loads.
 */
package app.network.api;

import app.dialog.SessionStore;
import app.model.AppCredential;
import app.util.AppUtils;

import com.google.gson.Gson;

import java.util.Objects;

public final class ApiClient {
    public static final ApiClient instance;

    public String token;
    public String uuid;
    public String chipper;
    public String path;
    public String url;
    public final Gson gson;
    public static final ApiClient EMPTY;

    // Rebuilds the endpoint URL and copies the stored credentials into the client.
    public static final void refreshSession(ApiClient apiClient) {
        Objects.requireNonNull(apiClient);
        AppCredential credential = new SessionStore(null, 1).getAuthInfo();
        // path must be set before this call; with the default empty path the URL is built from the
        // base alone.
        apiClient.url = HostSetting.resolve(AppUtils.newBuilder("https://api.example/").append(apiClient.path).toString());
        String token = credential.token;
        // A null token throws here after url has already been replaced, which leaves the client
        // partly updated.
        Objects.requireNonNull(token);
        apiClient.token = token;
        String uuid = credential.uuid;
        Objects.requireNonNull(uuid);
        apiClient.uuid = uuid;
        String chipper = credential.chipper;
        Objects.requireNonNull(chipper);
        apiClient.chipper = chipper;

    }
    public ApiClient() {
        super();
        this.token = "";
        this.uuid = "";
        this.chipper = "";
        this.path = "";
        this.url = "";
        gson = new Gson();
    }
    static {
        instance = new ApiClient();
        EMPTY = null;
    }
}
