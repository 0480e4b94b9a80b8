/*
 * Holds a fixed set of image-picking options as an immutable value: picker choice, size limits,
 * compression quality, aspect ratio, four flags and two file names. The value can be compared,
 * hashed, printed and sent through an Android Parcel. Every field is a boxed type or String, so
 * any option may be null, and the no-argument constructor leaves all twelve null. writeToParcel
 * and the static CREATOR work as a pair: the creator reads the twelve values back in exactly the
 * order they were written and passes them positionally to the full constructor. equals and
 * hashCode both cover all twelve fields, so equal objects share a hash.
 */
package com.mivavia.inahac.Model.Object;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import app.util.AppUtils;

public final class PickerImageParams implements Parcelable {

    /**
     * Boxed Integer and Boolean let an option be null, and writeValue and readValue carry that
     * null through a parcel, which writeInt could not.
     */
    public final Integer imagePickerOption;
    public final Integer maxWidth;
    public final Integer maxHeight;
    public final Integer compressionQuality;
    public final Integer aspectRatioX;
    public final Integer aspectRatioY;
    public final Boolean lockAspectRatio;
    public final Boolean setBitmapMaxWidthHeight;
    public final Boolean isRecompress;
    public final Boolean isWithBase64;
    public final String filename;
    public final String filerename;

    public PickerImageParams() {
        // Delegates with twelve nulls, so every option starts unset.
        this(null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Stores the arguments as given, with no null or range check. CREATOR supplies values in this
     * parameter order, so reordering parameters must be matched there and in writeToParcel.
     */
    public PickerImageParams(Integer imagePickerOption, Integer maxWidth, Integer maxHeight, Integer compressionQuality, Integer aspectRatioX, Integer aspectRatioY, Boolean lockAspectRatio, Boolean setBitmapMaxWidthHeight, Boolean isRecompress, Boolean isWithBase64, String filename, String filerename) {
        this.imagePickerOption = imagePickerOption;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.compressionQuality = compressionQuality;
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        this.lockAspectRatio = lockAspectRatio;
        this.setBitmapMaxWidthHeight = setBitmapMaxWidthHeight;
        this.isRecompress = isRecompress;
        this.isWithBase64 = isWithBase64;
        this.filename = filename;
        this.filerename = filerename;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Zero declares that the parceled contents hold no file descriptors.
        return 0;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        // The same reference returns true at once. Otherwise obj must be a PickerImageParams and
        // every field must match through Intrinsics.areEqual, which counts two nulls as equal and
        // otherwise calls equals.
        if (this != obj) {
            return (obj instanceof PickerImageParams) && Intrinsics.areEqual(this.imagePickerOption, ((PickerImageParams) obj).imagePickerOption) && Intrinsics.areEqual(this.maxWidth, ((PickerImageParams) obj).maxWidth) && Intrinsics.areEqual(this.maxHeight, ((PickerImageParams) obj).maxHeight) && Intrinsics.areEqual(this.compressionQuality, ((PickerImageParams) obj).compressionQuality) && Intrinsics.areEqual(this.aspectRatioX, ((PickerImageParams) obj).aspectRatioX) && Intrinsics.areEqual(this.aspectRatioY, ((PickerImageParams) obj).aspectRatioY) && Intrinsics.areEqual(this.lockAspectRatio, ((PickerImageParams) obj).lockAspectRatio) && Intrinsics.areEqual(this.setBitmapMaxWidthHeight, ((PickerImageParams) obj).setBitmapMaxWidthHeight) && Intrinsics.areEqual(this.isRecompress, ((PickerImageParams) obj).isRecompress) && Intrinsics.areEqual(this.isWithBase64, ((PickerImageParams) obj).isWithBase64) && Intrinsics.areEqual(this.filename, ((PickerImageParams) obj).filename) && Intrinsics.areEqual(this.filerename, ((PickerImageParams) obj).filerename);
        }
        return true;
    }

    @Override
    public int hashCode() {
        Integer imagePickerOption = this.imagePickerOption;
        int i = 0;
        // Folds the fields in declaration order as running * 31 + fieldHash, with null counting as
        // 0. If only filename is set, with hash h, the result is 31h; if only filerename is set,
        // the result is just its hash.
        int afterImagePickerOption = (imagePickerOption != null ? imagePickerOption.hashCode() : 0) * 31;
        Integer maxWidth = this.maxWidth;
        int afterMaxWidth = (afterImagePickerOption + (maxWidth != null ? maxWidth.hashCode() : 0)) * 31;
        Integer maxHeight = this.maxHeight;
        int afterMaxHeight = (afterMaxWidth + (maxHeight != null ? maxHeight.hashCode() : 0)) * 31;
        Integer compressionQuality = this.compressionQuality;
        int afterCompressionQuality = (afterMaxHeight + (compressionQuality != null ? compressionQuality.hashCode() : 0)) * 31;
        Integer aspectRatioX = this.aspectRatioX;
        int afterAspectRatioX = (afterCompressionQuality + (aspectRatioX != null ? aspectRatioX.hashCode() : 0)) * 31;
        Integer aspectRatioY = this.aspectRatioY;
        int afterAspectRatioY = (afterAspectRatioX + (aspectRatioY != null ? aspectRatioY.hashCode() : 0)) * 31;
        Boolean lockAspectRatio = this.lockAspectRatio;
        int afterLockAspectRatio = (afterAspectRatioY + (lockAspectRatio != null ? lockAspectRatio.hashCode() : 0)) * 31;
        Boolean setBitmapMaxWidthHeight = this.setBitmapMaxWidthHeight;
        int afterSetBitmapMaxWidthHeight = (afterLockAspectRatio + (setBitmapMaxWidthHeight != null ? setBitmapMaxWidthHeight.hashCode() : 0)) * 31;
        Boolean isRecompress = this.isRecompress;
        int afterIsRecompress = (afterSetBitmapMaxWidthHeight + (isRecompress != null ? isRecompress.hashCode() : 0)) * 31;
        Boolean isWithBase64 = this.isWithBase64;
        int afterIsWithBase64 = (afterIsRecompress + (isWithBase64 != null ? isWithBase64.hashCode() : 0)) * 31;
        String filename = this.filename;
        int afterFilename = (afterIsWithBase64 + (filename != null ? filename.hashCode() : 0)) * 31;
        String filerename = this.filerename;
        // The last field is added without a trailing multiply, so it contributes its hash
        // unchanged.
        if (filerename != null) {
            i = filerename.hashCode();
        }
        return afterFilename + i;
    }

    @Override
    public String toString() {
        // Builds text of the form PickerImageParams(imagePickerOption=..., maxWidth=..., ...), and
        // StringBuilder.append writes a null field as the word null.
        StringBuilder newBuilder = AppUtils.newBuilder("PickerImageParams(imagePickerOption=");
        newBuilder.append(this.imagePickerOption);
        newBuilder.append(", maxWidth=");
        newBuilder.append(this.maxWidth);
        newBuilder.append(", maxHeight=");
        newBuilder.append(this.maxHeight);
        newBuilder.append(", compressionQuality=");
        newBuilder.append(this.compressionQuality);
        newBuilder.append(", aspectRatioX=");
        newBuilder.append(this.aspectRatioX);
        newBuilder.append(", aspectRatioY=");
        newBuilder.append(this.aspectRatioY);
        newBuilder.append(", lockAspectRatio=");
        newBuilder.append(this.lockAspectRatio);
        newBuilder.append(", setBitmapMaxWidthHeight=");
        newBuilder.append(this.setBitmapMaxWidthHeight);
        newBuilder.append(", isRecompress=");
        newBuilder.append(this.isRecompress);
        newBuilder.append(", isWithBase64=");
        newBuilder.append(this.isWithBase64);
        newBuilder.append(", filename=");
        newBuilder.append(this.filename);
        newBuilder.append(", filerename=");
        // The last field and the closing parenthesis go to AppUtils.appendTwoStrings, whose String
        // result is returned.
        return AppUtils.appendTwoStrings(newBuilder, this.filerename, ")");
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // Throws on a null dest before anything is written.
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // writeValue tags each boxed value with its type so that null survives the round trip.
        // This sequence must match the reads in CREATOR field for field.
        parcel.writeValue(this.imagePickerOption);
        parcel.writeValue(this.maxWidth);
        parcel.writeValue(this.maxHeight);
        parcel.writeValue(this.compressionQuality);
        parcel.writeValue(this.aspectRatioX);
        parcel.writeValue(this.aspectRatioY);
        parcel.writeValue(this.lockAspectRatio);
        parcel.writeValue(this.setBitmapMaxWidthHeight);
        parcel.writeValue(this.isRecompress);
        parcel.writeValue(this.isWithBase64);
        // writeString accepts null, and readString later yields it as null.
        parcel.writeString(this.filename);
        parcel.writeString(this.filerename);
    }

    /**
     * Android finds the reader for this type through the static field named CREATOR; it rebuilds
     * objects from a parcel written by writeToParcel.
     */
    public static final Parcelable.Creator<PickerImageParams> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            Intrinsics.checkNotNullParameter(source, "source");
            // Reads are positional: six Integer values, four Boolean values, then two strings, in
            // the order of both the writes and the constructor parameters. Java evaluates
            // arguments left to right, so a mismatch would shift values into the wrong fields or
            // fail a cast.
            return new PickerImageParams(
                    (Integer) source.readValue(Integer.TYPE.getClassLoader()),
                    (Integer) source.readValue(Integer.TYPE.getClassLoader()),
                    (Integer) source.readValue(Integer.TYPE.getClassLoader()),
                    (Integer) source.readValue(Integer.TYPE.getClassLoader()),
                    (Integer) source.readValue(Integer.TYPE.getClassLoader()),
                    (Integer) source.readValue(Integer.TYPE.getClassLoader()),
                    (Boolean) source.readValue(Boolean.TYPE.getClassLoader()),
                    (Boolean) source.readValue(Boolean.TYPE.getClassLoader()),
                    (Boolean) source.readValue(Boolean.TYPE.getClassLoader()),
                    (Boolean) source.readValue(Boolean.TYPE.getClassLoader()),
                    source.readString(),
                    source.readString());
        }

        @Override
        public Object[] newArray(int size) {
            // Allocates an array of the requested size whose slots are all null; no elements are
            // created.
            return new PickerImageParams[size];
        }
    };
}
