// Stand-in for vudroid's decode service (native PDF decoder, not served).
package org.vudroid.core;

import android.content.ContentResolver;
import android.net.Uri;

public interface DecodeService {
    void setContentResolver(ContentResolver contentResolver);
    void open(Uri uri);
}
