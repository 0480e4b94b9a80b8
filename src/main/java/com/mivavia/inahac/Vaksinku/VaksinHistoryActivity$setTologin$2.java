package com.mivavia.inahac.Vaksinku;

import kotlin.jvm.internal.Ref;

/**
 * Login button of the session-failed layout of VaksinHistoryActivity; see VaksinListActivity$setTologin$2.
 */
public final class VaksinHistoryActivity$setTologin$2 extends VaksinListActivity$setTologin$2 {

    public VaksinHistoryActivity$setTologin$2(VaksinHistoryActivity activity, Ref.BooleanRef checkFlag, Ref.BooleanRef loginFlag) {
        super(activity, checkFlag, loginFlag);
    }
}
