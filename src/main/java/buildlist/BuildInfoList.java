package buildlist;

import java.util.ArrayList;
import java.util.Arrays;

import buildinfo.BuildInfo;

/** Build ids of Android 8.1 devices for the scraper's User-Agent. */
public class BuildInfoList {
    public static final ArrayList<BuildInfo> items = new ArrayList<>(Arrays.asList(
            new BuildInfo("HUAWEIBLA-AL00"),
            new BuildInfo("OPM1.171019.011"),
            new BuildInfo("OPM2.171026.006"),
            new BuildInfo("OPM4.171019.021"),
            new BuildInfo("OPM6.171019.030"),
            new BuildInfo("OPM7.181205.001")
    ));
}
