/*
 * A LitePal-persisted video record of five strings, title, image, playCount, timeStr and path.
 * Play count and time are kept as text rather than numbers. The masked constructor swaps chosen
 * arguments for "" before delegating to the five-argument one. The no-arg constructor starts every
 * field as an empty string.
 */
package tai.mengzhu.circle.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.litepal.crud.LitePalSupport;

public final class VideoEntity extends LitePalSupport {

    private String image;
    private String path;
    private String playCount;
    private String timeStr;
    private String title;

    public VideoEntity() {
        // Mask 31 is binary 11111 (1+2+4+8+16), so all five null arguments become "".
        this(null, null, null, null, null, 31, null);
    }

    public VideoEntity(String title, String image, String playCount, String timeStr, String path) {
        this.title = title;
        this.image = image;
        this.playCount = playCount;
        this.timeStr = timeStr;
        this.path = path;
    }

    // Each set bit in mask replaces the matching argument with "".
    public VideoEntity(String title, String image, String playCount, String timeStr, String path, int mask, DefaultConstructorMarker marker) {
        // Bits follow the parameter order: 1 title, 2 image, 4 playCount, 8 timeStr, 16 path. For
        // example, mask 12 blanks playCount and timeStr and keeps the rest; marker is not read.
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : image, (mask & 4) != 0 ? "" : playCount, (mask & 8) != 0 ? "" : timeStr, (mask & 16) != 0 ? "" : path);
    }

    public final String getImage() {
        return this.image;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getPlayCount() {
        return this.playCount;
    }

    public final String getTimeStr() {
        return this.timeStr;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final void setPlayCount(String playCount) {
        this.playCount = playCount;
    }

    public final void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
