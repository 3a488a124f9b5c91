/*
 * Lets the user pick a person to attach a sample to, accept the agreements and then bind the
 * sample on the server. onCreate reads the sample_sn, sample_type and from extras, starts loading
 * the person list into mPersonList, and builds a RecyclerView whose header row opens the
 * add-person screen. Tapping a row marks one person as selected. The confirm button then either
 * binds directly through boundSample2 or, for type "2" with a missing province or nation, first
 * opens a screen to complete that person's details. For type "1", both the header and the confirm
 * button require both agreement checkboxes and an accepted hint dialog before they go on.
 */
package com.syvonix.yanheng.somurgic.ui.bindcontroller;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.CommentWebviewActivity;
import com.syvonix.yanheng.somurgic.api.bean.BoundSample;
import com.syvonix.yanheng.somurgic.api.bean.base.BaseBean;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.calendar.calendarlibrary.utils.ToastUtil;
import com.syvonix.yanheng.somurgic.ui.CommenTitleActivity;
import com.syvonix.yanheng.somurgic.ui.bindcontroller.adapter.BindCollectorAdapter;
import com.syvonix.yanheng.somurgic.ui.bindcontroller.bean.BindCollectorPersonBean;
import com.syvonix.yanheng.somurgic.ui.bindcontroller.dialog.BindHPVHintDialog;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.IntentUtils;
import com.syvonix.yanheng.somurgic.utils.StatusBarUtils;
import com.syvonix.yanheng.somurgic.utils.manager.ActivityManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;

public class BindCollectorInspectorActivity extends CommenTitleActivity {

    @BindView(R.id.bind_collector_all_people_rv)
    RecyclerView bind_collector_all_people_rv;
    @BindView(R.id.activity_bind_collector_second_step_agreement_cb2)
    CheckBox activity_bind_collector_second_step_agreement_cb2;
    @BindView(R.id.activity_bind_collector_second_step_agreement_cb)
    CheckBox activity_bind_collector_second_step_agreement_cb;
    @BindView(R.id.activity_bind_sample_cb2)
    CheckBox activity_bind_sample_cb2;
    @BindView(R.id.bind_collector_ok)
    TextView bind_collector_ok;
    @BindView(R.id.bind_choose)
    TextView bind_choose;
    @BindView(R.id.bind_choose2)
    TextView bind_choose2;
    /**
     * mPersonList is handed to the adapter once, when the adapter is built, and is never
     * reassigned. Afterwards it is only changed in place (clear, addAll, setChecked) and followed
     * by notifyDataSetChanged.
     */
    private BindCollectorAdapter mBindCollectorAdapter;
    private List<BindCollectorPersonBean> mPersonList = new ArrayList<>();
    /**
     * These values come from the launching Intent in initData and are passed on unchanged to the
     * add-person, completion and success screens. sample_type "1" and "2" select the two flows,
     * and from reads as 0 when the extra is absent.
     */
    private String sample_sn;
    private String sample_type;
    private int from;
    private View mHeadView;
    private RelativeLayout bind_collector_add_people;
    /**
     * Holds the person last tapped in selectPerson and is what toBindCollector sends. It stays
     * null until a row is tapped.
     */
    private BindCollectorPersonBean mBindCollectorPersonBean;
    /**
     * A fresh bean is built for each trip to the add-person screen, and only its title is set
     * here.
     */
    private BindCollectorPersonBean mAddBindCollectorPersonBean;
    /**
     * Header text shown when the server returns no people. It is looked up in setRvHeadView rather
     * than bound by ButterKnife.
     */
    TextView bind_no_person;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_collector_inspector;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化黄油刀控件绑定框架
        ButterKnife.bind(this);
        ActivityManager.addActivity(this);
        // initData must run before initView, because initView reads sample_type. setRvHeadView
        // must run before setRvAdapter, which adds mHeadView as the adapter header.
        initData();
        initView();
        setControl();
        setRvHeadView();
        setRvAdapter();
    }


    private void setRvHeadView() {
        // The header is inflated with a null parent because the adapter attaches it as a header,
        // not this method.
        mHeadView = LayoutInflater.from(this).inflate(R.layout.layout_head_bind_collector, null);
        bind_collector_add_people = mHeadView.findViewById(R.id.bind_collector_add_people);
        bind_no_person = mHeadView.findViewById(R.id.bind_no_person);
        //添加联系人
        bind_collector_add_people.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // For type "1" the add-person path is gated like the confirm button: first the
                // agreement box, then the consent box, then the hint dialog, whose accept callback
                // finally calls toAddPerson. Any other type goes straight to toAddPerson.
                if("1".equals(sample_type)){

                    bind_choose.setVisibility(View.GONE);
                    if (!activity_bind_collector_second_step_agreement_cb.isChecked()) {
                        ToastUtil.showToast(getApplicationContext(), "请阅读并同意相关协议与声明");
                    } else {
                        if (!activity_bind_collector_second_step_agreement_cb2.isChecked()) {
                            ToastUtil.showToast(getApplicationContext(), "请选择知情同意书");

                        } else {
                            new BindHPVHintDialog.builder(BindCollectorInspectorActivity.this).setAcceptAgreement(new BindHPVHintDialog.builder.AcceptAgreement() {
                                @Override
                                public void acceptAgreement() {
                                    toAddPerson();
                                }
                            }).create().show();
                        }

                    }

                } else {
                    toAddPerson();
                }

            }
        });
    }


    /**
     * 跳转到添加联系人
     */
    private void toAddPerson() {
        Intent intent = new Intent(BindCollectorInspectorActivity.this, BindCollectorAddPersonActivity.class);
        mAddBindCollectorPersonBean = new BindCollectorPersonBean();
        // The title carries the consent checkbox state as "y" or "n", the same encoding the
        // confirm path writes before binding.
        mAddBindCollectorPersonBean.setTitle(activity_bind_collector_second_step_agreement_cb2.isChecked() ? "y" : "n");
        intent.putExtra("sample_sn", sample_sn);
        intent.putExtra("sample_type", sample_type);
        intent.putExtra("from", from);
        intent.putExtra("mBindCollectorPersonBean", mAddBindCollectorPersonBean);
        startActivity(intent);
    }


    /**
     * 设置适配器
     */
    private void setRvAdapter() {
        bind_collector_all_people_rv.setLayoutManager(new LinearLayoutManager(this));
        mBindCollectorAdapter = new BindCollectorAdapter(R.layout.item_bind_collector_people, mPersonList);
        mBindCollectorAdapter.addHeaderView(mHeadView);
        bind_collector_all_people_rv.setAdapter(mBindCollectorAdapter);
        // selectPerson uses the position it receives directly as an index into mPersonList.
        mBindCollectorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectPerson(position);

            }
        });

    }

    /**
     * 选择联系人
     */
    private void selectPerson(int position) {
        //改变图标
        for (int i = 0; i < mPersonList.size(); i++) {
            // Exactly one entry ends up checked when the position is in range. For position 1 in a
            // three-person list, entries 0 and 2 are cleared, and entry 1 becomes checked and is
            // stored in mBindCollectorPersonBean. A position outside the list clears every entry
            // and keeps the previous selection.
            if (position == i) {
                mPersonList.get(i).setChecked(true);
                mBindCollectorPersonBean = mPersonList.get(i);
            } else {
                mPersonList.get(i).setChecked(false);
            }
        }
        mBindCollectorAdapter.notifyDataSetChanged();


        // The button is enabled here only if the agreement box is already checked. Otherwise the
        // agreement listener enables it later, when the box is ticked while a person is checked.
        if (activity_bind_collector_second_step_agreement_cb.isChecked()) {
            bind_collector_ok.setEnabled(true);
            bind_collector_ok.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.blue_normal));
        }


    }

    private void setControl() {
        //确定参加
        bind_collector_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Type "1" binds only after both boxes are checked and the hint dialog is
                // accepted, and type "2" checks the person's data first. For any other sample_type
                // the click does nothing.
                if("1".equals(sample_type)){


                    if (!activity_bind_collector_second_step_agreement_cb.isChecked()) {
                        ToastUtil.showToast(getApplicationContext(), "请阅读并同意相关协议与声明");
                    } else {
                        if (!activity_bind_collector_second_step_agreement_cb2.isChecked()) {
                            ToastUtil.showToast(getApplicationContext(), "请选择知情同意书");
                        } else {
                            new BindHPVHintDialog.builder(BindCollectorInspectorActivity.this).setAcceptAgreement(new BindHPVHintDialog.builder.AcceptAgreement() {
                                @Override
                                public void acceptAgreement() {
                                    toBindCollector();
                                }
                            }).create().show();
                        }

                    }


                } else {

                    if ("2".equals(sample_type)) {

                        // Returns early when FastClickUtils reports a fast click, so a quick
                        // double tap does not start the completion screen or the bind request
                        // twice.
                        if (!FastClickUtils.isNotFastClick()) {
                            return;
                        }

                        // The consent state is written into the selected person before either
                        // branch, so both the completion screen and toBindCollector receive it.
                        mBindCollectorPersonBean.setTitle(activity_bind_collector_second_step_agreement_cb2.isChecked() ? "y" : "n");

                        // A person with an empty province or nation is sent to the completion
                        // screen together with the sn. Otherwise the bind request goes out now.
                        if (TextUtil.isEmpty(mBindCollectorPersonBean.getProvince()) || TextUtil.isEmpty(mBindCollectorPersonBean.getNation())) {
                            Intent intent = new Intent(BindCollectorInspectorActivity.this, BindCollectorCompleteInformationActivity.class);
                            intent.putExtra("mBindCollectorPersonBean", mBindCollectorPersonBean);
                            intent.putExtra("sample_sn", sample_sn);
                            startActivity(intent);
                        } else {
                            toBindCollector();
                        }

                    }
                }




            }
        });

        //协议
        activity_bind_collector_second_step_agreement_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                //点击了
                if (activity_bind_collector_second_step_agreement_cb.isChecked()) {
                    for (BindCollectorPersonBean personBean : mPersonList) {
                        if (personBean.isChecked()) {
                            bind_collector_ok.setEnabled(true);
                            bind_collector_ok.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.blue_normal));
                        }
                    }

                } else {
                    bind_collector_ok.setEnabled(false);
                    bind_collector_ok.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.blue_4d1182f0));
                }

            }
        });
    }

    /**
     * 绑定
     */
    private void toBindCollector() {
        // Sends the sample sn, the current member id and the selected person's fields, including
        // the "y"/"n" title, in the order boundSample2 takes them. mBindCollectorPersonBean must
        // be set before this runs, since every field is read from it.
        APIManager.getApiManagerInstance().boundSample2(new Observer<BoundSample>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BoundSample boundSample) {
                // A status of 200 opens the success screen with the same sample_type, sn and from.
                // Any other status only shows the server message. Errors show a short toast to the
                // user.
                if (boundSample.getStatus() == 200) {
                    IntentUtils.toIntentBindSuccess(BindCollectorInspectorActivity.this, sample_type, boundSample, sample_sn, from);
                } else {
                    Toast.makeText(getApplicationContext(), boundSample.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(getApplicationContext(), "绑定失败，请检查网络后重试");
            }

            @Override
            public void onComplete() {

            }
        }, sample_sn, CommonIntgerParameter.USER_MEMBER_ID, mBindCollectorPersonBean.getSex(), mBindCollectorPersonBean.getBirthday(), mBindCollectorPersonBean.getName(), mBindCollectorPersonBean.getFirst_name(), mBindCollectorPersonBean.getLast_name(), mBindCollectorPersonBean.getProvince(), mBindCollectorPersonBean.getKinship(), mBindCollectorPersonBean.getTitle(), mBindCollectorPersonBean.getPerson_id(), mBindCollectorPersonBean.getNation());
    }





    private void initData() {
        sample_sn = getIntent().getStringExtra("sample_sn");
        sample_type = getIntent().getStringExtra("sample_type");
        from = getIntent().getIntExtra("from", 0);

        // The person request starts here, before the header and adapter are built later in
        // onCreate. Its result is applied in the observer's onNext.
        getPersonList();
    }

    /**
     * 获取联系人列表
     */
    private void getPersonList() {
        APIManager.getApiManagerInstance().getPersonList(new Observer<BaseBean<List<BindCollectorPersonBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<List<BindCollectorPersonBean>> bean) {
                // On status 200 the list is cleared first, so a repeated load replaces rows rather
                // than appending them. A null or empty data list shows the no-person header text
                // instead of rows. Any other status shows the server message and adds nothing to
                // the list.
                if (bean.getStatus() == 200) {
                    mPersonList.clear();
                    List<BindCollectorPersonBean> data = bean.getData();
                    if (data == null || data.size() == 0) {
                        bind_no_person.setVisibility(View.VISIBLE);
                    } else {
                        mPersonList.addAll(data);
                        mBindCollectorAdapter.notifyDataSetChanged();
                    }

                } else {
                    ToastUtil.showToast(getApplicationContext(), bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(getApplicationContext(), "获取联系人失败，请检查网络后重试");
            }

            @Override
            public void onComplete() {

            }
        }, CommonIntgerParameter.USER_MEMBER_ID, sample_sn);
    }


    private void initView() {

        //设置状态栏文字颜色及图标为深色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils.setColor(this, getResources().getColor(R.color.color_white));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Type "1" binds directly from this screen, so the button reads as a confirm-bind action
        // and bind_choose is hidden. Other types label the button as a next step.
        if ("1".equals(sample_type)) {
            bind_collector_ok.setText("确认绑定");
            bind_choose.setVisibility(View.GONE);
        } else {
            bind_collector_ok.setText("下一步");

        }

    }


    @OnClick({R.id.tv_fuwu, R.id.tv_yinsi, R.id.tv_shuju, R.id.tv_research, R.id.tv_sample})
    public void intentWebview(TextView textView) {

        Intent intent = new Intent(this, CommentWebviewActivity.class);
        // Each link opens the web view with its own text as the title and a bundled asset page as
        // the url. An id not listed here still starts the web view, but without title or url
        // extras.
        switch (textView.getId()) {
            case R.id.tv_fuwu:
                intent.putExtra("title", textView.getText().toString());
                intent.putExtra("url", "file:///android_asset/negotiate.html");
                break;
            case R.id.tv_yinsi:
                intent.putExtra("title", textView.getText().toString());
                intent.putExtra("url", "file:///android_asset/privacyProtocol.html");
                break;
            case R.id.tv_shuju:
                intent.putExtra("title", textView.getText().toString());
                intent.putExtra("url", "file:///android_asset/dataProtocol.html");
                break;
            case R.id.tv_sample:
                intent.putExtra("title", textView.getText().toString());
                intent.putExtra("url", "file:///android_asset/sampleProtocol.html");
                break;

            case R.id.tv_research:
                // For type "1" the research link loads a remote page with an empty title instead
                // of the bundled study page.
                if("1".equals(sample_type)){
                    intent.putExtra("title", "");
                    intent.putExtra("url", "https://common.cdn.example/hpvagremment.html");
                }else {
                    intent.putExtra("title", textView.getText().toString());
                    intent.putExtra("url", "file:///android_asset/studyProtocol.html");
                }
                break;
        }
        startActivity(intent);
    }


    @OnClick({R.id.activity_bind_collector_second_step_agreement_ll, R.id.activity_bind_collector_second_step_agreement_ll2, R.id.activity_bind_sample})
    public void onViewClicked(View view) {

        // A fast repeat click is ignored, so a single row tap cannot toggle its checkbox twice.
        if (!FastClickUtils.isNotFastClick()) {
            return;
        }

        // Tapping a row flips its checkbox. Calling setChecked on the agreement box fires its
        // OnCheckedChangeListener, so the confirm button updates just as if the box itself had
        // been tapped.
        switch (view.getId()) {
            case R.id.activity_bind_collector_second_step_agreement_ll:
                activity_bind_collector_second_step_agreement_cb.setChecked(!activity_bind_collector_second_step_agreement_cb.isChecked());
                break;
            case R.id.activity_bind_collector_second_step_agreement_ll2:
                activity_bind_collector_second_step_agreement_cb2.setChecked(!activity_bind_collector_second_step_agreement_cb2.isChecked());
                break;
            case R.id.activity_bind_sample:
                activity_bind_sample_cb2.setChecked(!activity_bind_sample_cb2.isChecked());
                break;
        }


    }


}
