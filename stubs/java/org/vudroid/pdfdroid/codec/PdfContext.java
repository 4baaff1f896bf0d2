// Stand-in for vudroid's PDF codec (native PDF decoder, not served): there is no decoder behind it.
package org.vudroid.pdfdroid.codec;

import org.vudroid.core.codec.CodecContext;

public class PdfContext implements CodecContext {}
