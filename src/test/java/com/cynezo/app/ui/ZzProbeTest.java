package com.cynezo.app.ui;

import android.app.Activity;
import android.content.Intent;

import com.cynezo.app.AppTestBase;

import org.junit.Test;

public class ZzProbeTest extends AreaJobTest {

    private void probe(Intent i, Class<? extends Activity> c) {
        try {
            launch(i, c);
            System.out.println("PROBE OK " + c.getSimpleName());
        } catch (Throwable t) {
            System.out.println("PROBE FAIL " + c.getSimpleName() + " " + t);
            Throwable x = t;
            while (x.getCause() != null) x = x.getCause();
            System.out.println("PROBE   cause " + x);
            for (StackTraceElement e : x.getStackTrace()) {
                if (e.getClassName().startsWith("com.cynezo")) System.out.println("PROBE     at " + e);
            }
        }
    }

    private Intent in(Class<?> c, String... kv) {
        Intent i = new Intent(context(), c);
        for (int k = 0; k + 1 < kv.length; k += 2) i.putExtra(kv[k], kv[k + 1]);
        return i;
    }

    @Test
    public void probe() {
        loginUser();
        probe(in(PersonalDataActivity.class), PersonalDataActivity.class);
        probe(in(com.cynezo.app.advance.NewApproveActivity.class), com.cynezo.app.advance.NewApproveActivity.class);
        probe(in(NewsSearchActivity.class), NewsSearchActivity.class);
        probe(in(NewsBrowserActivity.class, "url", "http://x/1.html", "id", "1"), NewsBrowserActivity.class);
        probe(in(LiveHtmlActivity.class, "url", "http://x/1.html", "id", "1", "isFirst", "yes", "reglink", ""), LiveHtmlActivity.class);
        probe(in(NewsLiveActivity.class, "id", "1", "cmyid", "0", "cmyname", ""), NewsLiveActivity.class);
        probe(in(ProductBrowserActivity.class, "url", "http://x/1.html", "id", "1"), ProductBrowserActivity.class);
        probe(in(com.cynezo.app.advance.activity.NeedSearchActivity.class), com.cynezo.app.advance.activity.NeedSearchActivity.class);
        probe(in(NeedActivity.class), NeedActivity.class);
        probe(in(ExpressNeed.class), ExpressNeed.class);
        probe(in(SelectExpertDomainActivity.class, "editType", ""), SelectExpertDomainActivity.class);
        probe(in(SelectCioActivity.class, "editType", ""), SelectCioActivity.class);
        probe(in(SelectTeacherActivity.class, "editType", ""), SelectTeacherActivity.class);
        probe(in(com.cynezo.app.improve.adapter.classroom.activity.NewOptionLectureActivitys.class), com.cynezo.app.improve.adapter.classroom.activity.NewOptionLectureActivitys.class);
        probe(in(com.cynezo.app.improve.detail.activities.ExpertDetailActivity.class, "id", "7"), com.cynezo.app.improve.detail.activities.ExpertDetailActivity.class);
        probe(in(AskQuestionActivity.class, "expertId", "7", "expertName", "Li", "expertTag", "", "avatar", "", "editType", ""), AskQuestionActivity.class);
        probe(in(QuestionDetailActivity.class, "questionId", "1"), QuestionDetailActivity.class);
        probe(in(com.cynezo.app.improve.adapter.classroom.activity.ClassRoomWDActivity.class), com.cynezo.app.improve.adapter.classroom.activity.ClassRoomWDActivity.class);
        probe(in(com.cynezo.app.improve.adapter.classroom.activity.ClassRoomHTActivity.class), com.cynezo.app.improve.adapter.classroom.activity.ClassRoomHTActivity.class);
        probe(in(TopicDiscussListActivity.class, "questionId", "1"), TopicDiscussListActivity.class);
        probe(in(com.cynezo.app.improve.adapter.classroom.AllLectureActivity.class), com.cynezo.app.improve.adapter.classroom.AllLectureActivity.class);
        probe(in(com.cynezo.app.improve.adapter.classroom.activity.LectureSpecialActivity.class, "id", "1", "title", "t", "img", ""), com.cynezo.app.improve.adapter.classroom.activity.LectureSpecialActivity.class);
        probe(in(com.cynezo.app.improve.activities.classroom.ClassRoomTinyChairActivity.class), com.cynezo.app.improve.activities.classroom.ClassRoomTinyChairActivity.class);
        probe(in(CioForeshowDetailActivity.class, "id", "1", "type", ""), CioForeshowDetailActivity.class);
        probe(in(com.cynezo.app.advance.AdvanceActivity.class, "dis_id", "1"), com.cynezo.app.advance.AdvanceActivity.class);
        probe(in(com.cynezo.app.advance.DiscussTestActivity.class, "discussId", "1"), com.cynezo.app.advance.DiscussTestActivity.class);
        probe(in(com.cynezo.app.advance.DiscussPastActivity.class, "discussId", "1"), com.cynezo.app.advance.DiscussPastActivity.class);
        probe(in(MessActivity.class), MessActivity.class);
        probe(in(com.cynezo.app.origanzition.activity.MyOrgMainActivity.class), com.cynezo.app.origanzition.activity.MyOrgMainActivity.class);
        probe(in(com.cynezo.app.origanzition.activity.EmptyOrgActivity.class), com.cynezo.app.origanzition.activity.EmptyOrgActivity.class);
        probe(in(com.cynezo.app.origanzition.activity.MyOrgDNActivity.class, "org_id", "1"), com.cynezo.app.origanzition.activity.MyOrgDNActivity.class);
        probe(in(com.cynezo.app.origanzition.activity.AddDynamicActivity.class, "orgid", "1"), com.cynezo.app.origanzition.activity.AddDynamicActivity.class);
        probe(in(com.cynezo.app.origanzition.activity.OrgAddQuestionActivity.class, "orgid", "1"), com.cynezo.app.origanzition.activity.OrgAddQuestionActivity.class);
        probe(in(com.cynezo.app.origanzition.activity.UserDataActivity.class, "userid", "7", "org_id", "1"), com.cynezo.app.origanzition.activity.UserDataActivity.class);
        probe(in(PromptlyListActivity.class), PromptlyListActivity.class);
    }
}
