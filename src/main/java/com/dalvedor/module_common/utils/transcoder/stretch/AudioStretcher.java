/*
 * Defines the contract for copying 16-bit samples from an input buffer into an output buffer whose
 * remaining space may differ, and exposes three shared strategy instances.
 */
package com.dalvedor.module_common.utils.transcoder.stretch;

import java.nio.ShortBuffer;

public interface AudioStretcher {

    AudioStretcher PASSTHROUGH = new PassThroughAudioStretcher();
    AudioStretcher CUT = new CutAudioStretcher();
    AudioStretcher INSERT = new InsertAudioStretcher();

    void stretch(ShortBuffer input, ShortBuffer output, int sampleRate);
}
