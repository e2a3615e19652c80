/*
 * Edits one text note, either inserting a new NoteModel row or updating an existing one through
 * LitePal. initView adds the top bar's back and save buttons and then calls loadNote, which reads
 * an optional "id" extra to pick the mode. On save, empty text is rejected with a toast. Otherwise
 * the row is written, a RefreshEvent is posted on the default EventBus so subscribers can reload,
 * and the screen closes.
 */
package tai.mengzhu.circle.activty;

import android.content.ContentValues;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.oknaa.joowy.iiia.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

import tai.mengzhu.circle.article.RefreshEvent;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.entity.NoteModel;

public class NoteActivity extends AdActivity {

    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;


    /**
     * Starts true and is cleared only by loadNote when an id extra arrives; saveNote reads it to
     * choose insert or update.
     */
    private boolean isNew = true;
    private long noteId;

    private void loadNote() {
        // -1 is the fallback when the intent carries no "id" extra, which keeps the screen in
        // new-note mode.
        noteId = getIntent().getLongExtra("id", -1);
        if (noteId != -1) {
            isNew = false;
            NoteModel noteModel = LitePal.where("id=?", noteId + "").findFirst(NoteModel.class);
            content.setText(noteModel.content);
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onSaveClick(View view) {
        saveNote();
    }

    private void saveNote() {
        if (TextUtils.isEmpty(content.getText().toString())) {
            Toast.makeText(context, "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        if (isNew) {
            NoteModel noteModel = new NoteModel();
            noteModel.content = content.getText().toString();
            noteModel.save();

        } else {
            ContentValues contentValues = new ContentValues();
            contentValues.put("content", content.getText().toString());
            // Updates the row whose id loadNote read, setting only its content column.
            LitePal.update(NoteModel.class, contentValues, noteId);
        }
        // Posted after either branch has written, so a subscriber that reloads sees the saved
        // text.
        EventBus.getDefault().post(new RefreshEvent());

        Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_note;
    }

    @Override
    protected void initView() {
      topbar.setTitle("笔记");
        topbar.addLeftBackImageButton().setOnClickListener(view -> {
            onBackClick(view);
        });
        topbar.addRightTextButton("保存", R.id.topbar_right_btn).setOnClickListener(view -> {
            onSaveClick(view);
        });
        loadNote();
    }
}
