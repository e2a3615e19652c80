/*
 * Binds the views of the bookkeeping screen to fields of KeepAccountActivity and routes every
 * button click to its single onClick method. The constructor finds each view by id in the given
 * root. Ten views are stored in fields. Seventeen clickable views get a debouncing listener that
 * forwards to target.onClick: the date, pay-mode, in and out controls, the ten digit keys, the
 * point, OK and delete keys. Because every click goes to the same method, onClick must tell the
 * controls apart from the View it receives.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oknaa.joowy.iiia.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class KeepAccountActivity_ViewBinding implements Unbinder {
    /**
     * Runs once per binding on the UI thread. Any required id missing from the layout aborts the
     * whole binding with an exception.
     */
    @UiThread
    public KeepAccountActivity_ViewBinding(KeepAccountActivity target, View source) {
        // One local is reused for every lookup. Each listener uses its own v parameter and the
        // captured target, so reassigning view later does not change an earlier listener.
        View view;
        // Views that are both fields and click targets are found untyped first, so the same View
        // can be cast for the field and then given a listener.
        view = Utils.findRequiredView(source, R.id.btnDate, "field 'btnDate' and method 'onClick'");
        target.btnDate = Utils.castView(view, R.id.btnDate, "field 'btnDate'", Button.class);
        // ButterKnife's debouncing listener ignores further clicks until the main thread has
        // finished with the pending one, so a fast double tap is handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Display-only views are looked up and cast in one step and get no listener.
        target.ivShow = Utils.findRequiredViewAsType(source, R.id.ivShow, "field 'ivShow'", ImageView.class);
        target.moneyShow = Utils.findRequiredViewAsType(source, R.id.moneyShow, "field 'moneyShow'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnPayMode, "field 'btnPayMode' and method 'onClick'");
        target.btnPayMode = Utils.castView(view, R.id.btnPayMode, "field 'btnPayMode'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The field names here differ from their ids (keepAccountViewpage and tv_in), so renaming
        // either side means editing these lookups.
        target.mViewPagerGrid = Utils.findRequiredViewAsType(source, R.id.keepAccountViewpage, "field 'mViewPagerGrid'", ViewPager.class);
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_in, "field 'tvIn' and method 'onClick'");
        target.tvIn = Utils.castView(view, R.id.tv_in, "field 'tvIn'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_out, "field 'tvOut' and method 'onClick'");
        target.tvOut = Utils.castView(view, R.id.tv_out, "field 'tvOut'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvShow = Utils.findRequiredViewAsType(source, R.id.tvShow, "field 'tvShow'", TextView.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
        // The digit keys from here on are not stored in fields. Their ids exist only to attach the
        // click listener, and the description string names only the method.
        view = Utils.findRequiredView(source, R.id.btnNum0, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNum1, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNum2, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNum3, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNum4, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNum5, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNum6, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNum7, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNum8, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNum9, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The point key follows the same pattern as the digits. Any check on a second decimal
        // point has to live in onClick.
        view = Utils.findRequiredView(source, R.id.btnPoint, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // OK and delete also forward to onClick, and they are the last listeners wired, after all
        // the fields are set.
        view = Utils.findRequiredView(source, R.id.btnOK, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnDel, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Nothing is released here. Fields and listeners stay attached after unbind.
     */
    @Override
    public void unbind() {
    }
}
