/*
 * One recognition hit. keyword and root start as empty strings, while baike_info stays null until
 * set. ImgRecognitionAdapter checks for that null and for empty strings to decide whether to show
 * the type and description views.
 */
package tai.mengzhu.circle.entity;

public final class RecognitionResultItem {
    private BaikeInfo baike_info;
    private String keyword = "";
    private String root = "";

    public final BaikeInfo getBaike_info() {
        return this.baike_info;
    }

    public final String getKeyword() {
        return this.keyword;
    }

    public final String getRoot() {
        return this.root;
    }

    public final void setBaike_info(BaikeInfo baikeInfo) {
        this.baike_info = baikeInfo;
    }

    public final void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public final void setRoot(String root) {
        this.root = root;
    }
}
