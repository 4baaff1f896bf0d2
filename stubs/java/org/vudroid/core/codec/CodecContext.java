// Stand-in for vudroid's codec context (native PDF decoder, not served).
package org.vudroid.core.codec;

public interface CodecContext {}
