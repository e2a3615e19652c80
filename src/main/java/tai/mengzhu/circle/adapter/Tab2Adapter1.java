/*
 * Binds each DataModel to a tab2_item1 row: Glide loads item.img with the launcher icon as
 * placeholder, item.title fills the title view, and the date view gets a formatted date.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oknaa.joowy.iiia.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import tai.mengzhu.circle.entity.DataModel;

public class Tab2Adapter1 extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public Tab2Adapter1() {
        super(R.layout.tab2_item1);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DataModel item) {
        Glide.with(getContext()).load(item.img).placeholder(R.mipmap.ic_launcher).into((ImageView) holder.findView(R.id.img));
        holder.setText(R.id.title, item.title);

        // The date comes from the device clock at bind time, not from item, written as a
        // four-digit year, two-digit month and two-digit day joined by hyphens; a new formatter is
        // built on each bind.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String str = formatter.format(new Date());
        holder.setText(R.id.date,str);
    }
}
