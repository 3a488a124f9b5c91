package com.syvonix.yanheng.somurgic.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.syvonix.yanheng.somurgic.api.bean.BoundSample;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.BindSuccessfulActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.CollectorInfoActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.collector.PSQWebviewActivity;
import com.syvonix.yanheng.somurgic.ui.UpdateTogetherWebviewActivity;
import com.syvonix.yanheng.somurgic.ui.bindcontroller.BindHPVSuccessActivity;
import com.syvonix.yanheng.somurgic.ui.subscribe.SubscribeReturnActivity;
import com.syvonix.yanheng.somurgic.ui.subscribe.SubscribeSuccessActivity;
import com.syvonix.yanheng.somurgic.utils.manager.ActivityManager;

/**
 * No FLAG_ACTIVITY_NEW_TASK is added, so each context passed in must be an Activity.
 */
public class IntentUtils {

    public static void toIntentCollectorInfoActivity(Context context, String sampleId, String treeId, String who) {
        Intent intent = new Intent(context, CollectorInfoActivity.class);
        intent.putExtra("sample_id", sampleId);
        intent.putExtra("tree_id", treeId);
        intent.putExtra("who", who);
        context.startActivity(intent);
    }

    // 跳转预约返回页
    public static void toSubscribeReturnActivity(Context context, String sampleSn) {
        Intent intent = new Intent(context, SubscribeReturnActivity.class);
        intent.putExtra("sample_sn", sampleSn);
        context.startActivity(intent);
    }

    // 跳转预约成功页
    public static void toSubscribeSuccessActivity(Context context, String number, String sampleSn) {
        Intent intent = new Intent(context, SubscribeSuccessActivity.class);
        // mail_no is sent only when non-empty; the receiving page must handle its absence.
        if (!TextUtils.isEmpty(number)) {
            intent.putExtra("mail_no", number);
        }
        intent.putExtra("sample_sn", sampleSn);
        context.startActivity(intent);
    }

    //跳转更新界面
    public static void toUpdataAll(Context mActivity){
        Intent intent = new Intent(mActivity, UpdateTogetherWebviewActivity.class);
        // The product id is appended as a query parameter.
        intent.putExtra("url",
                "https://portal.example/app_web/app/upgradepkg.html?product_id="+ CommonIntgerParameter.PRODUCT_ID);
        intent.putExtra("title","");
        mActivity.startActivity(intent);
    }

    // 跳转绑定成功页
    public static void toIntentBindSuccess(Context mActiviity,String bindState, BoundSample sample,
                                           String sampleSn,int from){

           // Only "2" takes the first branch; any other value, including null, opens the HPV
           // success page.
           if ("2".equals(bindState)) {
            // sample must be non-null here; with null data, only the success page opens, with no
            // finishAll and no user update.
            if (sample.getData() != null) {
                //1.finish 绑定界面
                ActivityManager.finishAll();
                UserUtils.updateUserInfo(sample);
                // Compared case-insensitively, so "TRUE" also opens the questionnaire.
                if("true".equalsIgnoreCase(sample.getData().getIs_question().toString())){
                    PSQWebviewActivity.actionPSQWebviewActivity(mActiviity,
                            "https://portal.example:8500/2017/app15/html/perfectionMsg.html", sampleSn);
                }else{
                    //2.跳转到绑定成功页面
                    Intent intent = new Intent(mActiviity, BindSuccessfulActivity.class);
                    intent.putExtra("sample_sn", sampleSn);
                    mActiviity.startActivity(intent);
                }

            } else {
                //跳转到绑定成功页面
                Intent intent = new Intent(mActiviity, BindSuccessfulActivity.class);
                intent.putExtra("sample_sn", sampleSn);
                mActiviity.startActivity(intent);
            }
        } else {
            //1.finish 绑定界面
            ActivityManager.finishAll();
            Intent intent = new Intent(mActiviity, BindHPVSuccessActivity.class);
            intent.putExtra("sample_sn", sampleSn);
            // from is passed only to the HPV success page.
            intent.putExtra("from", from);
            mActiviity.startActivity(intent);
        }
    }
}
