/*
 * Finds the content EditText and topbar layout by id inside the given root view and assigns them
 * to the target activity's fields. ButterKnife's required-view lookup fails if an id is absent or
 * its view has another type.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oknaa.joowy.iiia.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class NoteActivity_ViewBinding implements Unbinder {
    @UiThread
    public NoteActivity_ViewBinding(NoteActivity target, View source) {
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    }

    /**
     * The constructor keeps no references, so there is nothing here to release.
     */
    @Override
    public void unbind() {
    }
}
