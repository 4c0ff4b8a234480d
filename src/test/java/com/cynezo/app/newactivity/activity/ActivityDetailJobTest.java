/*
 * Tests the activity detail screen, opened with an id extra. The first test seeds activity 301
 * with one article and one file, then opens the article and checks the browser intent carries its
 * URL. It collects the activity and reopens it from My collections with the mark on. A tap then
 * cancels the collection, and the collections page must count zero activities. The second test
 * checks that an activity with an empty category list still shows its article.
 */
package com.cynezo.app.newactivity.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynezo.app.MiscTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.activity.MyCollectionActivity;
import com.cynezo.app.ui.NewsBrowserActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/** MI13: one activity: its articles and files; open an article; collect the activity; opened again from my collections it
 * shows the mark, and a tap takes the collection back. */
public class ActivityDetailJobTest extends MiscTestBase {

    @Test
    public void mi13_readAnActivityOpenAnArticleAndCollectIt() {
        // The main screen is kept for opening My collections later in the test.
        Activity main = loggedIn(81);
        add("news_search", "catid", "301", "catname", "Brand day", "type", "1", "input_date", "1700000000", "new_count", "1",
                "file_count", "1");
        // collection_res 0 means the activity starts uncollected.
        add("activity_detail", "id", "301", "collection_res", "0",
                "category", Collections.singletonList(rec("catid", "301", "catname", "Brand day", "category_name", "品牌",
                        "image", "", "description", "All about brands", "input_date", "1700000000")),
                "image_data", Collections.emptyList(),
                "new_data", Arrays.asList(rec("id", "9", "title", "Opening speech", "thumb", "", "url", "http://act.example/9",
                        "description", "d", "inputtime", "1700000000", "username", "Li", "is_collect", "0", "islink", false)),
                "file_data", Arrays.asList(rec("id", "5", "file_name", "slides.pdf", "file_url", "http://files.example/slides.pdf",
                        "file_size", "1024", "user_name", "Li", "date", "1700000000")));
        Intent intent = new Intent(context(), MyActivityDNActivity.class);
        intent.putExtra("id", "301");
        intent.putExtra("imgUrl", "");
        Activity detail = launch(intent, MyActivityDNActivity.class);
        // Waits until the screen has sent at least two activity_detail_infos requests before
        // reading the title.
        waitUntil(() -> server.bodies("info/info/activity_detail_infos").size() >= 2);
        settle();
        assertEquals("Brand day", ((TextView) detail.findViewById(R.id.head_title)).getText().toString());

        android.view.View row = findText(detail, "Opening speech");
        // Climbs from the title's text view through its parents to the ll_circle row, so the tap
        // reaches the row itself.
        while (row.getId() != R.id.ll_circle) {
            row = (android.view.View) row.getParent();
        }
        tap(row);
        settle();
        // The browser start is looked for on the application's shadow rather than on the detail
        // activity's.
        Intent opened = shadowOf((android.app.Application) context()).getNextStartedActivity();
        assertEquals(NewsBrowserActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://act.example/9", opened.getStringExtra("url"));

        click(detail, R.id.btn_mark);
        waitUntil(() -> server.lastBody("course/course/collect_infos") != null);
        settle();
        // The collect must be stored for activity id 301 and confirmed by the success toast.
        assertEquals("301", server.records("collect").get(0).get("activity_id"));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        // 我的 → 收藏 → 活动: the page opens again with its mark on; a tap cancels the collection
        detail.finish();
        // The detail page is finished first, and the activities list in My collections must then
        // hold exactly one row.
        RecyclerView mine = (RecyclerView) myCollections(main, R.id.activity_new).findViewById(R.id.common_lv);
        waitUntil(() -> count(mine) == 1);
        tap(row(mine, 0));
        // Follows whatever screen the list's own activity started from the row tap.
        Activity again = follow((Activity) mine.getContext());
        ImageView mark = (ImageView) again.findViewById(R.id.btn_mark);
        // The mark loads asynchronously, so the test waits until its background comes from the
        // collect_on drawable.
        waitUntil(() -> mark.getBackground() != null
                && R.drawable.collect_on == shadowOf(mark.getBackground()).getCreatedFromResId());
        tap(mark);
        settle();
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        TextView acts = (TextView) launch(MyCollectionActivity.class).findViewById(R.id.activity_count);
        // After the cancel, a freshly launched collections page must count zero activities.
        waitUntil(() -> "活动 0".contentEquals(acts.getText()));
    }

    @Test
    public void anActivityWithoutACategoryStillShowsItsArticles() {
        loggedIn(82);
        add("activity_detail", "id", "302", "collection_res", "0", "category", Collections.emptyList(),
                "image_data", Collections.emptyList(),
                "new_data", Arrays.asList(rec("id", "9", "title", "Opening speech", "thumb", "", "url", "http://act.example/9",
                        "description", "d", "inputtime", "1700000000", "username", "Li", "is_collect", "0", "islink", false)),
                "file_data", Collections.emptyList());
        Intent intent = new Intent(context(), MyActivityDNActivity.class);
        intent.putExtra("id", "302");
        Activity detail = launch(intent, MyActivityDNActivity.class);
        // At least two detail requests must still be sent with an empty category list.
        waitUntil(() -> server.bodies("info/info/activity_detail_infos").size() >= 2);
        settle();
        // The article must still appear although no category was given.
        waitUntil(() -> findText(detail, "Opening speech") != null);
    }
}
