/*
 * Renders a user's coupon list in a ListView and turns a tap on a coupon into navigation toward an
 * order or product screen. Each data row is drawn from its use flag and coupon type, and one extra
 * footer row follows the data. The footer's layout depends on whether the host
 * InspectionVoucherActivity reports overdue coupons. A tap saves the coupon to shared preferences,
 * builds an order intent, and asks APIManager whether an upgradable sample exists; switchIntent
 * then picks the target screen and finishes the host. setActivity must be called before the footer
 * is drawn, and both setActivity and setLoginInfo before a tap does anything.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.FillOrderActivity;
import com.syvonix.yanheng.somurgic.activity.HostoryCouponActivity;
import com.syvonix.yanheng.somurgic.api.bean.IsUpdataInfo;
import com.syvonix.yanheng.somurgic.api.bean.LoginInfo;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.ObtainCoupon;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.InspectionVoucherActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.UseInspectionVoucherActivity;
import com.syvonix.yanheng.somurgic.ui.fragment.mall.MallProductinfoActivity;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.StringUtils;
import com.syvonix.yanheng.somurgic.utils.adaptetr.BaseListViewAdapter;
import com.syvonix.yanheng.somurgic.utils.content.UmengEventUtils;
import com.syvonix.yanheng.somurgic.view.LoadingDialog;
import com.yuyh.library.imgsel.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Relies on the base class for datas, getItem, getContext and getLayoutInflater.
 */
public class VoucherAdapter extends BaseListViewAdapter<ObtainCoupon> {
    private static final String TAG = "VoucherAdapter";
    //免费
    public static final String COUPON_TYPE_FREE = "00";
    //打折
    public static final String COUPON_TYPE_DISCOUNT = "01";
    //金额
    public static final String COUPON_TYPE_AMOUNT = "02";
    //免费
    private static final int FREE = 0;
    //打折
    private static final int DISCOUNT = 1;
    //金额
    private static final int AMOUNT = 2;
    /**
     * Values of a coupon's use flag: getItemViewType sends NO_USE rows to the FREE layout and USE
     * rows to the DISCOUNT layout.
     */
    private static final int NO_USE = 0;
    private static final int USE = 1;
    //已使用或已过期的优惠券显示
    private static final int FOOT = 2;
    /**
     * Footer shown when the host reports no overdue coupons. FOOT and FOOTNoMore take view types 2
     * and 3, which with FREE and DISCOUNT make the four types getViewTypeCount reports.
     */
    private static final int FOOTNoMore = 3;


    /**
     * Must be non-null for a row tap to go past the guard; it is passed to the order screen as the
     * loginInfo extra.
     */
    private LoginInfo loginInfo;
    /**
     * Host screen: it is queried for footer state, used to start the history screen, and finished
     * after each navigation.
     */
    private InspectionVoucherActivity activity;
    private Context mcontext;
    private boolean ishave = false;
    /**
     * Replaced on every tap that reaches the network check, so the callbacks dismiss whichever
     * dialog the field holds when they fire.
     */
    private LoadingDialog loadingDialog;
    /**
     * Row whose marker image setOnClickListener shows; -1 means no row is marked.
     */
    private int selectItem = -1;
    private UseInspectionVoucherActivity useActivity;
    /**
     * Overwritten by each successful upgrade-sample response before switchIntent is called with
     * the same value.
     */
    private boolean isHave = false;

    /**
     * Keeps its own context reference for dialogs, toasts and starting the mall screen.
     */
    public VoucherAdapter(Context context) {
        super(context);
        this.mcontext = context;
    }

    public void setIshave(Boolean ishave) {
        this.ishave = ishave;
    }

    /**
     * Must cover every value getItemViewType can return, which is 0 to 3.
     */
    @Override
    public int getViewTypeCount() {
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // The position one past the data is the footer row that getCount adds. It uses FOOT when
        // the host reports overdue coupons and FOOTNoMore otherwise.
        if (position == datas.size()) {
            if (activity.isHaveOverduesData()) {
                return FOOT;
            } else {
                return FOOTNoMore;
            }
        }

        // Only use flags 0 and 1 get a row layout of their own.
        if (getItem(position).getUse_flag() == NO_USE) {
            return FREE;
        } else if (getItem(position).getUse_flag() == USE) {
            return DISCOUNT;
        }
        // Other flags are logged and the choice is left to the base class. For a type it does not
        // handle, getView binds nothing and returns the view it was given.
        Log.d(TAG, "getItemViewType: " + position + "-----" + getItem(position).getUse_flag());
        return super.getItemViewType(position);
    }

    /**
     * Adds one row for the footer: three coupons give four rows, an empty list gives one row, and
     * a null list gives none.
     */
    @Override
    public int getCount() {
        return datas != null ? datas.size() + 1 : 0;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, so the recycled convertView passed in is replaced
        // rather than reused.
        int type = getItemViewType(position);
        // At the footer position this asks the base class for the item one past the data. Only the
        // FREE branch below reads data.
        ObtainCoupon data = getItem(position);
        ViewHolder vh = null;
        FootViewhold fh = null;
        FootNoMoreViewhold fno = null;
        switch (type) {

            case FREE:
                convertView = getLayoutInflater().inflate(R.layout.item_coupon_layout, parent, false);
                vh = new ViewHolder(convertView);
                convertView.setTag(vh);
                break;
            case DISCOUNT:
                convertView = getLayoutInflater().inflate(R.layout.item_use_coupon_layout, parent, false);
                UseViewHolder useViewHolder = new UseViewHolder(convertView);
                convertView.setTag(useViewHolder);
                break;
            case FOOT:
                convertView = getLayoutInflater().inflate(R.layout.item_voucher_foot, parent, false);
                fh = new FootViewhold();
                convertView.setTag(fh);
                break;
            case FOOTNoMore:
                convertView = getLayoutInflater().inflate(R.layout.item_voucher_foot_nomore, parent, false);
                fno = new FootNoMoreViewhold();
                // The no-more footer is hidden entirely when the host reports no data at all.
                if (activity.isNoData()) {
                    convertView.setVisibility(View.GONE);
                } else {
                    convertView.setVisibility(View.VISIBLE);
                }
                convertView.setTag(fno);
                break;
            default:
                break;
        }

        switch (type) {
            case FOOT:
                // Only the FOOT footer gets a click handler; it opens the coupon history screen.
                fh.initView(convertView);
                break;
            case FOOTNoMore:
                break;
            default:

                break;
        }

        // Only FREE rows are filled here; DISCOUNT rows keep the contents of their inflated
        // layout.
        if (type == FREE) {
            // Names containing 家庭装 have the trademark sign removed before display.
            if (data.getProductName().contains("家庭装")) {
                vh.titleView.setText(data.getProductName().replaceAll("™", ""));
            } else {
                vh.titleView.setText(data.getProductName());
            }

            vh.uptitleView.setVisibility(View.GONE);
            // Product ids 3 and 9 get a red header and ids 1 and 8 a blue one, while 10 and all
            // other ids get their own images. Free coupons replace this image again in the
            // coupon-type switch below.
            if (StringUtils.isEquals(data.getProductId(), "3") || StringUtils.isEquals(data.getProductId(), "9")) {
                vh.titltBg.setImageResource(R.drawable.bg_conpon_red);
                if (StringUtils.isEquals(data.getProductId(), "9")) {
                    String productName = data.getProductName();
                    // Ids 9 and 8 split the name after its fourth character, so ABCDEFG shows ABCD
                    // in the upper title and EFG as the title. A name shorter than four characters
                    // makes substring throw.
                    String before = productName.substring(0, 4);
                    String after = productName.substring(4, productName.length());
                    vh.uptitleView.setVisibility(View.VISIBLE);
                    vh.uptitleView.setText(before);
                    if (data.getProductName().contains("家庭装")) {
                        vh.titleView.setText(after.replaceAll("™", ""));
                    } else {
                        vh.titleView.setText(after);
                    }

                }
            } else if (StringUtils.isEquals(data.getProductId(), "1") || StringUtils.isEquals(data.getProductId(), "8")) {
                vh.titltBg.setImageResource(R.drawable.bg_coupon_blue);
                if (StringUtils.isEquals(data.getProductId(), "8")) {
                    String productName = data.getProductName();
                    String before = productName.substring(0, 4);
                    String after = productName.substring(4, productName.length());
                    vh.uptitleView.setVisibility(View.VISIBLE);
                    vh.uptitleView.setText(before);
                    if (data.getProductName().contains("家庭装")) {
                        vh.titleView.setText(after.replaceAll("™", ""));
                    } else {
                        vh.titleView.setText(after);
                    }
                }
            } else if (StringUtils.isEquals(data.getProductId(), "10")) {
                vh.titltBg.setImageResource(R.drawable.zy_youhuijuan);
            } else {
                vh.titltBg.setImageResource(R.mipmap.icon_zhoubaian);
            }
            // A switch on a null String throws NullPointerException. An unknown coupon type leaves
            // the text views as inflated and wires no tap handler.
            switch (getItem(position).getCouponType()) {
                case COUPON_TYPE_FREE:
                    // Overrides the header image chosen from the product id above.
                    vh.titltBg.setImageResource(R.mipmap.free_background);
                    vh.rmbFlag.setVisibility(View.VISIBLE);
                    // A non-empty price shows 免费 and hides the currency sign; an empty or null
                    // price shows 不可用 with the sign visible.
                    if (!TextUtils.isEmpty(data.getPrice())) {
                        vh.numView.setText("免费");
                        vh.rmbFlag.setVisibility(View.GONE);
                    } else {
                        vh.numView.setText("不可用");
                    }
                    vh.typeView.setText("免费券");
                    vh.itemCouponTitle0.setText(data.getCouponName());
                    try {
                        // Only a description of exactly two lines fills the two info rows. A null
                        // description throws here and is caught, which leaves the layout text in
                        // place.
                        String[] desc = data.getDesc().split("\n");
                        if (desc.length == 2) {
                            vh.itemCouponInfo1.setText(desc[0]);
                            vh.itemCouponInfo2.setText(desc[1]);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // The finally block wires the tap and the expiry text even when the
                        // description failed. The expiry drops its last seven characters, so a
                        // 19-character value shows its first 12; a null or shorter value throws
                        // out of getView.
                        setOnClickListener(vh, position);
                        vh.itemCouponTime.setText("有效期至：" + data.getExpiry_time().substring(0, data.getExpiry_time().length() - 7));
                    }
                    break;
                case COUPON_TYPE_DISCOUNT:
                    vh.rmbFlag.setVisibility(View.GONE);
                    // Discount coupons show their value without the currency sign.
                    vh.numView.setText(data.getCouponValue());
                    vh.typeView.setText("打折券");
                    vh.itemCouponTitle0.setText(data.getCouponName());
                    try {
                        String[] desc = data.getDesc().split("\n");
                        if (desc.length == 2) {
                            vh.itemCouponInfo1.setText(desc[0]);
                            vh.itemCouponInfo2.setText(desc[1]);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        setOnClickListener(vh, position);
                        vh.itemCouponTime.setText("有效期至：" + data.getExpiry_time().substring(0, data.getExpiry_time().length() - 7));
                    }
                    break;
                case COUPON_TYPE_AMOUNT:
                    // Amount coupons show their value next to the currency sign.
                    vh.rmbFlag.setVisibility(View.VISIBLE);
                    vh.numView.setText(data.getCouponValue());
                    vh.typeView.setText("立减券");
                    vh.itemCouponTitle0.setText(data.getCouponName());
                    try {
                        String[] desc = data.getDesc().split("\n");
                        if (desc.length == 2) {
                            vh.itemCouponInfo1.setText(desc[0]);
                            vh.itemCouponInfo2.setText(desc[1]);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        setOnClickListener(vh, position);
                        vh.itemCouponTime.setText("有效期至：" + data.getExpiry_time().substring(0, data.getExpiry_time().length() - 7));
                    }

                    break;
                default:
                    break;
            }

            // Runs after the tap handler is wired, so on expired rows the stamp set here overrides
            // the marker visibility chosen there. A null flag throws, and flags 0, 2 or any other
            // value leave the row unchanged.
            switch (getItem(position).getIsExpriry()) {
                case "0":
                    break;
                case "1":
                    vh.itemCouponImg.setVisibility(View.VISIBLE);
                    vh.itemCouponImg.setImageResource(R.drawable.yiguoqi);
                    vh.itemCouponTitle0.setTextColor(getContext().getResources().getColor(R.color.item_title_gray));
                    vh.itemCouponTitle1.setTextColor(getContext().getResources().getColor(R.color.item_title_gray));
                    vh.itemCouponTitle2.setTextColor(getContext().getResources().getColor(R.color.item_title_gray));
                    // Maps the coupon type to 0, 1 or 2 to pick the greyed background. An unknown
                    // type keeps -1 and leaves the current background.
                    int mode = -1;
                    switch  (getItem(position).getCouponType()) {
                        case COUPON_TYPE_FREE:
                            mode = 0;
                            break;
                        case COUPON_TYPE_DISCOUNT:
                            mode = 1;
                            break;
                        case COUPON_TYPE_AMOUNT:
                            mode = 2;
                            break;
                        default:
                            break;
                    }
                    switch (mode) {
                        case 0:
                            vh.itemCouponLinearLayout.setBackgroundResource(R.drawable.mianfei1);
                            break;
                        case 1:
                            vh.itemCouponLinearLayout.setBackgroundResource(R.drawable.dazhe1);
                            break;
                        case 2:
                            vh.itemCouponLinearLayout.setBackgroundResource(R.drawable.lijian1);
                            break;
                        default:
                            break;
                    }

                    // Removes the time padding and hides the use-now button, so an expired row
                    // offers no use-now button.
                    vh.itemCouponTime.setPadding(0, 0, 0, 0);
                    vh.itemCouponImmediateUse.setVisibility(View.GONE);
                    break;
                case "2":
                    break;
            }

        }
        return convertView;
    }

    /**
     * Binds the row tap and the selection marker for a FREE row. A tap is dropped when it comes
     * too soon after the previous one, or when loginInfo or activity has not been set.
     */
    private void setOnClickListener(final ViewHolder vh, final int position) {
        Log.d(TAG, "setOnClickListener: " + position);
        vh.rootview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FastClickUtils.isNotFastClick()) {
                    return;
                }
                // The analytics event is sent before the login and activity check, so it also
                // fires for taps that go no further.
                UmengEventUtils.my_useatonce(getContext());
                //监听数据的点击事件
                ObtainCoupon data = getItem(position);
                if (loginInfo == null || activity == null) {
                    return;
                }
                // Clears the three saved coupon keys and sets them to this coupon's type, value
                // and id. apply writes them asynchronously.
                App.getApp().getSharedPreferences().edit().remove("couponType").remove("couponValue").remove("yh_id").putString("couponType",data.getCouponType()).putString("couponValue",data.getCouponValue()).putInt("yh_id",data.getId()).apply();
                // The type extra of 1 is replaced by the product id in both order branches of
                // switchIntent.
                Intent intent = new Intent(getContext(), FillOrderActivity.class);
                intent.putExtra("type", 1);
                // The coupon type picks the highlight colour of the HTML title. An amount coupon
                // named A worth 5 puts 5 in large #FF7070 text between A and the 优惠券 suffix; an
                // unknown type adds no title.
                int mode = -1;
                switch  (data.getCouponType()) {
                    case COUPON_TYPE_FREE:
                        mode = 0;
                        break;
                    case COUPON_TYPE_DISCOUNT:
                        mode = 1;
                        break;
                    case COUPON_TYPE_AMOUNT:
                        mode = 2;
                        break;
                    default:
                        break;
                }
                switch (mode) {
                    case 0:
                        intent.putExtra("userTitle", data.getCouponName() + "<font color='#09D3B8'><big>" + data.getCouponValue() + "</big></font>" + "优惠券");
                        break;
                    case 1:
                        intent.putExtra("userTitle", data.getCouponName() + "<font color='#2B93F8'><big>" + data.getCouponValue() + "</big></font>" + "优惠券");
                        break;
                    case 2:
                        intent.putExtra("userTitle", data.getCouponName() + "<font color='#FF7070'><big>" + data.getCouponValue() + "</big></font>" + "优惠券");
                        break;
                    default:
                        break;
                }

                intent.putExtra("loginInfo", loginInfo);
                // The network check runs only for a non-null product id. An empty id is then
                // rejected with a toast in getIsUpgradeSample.
                String product_id = data.getProductId();
                if (getItem(position) != null) {
                    String productId = getItem(position).getProductId();
                    if (productId != null){
                        // A fresh dialog per tap lets the callbacks dismiss the one shown for this
                        // request.
                        loadingDialog = new LoadingDialog(mcontext);
                        getIsUpgradeSample(intent,product_id,data);
                    }
                }
            }
        });
        // Runs at bind time, not on tap: the marker is visible only on the row whose position
        // equals selectItem.
        if (selectItem != -1 && selectItem == position) {
            vh.itemCouponImg.setVisibility(View.VISIBLE);
        } else {
            vh.itemCouponImg.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the server whether the member has an upgradable sample for this product. On a 200
     * status it hands the answer to switchIntent; any other status only closes the dialog.
     */
    private void getIsUpgradeSample(final Intent intent, String product_id, final ObtainCoupon dataBean) {
        // An empty id stops here before any dialog is shown.
        if (TextUtils.isEmpty(product_id)) {
            Toast.makeText(mcontext, "优惠券类型错误", Toast.LENGTH_SHORT).show();
            return;
        }
        loadingDialog.show();
        // The product id goes through Integer.valueOf while the call is built, so a non-numeric id
        // throws NumberFormatException after the dialog is already showing.
        APIManager.getApiManagerInstance().getUpgradeSample(new Observer<IsUpdataInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(IsUpdataInfo isUpdataInfo) {
                loadingDialog.dismiss();
                if (isUpdataInfo.getStatus() == 200){
                    LogUtils.e("vistongetUpgradeSample111" + isHave);
                    // The isShow flag becomes the decision on whether the upgrade path is open.
                    isHave = isUpdataInfo.getData().isShow();
                    switchIntent(isHave, intent, product_id, dataBean);
                }
            }
            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                Toast.makeText(mcontext, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                // Each callback that ends the request dismisses the dialog.
                loadingDialog.dismiss();
            }
        }, CommonIntgerParameter.USER_MEMBER_ID, Integer.valueOf(product_id));
    }

    /**
     * Needed before a row tap does anything; the value is forwarded to the order screen.
     */
    public void setLoginInfo(LoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }

    /**
     * Needed before the footer is drawn or a row tap does anything.
     */
    public void setActivity(InspectionVoucherActivity activity) {
        this.activity = activity;
    }

    /**
     * Holds no views; initView only wires the history link of the FOOT footer.
     */
    public class FootViewhold {

        void initView(View convertView) {
            TextView check = (TextView) convertView.findViewById(R.id.check_hostory);
            check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!FastClickUtils.isNotFastClick()) {
                        return;
                    }
                    Intent intent = new Intent();
                    // Starts the history screen from the host activity, so setActivity must have
                    // been called first.
                    intent.setClass(activity, HostoryCouponActivity.class);
                    activity.startActivity(intent);
                }
            });
        }
    }

    /**
     * View lookups for item_coupon_layout. An id absent from the layout leaves its field null.
     */
    class ViewHolder {

        AppCompatTextView itemCouponTitle0;
        AppCompatTextView itemCouponTitle1;
        AppCompatTextView  itemCouponTitle2;    //标题
        AppCompatTextView  itemCouponInfo1;//第一行主要信息.
        AppCompatTextView  itemCouponInfo2;//第二行主要副信息.
        AppCompatImageView itemCouponImg;//已过期的标记.
        AppCompatTextView  itemCouponTime, itemCouponImmediateUse;//限时使用,立即使用.
        RelativeLayout itemCouponLinearLayout;
        ImageView titltBg;
        TextView titleView;
        TextView rmbFlag;
        TextView numView;
        TextView typeView;
        TextView uptitleView;
        RelativeLayout rootview;

        ViewHolder(View view) {
            initView(view);
        }

        private void initView(View view) {
            itemCouponTitle0 = (AppCompatTextView) view.findViewById(R.id.item_coupon_Title_0);
            itemCouponTitle1 = (AppCompatTextView) view.findViewById(R.id.item_coupon_Title_1);
            itemCouponTitle2 = (AppCompatTextView)view.findViewById(R.id.item_coupon_Title_2);
            itemCouponInfo1 = (AppCompatTextView)view.findViewById(R.id.item_coupon_info_1);
            itemCouponInfo2 = (AppCompatTextView)view.findViewById(R.id.item_coupon_info_2);
            rmbFlag = (TextView) view.findViewById(R.id.flag_rmb);
            itemCouponImg = (AppCompatImageView)view.findViewById(R.id.item_coupon_img);
            itemCouponImmediateUse = (AppCompatTextView)view.findViewById(R.id.item_coupon_immediateUse);
            itemCouponTime = (AppCompatTextView)view.findViewById(R.id.item_coupon_time);
            itemCouponLinearLayout = (RelativeLayout) view.findViewById(R.id.item_coupon_LinearLayout);
            titltBg = (ImageView) view.findViewById(R.id.conpon_bg_type);
            titleView = (TextView) view.findViewById(R.id.conpon_title);
            numView = (TextView) view.findViewById(R.id.conpon_type_num);
            typeView = (TextView) view.findViewById(R.id.conpon_type_name);
            uptitleView = (TextView) view.findViewById(R.id.conpon_title_update);
            rootview = (RelativeLayout) view.findViewById(R.id.rootview);
        }
    }

    /**
     * View lookups for item_use_coupon_layout; getView creates and tags one for each DISCOUNT row.
     */
    class UseViewHolder {
        //        item_use_coupon_layout.xml
        AppCompatTextView itemCouponTitle0;
        AppCompatTextView itemCouponTitle1;
        AppCompatTextView  itemCouponTitle2;    //标题
        AppCompatTextView  itemCouponInfo1;//第一行主要信息.
        AppCompatTextView  itemCouponInfo2;//第二行主要副信息.
        AppCompatTextView  itemCouponTime;//限时使用.
        RelativeLayout itemCouponLinearLayout;
        AppCompatImageView itemCouponImgUse;

        TextView titleView;
        TextView numView;
        TextView typeView;
        ImageView titltBg;

        UseViewHolder(View view) {
            initview(view);
        }


        private void initview(View view) {
            itemCouponTitle0 = (AppCompatTextView)view.findViewById(R.id.item_coupon_Title_0);
            itemCouponTitle1 = (AppCompatTextView)view.findViewById(R.id.item_coupon_Title_1);
            itemCouponTitle2 = (AppCompatTextView)view.findViewById(R.id.item_coupon_Title_2);
            itemCouponInfo1 = (AppCompatTextView)view.findViewById(R.id.item_coupon_info_1);
            itemCouponInfo2 = (AppCompatTextView)view.findViewById(R.id.item_coupon_info_2);
            itemCouponTime = (AppCompatTextView)view.findViewById(R.id.item_coupon_time);
            itemCouponImgUse = (AppCompatImageView) view.findViewById(R.id.item_coupon_imgUse);
            itemCouponLinearLayout = (RelativeLayout) view.findViewById(R.id.item_coupon_LinearLayout);
            titltBg = (ImageView) view.findViewById(R.id.conpon_bg_type);
            titleView = (TextView) view.findViewById(R.id.conpon_title);
            numView = (TextView) view.findViewById(R.id.conpon_type_num);
            typeView = (TextView) view.findViewById(R.id.conpon_type_name);
        }
    }

    /**
     * Empty marker tagged on the no-more footer row.
     */
    public class FootNoMoreViewhold {
    }

    /**
     * Chooses the next screen after the upgrade check and finishes the host. SHENGJIBAO products
     * go to the order screen only when isHave is true, and every other product type opens the mall
     * product page whatever isHave is.
     */
    public void switchIntent(boolean isHave, Intent intent, String product_type_id, ObtainCoupon dataBean) {
        // Reached with a non-empty id from getIsUpgradeSample; this check covers other callers of
        // this public method.
        if (TextUtils.isEmpty(product_type_id)) {
            Toast.makeText(activity, "优惠券类型有错误", Toast.LENGTH_LONG).show();
            return;
        }
        // A null product type throws at equals.
        String type = dataBean.getProduct_type();
        LogUtils.e("vistongetUpgradeSample222" + this.isHave);
        if (type.equals("SHENGJIBAO")) {
            if (!isHave) {
                Toast.makeText(mcontext, "很抱歉，你现在没有可升级的样本", Toast.LENGTH_LONG).show();
            }else {
                // Ids other than 10 and 31 take the direct path: id 5 gives operationType 0,
                // upgrade_id -1, and both type and product_id 5. The inner switch repeats the
                // outer test, so its single case always matches and returns.
                if (Integer.parseInt(product_type_id) != 10 && Integer.parseInt(product_type_id) != 31) {
                    switch (type) {
                        case  "SHENGJIBAO":
                            intent.putExtra("operationType", 0);
                            intent.putExtra("upgrade_id", -1);
                            intent.putExtra("type", Integer.parseInt(product_type_id));
                            intent.putExtra("product_id", Integer.parseInt(product_type_id));
                            intent.setClass(getContext(), FillOrderActivity.class);
                            getContext().startActivity(intent);
                            activity.finish();
                            return;
                    }
                } else {
                    // Ids 10 and 31 use operationType 2 instead, and carry the coupon's type,
                    // value and id with iscoupon set to true.
                    intent.putExtra("operationType", 2);
                }
                intent.putExtra("type", Integer.parseInt(product_type_id));
                intent.putExtra("userCouponType", dataBean.getCouponType());
                intent.putExtra("userCouponValue", dataBean.getCouponValue());
                intent.putExtra("userYhId", dataBean.getId());
                intent.putExtra("iscoupon", true);
                // The intent still targets FillOrderActivity from the tap handler and already
                // holds userTitle and loginInfo.
                getContext().startActivity(intent);
                activity.finish();
            }
        } else {
            Intent intent1 = new Intent(mcontext, MallProductinfoActivity.class);
            // The mall page receives product_id as a String, unlike the integer extra the order
            // screen gets.
            intent1.putExtra("product_id", String.valueOf(dataBean.getProductId()));
            mcontext.startActivity(intent1);
            activity.finish();
        }
    }
}
