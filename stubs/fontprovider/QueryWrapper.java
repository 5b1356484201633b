// Stand-in for core's font provider ContentQueryWrapper.
package fontprovider;

import android.database.Cursor;
import android.net.Uri;

public interface QueryWrapper {
    Cursor query(Uri uri, String[] projection, String[] args);

    void close();
}
