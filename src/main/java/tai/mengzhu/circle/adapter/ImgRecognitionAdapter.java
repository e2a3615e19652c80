/*
 * Renders each RecognitionResultItem in an adapter_img_recognition_item row. The keyword always
 * goes to tvName, while the type and desc views appear only when root, or the baike_info
 * description, is non-empty.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oknaa.joowy.iiia.R;

import tai.mengzhu.circle.entity.RecognitionResultItem;

public class ImgRecognitionAdapter extends BaseQuickAdapter<RecognitionResultItem, BaseViewHolder> {
    public ImgRecognitionAdapter() {
        super(R.layout.adapter_img_recognition_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecognitionResultItem item) {
        holder.setText(R.id.tvName, item.getKeyword());
        // Visibility is set in both branches because a recycled holder can still show the state of
        // the item it held before.
        if (item.getRoot() != null && !item.getRoot().isEmpty()) {
            holder.setVisible(R.id.type, true);
            holder.setText(R.id.type, item.getRoot());
        } else {
            holder.setVisible(R.id.type, false);
        }
        if (item.getBaike_info() != null && !item.getBaike_info().getDescription().isEmpty()) {
            holder.setText(R.id.desc, item.getBaike_info().getDescription());
            holder.setVisible(R.id.desc, true);
        } else {
            holder.setVisible(R.id.desc, false);
        }
    }
}
