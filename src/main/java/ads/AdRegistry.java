package ads;

/** The same registry as adload.AdRegistry, under the name other screens use. */
public final class AdRegistry extends adload.AdRegistry {
    private AdRegistry() {
    }
}
