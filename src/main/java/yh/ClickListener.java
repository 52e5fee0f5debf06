package yh;

/** What an ad view does after its click is tracked. */
public interface ClickListener {
    void click();
}
