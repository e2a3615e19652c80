/*
 * Shows a picked image and lists the labels a remote image classifier returns for it. start2 puts
 * the path in an Intent, initData reads it back, sets up the top bar, banners and result list, and
 * then calls recognizeImage. That method shows the picture and bumps a use counter in preferences.
 * It then reads and encodes the file on a worker thread and passes the encoded string to
 * BaiduImageClassifier on the UI thread. The success callback parses the reply with Gson and fills
 * the adapter.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.oknaa.joowy.iiia.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.FileUtils;

import tai.mengzhu.circle.article.PrefsHelper;
import tai.mengzhu.circle.baidu.BaiduImageClassifier;
import tai.mengzhu.circle.baidu.ImageCodec;
import tai.mengzhu.circle.baidu.ResultCallback;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.ImgRecognitionAdapter;
import tai.mengzhu.circle.entity.RecognitionResult;

public class ImgRecognitionActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tvShibie)
    TextView tvShibie;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;
    private ImgRecognitionAdapter adapter;
    private String imagePath;

    /**
     * Stores the path under "imgPath", the key initData reads back into imagePath.
     */
    public static void start2(Context context, String imgPath, int type) {
        Intent intent = new Intent(context, ImgRecognitionActivity.class);
        intent.putExtra("imgPath", imgPath);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_img_recognition;
    }

    @Override
    protected void initData() {
        topBar.addLeftBackImageButton().setOnClickListener(view -> {
            onBack(view);
        });
        topBar.setTitle("识别结果");
        // imagePath must be set before recognizeImage runs, since both Glide and the worker thread
        // read it.
        imagePath = getIntent().getStringExtra("imgPath");
        loadBanner(bannerView, findViewById(R.id.bannerView2));
        // The adapter has to exist before recognizeImage, because its success callback writes
        // straight into it.
        adapter = new ImgRecognitionAdapter();
        // A grid with a span count of 1 lays the results out as a single column.
        list.setLayoutManager(new GridLayoutManager(host, 1));
        list.setAdapter(adapter);
        recognizeImage();
    }

    private void recognizeImage() {
        // Starting state: the image and the in-progress text are shown and the list is hidden;
        // only a non-empty result swaps the text for the list.
        Glide.with(host).load(imagePath).into(iv);
        iv.setVisibility(View.VISIBLE);
        tvShibie.setVisibility(View.VISIBLE);
        list.setVisibility(View.GONE);
        PrefsHelper prefsHelper = new PrefsHelper(host, "sp");
        //次数达到 5 次时清空记录，本次不再识别
        if (prefsHelper.getInt("times", 1) >= 5) {
            prefsHelper.clear();
            return;
        }
        // The count is read with a default of 1. With an empty store, calls one to four store 2,
        // 3, 4 and 5 and go on to classify. The fifth call reads 5, clears the store and returns
        // with no request.
        prefsHelper.putInt("times", prefsHelper.getInt("times", 1) + 1);
        //图像转码
        new Thread(new Runnable() {
            @Override
            public void run() {
                // File reading and encoding run off the UI thread. Each outcome is posted back
                // with runOnUiThread, since the tip, the views and the classifier call are used
                // from there.
                byte[] data = FileUtils.readBytes(imagePath);
                // A null read means the file could not be loaded, so only an error tip is shown
                // and no request is made.
                if (data == null) {
                    host.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showErrorTip(topBar, "文件错误");
                        }
                    });
                } else {
                    String imageStr = ImageCodec.encode(data);
                    host.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            BaiduImageClassifier.classifyImage(ImgRecognitionActivity.this, imageStr, new ResultCallback() {
                                @Override
                                public void onSuccess(String data) {
                                    // Gson returns null for empty input, which the null check
                                    // catches. A reply with an empty list falls through to the
                                    // empty tip, and the in-progress text stays visible.
                                    RecognitionResult result = new Gson().fromJson(data, RecognitionResult.class);
                                    if (result != null && result.getResult().size() > 0) {
                                        adapter.setList(result.getResult());
                                        tvShibie.setVisibility(View.GONE);
                                        list.setVisibility(View.VISIBLE);
                                    } else {
                                        showEmptyTip(topBar, "未识别到相关结果");
                                    }
                                }
                            });
                        }
                    });
                }
            }
        }).start();
    }

    private void onBack(View view) {
        finish();
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
    }
}
