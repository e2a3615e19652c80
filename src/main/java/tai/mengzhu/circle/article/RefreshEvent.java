/*
 * Empty event that KeepAccountActivity posts on EventBus after saving a record.
 */
package tai.mengzhu.circle.article;

public class RefreshEvent {
}
