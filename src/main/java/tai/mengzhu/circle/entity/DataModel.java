/*
 * Holds three public strings, title, img and des, set together by the constructor.
 */
package tai.mengzhu.circle.entity;

public class DataModel {
    public String title;
    public String img;
    public String des;

    public DataModel(String title, String img, String des) {
        this.title = title;
        this.img = img;
        this.des = des;
    }
}
