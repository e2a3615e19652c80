/*
 * A LitePal-stored note: id identifies the row and content holds its text.
 */
package tai.mengzhu.circle.entity;

import org.litepal.crud.LitePalSupport;

public class NoteModel extends LitePalSupport {
    public long id;
    public String content;
}
