/*
 * Drives the expert application from choosing a proof to sending it. A proof kind is picked, and a
 * gallery photo is answered back as a file URI, which leads to a request for an upload token. The
 * form is then filled, and the fields screen is answered with two tag ids. The sent body is
 * checked for type, proof label, uploaded image key and expert details, and the uploaded file must
 * reach the server before the form screen finishes.
 */
package com.cynezo.app.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** O13: apply to be certified as an expert: a proof photo, my fields and details, sent for review. */
public class ExpertApplicationJobTest extends AppTestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void o13_expertApplicationWithProofPhotoIsSent() throws Exception {
        JobSteps.user(server);
        JobSteps.login();
        Intent start = new Intent(context(), ApplyEXSelect.class);
        // The "1" given here is echoed back as the type in the sent body.
        start.putExtra("type", "1");
        final Activity select = launch(start, ApplyEXSelect.class);

        // the proof: "a book of mine", with a photo from the gallery
        ListView kinds = (ListView) select.findViewById(R.id.lv_app_ex);
        tap(kinds.getChildAt(0));
        JobSteps.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册中选取");
        // The gallery pick is answered by replying to the intent that was started for a result,
        // with the photo file's URI as its data.
        Intent gallery = shadowOf(select).getNextStartedActivityForResult().intent;
        File photo = new File(context().getCacheDir(), "book.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(select).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Choosing the photo makes the app ask the upload_token endpoint first; settle lets the
        // upload that follows run before the next tap.
        waitUntil(() -> server.lastBody("qiniu/qiniu/upload_token") != null);
        settle();
        click(select, R.id.bt_apply_ex);
        // follow returns the activity that select started, which is the details form.
        final Activity apply = follow(select);

        ((EditText) apply.findViewById(R.id.et_name)).setText("Li Lei");
        ((EditText) apply.findViewById(R.id.et_company)).setText("ACME");
        ((EditText) apply.findViewById(R.id.et_post)).setText("CIO");
        click(apply, R.id.line_goodat);
        Intent fields = shadowOf(apply).getNextStartedActivityForResult().intent;
        // The tag list [3, 5] is why tag_id_list has size 2 below.
        shadowOf(apply).receiveResult(fields, 1, new Intent().putIntegerArrayListExtra("tag", new ArrayList<>(Arrays.asList(3, 5))));
        click(apply, R.id.bt_confirm);
        waitUntil(() -> server.lastBody("user/expert/apply_expert_new") != null);

        Map<String, Object> sent = server.lastBody("user/expert/apply_expert_new");
        assertEquals("1", sent.get("type"));
        assertEquals(Arrays.asList("book"), sent.get("img_url"));
        String url = String.valueOf(((List<Object>) sent.get("img_key")).get(0));
        // The key is the last path segment of the image URL, e.g. ".../abc.jpg" gives "abc.jpg",
        // and the server must end up holding a file under it.
        final String key = url.substring(url.lastIndexOf('/') + 1);
        waitUntil(() -> server.file(key) != null);
        Map<String, Object> expert = (Map<String, Object>) sent.get("expert");
        assertEquals("Li Lei", expert.get("username"));
        assertEquals("ACME", expert.get("gs"));
        assertEquals(2, ((List<Object>) expert.get("tag_id_list")).size());
        // The form finishes itself once the application has been sent.
        waitUntil(apply::isFinishing);
    }
}
