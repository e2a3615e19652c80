/*
 * Screen for entering one income or expense record. A keypad builds the amount as text, a date
 * picker and a payment-mode list set button labels, and a pager of category grids sets the shown
 * category. The visible texts are the state: save reads the category, date and payment mode back
 * from their views, stores an AccountModel through LitePal, posts a RefreshEvent on EventBus and
 * closes. switchType rebuilds the category pages and the adapter whenever the type changes.
 */
package tai.mengzhu.circle.activty;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.oknaa.joowy.iiia.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.article.RefreshEvent;
import tai.mengzhu.circle.entity.AccountModel;

public class KeepAccountActivity extends AdActivity {
    /**
     * Stored as the record's type; switchType treats anything other than TYPE_IN as expense.
     */
    private static final String TYPE_IN = "收入";
    private static final String TYPE_OUT = "支出";
    /**
     * Categories per pager page. Pages have PAGE_SIZE / 2 = 5 columns, so 10 categories fill a 5×2
     * grid, and 12 give pages of 10 and 2.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.btnDate)
    Button btnDate;
    @BindView(R.id.ivShow)
    ImageView ivShow;
    @BindView(R.id.moneyShow)
    TextView moneyShow;
    @BindView(R.id.btnPayMode)
    Button btnPayMode;
    @BindView(R.id.keepAccountViewpage)
    ViewPager mViewPagerGrid;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.tv_in)
    TextView tvIn;
    @BindView(R.id.tv_out)
    TextView tvOut;
    @BindView(R.id.tvShow)
    TextView tvShow;
    @BindView(R.id.fl)
    FrameLayout fl;

    /**
     * Amount typed so far, holding at most one '.'; empty means nothing has been typed and is
     * shown as 0.
     */
    private final StringBuilder money = new StringBuilder();
    /**
     * Record date, today until the picker changes it; save reads it back from btnDate's formatted
     * text, not from here.
     */
    private final Calendar date = Calendar.getInstance();
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_keep_account;
    }

    @Override
    protected void initView() {
        topbar.setTitle("记账");
        topbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        // The first payment mode is the default; save stores whatever text this button shows.
        btnPayMode.setText(getResources().getStringArray(R.array.pay_modes)[0]);
        showDate();
        switchType(TYPE_OUT);
        showMoney();
    }

    @OnClick({R.id.btnDate, R.id.btnPayMode, R.id.tv_in, R.id.tv_out, R.id.btnNum0, R.id.btnNum1, R.id.btnNum2,
            R.id.btnNum3, R.id.btnNum4, R.id.btnNum5, R.id.btnNum6, R.id.btnNum7, R.id.btnNum8, R.id.btnNum9,
            R.id.btnPoint, R.id.btnOK, R.id.btnDel})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_in) {
            switchType(TYPE_IN);
        } else if (id == R.id.tv_out) {
            switchType(TYPE_OUT);
        } else if (id == R.id.btnDate) {
            // DatePickerDialog months are 0-based like Calendar's, so they pass straight through
            // in both directions.
            new DatePickerDialog(this, (picker, year, month, day) -> {
                date.set(year, month, day);
                showDate();
            }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).show();
        } else if (id == R.id.btnPayMode) {
            String[] modes = getResources().getStringArray(R.array.pay_modes);
            new AlertDialog.Builder(this).setItems(modes, (dialog, which) -> btnPayMode.setText(modes[which])).show();
        } else if (id == R.id.btnOK) {
            save();
        } else if (id == R.id.btnDel) {
            // Deleting on an empty amount does nothing; the display still refreshes to 0.
            if (money.length() > 0) {
                money.deleteCharAt(money.length() - 1);
            }
            showMoney();
        } else if (id == R.id.btnPoint) {
            // Only the first point is kept: keys 1, 2, ., ., 5 build "12.5".
            if (money.indexOf(".") < 0) {
                money.append('.');
            }
            showMoney();
        } else {
            // a digit key: its text is the digit
            money.append(((Button) view).getText());
            showMoney();
        }
    }

    /** Marks the chosen type and shows its categories, in pages of grids, with the first selected. */
    private void switchType(String newType) {
        type = newType;
        boolean in = TYPE_IN.equals(type);
        int selected = ContextCompat.getColor(this, R.color.type_selected);
        int normal = ContextCompat.getColor(this, R.color.type_normal);
        tvIn.setTextColor(in ? selected : normal);
        tvOut.setTextColor(in ? normal : selected);

        String[] names = getResources().getStringArray(in ? R.array.category_in : R.array.category_out);
        // Colours are read by the same index as names, so the two arrays line up entry for entry;
        // the colour array is recycled once read.
        TypedArray colors = getResources().obtainTypedArray(in ? R.array.category_in_colors : R.array.category_out_colors);
        List<GridLayout> pages = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            // A new grid starts at every multiple of PAGE_SIZE; later items go into the last page
            // added.
            if (i % PAGE_SIZE == 0) {
                GridLayout page = new GridLayout(this);
                page.setColumnCount(PAGE_SIZE / 2);
                pages.add(page);
            }
            GridLayout page = pages.get(pages.size() - 1);
            View item = getLayoutInflater().inflate(R.layout.item_category, page, false);
            String name = names[i];
            int color = colors.getColor(i, 0);
            ((ImageView) item.findViewById(R.id.icon)).setImageDrawable(new ColorDrawable(color));
            ((TextView) item.findViewById(R.id.name)).setText(name);
            // The listener captures the resolved name and colour int, so it never reads the
            // TypedArray after recycle.
            item.setOnClickListener(view -> selectCategory(name, color));
            page.addView(item);
        }
        // Selects the first category of the new type; names must be non-empty here, or names[0]
        // throws.
        selectCategory(names[0], colors.getColor(0, 0));
        colors.recycle();

        mViewPagerGrid.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The page view itself serves as the item key, which is why isViewFromObject
                // compares by identity.
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    /**
     * The shown name doubles as the selected category: save reads tvShow's text.
     */
    private void selectCategory(String name, int color) {
        ivShow.setImageDrawable(new ColorDrawable(color));
        tvShow.setText(name);
    }

    private void showDate() {
        btnDate.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date.getTime()));
    }

    private void showMoney() {
        moneyShow.setText(money.length() == 0 ? "0" : money);
    }

    private void save() {
        // Prefixing "0" lets empty or leading-point input parse: "" becomes 0, ".5" becomes 0.5,
        // and "12.5" stays 12.5.
        double amount = Double.parseDouble("0" + money);
        // Any input worth zero, such as "0", "00" or ".", stops here with a toast and saves
        // nothing.
        if (amount == 0) {
            Toast.makeText(context, "请输入金额", Toast.LENGTH_SHORT).show();
            return;
        }
        AccountModel record = new AccountModel();
        record.type = type;
        record.category = tvShow.getText().toString();
        record.amount = amount;
        record.date = btnDate.getText().toString();
        record.payMode = btnPayMode.getText().toString();
        record.save();
        // Posted after the row is written, so any subscriber that reloads on it finds the new
        // record.
        EventBus.getDefault().post(new RefreshEvent());
        Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
        finish();
    }
}
