package callback;

/**
 * Marker for objects that call back into a screen.
 */
public interface Callback {
}
