/*
 * Runs ImgRecognitionActivity against a local RecognitionServer. Each test starts the server on a
 * free port, points BaiduImageClassifier.address at it, opens the activity on an image path and
 * waits on the UI thread for the result list or a tip dialog.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import com.oknaa.joowy.iiia.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import recognition.RecognitionServer;
import tai.mengzhu.circle.Views;
import tai.mengzhu.circle.baidu.BaiduImageClassifier;

@RunWith(RobolectricTestRunner.class)
public class ImgRecognitionActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer service;

    @Before
    public void startService() throws Exception {
        // Port 0 lets the system pick a free port, read back on the next line.
        service = RecognitionServer.start(0);
        BaiduImageClassifier.address = "http://127.0.0.1:" + service.getAddress().getPort();
    }

    @After
    public void stopService() {
        service.stop(0);
    }

    private static ImgRecognitionActivity open(String imgPath) {
        // ImgRecognitionActivity is not built directly: start2 is called from a live activity and
        // the intent it starts is replayed, so the extras are exactly what start2 puts.
        NoteActivity launcher = Robolectric.buildActivity(NoteActivity.class).setup().get();
        ImgRecognitionActivity.start2(launcher, imgPath, 1);
        return Robolectric.buildActivity(ImgRecognitionActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
    }

    private static void awaitTip(String text) throws InterruptedException {
        // Polls until the latest dialog shows the text, then asserts again so a timeout fails with
        // the expected text as its message.
        Views.await(() -> ShadowDialog.getLatestDialog() != null
                && Views.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertNotNull(text, tip == null ? null : Views.withText(tip.getWindow().getDecorView(), text));
    }

    @Test
    public void listsWhatTheServiceFindsInTheImage() throws Exception {
        // A solid red 40×30 PNG, written to a temporary file so the activity reads it by path.
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.RED);
        graphics.fillRect(0, 0, 40, 30);
        File file = folder.newFile("red.png");
        ImageIO.write(image, "png", file);

        ImgRecognitionActivity activity = open(file.getPath());
        View list = activity.findViewById(R.id.list);
        // The list fills asynchronously, so the test waits for one expected label before checking
        // the rest.
        Views.await(() -> Views.withText(list, "横向图片") != null);
        assertEquals(View.VISIBLE, list.getVisibility());
        // Once results show, the tvShibie view is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tvShibie).getVisibility());
        assertNotNull(Views.withText(list, "红色"));
        assertNotNull(Views.withText(list, "40×30 像素"));
    }

    @Test
    public void unreadableFileAndNonImageShowTips() throws Exception {
        // A path to a file that was never created.
        open(new File(folder.getRoot(), "missing.png").getPath());
        awaitTip("文件错误");

        File text = folder.newFile("note.txt");
        // A readable file whose bytes are not an image.
        Files.write(text.toPath(), "not an image".getBytes());
        open(text.getPath());
        awaitTip("未识别到相关结果");
    }
}
