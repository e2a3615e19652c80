/*
 * Binds each DataModel to a tab2_item2 row. Glide loads item.img into the img view with the
 * launcher icon as placeholder, and item.title fills the title view.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oknaa.joowy.iiia.R;

import tai.mengzhu.circle.entity.DataModel;

public class Tab2Adapter2 extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public Tab2Adapter2() {
        super(R.layout.tab2_item2);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DataModel item) {
        Glide.with(getContext()).load(item.img).placeholder(R.mipmap.ic_launcher).into((ImageView) holder.findView(R.id.img));
        holder.setText(R.id.title, item.title);
    }
}
