package com.mivavia.inahac.Vaksinku;

import kotlin.jvm.internal.Ref;

/**
 * Login button of the session-failed layout of VaksinTestLabActivity; see VaksinListActivity$setTologin$2.
 */
public final class VaksinTestLabActivity$setTologin$2 extends VaksinListActivity$setTologin$2 {

    public VaksinTestLabActivity$setTologin$2(VaksinTestLabActivity activity, Ref.BooleanRef checkFlag, Ref.BooleanRef loginFlag) {
        super(activity, checkFlag, loginFlag);
    }
}
