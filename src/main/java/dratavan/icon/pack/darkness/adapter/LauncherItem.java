package dratavan.icon.pack.darkness.adapter;

/**
 * A launcher card; applicable when the launcher is installed.
 */
public final class LauncherItem {

    public final String name;
    public final int icon;
    /**
     * Set from whether the launcher's package has a launch intent.
     */
    public final boolean applicable;

    public LauncherItem(String name, int icon, boolean applicable) {
        this.name = name;
        this.icon = icon;
        this.applicable = applicable;
    }
}
