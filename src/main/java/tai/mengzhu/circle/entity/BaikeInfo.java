/*
 * Holds a description that starts empty and is exposed only through its getter.
 */
package tai.mengzhu.circle.entity;

public final class BaikeInfo {
    private String description = "";

    public final String getDescription() {
        return this.description;
    }
}
