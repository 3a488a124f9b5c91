package com.syvonix.yanheng.somurgic.old;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.syvonix.yanheng.somurgic.AppTestBase;
import com.syvonix.yanheng.somurgic.api.bean.LoginInfo;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.syvonix.module.home.HomePageFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.Server;
import stubserver.Store;

public class SmokeTmpTest extends AppTestBase {

    public static class Host extends AppCompatActivity implements HomePageFragment.OnActivityResultCallBack {
        @Override
        protected void onCreate(Bundle b) {
            super.onCreate(b);
            FrameLayout f = new FrameLayout(this);
            f.setId(0x7f7f0001);
            setContentView(f);
        }

        @Override
        public void onActivityResult(int i) {
        }
    }

    @Test
    public void all() throws Exception {
        Store.Member member = server.store.create("13833339999");
        CommonIntgerParameter.USER_MEMBER_ID = member.member_id;
        LoginInfo loginInfo = new Gson().fromJson(Server.GSON.toJson(Server.ok(member.loginData())), LoginInfo.class);
        String[] acts = System.getProperty("acts").split(",");
        for (String a : acts) {
            try {
                Class<? extends Activity> c = Class.forName("com.syvonix.yanheng.somurgic." + a).asSubclass(Activity.class);
                Activity act = start(c, new Intent().putExtra("loginInfo", loginInfo).putExtra("url", server.baseUrl() + "h5/x.html").putExtra("sampleId", "1").putExtra("sapmleSN", "AB12").putExtra("sex", "1").putExtra("sample_name", "张三").putExtra("project_suite_id", "1"));
                settle();
                System.out.println("SMOKE OK " + a + " " + visibleTexts(act));
            } catch (Throwable t) {
                Throwable r = t; while (r.getCause() != null) r = r.getCause();
                System.out.println("SMOKE FAIL " + a + " " + t + " ROOT " + r);
                for (StackTraceElement e : r.getStackTrace()) { if (e.getClassName().contains("somurgic")) { System.out.println("   at " + e); } }
            }
        }
        for (String a : System.getProperty("frags").split(",")) {
            try {
                com.syvonix.yanheng.somurgic.syvonix.SyvonixActivity host = start(com.syvonix.yanheng.somurgic.syvonix.SyvonixActivity.class, new Intent().putExtra("loginInfo", loginInfo));
                settle();
                Fragment fr = Class.forName("com.syvonix.yanheng.somurgic." + a).asSubclass(Fragment.class).newInstance();
                host.getSupportFragmentManager().beginTransaction().replace(com.syvonix.yanheng.somurgic.R.id.syvonixActivity_main_FrameLayout, fr).commitNow();
                settle();
                System.out.println("SMOKE OK " + a + " " + visibleTexts(host));
            } catch (Throwable t) {
                Throwable r = t; while (r.getCause() != null) r = r.getCause();
                System.out.println("SMOKE FAIL " + a + " " + t + " ROOT " + r);
                for (StackTraceElement e : r.getStackTrace()) { if (e.getClassName().contains("somurgic")) { System.out.println("   at " + e); } }
            }
        }
    }
}
