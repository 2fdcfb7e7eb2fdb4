/*
 * Part of the replacement for the private play-source resolver SDK (com.k.p), which no registry serves:
 * what the app asks a play source for (a video, or one episode of one of its seasons).
 */
package com.k.p.frame.pojo.video;

public class PlayInfo {
    public long id;
    public int season;
    public int episode;
    public int seasonID;
    public String ssName;
    public String epName;
    public long episodeID;
    public String type;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public int getSeason() { return season; }
    public void setSeason(int season) { this.season = season; }
    public int getEpisode() { return episode; }
    public void setEpisode(int episode) { this.episode = episode; }
    public int getSeasonID() { return seasonID; }
    public void setSeasonID(int seasonID) { this.seasonID = seasonID; }
    public String getSsName() { return ssName; }
    public void setSsName(String ssName) { this.ssName = ssName; }
    public String getEpName() { return epName; }
    public void setEpName(String epName) { this.epName = epName; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public long getEpisodeID() { return episodeID; }
    public void setEpisodeID(long episodeID) { this.episodeID = episodeID; }
}
