/*
 * Drives KeepAccountActivity through its views under Robolectric and checks what LitePal stored: a
 * full income entry, and a zero amount that is refused.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.oknaa.joowy.iiia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import tai.mengzhu.circle.Views;
import tai.mengzhu.circle.entity.AccountModel;

@RunWith(RobolectricTestRunner.class)
public class KeepAccountActivityTest {
    /**
     * JUnit builds a new test instance per test, so each test gets a freshly created activity.
     */
    private final KeepAccountActivity activity = Robolectric.buildActivity(KeepAccountActivity.class).setup().get();

    /** Clicks, then lets the UI thread run (the binding's listeners take one click a frame). */
    private void tap(int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void savesAnIncomeWithItsCategoryAmountDateAndPaymentMode() {
        // Expense is the starting type, with its first category selected.
        assertEquals("餐饮", activity.tvShow.getText().toString());
        tap(R.id.tv_in);
        assertEquals(ContextCompat.getColor(activity, R.color.type_selected), activity.tvIn.getCurrentTextColor());
        // Income starts on its first category. The next click goes to the name's parent, the
        // inflated item that holds the listener.
        assertEquals("工资", activity.tvShow.getText().toString());
        ((View) Views.withText(activity.mViewPagerGrid, "奖金").getParent()).performClick();
        assertEquals("奖金", activity.tvShow.getText().toString());

        // Keys 1, 2, ., ., 5, 3 build "12.53", since the second point is ignored; Del then leaves
        // "12.5".
        tap(R.id.btnNum1, R.id.btnNum2, R.id.btnPoint, R.id.btnPoint, R.id.btnNum5, R.id.btnNum3, R.id.btnDel);
        assertEquals("12.5", activity.moneyShow.getText().toString());
        tap(R.id.btnPayMode);
        // Item 2 is the third entry of pay_modes; the record must carry that text.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        tap(R.id.btnOK);

        AccountModel record = LitePal.where("category=?", "奖金").findFirst(AccountModel.class);
        assertEquals("收入", record.type);
        assertEquals(12.5, record.amount, 0);
        // The date was never picked, so it is today's, in the activity's format.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()), record.date);
        assertEquals("支付宝", record.payMode);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void zeroAmountSavesNothing() {
        // "0" parses as zero, so saving is refused.
        tap(R.id.btnNum0, R.id.btnOK);
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // "1=1" matches any row, so null means nothing was stored.
        assertNull(LitePal.where("1=1").findFirst(AccountModel.class));
    }
}
