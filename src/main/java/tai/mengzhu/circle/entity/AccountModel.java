/*
 * One account entry, stored by LitePal as a row of these public fields through save().
 */
package tai.mengzhu.circle.entity;

import org.litepal.crud.LitePalSupport;

public class AccountModel extends LitePalSupport {
    public long id;
    public String type;
    public String category;
    public double amount;
    public String date;
    public String payMode;
}
