/*
 * A LitePal-persisted record of four strings, name, image, desString and content, read and written
 * through plain getters and setters. The masked constructor swaps chosen arguments for "" before
 * delegating to the four-argument one. The no-arg constructor starts every field as an empty
 * string.
 */
package tai.mengzhu.circle.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.litepal.crud.LitePalSupport;

public final class ChushenEntity extends LitePalSupport {

    private String content;
    private String desString;
    private String image;
    private String name;

    public ChushenEntity() {
        // Mask 15 is binary 1111 (1+2+4+8), which covers all four parameters, so each field starts
        // as "".
        this(null, null, null, null, 15, null);
    }

    public ChushenEntity(String name, String image, String desString, String content) {
        this.name = name;
        this.image = image;
        this.desString = desString;
        this.content = content;
    }

    // Each set bit in mask replaces the matching argument with "".
    public ChushenEntity(String name, String image, String desString, String content, int mask, DefaultConstructorMarker marker) {
        // Bits follow the parameter order, not the field order: 1 name, 2 image, 4 desString, 8
        // content. For example, mask 9 blanks name and content; marker is not read.
        this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? "" : image, (mask & 4) != 0 ? "" : desString, (mask & 8) != 0 ? "" : content);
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

    public final String getName() {
        return this.name;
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

    public final void setName(String name) {
        this.name = name;
    }
}
