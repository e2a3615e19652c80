/*
 * A LitePal-persisted record of five strings, title, content, desString, type and image, read and
 * written through plain getters and setters. The five-argument constructor assigns fields
 * directly. The masked constructor swaps chosen arguments for "" and then delegates to it. The
 * no-arg constructor uses that path, so a fresh instance holds empty strings rather than nulls.
 */
package tai.mengzhu.circle.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.litepal.crud.LitePalSupport;

public final class CaipuEntity extends LitePalSupport {

    private String content;
    private String desString;
    private String image;
    private String title;
    private String type;

    /**
     * Mask 31 is binary 11111 (1+2+4+8+16), so every one of the five null arguments becomes "".
     */
    public CaipuEntity() {
        this(null, null, null, null, null, 31, null);
    }

    public CaipuEntity(String title, String content, String desString, String type, String image) {
        this.title = title;
        this.content = content;
        this.desString = desString;
        this.type = type;
        this.image = image;
    }

    // Each set bit in mask replaces the matching argument with "".
    public CaipuEntity(String title, String content, String desString, String type, String image, int mask, DefaultConstructorMarker marker) {
        // Bits follow the parameter order: 1 title, 2 content, 4 desString, 8 type, 16 image. For
        // example, mask 6 blanks content and desString and keeps the other three arguments; marker
        // is not read.
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : content, (mask & 4) != 0 ? "" : desString, (mask & 8) != 0 ? "" : type, (mask & 16) != 0 ? "" : image);
    }

    public final String getContent() {
        return this.content;
    }

    public final String getDesString() {
        return this.desString;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setDesString(String desString) {
        this.desString = desString;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
