/*
 * Models one playlist variant and parses playlist text into a LinkedHashMap from Resolution to
 * VideoPlayInfo. Both parse methods scan the text with a regular expression, map each known
 * resolution string onto a Resolution constant and skip unknown ones, then pass the map through
 * check. parse(String) rebuilds each player address from full address lines in the text.
 * parse(URI, String) takes host and path from the playlist's own URI and swaps in the variant's
 * file name. check throws NoSuchElementException on an empty map, and the calling operations catch
 * it as a failure.
 */
package com.king.video.android.entity;

import java.net.URI;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoPlayInfo {

    public long bandwidth;
    public String fileName;
    public String host;
    public String id;
    public String playPath;
    public String re_file;
    public String player;
    public Resolution resolution;
    public String token;

    // fills the missing standard resolutions with the first entry of the map
    public static LinkedHashMap<Resolution,VideoPlayInfo> check(
            LinkedHashMap<Resolution,VideoPlayInfo> map){



        // The first entry in insertion order is the copy source, and on an empty map next() throws
        // NoSuchElementException.
        VideoPlayInfo value = map.values().iterator().next();

        // Each pass fills at most one missing key, in the order 640x360, 1280x720, 1920x1080, so
        // three passes cover all three. For example, with only R_1280_720 present the map ends in
        // the order 720, 360, 1080, and the last two share the 720 value.
        for(int i = 0; i < 3; ++ i){
            if(!map.containsKey(Resolution.R_640_360)){
                map.put(Resolution.R_640_360,value);

            }else if(!map.containsKey(Resolution.R_1280_720)){
                map.put(Resolution.R_1280_720,value);

            }else if(!map.containsKey(Resolution.R_1920_1080)){
                map.put(Resolution.R_1920_1080,value);

            }
        }

        return map;
    }

    public static LinkedHashMap<Resolution,VideoPlayInfo> parse(String str) throws UnknownError {
        LinkedHashMap<Resolution,VideoPlayInfo> videoList = new LinkedHashMap<>();

        // 1 => id
        // 2 => bandwidth
        // 3 => resolution
        // 4 => host
        // 5 => playPath
        // 6 => token
        // 8 => fileName
        Pattern pattern = Pattern.compile("ID=(.*?),BANDWIDTH=(.*?),RESOLUTION=(.*?)\n"
                + "https://(.*?)/(.*?)/(.*?)/(.*?)/(.*?).m3u8");
        Matcher matcher = pattern.matcher(str);
        while (matcher.find() && matcher.groupCount() == 8){
            VideoPlayInfo videoInfo = new VideoPlayInfo();
            videoInfo.id = matcher.group(1);
            videoInfo.bandwidth = Long.parseLong(matcher.group(2));
            String resolutionStr = matcher.group(3);
            switch (resolutionStr) {
                case "640x360":
                    videoInfo.resolution = Resolution.R_640_360;
                    break;
                case "1280x720":
                    videoInfo.resolution = Resolution.R_1280_720;
                    break;
                case "1920x1080":
                    videoInfo.resolution = Resolution.R_1920_1080;
                    break;
                default:
                    // continue drops a variant whose resolution is not one of the three listed and
                    // moves on to the next match.
                    continue;
            }
            videoInfo.host = matcher.group(4);
            videoInfo.playPath = matcher.group(5);
            videoInfo.token = matcher.group(6);
            videoInfo.fileName = matcher.group(8);
            videoInfo.re_file = matcher.group(0);
            // The address is rebuilt from groups 4 to 8, including group 7, which has no field of
            // its own.
            videoInfo.player = "https://" + videoInfo.host + "/" + videoInfo.playPath
                    + "/" + videoInfo.token + "/" + matcher.group(7) + "/"
                    + videoInfo.fileName + ".m3u8";

            // A second variant with the same resolution replaces the first value but keeps the
            // first one's place in the map order.
            videoList.put(videoInfo.resolution,videoInfo);
        }


        return check(videoList);

    }


    public static LinkedHashMap<Resolution,VideoPlayInfo> parse(URI uri , String str) {
        LinkedHashMap<Resolution,VideoPlayInfo> videoList = new LinkedHashMap<>();

        // 1 => id
        // 2 => bandwidth
        // 3 => resolution
        // 5 => token

        // 6 => m3u8 file-name
        Pattern pattern = Pattern.compile("#EXT-X-STREAM-INF:PROGRAM-ID=(.*?),BANDWIDTH=(.*?)," +
                "RESOLUTION=(.*?)," +
                "FRAME-RATE=(.*?)," +
                "CODECS=\"(.*?)\"\n" +
                "(.*?)\\n");
        Matcher matcher = pattern.matcher(str);
        while (matcher.find() && matcher.groupCount() == 6){

            VideoPlayInfo videoInfo = new VideoPlayInfo();
            videoInfo.id = matcher.group(1);
            videoInfo.bandwidth = Long.parseLong(matcher.group(2));
            String resolutionStr = matcher.group(3);
            // Several source sizes fold onto the standard constants: 1280x544 is stored under
            // R_1280_720, and both 1920x1080 and 1920x816 go under R_1920_1080, where a later
            // match overwrites an earlier one.
            switch (resolutionStr) {
                case "640x272":
                    videoInfo.resolution = Resolution.R_640_360;
                    break;
                case "1280x544":
                    videoInfo.resolution = Resolution.R_1280_720;
                    break;
                case "1920x1080":
                    videoInfo.resolution = Resolution.R_1920_1080;
                    break;
                case "718x572":
                    videoInfo.resolution = Resolution.R_718_572;
                    break;
                case "852x362":
                    videoInfo.resolution = Resolution.R_852_362;
                    break;
                case "1920x816":
                    videoInfo.resolution = Resolution.R_1920_1080;
                    break;
                default:
                    continue;
            }
            videoInfo.host = uri.getHost();
            videoInfo.playPath = uri.getPath();
            videoInfo.token = matcher.group(5);
            videoInfo.fileName = matcher.group(6);
            videoInfo.re_file = matcher.group(0);
            String uriStr = uri.toString();

            // For a URI ending in master.m3u8 and a file name index-720.m3u8, the player is the
            // same address ending in index-720.m3u8; a URI without master.m3u8 is used unchanged.
            videoInfo.player = uriStr.replace("master.m3u8",videoInfo.fileName);

            videoList.put(videoInfo.resolution,videoInfo);
        }



        return VideoPlayInfo.check(videoList);

    }
}
