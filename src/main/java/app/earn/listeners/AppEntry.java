package app.earn.listeners;

// App promoted in Start_Activity.
public class AppEntry {
    public String description;
    /**
     * The index in featuredApps picks the link listener: 0 for First through 4 for Fifth.
     */
    public String packageName;
    public String iconUrl;
    public String category;
    public String title;
}
