/*
 * Bundles a title, a url and a data string into an immutable value that travels through an Android
 * Parcel. writeToParcel writes the three strings in field order, and CREATOR reads them back in
 * that same order into the public constructor, which accepts nulls. equals, hashCode and toString
 * cover the same three fields, so instances with equal strings, or matching nulls, compare and
 * hash alike.
 */
package com.mivavia.inahac.Model.Object;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class AppUrlData implements Parcelable {
    public final String title;
    public final String url;
    public final String data;

    public AppUrlData(
            String title,
            String url,
            String data
    ) {
        this.title = title;
        this.url = url;
        this.data = data;
    }

    @Override
    public int describeContents(){
       return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest,"dest");

        // The order here must match createFromParcel: title, then url, then data.
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(data);

    }
    public static final Creator<AppUrlData> CREATOR = new Creator<AppUrlData>(){
        @Override
        public AppUrlData createFromParcel(Parcel source){
            Intrinsics.checkNotNullParameter(source,"source");

            String title = source.readString();
            String url = source.readString();
            String data = source.readString();
            return new AppUrlData(title,url,data);
        }
        @Override
        public AppUrlData[] newArray(int size){
            return new AppUrlData[size];
        }
    };


    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof AppUrlData) {
                AppUrlData urlData = (AppUrlData)other;
                // Intrinsics.areEqual treats two nulls as equal and otherwise uses String.equals.
                if(Intrinsics.areEqual(this.title, urlData.title) && Intrinsics.areEqual(this.url, urlData.url) && Intrinsics.areEqual(this.data, urlData.data)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder()).append("AppUrlData(title=");
        String value = this.title;

        builder = builder.append(value);
        builder = builder.append(", url=");
        value = url;
        builder = builder.append(value);
        builder = builder.append(", data=");
        value = data;
        return builder.append(value).append(")").toString();
    }

    @Override
    public int hashCode() {
        String field = this.title;
        int titleHash = (field != null ? field.hashCode() : 0) * 31;
        field = this.url;
        // Gives the same result as ((h(title)*31 + h(url))*31 + h(data)), with null counting as 0;
        // for example, title "a" (hash 97) with url and data null gives 97*31*31 = 93217.
        int urlHash = ((field != null ? field.hashCode() : 0) + titleHash) * 31;
        field = this.data;
        return urlHash + (field != null ? field.hashCode() : 0);
    }

}
