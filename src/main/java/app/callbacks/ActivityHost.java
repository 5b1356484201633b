package app.callbacks;

/**
 * The activity that hosts the readout and legend fragments.
 */
public interface ActivityHost {
}
