// Stand-in for a gms request parcel.
package apiclient;

import android.os.Parcelable;

public interface ParcelableRequest extends Parcelable {
}
