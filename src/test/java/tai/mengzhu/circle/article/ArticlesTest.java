/*
 * Checks with Robolectric that the article list holds twenty entries whose text is read from
 * assets, and that five list adapters each show the first two entries. For each adapter it builds
 * a fresh RecyclerView, gives it the two items, then measures and lays it out at a fixed 1080×1920
 * size so rows exist before it searches them for the expected text. A second test checks that
 * reading an asset that isn't there gives an empty string.
 */
package tai.mengzhu.circle.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import tai.mengzhu.circle.Views;
import tai.mengzhu.circle.adapter.HomeAdapter1;
import tai.mengzhu.circle.adapter.HomeAdapter2;
import tai.mengzhu.circle.adapter.HomeAdapter3;
import tai.mengzhu.circle.adapter.Tab2Adapter1;
import tai.mengzhu.circle.adapter.Tab2Adapter2;
import tai.mengzhu.circle.entity.DataModel;

@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {

    @Test
    public void articlesReadTheirTextAndShowInEveryAdapter() {
        List<DataModel> articles = ArticleList.getArticles();
        assertEquals(20, articles.size());
        // Here des is passed to readAsset as a path, and the file's contents, not the path, must
        // begin with this phrase.
        assertTrue(AssetReader.readAsset(articles.get(0).des).startsWith("花店选址先看人流"));

        Context context = RuntimeEnvironment.getApplication();
        // the items' images stay unloaded: tests reach no network
        Glide.with(context).pauseRequests();
        List<DataModel> two = articles.subList(0, 2);
        // Tab2Adapter1 is expected to show the current date in this yyyy-MM-dd form, so the
        // expected text is built at run time.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        List<BaseQuickAdapter<DataModel, BaseViewHolder>> adapters = Arrays.asList(
                new HomeAdapter1(), new HomeAdapter2(), new HomeAdapter3(), new Tab2Adapter1(), new Tab2Adapter2());
        for (BaseQuickAdapter<DataModel, BaseViewHolder> adapter : adapters) {
            RecyclerView list = new RecyclerView(context);
            list.setLayoutManager(new LinearLayoutManager(context));
            list.setAdapter(adapter);
            adapter.setList(two);
            // Without an exact measure and layout the RecyclerView creates no child views, and
            // every text search below would find nothing.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            for (DataModel article : two) {
                // The title doubles as the failure message, naming the article whose text was not
                // found.
                assertNotNull(article.title, Views.withText(list, article.title));
                // Only HomeAdapter3 is also expected to show des as it stands.
                if (adapter instanceof HomeAdapter3) {
                    assertNotNull(Views.withText(list, article.des));
                }
            }
            if (adapter instanceof Tab2Adapter1) {
                assertNotNull(Views.withText(list, today));
            }
        }
    }

    @Test
    public void missingAssetReadsAsEmpty() {
        assertEquals("", AssetReader.readAsset("article/missing.txt"));
    }
}
