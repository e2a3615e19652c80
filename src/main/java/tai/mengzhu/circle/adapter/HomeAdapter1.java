/*
 * Binds each DataModel to a home_item1 row. Glide loads item.img into the img view, showing the
 * launcher icon until the image arrives, and item.title fills the title view.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oknaa.joowy.iiia.R;

import tai.mengzhu.circle.entity.DataModel;

public class HomeAdapter1 extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public HomeAdapter1() {
        super(R.layout.home_item1);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DataModel item) {
        Glide.with(getContext()).load(item.img).placeholder(R.mipmap.ic_launcher).into((ImageView) holder.findView(R.id.img));
        holder.setText(R.id.title, item.title);
    }
}
