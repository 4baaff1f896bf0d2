/*
 * Fits a longer input into a shorter output by dropping the trailing samples that do not fit, then
 * leaves the whole input marked as consumed.
 */
package com.dalvedor.module_common.utils.transcoder.stretch;

import java.nio.Buffer;
import java.nio.ShortBuffer;

public class CutAudioStretcher implements AudioStretcher {

    @Override
    public void stretch(ShortBuffer input, ShortBuffer output, int sampleRate) {
        if (input.remaining() < output.remaining())
            throw new IllegalArgumentException("Illegal use of CutAudioStretcher");
        // Example: 1000 samples remaining in input and 800 in output give a cutSize of 200, so put
        // copies exactly 800 samples, and the restored limit and moved position skip the dropped
        // 200.
        int cutSize = input.remaining() - output.remaining();
        ((Buffer) input).limit(input.limit() - cutSize);
        output.put(input);
        ((Buffer) input).limit(input.limit() + cutSize);
        ((Buffer) input).position(input.limit());
    }
}
