/*
 * Chooses a strategy by comparing remaining sample counts: a shorter input goes to INSERT, a
 * longer one to CUT, and an equal one is copied through unchanged.
 */
package com.dalvedor.module_common.utils.transcoder.stretch;

import java.nio.ShortBuffer;

public class DefaultAudioStretcher implements AudioStretcher {

    @Override
    public void stretch(ShortBuffer input, ShortBuffer output, int sampleRate) {
        if (input.remaining() < output.remaining()) INSERT.stretch(input, output, sampleRate);
        else if (input.remaining() > output.remaining()) CUT.stretch(input, output, sampleRate);
        else PASSTHROUGH.stretch(input, output, sampleRate);
    }
}
