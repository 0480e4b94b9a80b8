package com.mivavia.inahac.Vaksinku;

import kotlin.jvm.internal.Ref;

/**
 * Login button of the session-failed layout of VaksinTestLabActivity; see VaksinListReloginListener.
 */
public final class VaksinTestLabReloginListener extends VaksinListReloginListener {

    public VaksinTestLabReloginListener(VaksinTestLabActivity activity, Ref.BooleanRef checkFlag, Ref.BooleanRef loginFlag) {
        super(activity, checkFlag, loginFlag);
    }
}
