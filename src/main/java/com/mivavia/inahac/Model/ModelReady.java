/*
 * Holds two flags, login state and online state, as an immutable value passed through an Android
 * Parcel. Each boolean is written as an int, 1 for true and 0 for false, and CREATOR reads them
 * back in the same order with login first, so the write and read sequences must stay aligned.
 */
package com.mivavia.inahac.Model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ModelReady implements Parcelable {
    public final boolean isLogin;
    public final boolean isOnline;
    public ModelReady(
            boolean isLogin,
            boolean isOnline
    ) {
        this.isLogin = isLogin;
        this.isOnline = isOnline;
    }

    /**
     * Both flags start out false.
     */
    public ModelReady(){
        this(false, false);
    }


    @Override
    public int describeContents(){
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");

        int loginFlag =  isLogin ? 1 : 0;
        dest.writeInt(loginFlag);

        int onlineFlag =  isOnline ? 1 : 0;
        dest.writeInt(onlineFlag);

    }
    public static final Creator<ModelReady> CREATOR = new Creator<ModelReady>() {
        @Override
        public ModelReady createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            // Only an exact 1 reads as true; any other int, including 0, gives false.
            boolean isLogin = 1 == source.readInt();
            boolean isOnline = 1 == source.readInt();
            return new ModelReady(isLogin, isOnline);
        }
        @Override
        public ModelReady[] newArray(int size) {
            return new ModelReady[size];
        }
    };


}
