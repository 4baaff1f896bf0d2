package com.dalvedor.module_common.utils.transcoder.stretch;

import java.nio.ShortBuffer;

/**
 * Fills a longer output by repeating input samples, spread evenly over the whole buffer.
 */
public class InsertAudioStretcher implements AudioStretcher {

    @Override
    public void stretch(ShortBuffer input, ShortBuffer output, int sampleRate) {
        if (input.remaining() >= output.remaining())
            throw new IllegalArgumentException("Illegal use of InsertAudioStretcher");
        short[] samples = new short[input.remaining()];
        input.get(samples);
        int outputSize = output.remaining();
        for (int i = 0; i < outputSize; i++) {
            // Output sample i takes the input sample at the same relative place; no input is silence.
            output.put(samples.length == 0 ? 0 : samples[(int) ((long) i * samples.length / outputSize)]);
        }
    }
}
