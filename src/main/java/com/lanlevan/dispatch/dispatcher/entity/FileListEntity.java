/*
 * A mutable holder for one listed file. The setters store values as given, with no checks, and
 * every field is null until it is set.
 */
package com.lanlevan.dispatch.dispatcher.entity;

/**
 * One file on the camera's card, with the URLs that reach it over the camera's Wi-Fi.
 */
public class FileListEntity {
    private String fileName;
    private String httpPath;
    private String playbackUrl;
    private String cameraPath;
    private String thumbPath;
    /**
     * Time and size stay as text; nothing here parses or formats them.
     */
    private String time;
    private String size;

    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public String getHttpPath() { return httpPath; }
    public void setHttpPath(String httpPath) { this.httpPath = httpPath; }
    public String getPlaybackUrl() { return playbackUrl; }
    public void setPlaybackUrl(String playbackUrl) { this.playbackUrl = playbackUrl; }
    public String getCameraPath() { return cameraPath; }
    public void setCameraPath(String cameraPath) { this.cameraPath = cameraPath; }
    public String getThumbPath() { return thumbPath; }
    public void setThumbPath(String thumbPath) { this.thumbPath = thumbPath; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getSize() { return size; }
    public void setSize(String size) { this.size = size; }
}
