package buildinfo;

/** An Android build id, used to vary the scraper's User-Agent. */
public class BuildInfo {
    public final String buildId;

    public BuildInfo(String buildId) {
        this.buildId = buildId;
    }
}
