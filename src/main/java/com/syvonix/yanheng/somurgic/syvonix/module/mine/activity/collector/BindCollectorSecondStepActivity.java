/*
 * Drives a three-step form for binding a collector inside one activity by swapping three step
 * fragments in a single container. The title back button, the hardware back key and the finish
 * button all work through the shared fragmentTransaction field: each handler begins a transaction,
 * hideFragment hides every step that exists, the target step is added if new and then shown, and
 * the transaction is committed. Moving on from step two runs checkInfo against step two's getters
 * and the launching intent's sample_sn extra, reveals the two agreement rows and records the
 * entered name. Finishing step three requires a family name before bindCollector runs. Leaving
 * from step one finishes the activity and calls each step class's static clear.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.collector;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.CommentWebviewActivity;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.dialog.custom.CustomWebDialog;
import com.syvonix.yanheng.somurgic.utils.manager.ActivityManager;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;

import java.util.Calendar;

/**
 * @Description: 绑定GIC收集器第二步
 */

public class BindCollectorSecondStepActivity extends BaseActivity {
    private static final String TAG = "BindCollectorSecondStep";
    @BindView(R.id.layout_title_back_rl)
    RelativeLayout layoutTitleBackRl;
    @BindView(R.id.layout_title_text_tv)
    AppCompatTextView layoutTitleTextTv;
    @BindView(R.id.layout_title_share_rl)
    RelativeLayout layoutTitleShareRl;
    @BindView(R.id.activity_bind_collector_second_step_finish_tv)
    AppCompatTextView activityBindCollectorSecondStepFinishTv;
    @BindView(R.id.activity_scan_Title)
    RelativeLayout activityScanTitle;

    @BindView(R.id.activity_bind_collector_second_step_agreement_cb)
    CheckBox activityBindCollectorSecondStepAgreementCb;
    @BindView(R.id.activity_bind_collector_second_step_agreement_ll)
    LinearLayout activityBindCollectorSecondStepAgreementLl;
    @BindView(R.id.activity_bind_collector_second_step_agreement_cb2)
    CheckBox activityBindCollectorSecondStepAgreementCb2;
    @BindView(R.id.activity_bind_collector_second_step_agreement_ll2)
    LinearLayout activityBindCollectorSecondStepAgreementLl2;

    /**
     * Step fragments, each created lazily through its class's getInstance the first time a step
     * needs it, or pointed at the restored instance in onCreate. Calling isVisible on these
     * decides which step is current.
     */
    private BindCollectorTwoFragment mBindCollectorTwoFragment;
    private BindCollectorOneFragment mBindCollectorOneFragment;
    private BindCollectorThreeFragment mBindCollectorThreeFragment;

    /**
     * Only meaningful between beginTransaction and commit inside one handler. hideFragment reads
     * it, so it must be set before that call, and it is nulled afterwards.
     */
    private FragmentTransaction fragmentTransaction;
    private String relation = "我自己";
    private String date;
    private CustomWebDialog mCustomWebDialog;
    /**
     * Filled once by getNowData in onCreate; nowMonth keeps Calendar's 0-based month.
     */
    private int nowYear, nowMonth, nowDay;//当前的年月日
    /**
     * Compared against the now fields in checkInfo, with selectMonth treated as a 1-based month.
     */
    private int selectYear, selectMonth, selectDay;//选择的年月日
    /**
     * Name from step two, copied in checkInfo and again when step three is shown; bindCollector
     * strips the family name from its front.
     */
    private String currentName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_collector_second_step);
        ButterKnife.bind(this);
        ActivityManager.addActivity(this);

        layoutTitleTextTv.setText("完善个人信息");
        layoutTitleShareRl.setVisibility(View.GONE);

        getNowData();

        if (savedInstanceState != null && getSupportFragmentManager().getFragments() != null) {
            // Fragments were restored by the system; point the step fields at them instead of adding new ones.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof BindCollectorOneFragment) {
                    mBindCollectorOneFragment = (BindCollectorOneFragment) fragment;
                } else if (fragment instanceof BindCollectorTwoFragment) {
                    mBindCollectorTwoFragment = (BindCollectorTwoFragment) fragment;
                } else if (fragment instanceof BindCollectorThreeFragment) {
                    mBindCollectorThreeFragment = (BindCollectorThreeFragment) fragment;
                }
            }
        }
        // Runs on a fresh start, or after a restore in which no step-one fragment came back; steps
        // two and three are left for the click handlers to add on demand.
        if (mBindCollectorOneFragment == null) {
            fragmentTransaction = getSupportFragmentManager().beginTransaction();

            mBindCollectorOneFragment = BindCollectorOneFragment.getInstance();
            fragmentTransaction.add(R.id.layout_frameswitch_collectorbind, mBindCollectorOneFragment);
            fragmentTransaction.show(mBindCollectorOneFragment);
            fragmentTransaction.commit();
            // Cleared so that a later handler never reuses a committed transaction.
            fragmentTransaction = null;
        }

    }

    @OnClick({R.id.layout_title_back_rl, R.id.activity_bind_collector_second_step_finish_tv,
            R.id.activity_bind_collector_second_step_agreement_ll, R.id.activity_bind_collector_second_step_agreement_ll2})
    public void onViewClicked(View view) {
        // Drops the click when FastClickUtils reports it too soon after the previous one, before
        // any transaction is begun.
        if (!FastClickUtils.isNotFastClick()) return;

        // Begun up front for all branches, but only the step-switch branches commit it; the
        // reference is dropped after the switch.
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        switch (view.getId()) {
            // Steps back one screen: two goes to one, three goes to two, and from step one the
            // activity finishes. The agreement rows are hidden because only step three shows them.
            case R.id.layout_title_back_rl:
                //返回上一个步骤
                if (mBindCollectorTwoFragment != null && mBindCollectorTwoFragment.isVisible()) {
                    activityBindCollectorSecondStepAgreementLl.setVisibility(View.GONE);
                    activityBindCollectorSecondStepAgreementLl2.setVisibility(View.GONE);
                    if (mBindCollectorOneFragment == null) {
                        mBindCollectorOneFragment = BindCollectorOneFragment.getInstance();
                        fragmentTransaction.add(R.id.layout_frameswitch_collectorbind, mBindCollectorOneFragment);
                    }
                    // hideFragment runs after the optional add, so a fragment added in this same
                    // transaction is hidden too; show then leaves only the target step visible.
                    hideFragment();
                    fragmentTransaction.show(mBindCollectorOneFragment);
                    fragmentTransaction.commit();
                } else if (mBindCollectorThreeFragment != null && mBindCollectorThreeFragment.isVisible()) {
                    activityBindCollectorSecondStepAgreementLl.setVisibility(View.GONE);
                    activityBindCollectorSecondStepAgreementLl2.setVisibility(View.GONE);
                    if (mBindCollectorTwoFragment == null) {
                        mBindCollectorTwoFragment = BindCollectorTwoFragment.getInstance();
                        fragmentTransaction.add(R.id.layout_frameswitch_collectorbind, mBindCollectorTwoFragment);
                    }
                    hideFragment();
                    fragmentTransaction.show(mBindCollectorTwoFragment);
                    fragmentTransaction.commit();
                } else {
                    ActivityManager.removeActivity(this);
                    finish();
                    //将所有fragment缓存都清除掉
                    clearFragement();
                }
                break;
            // Tapping the row around a checkbox flips it, so the whole row acts as the checkbox's
            // touch area.
            case R.id.activity_bind_collector_second_step_agreement_ll:
                activityBindCollectorSecondStepAgreementCb.setChecked(!activityBindCollectorSecondStepAgreementCb.isChecked());
                break;
            case R.id.activity_bind_collector_second_step_agreement_ll2:
                activityBindCollectorSecondStepAgreementCb2.setChecked(!activityBindCollectorSecondStepAgreementCb2.isChecked());
                break;
            case R.id.activity_bind_collector_second_step_finish_tv:
                // The first agreement box gates every forward move, including the move from step
                // one to step two.
                if (!activityBindCollectorSecondStepAgreementCb.isChecked()) {
                    Toast.makeText(this, "请阅读并同意相关协议与声明", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    if (mBindCollectorOneFragment != null && mBindCollectorOneFragment.isVisible()) {
                        if (mBindCollectorTwoFragment == null) {
                            mBindCollectorTwoFragment = BindCollectorTwoFragment.getInstance();
                            fragmentTransaction.add(R.id.layout_frameswitch_collectorbind, mBindCollectorTwoFragment);
                        }
                        hideFragment();
                        fragmentTransaction.show(mBindCollectorTwoFragment);
                        fragmentTransaction.commit();
                    } else if (mBindCollectorTwoFragment != null && mBindCollectorTwoFragment.isVisible()) {
                        if (!checkInfo()) {
                            break;
                        }
                        activityBindCollectorSecondStepAgreementLl.setVisibility(View.VISIBLE);
                        activityBindCollectorSecondStepAgreementLl2.setVisibility(View.VISIBLE);
                        if (mBindCollectorThreeFragment == null) {
                            mBindCollectorThreeFragment = BindCollectorThreeFragment.getInstance();
                            fragmentTransaction.add(R.id.layout_frameswitch_collectorbind, mBindCollectorThreeFragment);
                        }
                        hideFragment();
                        fragmentTransaction.show(mBindCollectorThreeFragment);
                        fragmentTransaction.commit();
                        // Keeps the name from step two for bindCollector; step two is only hidden,
                        // not removed.
                        this.currentName = mBindCollectorTwoFragment.getName();
                    } else if (!activityBindCollectorSecondStepAgreementCb.isChecked()) {
                        Toast.makeText(this, "请阅读并同意相关协议与声明", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(mBindCollectorThreeFragment.getFamilyName())) {
                        Toast.makeText(this, "请填写姓氏", Toast.LENGTH_SHORT).show();
                    } else {
                        bindCollector();
                    }
                }
                break;
        }
        fragmentTransaction = null;
    }

    /**
     * 注册用户协议、隐私政策、研究人员同意协议
     */
    @OnClick({R.id.tv_fuwu, R.id.tv_yinsi, R.id.tv_shuju, R.id.tv_research})
    public void intentWebview(TextView view) {
        // Each agreement label opens the web view activity with the label's own text as the title
        // and a page from the app's assets as the URL. The annotation limits calls to these four
        // ids.
        Intent intent = new Intent(this, CommentWebviewActivity.class);
        switch (view.getId()) {
            case R.id.tv_fuwu:
                intent.putExtra("title", view.getText().toString());
                intent.putExtra("url", "file:///android_asset/negotiate.html");
                break;
            case R.id.tv_yinsi:
                intent.putExtra("title", view.getText().toString());
                intent.putExtra("url", "file:///android_asset/privacyProtocol.html");
                break;
            case R.id.tv_shuju:
                intent.putExtra("title", view.getText().toString());
                intent.putExtra("url", "file:///android_asset/dataProtocol.html");
                break;
            case R.id.tv_research:
                intent.putExtra("title", view.getText().toString());
                intent.putExtra("url", "file:///android_asset/studyProtocol.html");
                break;
        }
        startActivity(intent);
    }

    /**
     * 获取当前时间
     */
    private void getNowData() {
        Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
        nowYear = ca.get(Calendar.YEAR); //获取年份
        nowMonth = ca.get(Calendar.MONTH);//获取月份，0表示1月份
        nowDay = ca.get(Calendar.DAY_OF_MONTH);//获取当前天数
    }

    /**
     * 确保前面基本信息填写完整以及符合规范
     */
    private boolean checkInfo() {
        //样本编码
        if (TextUtils.isEmpty(getIntent().getStringExtra("sample_sn"))) {
            // Checks run from top to bottom. The first one that fails shows its own toast and
            // returns false, so the user sees one problem at a time. The sample code comes from
            // the launching intent, not from a fragment.
            Toast.makeText(this, "请填写样本编码 ", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(mBindCollectorTwoFragment.getName())) {
            Toast.makeText(this, "请填写姓名", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            // The name is saved as soon as it is non-empty, even if a later check fails.
            currentName = mBindCollectorTwoFragment.getName();
        }

        // The check passes if either sex box is checked and fails only when neither is.
        if (!mBindCollectorTwoFragment.getNanCb() && !mBindCollectorTwoFragment.getNvCb()) {
            Toast.makeText(this, "请选择性别", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mBindCollectorTwoFragment.getBirthdayTv())) {
            Toast.makeText(this, "请选择出生年月日", Toast.LENGTH_SHORT).show();
            return false;
        }
        // nowMonth is 0-based and selectMonth is compared as 1-based, hence the +1. Example: on
        // day 10 of month index 4, the 5th month, a same-year selection of month 6 fails the month
        // test, and month 5 day 11 fails the day test. The <= on year matters only for equal
        // years, since a later year is already rejected.
        if (this.nowYear < selectYear) {
            Toast.makeText(this, "出生年份不能大于当前年份", Toast.LENGTH_SHORT).show();
            return false;
        } else if (this.nowYear <= selectYear && this.nowMonth + 1 < selectMonth) {
            Toast.makeText(this, "出生月份不能大于当前月份", Toast.LENGTH_SHORT).show();
            return false;
        } else if (this.nowYear <= selectYear && this.nowMonth + 1 <= selectMonth && this.nowDay < selectDay) {
            Toast.makeText(this, "出生日期不能大于当前日期", Toast.LENGTH_SHORT).show();
            return false;
        }

        // The placeholder label counts as no selection, the same as empty text.
        if (TextUtils.isEmpty(mBindCollectorTwoFragment.getRelationTv())
                || TextUtils.equals("选择检测者", mBindCollectorTwoFragment.getRelationTv())) {
            Toast.makeText(this, "请选择检测者关系", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mBindCollectorTwoFragment.getZujiTv())) {
            Toast.makeText(this, "请选择祖籍 ", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!activityBindCollectorSecondStepAgreementCb.isChecked()) {
            Toast.makeText(this, "请阅读并同意相关协议与声明", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 绑定采样器
     */
    private void bindCollector() {
        String familyName = mBindCollectorThreeFragment.getFamilyName();
        String currentName = this.currentName;
        // Strips the family name only when the full name starts with it. Example: full name ABC
        // with family name A gives BC; with family name B the full name is kept.
        if (this.currentName.indexOf(familyName) == 0) {
            currentName = this.currentName.substring(familyName.length());
        }
        boolean checkedBtn = activityBindCollectorSecondStepAgreementCb2.isChecked();
    }


    /**
     * Hides whichever steps exist on the current fragmentTransaction. Callers then show the one
     * target, so only that step ends up visible after the commit.
     */
    private void hideFragment() {
        if (mBindCollectorOneFragment != null) {
            fragmentTransaction.hide(mBindCollectorOneFragment);
        }
        if (mBindCollectorTwoFragment != null) {
            fragmentTransaction.hide(mBindCollectorTwoFragment);
        }
        if (mBindCollectorThreeFragment != null) {
            fragmentTransaction.hide(mBindCollectorThreeFragment);
        }
    }

    /**
     * Returns the default relation text until setRelation replaces it.
     */
    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    /**
     * Lets other classes read or replace the name kept from step two.
     */
    public String getCurrentName() {
        return currentName;
    }

    public void setCurrentName(String currentName) {
        this.currentName = currentName;
    }

    //改写物理按键——返回
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Repeats the title back button's step-back logic for the hardware back key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            fragmentTransaction = getSupportFragmentManager().beginTransaction();
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                if (mBindCollectorTwoFragment != null && mBindCollectorTwoFragment.isVisible()) {
                    activityBindCollectorSecondStepAgreementLl.setVisibility(View.GONE);
                    activityBindCollectorSecondStepAgreementLl2.setVisibility(View.GONE);
                    if (mBindCollectorOneFragment == null) {
                        mBindCollectorOneFragment = BindCollectorOneFragment.getInstance();
                        fragmentTransaction.add(R.id.layout_frameswitch_collectorbind, mBindCollectorOneFragment);
                    }
                    hideFragment();
                    fragmentTransaction.show(mBindCollectorOneFragment);
                    fragmentTransaction.commit();
                } else if (mBindCollectorThreeFragment != null && mBindCollectorThreeFragment.isVisible()) {
                    activityBindCollectorSecondStepAgreementLl.setVisibility(View.GONE);
                    activityBindCollectorSecondStepAgreementLl2.setVisibility(View.GONE);
                    if (mBindCollectorTwoFragment == null) {
                        mBindCollectorTwoFragment = BindCollectorTwoFragment.getInstance();
                        fragmentTransaction.add(R.id.layout_frameswitch_collectorbind, mBindCollectorTwoFragment);
                    }
                    hideFragment();
                    fragmentTransaction.show(mBindCollectorTwoFragment);
                    fragmentTransaction.commit();
                } else {
                    ActivityManager.removeActivity(this);
                    finish();
                    //将所有fragment缓存都清除掉
                    clearFragement();
                }
            }
            // Returning without calling super keeps the default back handling from also finishing
            // the activity when only stepping back.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * clear runs here as well, so after a back-exit it is called a second time.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁时将所有fragment缓存都清除掉
        clearFragement();
    }

    /**
     * Calls each step class's static clear; because the calls are static, they work even when a
     * step fragment was never created in this activity.
     */
    private void clearFragement() {
        //clear方法一定要在各个fragment中静态化定义
        BindCollectorOneFragment.clear();
        BindCollectorTwoFragment.clear();
        BindCollectorThreeFragment.clear();
    }
}
