package com.music.downloader.mixtapes;

/**
 * One playable upload: its first mp3 file and what the track list, the player and the artist
 * query show or use.
 */
public class Track {
    private String title;
    private String scores;
    private String userId;
    private String artist;
    private String downloadUrl;
    private String license;
    private String linkUrl;

    public Track(String uploadName, String description, String scores, String userName,
                 String userRealName, String fileSize, String downloadUrl, String licenseName,
                 String licenseUrl, String licenseLogoUrl, String artistPageUrl,
                 String filePageUrl) {
        this.title = uploadName;
        this.scores = scores;
        this.userId = userName;
        this.artist = userRealName;
        this.downloadUrl = downloadUrl;
        this.license = licenseName;
        this.linkUrl = filePageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getScores() {
        return scores;
    }

    public String getLicense() {
        return license;
    }

    /**
     * The user name, which the track query takes as its user.
     */
    public String getUserId() {
        return userId;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * The track's page.
     */
    public String getLinkUrl() {
        return linkUrl;
    }
}
