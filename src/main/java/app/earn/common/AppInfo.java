package app.earn.common;

/**
 * One app of the catalogue: the featured slots and moreApps of Start_Activity, and the list of
 * backactivity.
 */
public class AppInfo {
    public String appName;
    public String packageName;
    public String appIcon;
    public String description;
    /**
     * The number of featured apps in the response; StartDataResponseListener reads it from entry 0
     * to pick the slot layout.
     */
    public int count;

    public void setName(String appName) {
        this.appName = appName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
