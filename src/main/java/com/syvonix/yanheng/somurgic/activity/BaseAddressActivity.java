/*
 * Base screen for pages with an address block. onCreate inflates the subclass layout, makes the
 * status bar translucent and, when hasTitle() is true, wires a toolbar whose back image finishes
 * the activity. Subclasses call initAddressView on an included address view. Tapping it opens
 * either the address list (request 1) or the editor (request 2), and onActivityResult fills the
 * block from the returned MemberAddress, then hands off through setAddressData and
 * setAddressOther. The address views are shared public fields, so initAddressView must run before
 * a result arrives or setAddressView is called.
 */
package com.syvonix.yanheng.somurgic.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.OrderDetails;
import com.syvonix.yanheng.somurgic.ui.address.AddressManagerActivity;
import com.syvonix.yanheng.somurgic.ui.address.EditiorAddressActivity;
import com.syvonix.yanheng.somurgic.utils.StatusBarUtils;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;

public abstract class BaseAddressActivity extends BaseActivity{
    private ImageView mBackImage;
    private TextView  mTitle;
    private TextView mTitleRight;
    protected abstract int getLayoutId();
    /**
     * Decides in onCreate whether the toolbar views are looked up at all.
     */
    public abstract boolean hasTitle();
    //初始化view
    public View rootView;
    /**
     * Assigned last in onCreate, so it is still null while getLayoutId, hasTitle and initToolBar
     * run.
     */
    public Context mContext;

    //线
    public enum LinePosition {
        TOP,
        BOTTOM
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = View.inflate(this, getLayoutId(), null);
        setContentView(rootView);
        //沉浸式状态栏
        StatusBarUtils.setFullAndTranslucent(this);
        if (hasTitle()) {
            initToolBar();
        }

        mContext=this;
    }
    /**
     * The layout from getLayoutId must contain these three ids whenever hasTitle() is true.
     */
    public void initToolBar() {
        mBackImage =  rootView.findViewById(R.id.im_comment_back);
       mTitle = rootView.findViewById(R.id.tv_comment_title);
       mTitleRight = rootView.findViewById(R.id.tv_comment_right);
        backFinish();
    }

    //给back添加事件
    public void backFinish(){
        mBackImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    /**
     * An overload taking String; mTitle is set only by initToolBar, so it works only when
     * hasTitle() returned true.
     */
    public void setTitle(String title){
        mTitle.setText(title);
    }
    public void setTitleRight(String title){
        mTitleRight.setText(title);
    }
    public TextView getRightText(){
        return mTitleRight;
    }

    public RelativeLayout rv_user_address,rv_content;
    public TextView tv_new_adress,tv_address_name,tv_address_phone,tv_address;
    /**
     * 加载地址页面
     * @param position 线的样式
     * */
    public void initAddressView(LinePosition position,View includeView){
        ImageView topLine= includeView.findViewById(R.id.address_top_line);
        ImageView bottomLine = includeView.findViewById(R.id.address_bottom_line);
        rv_user_address = includeView.findViewById(R.id.rv_user_address);
        tv_new_adress=includeView.findViewById(R.id.tv_new_adress);
        tv_address_name=includeView.findViewById(R.id.tv_address_name);
        tv_address_name=includeView.findViewById(R.id.tv_address_name);
        tv_address=includeView.findViewById(R.id.tv_address);
        rv_content=includeView.findViewById(R.id.rv_content);
        tv_address_phone=includeView.findViewById(R.id.tv_address_phone);
        // The listener reads the visibility of tv_new_adress at click time, so the target screen
        // follows the block's current state.
        rv_user_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intentAddressActivity(tv_new_adress);
            }
        });
        // Any value other than BOTTOM, that is TOP, shows the top line and hides the bottom one.
        if (position==LinePosition.BOTTOM){
            bottomLine.setVisibility(View.VISIBLE);
            topLine.setVisibility(View.GONE);
        }else {
            bottomLine.setVisibility(View.GONE);
            topLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 列表标志位
     * */
    public static int TOADDRESSMANAGER=1;
    /**
     * 编辑添加页面标志位
     * */
    public static int TOEDITADDRESS=2;
    /**
     * 传过去地址id
     * */
    protected abstract void setAddressData(String address_id, int address_bol);

    /**
     * 设置地址 其他业务
     * */
    protected abstract void setAddressOther();

    /**
     * 跳转到地址
     * @param new_adress 显示的是添加按钮，还是地址内容,隐藏表示了有地址
     * */
    public void intentAddressActivity(TextView new_adress){
        // GONE means an address is already shown, so the user picks from the list. Otherwise the
        // editor opens with switch 0 and a blank MemberAddress.
        if (new_adress.getVisibility()==View.GONE){
            startActivityForResult(new Intent(this, AddressManagerActivity.class),TOADDRESSMANAGER);
        }else {
            Intent intent=new Intent(mContext, EditiorAddressActivity.class);
            intent.putExtra(EditiorAddressActivity.SWITCH,0);
            intent.putExtra("memberAddress",new OrderDetails.MemberAddress());
            startActivityForResult(intent,TOEDITADDRESS);
        }
    }

    /**
     * 地址
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. A null data intent leaves the block unchanged, while data
        // without a memberAddress extra resets it to the add prompt.
        if (requestCode==1||requestCode==2){//添加地址成功
            if (data!=null) {//有数据
                OrderDetails.MemberAddress memberAddress= (OrderDetails.MemberAddress) data.getSerializableExtra("memberAddress");
                if (memberAddress!=null) {
                    setAddressData(memberAddress.getAddress(),memberAddress.getId());
                    tv_address_name.setText(memberAddress.getName());
                    tv_address_phone.setText(memberAddress.getMobile());
                    // The parts are joined with no separator, so a province, city and street come
                    // out as one run of text.
                    tv_address.setText(memberAddress.getProvince_name() + memberAddress.getCity_name() + memberAddress.getAddress());
                    tv_new_adress.setVisibility(View.GONE);
                    rv_content.setVisibility(View.VISIBLE);
                    setAddressOther();
                }else {
                    tv_new_adress.setVisibility(View.VISIBLE);
                    rv_content.setVisibility(View.GONE);
                }
            }
        }
    }
    /**
     * Unlike onActivityResult, this does not toggle tv_new_adress or rv_content and does not call
     * setAddressData.
     */
    public void setAddressView(OrderDetails.MemberAddress memberAddress){
        tv_address_name.setText(memberAddress.getName());
        tv_address_phone.setText(memberAddress.getMobile());
        tv_address.setText(memberAddress.getProvince_name() + memberAddress.getCity_name() + memberAddress.getAddress());
        setAddressOther();
    }

}
