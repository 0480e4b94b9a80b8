/*
 * Kotlin () -> Unit callback that applies a newly chosen profile bitmap on ProfileActivity. It
 * shows the image in the avatar view with Glide, encodes it as Base64 JPEG into photoPath, sends
 * it with the user id from the session prefs through RestApi.updatePhoto, and finally empties the
 * camera cache directory. The upload runs asynchronously under a fresh LoadingDialog whose result
 * goes to ProfileCallback, while the cache cleanup runs right after enqueue without waiting for
 * it.
 */
package app.hac.callback;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Base64;
import android.widget.ImageView;

import app.dialog.LoadingDialog;
import app.dialog.SessionStore;
import app.network.api.RetrofitClient;
import app.network.api.RestApi;
import com.google.gson.Gson;
import com.mivavia.inahac.Activity.ui.visitor.ProfileActivity;
import com.mivavia.inahac.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfilePhotoUploadAction extends Lambda<Unit> implements Function0<Unit> {

    public final ProfileActivity activity;
    public final LoadingDialog loadingDialog;
    public final Bitmap bitmap;

    public ProfilePhotoUploadAction(ProfileActivity activity, LoadingDialog loadingDialog, Bitmap bitmap) {

        super(0);
        this.activity = activity;
        this.loadingDialog = loadingDialog;
        this.bitmap = bitmap;
    }

    @Override
    public Unit invoke() {
        final LoadingDialog _this = this.loadingDialog;
        // The dialog received from the caller is closed here; a second LoadingDialog is opened for
        // the upload below.
        _this.dismiss();

        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        options.placeholder(R.drawable.ic_user_account);
        // ic_user_account serves as both placeholder and error image, so the avatar shows that
        // icon while loading and if loading fails.
        RequestOptions placeHolderRequest = options.error(R.drawable.ic_user_account);

        RequestBuilder requestBuilder = (RequestBuilder) Glide.with(this.activity)
                .applyDefaultRequestOptions(placeHolderRequest)
                .load(bitmap)
                .centerCrop();

        requestBuilder.into((ImageView) this.activity.findViewById(R.id.potoUser));

        try {
            // Blocks the calling thread for 200 ms; an interruption is rethrown unchecked through
            // sneakyThrow because invoke cannot declare it.
            Thread.sleep(200L);
        } catch (InterruptedException interrupted) {
            throw sneakyThrow(interrupted);
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        // Quality 100 JPEG, encoded as Base64 with no padding or line breaks; e.g. 4 bytes encode
        // to 6 characters instead of 8 with padding.
        this.activity.photoPath = Base64.encodeToString(stream.toByteArray(), Base64.NO_PADDING | Base64.NO_WRAP | Base64.NO_CLOSE);

        String photo = this.activity.photoPath;
        if (photo != null) {

            HashMap map = new HashMap<String, Object>();
            map.put("strImg", photo);
            SessionStore session = this.activity.sessionManager;
            Intrinsics.checkNotNull(session);
            SharedPreferences prefs = session.prefs;
            Intrinsics.checkNotNull(prefs);
            // The checkNotNull calls above throw if the session or its prefs are missing; a
            // missing "id" key sends 0.
            int user = prefs.getInt("id", 0);
            map.put("id", user);

            LoadingDialog loading = new LoadingDialog();
            loading.show(this.activity, true, null, this.activity.getString(R.string.app_loading), false, null);
            RestApi request = RetrofitClient.instance.getRetrofit().create(RestApi.class);
            String jsonParams = (new Gson()).toJson(map);

            request.updatePhoto(jsonParams).enqueue(new ProfileCallback(loading, this.activity));
        }

        File file = new File(this.activity.getExternalCacheDir(), "camera");

        // Each entry in externalCacheDir/camera gets a delete call; File.delete fails on a
        // non-empty subdirectory, so such entries remain.
        if (file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            int count = (files).length;
            for (int i = 0; i < count; ++i) {
                File cached = files[i];
                cached.delete();
            }
        }

        return Unit.INSTANCE;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
