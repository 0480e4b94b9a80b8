/*
 * Rebuilds a StreetViewPanoramaOptions from a tagged-field parcel, in the same way as the map
 * options creator. A header gives the end position, and the low 16 bits of each field header
 * choose a typed read. Unknown ids are skipped, and ensureEnd checks the stop point before
 * construction.
 */
package maps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewSource;

import common.internal.parcel.ParcelReader;

public final class StreetViewPanoramaOptionsCreator implements Parcelable.Creator {
    /**
     * Unlike the map options creator, absent byte options default to 0 here, while absent objects
     * and field5 stay null.
     */
    @Override  public final Object createFromParcel(  Parcel parcel) {int end=ParcelReader.readHeader(parcel);byte field6=0;String string=null;
LatLng latLng=null;Integer field5=null;StreetViewPanoramaCamera streetViewPanoramaCamera=null;StreetViewSource streetViewSource=null;byte field7=0;byte field8=0;byte field9=0;byte field10=0;

while(parcel.dataPosition()<end){int readInt=parcel.readInt();

// Field 5 is an optional Integer: a size of 0 gives null, otherwise the size is checked against 4
// bytes and one int is read directly.
switch(65535 &readInt){case 2:streetViewPanoramaCamera= ParcelReader.readParcelable(parcel,readInt,StreetViewPanoramaCamera.CREATOR);break;case 3:string= ParcelReader.readString(parcel,readInt);break;case 4:latLng= ParcelReader.readParcelable(parcel,readInt,LatLng.CREATOR);break;case 5:int size=ParcelReader.readSize(parcel,readInt);if(size==0){field5=null;}else{ParcelReader.enforceSize(parcel,size,4);field5=parcel.readInt();}break;case 6:field6= ParcelReader.readByte(parcel,readInt);break;case 7:field7= ParcelReader.readByte(parcel,readInt);break;case 8:field8= ParcelReader.readByte(parcel,readInt);break;case 9:field9= ParcelReader.readByte(parcel,readInt);break;case 10:field10= ParcelReader.readByte(parcel,readInt);break;case 11:streetViewSource= ParcelReader.readParcelable(parcel,readInt,StreetViewSource.CREATOR);break;default: ParcelReader.skipField(parcel,readInt);}}

// Arguments follow field-id order, from the camera at id 2 through the source at id 11.
ParcelReader.ensureEnd(parcel,end);return new StreetViewPanoramaOptions(streetViewPanoramaCamera,string,latLng,field5,field6,field7,field8,field9,field10,streetViewSource);    }
/**
 * Returns a typed array of the requested length with every slot null.
 */
@Override public final Object[] newArray(    int size){return new StreetViewPanoramaOptions[size];}

}
