/*
 * Copies all remaining input samples into the output unchanged and rejects input larger than the
 * output's space; a smaller input leaves the rest of the output unfilled.
 */
package com.dalvedor.module_common.utils.transcoder.stretch;

import java.nio.ShortBuffer;

public class PassThroughAudioStretcher implements AudioStretcher {

    @Override
    public void stretch(ShortBuffer input, ShortBuffer output, int sampleRate) {
        if (input.remaining() > output.remaining())
            throw new IllegalArgumentException("Illegal use of PassThroughAudioStretcher");
        output.put(input);
    }
}
