/*
 * Plays a continuous tone by filling a buffer from a one-second sine table at 44.1 kHz and
 * streaming it to an AudioTrack. playTone writes one buffer and starts playback, rebuilding the
 * track if it is not initialized. stopTone pauses, flushes and releases the track, so each
 * playTone after a stop creates a new track. samplePos carries over between calls, so the waveform
 * continues smoothly from one buffer to the next.
 */
package app.callbacks;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

public final class ToneGenerator {

    /**
     * getMinBufferSize returns a size in bytes, so this array holds six times that many 16-bit
     * samples, which is twice as many bytes; createTrack sizes the track to match.
     */
    public final short[] outputBuffer;
    public short[] waveform;
    public short[] sineWave;
    public int toneFrequency = 440;
    public int samplePos;
    public AudioTrack track;

    public ToneGenerator() {
        this.outputBuffer = new short[AudioTrack.getMinBufferSize(44100, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT) * 6];
        sineWave = new short[44100];
        this.track = this.createTrack();

        // Square, triangle and sawtooth tables are built as well, but only the sine table is played.
        short[] squareWave = new short[44100];
        int i;
        for(i = 0; i < sineWave.length; ++i) {
            if (i < sineWave.length / 2) {
                squareWave[i] = 32767;
            } else {
                squareWave[i] = (short)-32768;
            }
        }

        short[] sineWave_ = new short[44100];

        for(i = 0; i < sineWave_.length; ++i) {
            // Scaling by -32768 inverts the sine, so sample 11025, a quarter cycle in, is -32768.
            sineWave_[i] = (short)(int)(Math.sin(i * 6.2831855F / 44100.0F) * -32768.0);
        }

        sineWave = sineWave_;
        short[] triangleWave = new short[44100];

        for(i = 0; i < triangleWave.length; ++i) {
            if (i < triangleWave.length / 4) {
                triangleWave[i] = (short)(int)(i * 131068.0F / 44100.0F);
            } else if (i > 3 * triangleWave.length / 4) {
                triangleWave[i] = (short)(int)(i * 131068.0F / 44100.0F - 65534.0F);
            } else {
                triangleWave[i] = (short)(int)(65534.0F - i * 131068.0F / 44100.0F);
            }
        }

        short[] sawtoothWave = new short[44100];

        for(i = 0; i < sawtoothWave.length; ++i) {
            sawtoothWave[i] = (short)(int)(i * 65534.0F / 44100.0F + -32768.0F);
        }

        this.waveform = this.sineWave;
    }

    public final AudioTrack createTrack() {
        AudioTrack track_ = new AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, this.outputBuffer.length * 2, AudioTrack.MODE_STREAM);
        float volume = 0.5f;
        track_.setStereoVolume(AudioTrack.getMaxVolume() * volume, AudioTrack.getMaxVolume() * volume);

        return track_;
    }

    public final void playTone() {
        if (this.track.getState() != AudioTrack.STATE_INITIALIZED) {
            this.track = this.createTrack();
        }

        // Stepping through the table by the frequency gives the tone's pitch
        for(int k = 0; k < this.outputBuffer.length; ++k) {
            int pos = this.samplePos % this.waveform.length;
            this.outputBuffer[k] = this.waveform[pos];
            // The table holds one cycle in 44100 entries, so stepping 440 entries per sample gives
            // 440 cycles per second. Taking the modulo first keeps samplePos from growing without
            // bound.
            this.samplePos = pos + this.toneFrequency;
        }

        // In stream mode this write may block until the samples are queued.
        this.track.write(this.outputBuffer, 0, this.outputBuffer.length);
        try {
            this.track.play();
        }
        catch (IllegalStateException e) {
        }
    }

    public final void stopTone() {
        // Only an initialized track is stopped; after release the state is no longer initialized,
        // so a second stopTone does nothing.
        if (this.track.getState() == AudioTrack.STATE_INITIALIZED) {
            this.track.pause();
            this.track.flush();
            this.track.release();
        }
    }
}
