/*
 * Plugs into Glide's RequestManagerRetriever as its request manager factory: each build call
 * passes the Glide instance, lifecycle, tree node and context unchanged into a new
 * AppRequestManager.
 */
package app.request;

import android.content.Context;

import app.splash.AppRequestManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public final class RequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {

    @Override
    public RequestManager build(Glide glideApi, Lifecycle owner, RequestManagerTreeNode node, Context context) {
        return new AppRequestManager(glideApi, owner, node, context);
    }

}
