package com.cynezo.app.newclassrooms;

import android.app.Activity;
import android.content.Intent;

import com.cynezo.app.AppTestBase;

import org.junit.Test;

public class NcExploreTest extends AppTestBase {

    @Test
    public void explore() throws Exception {
        add("users", "id", 7, "userid", 7, "phone", "13800000007", "password", "secret7", "nickname", "Li", "groupid", "1",
                "show_teacher", "0", "is_cmy", "0");
        com.cynezo.app.util.SpUtils.saveBoolean(context(), "isShowSecretDialog", false);
        com.cynezo.app.AppContext.getInstance().initMobAndHXin();
        loginAs("13800000007", "secret7");
        String list = System.getProperty("explore.list", "");
        java.util.List<String> names = java.nio.file.Files.readAllLines(java.nio.file.Paths.get("/tmp/r2-area6-explore.txt"));
        for (String n : names) {
            if (n.trim().isEmpty()) continue;
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(n.trim());
                Intent i = new Intent(context(), c);
                i.putExtra("id", "1");
                i.putExtra("discussId", "1");
                i.putExtra("cmyid", "1");
                i.putExtra("type", "1");
                i.putExtra("mytype", "0");
                launch(i, c);
                System.out.println("EXPLORE OK " + n);
            } catch (Throwable t) {
                Throwable r = t;
                while (r.getCause() != null) r = r.getCause();
                StringBuilder sb = new StringBuilder();
                for (StackTraceElement e : r.getStackTrace()) {
                    if (e.getClassName().startsWith("com.cynezo")) { sb.append(" @ ").append(e); break; }
                }
                System.out.println("EXPLORE FAIL " + n + " : " + r + sb);
            }
        }
    }
}
