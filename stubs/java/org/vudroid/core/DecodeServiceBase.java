// Stand-in for vudroid's decode service (native PDF decoder, not served): the decoder is native and not
// included, so open() cannot open the document; it says so in the log and the service stays without pages.
package org.vudroid.core;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import org.vudroid.core.codec.CodecContext;

public class DecodeServiceBase implements DecodeService {
    public DecodeServiceBase(CodecContext codecContext) {}

    @Override
    public void setContentResolver(ContentResolver contentResolver) {}

    @Override
    public void open(Uri uri) {
        Log.w("DecodeService", "Cannot open " + uri + ": the PDF decoder (native) is not included");
    }
}
