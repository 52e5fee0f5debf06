package entity;

/** One app download an interactive ad asked for: its id, address, name, icon, size and package. */
public class BaseAdItem {
    public final String id;
    public final String url;
    public final String name;
    public final String icon;
    public final long size;
    public final String pkg;
    /** Set for downloads started from an ad page; those count on the download badge. */
    public final String extra1;

    public BaseAdItem(String id, String url, String name, String icon, long size, String pkg, String extra1) {
        this.id = id;
        this.url = url;
        this.name = name;
        this.icon = icon;
        this.size = size;
        this.pkg = pkg;
        this.extra1 = extra1;
    }
}
