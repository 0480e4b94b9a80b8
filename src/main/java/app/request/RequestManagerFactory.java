package app.request;

import android.content.Context;

import app.splash.AppRequestManager;

import app.request.c;
import app.request.i;
import g.d.a.n.h;
import g.d.a.n.l;
import g.d.a.n.m;

public final class RequestManagerFactory implements l.b {

    /**
     * Every request manager built here is an AppRequestManager over the same four arguments.
     */
    @Override
    public i a(c glideApi, h owner, m node, Context context) {
        return new AppRequestManager(glideApi, owner, node, context);
    }

}
