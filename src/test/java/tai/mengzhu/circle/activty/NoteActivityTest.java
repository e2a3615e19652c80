/*
 * Checks NoteActivity's save path under Robolectric: a new note is stored, reopening with its id
 * loads and overwrites that same row, and empty text is refused with a toast.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.oknaa.joowy.iiia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import tai.mengzhu.circle.entity.NoteModel;

@RunWith(RobolectricTestRunner.class)
public class NoteActivityTest {

    /**
     * Builds the activity from the intent, null for a new note, types the text and presses the top
     * bar's right button.
     */
    private static NoteActivity typeAndSave(Intent intent, String text) {
        ActivityController<NoteActivity> controller = Robolectric.buildActivity(NoteActivity.class, intent).setup();
        NoteActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.content)).setText(text);
        activity.findViewById(R.id.topbar_right_btn).performClick();
        return activity;
    }

    @Test
    public void savesANewNoteThenUpdatesItWhenOpenedById() {
        NoteActivity activity = typeAndSave(null, "买花");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        NoteModel saved = LitePal.where("content=?", "买花").findFirst(NoteModel.class);

        // The saved row's id is passed as the "id" extra to open the note for editing.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoteActivity.class).putExtra("id", saved.id);
        NoteActivity editor = Robolectric.buildActivity(NoteActivity.class, intent).setup().get();
        assertEquals("买花", ((EditText) editor.findViewById(R.id.content)).getText().toString());

        // Reuses the id intent, so this save must change the existing row.
        typeAndSave(intent, "买玫瑰");
        assertEquals("买玫瑰", LitePal.where("id=?", saved.id + "").findFirst(NoteModel.class).content);
        // No row keeps the old text, so the edit replaced the row rather than adding one.
        assertNull(LitePal.where("content=?", "买花").findFirst(NoteModel.class));
    }

    @Test
    public void emptyTextSavesNothing() {
        NoteActivity activity = typeAndSave(null, "");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
        // "1=1" matches any note, so null means no row was written.
        assertNull(LitePal.where("1=1").findFirst(NoteModel.class));
    }
}
