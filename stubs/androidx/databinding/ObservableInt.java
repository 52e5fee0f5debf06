// Stand-in for the data-binding runtime's ObservableInt (the runtime is not served): an int value
// that layouts read at their binding pass.
package androidx.databinding;

public class ObservableInt {

    private int value;

    public ObservableInt(int value) {
        this.value = value;
    }

    public ObservableInt() {
    }

    public int get() {
        return value;
    }

    public void set(int value) {
        this.value = value;
    }
}
