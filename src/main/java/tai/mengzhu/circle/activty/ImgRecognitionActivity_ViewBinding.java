/*
 * Fills the activity's five @BindView fields from the inflated layout, looking each one up by its
 * id.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oknaa.joowy.iiia.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ImgRecognitionActivity_ViewBinding implements Unbinder {
    @UiThread
    public ImgRecognitionActivity_ViewBinding(ImgRecognitionActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.tvShibie = Utils.findRequiredViewAsType(source, R.id.tvShibie, "field 'tvShibie'", TextView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
    }

    @Override
    public void unbind() {
    }
}
