/*
 * Rebuilds a GoogleMapOptions from a parcel laid out as tagged fields. readHeader yields the end
 * position. The loop then reads one field header at a time and dispatches on its field id to a
 * typed ParcelReader call. ensureEnd checks the stop point before the collected values go to the
 * constructor, and fields missing from the parcel keep their defaults.
 */
package maps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

import common.internal.parcel.ParcelReader;

public final class GoogleMapOptionsCreator implements Parcelable.Creator {
    @Override  public final Object createFromParcel(  Parcel parcel) {
      int end= ParcelReader.readHeader(parcel);CameraPosition cameraPosition = null;LatLngBounds latLngBounds = null;
    // Every byte option starts at -1 and each Float at null, so an option absent from the parcel
    // reaches GoogleMapOptions as -1 or null; field4 defaults to 0.
    byte field2 = -1;byte field3 = -1;byte field6 = -1;byte field7 = -1;byte field8 = -1;byte field9 = -1;byte field10 = -1;byte field11 = -1;byte field12 = -1;byte field14 = -1;Float field16 = null;Float field17 = null;byte field15 = -1;byte field19 = -1;int
field4= 0;while(parcel.dataPosition()<end){int readInt=parcel.readInt();

// Only the low 16 bits of the header pick the field: a header whose low half is 5 reads a
// CameraPosition. Ids with no case, such as 1 or 13, go to skipField, so unknown fields do not
// stop parsing.
switch(65535 &readInt){case 2:field2= ParcelReader.readByte(parcel,readInt);break;case 3:field3= ParcelReader.readByte(parcel,readInt);break;case 4:field4= ParcelReader.readInt(parcel,readInt);break;case 5:cameraPosition= ParcelReader.readParcelable(parcel,readInt,CameraPosition.CREATOR);break;case 6:field6= ParcelReader.readByte(parcel,readInt);break;case 7:field7= ParcelReader.readByte(parcel,readInt);break;case 8:field8= ParcelReader.readByte(parcel,readInt);break;case 9:field9= ParcelReader.readByte(parcel,readInt);break;case 10:field10= ParcelReader.readByte(parcel,readInt);break;case 11:field11= ParcelReader.readByte(parcel,readInt);break;case 12:field12= ParcelReader.readByte(parcel,readInt);break;case 14:field14= ParcelReader.readByte(parcel,readInt);break;case 15:field15= ParcelReader.readByte(parcel,readInt);break;case 16:field16= ParcelReader.readFloat(parcel,readInt);break;case 17:field17= ParcelReader.readFloat(parcel,readInt);break;case 18:latLngBounds= ParcelReader.readParcelable(parcel,readInt,LatLngBounds.CREATOR);break;case 19:field19= ParcelReader.readByte(parcel,readInt);break;default: ParcelReader.skipField(parcel,readInt);}}

// Arguments follow field-id order, with the int at id 4 third and the parcelables at ids 5 and 18
// in their id positions.
ParcelReader.ensureEnd(parcel,end);return new GoogleMapOptions(field2,field3,field4,cameraPosition,field6,field7,field8,field9,field10,field11,field12,field14,field15,field16,field17,latLngBounds,field19);    }
/**
 * Returns a typed array of the requested length with every slot null.
 */
@Override public final Object[] newArray(    int size){return new GoogleMapOptions[size];}

}
