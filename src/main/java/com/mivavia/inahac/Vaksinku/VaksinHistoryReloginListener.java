package com.mivavia.inahac.Vaksinku;

import kotlin.jvm.internal.Ref;

/**
 * Login button of the session-failed layout of VaksinHistoryActivity; see VaksinListReloginListener.
 */
public final class VaksinHistoryReloginListener extends VaksinListReloginListener {

    public VaksinHistoryReloginListener(VaksinHistoryActivity activity, Ref.BooleanRef checkFlag, Ref.BooleanRef loginFlag) {
        super(activity, checkFlag, loginFlag);
    }
}
