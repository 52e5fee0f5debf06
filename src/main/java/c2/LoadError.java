package c2;

/** Why an ad image could not be loaded. */
public class LoadError {
    public final String message;

    public LoadError(String message) {
        this.message = message;
    }
}
