/*
 * Base activity for the app's screens. onCreate inflates the subclass's layout, binds its views
 * with ButterKnife, then calls initView and initData in that order. Subclasses supply getLayoutId
 * and may override the two hooks. showErrorTip and showEmptyTip show a QMUI tip with a fail or an
 * info icon.
 */
package tai.mengzhu.circle.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class AdActivity extends AppCompatActivity {
    protected Activity host;
    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        host = this;
        context = this;
        setContentView(getLayoutId());
        // Binding must follow setContentView and precede initView, since a subclass's initView
        // uses the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initData() {
    }

    protected void showErrorTip(View view, String msg) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_FAIL, msg);
    }

    protected void showEmptyTip(View view, String msg) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_INFO, msg);
    }

    private void showTip(View view, int iconType, String msg) {
        QMUITipDialog dialog = new QMUITipDialog.Builder(this)
                .setIconType(iconType)
                .setTipWord(msg)
                .create();
        dialog.show();
        // The tip closes itself 1500 ms later, posted through the given view.
        view.postDelayed(dialog::dismiss, 1500);
    }

    // Ad stand-in: no ad network is bundled, so no banner is loaded into the containers.
    protected void loadBanner(ViewGroup bannerView, View bannerView2) {
    }

    // Ad stand-in: no ad is ever shown, so nothing closes.
    protected void onAdClosed() {
    }
}
