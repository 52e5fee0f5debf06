package ce;

/** A drawable that animates once started, such as an animated ad image. */
public interface AnimatedDrawable {
    void start();
}
