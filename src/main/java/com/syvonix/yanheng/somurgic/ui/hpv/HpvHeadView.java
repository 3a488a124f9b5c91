/*
 * Header view of the HPV page that shows the selected person and lets the user switch to another
 * person. selectSample stores the person list and creates the dialog builder, and tapping
 * tv_select_sample opens that dialog. A pick calls getSelectHpvInfoServiceData, which on status
 * 200 records the person id, fills the header through initDataView and pushes the person's samples
 * into the shared HpvParentAdapter. Callers must call selectSample and setHpvParentAdapterUpdate
 * before the user can tap or a response arrives.
 */
package com.syvonix.yanheng.somurgic.ui.hpv;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.ui.hpv.adapter.HpvParentAdapter;
import com.syvonix.yanheng.somurgic.ui.hpv.entry.FirstHpvEntry;
import com.syvonix.yanheng.somurgic.ui.hpv.entry.SelectHpvEntry;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class HpvHeadView extends LinearLayout{

    private Context mContext;
    private HpvSelectListDialog.Builder dialog;
    private List<FirstHpvEntry.DataBean.PersonListBean> mSampleBeanList;
    private int person_Id;
    @BindView(R.id.im_hpv_icon)
    ImageView im_hpv_icon;
    @BindView(R.id.im_hpv_icon_nan_nv)
    ImageView im_hpv_icon_nan_nv;
    @BindView(R.id.tv_hpv_birth)
    TextView tv_hpv_birth;
    @BindView(R.id.tv_hpv_self)
    TextView tv_hpv_self;
    @BindView(R.id.tv_select_sample)
    TextView tv_select_sample;
    @BindView(R.id.tv_hpv_name)
    TextView tv_hpv_name;
    ArrayList<SelectHpvEntry.DataBean.SamplesBean> arrayList=new ArrayList<>();
    HpvParentAdapter hpvParentAdapter;
    public HpvHeadView(Context context) {
        super(context);
        this.mContext=context;
        initView(context);
    }

    public HpvHeadView(Context context, @android.support.annotation.Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext=context;
        initView(context);
    }


    public void initView(Context context) {
        // Inflates with this view as root, so the layout's views become children of this
        // LinearLayout and ButterKnife.bind can find them.
        LayoutInflater.from(context).inflate(R.layout.include_hpv_head_layout,this);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_select_sample)
    public void selcetOtherSample(){
        showDialog();
    }

    public void getSelectHpvInfoServiceData(int userId,final int personId) {
        APIManager.getApiManagerInstance().getSelectHpvInfoService(new Observer<SelectHpvEntry>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(SelectHpvEntry selectHpvEntry) {
                // Any other status, and any error since onError is empty, leaves the header, the
                // adapter and person_Id as they were.
                if(selectHpvEntry.getStatus() == 200) {
                    // person_Id is updated only here, so getPersonId reports the last person whose
                    // data loaded, not the last one picked.
                    person_Id=personId;
                    initDataView(selectHpvEntry.getData().getPerson());
                    hpvParentAdapter.setNewData(selectHpvEntry.getData().getSamples());

                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        },userId,personId);
    }

        public void selectSample(List<FirstHpvEntry.DataBean.PersonListBean> sampleBeenList){
           // Each call replaces the builder; the list passed here is the one shown the next time
           // showDialog runs.
           dialog = new HpvSelectListDialog.Builder(mContext);
           this.mSampleBeanList=sampleBeenList;
    }

    public void showDialog(){
        ZhugeUtils.count("基因-HPV页-切换用户");
        // Each call reconfigures the same builder and create() builds a fresh dialog, so opening
        // it twice yields two separate dialog instances.
        dialog.setDialogTitle("更换报告用户")
                .setSampleBeanList(mSampleBeanList)
                .setOnCommonListDialogClickListener(new HpvSelectListDialog.Builder.OnCommonListDialogClickListener() {
                    @Override
                    public void onClick(FirstHpvEntry.DataBean.PersonListBean sampleBean) {
                        getSelectHpvInfoServiceData(CommonIntgerParameter.USER_MEMBER_ID,sampleBean.getPerson_id());
                    }
                })
                .create()
                .show();
     }

    public int getPersonId() {
        return person_Id;
    }

    public void  initDataView(SelectHpvEntry.DataBean.PersonBean personList){
        Glide.with(mContext).load(personList.getIcon()).into(im_hpv_icon);
        tv_hpv_name.setText(personList.getName());
        tv_hpv_birth.setText("生日："+personList.getBirthday());
        tv_hpv_self.setText(personList.getKinship());
        // Shows only the last character of the name; for example, a name "ABC" gives "C".
        tv_select_sample.setText(personList.getName().substring(personList.getName().length()-1, personList.getName().length()));
        // A sex value of 1 selects collector_nan; any other value, including 0, selects
        // collector_nv.
        if(1==personList.getSex()){
            im_hpv_icon_nan_nv.setBackgroundResource(R.drawable.collector_nan);
        }else {
            im_hpv_icon_nan_nv.setBackgroundResource(R.drawable.collector_nv);
        }
    }

    public void setHpvParentAdapterUpdate(HpvParentAdapter hpvParentAdapter) {
       this.hpvParentAdapter=hpvParentAdapter;
    }
}
