/*
 * Stores and reads the user's company name, company title and pay type. The updateUserInfo
 * overloads take these from three kinds of server response. The company goes into
 * SharedPreferences under "company" and "company_title", while the pay type is kept only in the
 * static CommonIntgerParameter.USER_PAY_TYPE. A deep-share company is saved apart from this, both
 * in preferences and in a "deep_company_sd" file. The getters prefer the file, then the deep-share
 * preferences, then the plain company keys.
 */
package com.syvonix.yanheng.somurgic.utils;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.api.WexinCodeLoginEntry;
import com.syvonix.yanheng.somurgic.api.bean.BoundSample;
import com.syvonix.yanheng.somurgic.api.bean.LoginInfo;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.syvonix.module.find.ShowBinnerEvent;
import com.syvonix.yanheng.somurgic.utils.cache.WriteSDCard;
import com.syvonix.yanheng.somurgic.utils.log.LogUtil;

import org.greenrobot.eventbus.EventBus;

public class UserUtils {
    public static void updateUserInfo(LoginInfo loginInfo){
        UserUtils.updateUserCompany(loginInfo.getData().getHeal_corp_name_en(),loginInfo.getData().getHeal_corp_name());
        UserUtils.upadteUserPayType(loginInfo.getData().getPay_type());
    }
    public static void updateUserInfo(WexinCodeLoginEntry loginInfo){
        UserUtils.updateUserCompany(loginInfo.getData().getMember().getHeal_corp_name_en(),loginInfo.getData().getMember().getHeal_corp_name());
        UserUtils.upadteUserPayType(loginInfo.getData().getMember().getPay_type());
    }
    public static void updateUserInfo(BoundSample boundSample){
        UserUtils.updateUserCompany(boundSample.getData().getHeal_corp_name_en(),boundSample.getData().getHeal_corp_name());
        UserUtils.upadteUserPayType(boundSample.getData().getPay_type());
        // Only the BoundSample overload also posts ShowBinnerEvent after updating.
        EventBus.getDefault().post(new ShowBinnerEvent());
    }
    public static void updateUserCompany(String company,String companyTitle){
        LogUtil.e("ljc",company+"----"+companyTitle);
        SharedPreferences.Editor userInfoEdit = App.getApp().getSharedPreferences().edit();
        // Per the SharedPreferences contract, putting a null value removes the key, so a null
        // company clears the stored one.
        userInfoEdit.putString("company", company);
        userInfoEdit.putString("company_title", companyTitle);
        userInfoEdit.apply();
    }
    /**
     * Null or empty values leave the earlier deep_company keys unchanged, but the file is still
     * written unless both values are empty. For example, company "A" with a null title keeps the
     * old deep_company_title and writes "A," to the file.
     */
    public static void saveDeepShareCompany(String company,String companyTitle){
        SharedPreferences.Editor userInfoEdit = App.getApp().getSharedPreferences().edit();
        saveNoNullUserSp(userInfoEdit, "deep_company", company);
        saveNoNullUserSp(userInfoEdit, "deep_company_title", companyTitle);
        userInfoEdit.apply();

        UserUtils.saveDeepShareCompanySD(company,companyTitle);
    }
    public static void saveDeepShareCompanySD(String company,String companyTitle){
        // The file holds "company,title", with null written as "". The value "," means both are
        // empty, so nothing is written. The write runs on a new thread, so the caller does not
        // wait for it to finish.
        String saveCompany = (company == null ? "" : company) + "," + (companyTitle == null ? "" : companyTitle);
        if(!",".equals(saveCompany)){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    WriteSDCard.saveStringToFile(saveCompany,"deep_company_sd");
                }
            }).start();
        }
    }
    private static void saveNoNullUserSp(SharedPreferences.Editor userEdit, String key, String data){
        if(!TextUtils.isEmpty(data)){
            userEdit.putString(key, data);
        }
    }
    public static void upadteUserPayType(String payType){
        CommonIntgerParameter.USER_PAY_TYPE = payType;
    }
    public static String getUserCompany(){
        SharedPreferences sharedPreferences = App.getApp().getSharedPreferences();
        String deep_company_sd = WriteSDCard.getStringToFile("deep_company_sd");
        // The file wins whenever it holds more than ",". The text before its first comma is the
        // company; for example, "Acme,Health" gives "Acme".
        if(!",".equals(deep_company_sd)&&!TextUtils.isEmpty(deep_company_sd)){
            return deep_company_sd.split(",")[0];
        }
        String deep_companys = sharedPreferences.getString("deep_company", "");
        String company = sharedPreferences.getString("company", "");
        if(!TextUtils.isEmpty(deep_companys)){
            return deep_companys;
        }else{
            return company;
        }
    }
    public static String getUserCompanyTitle(){
        SharedPreferences sharedPreferences = App.getApp().getSharedPreferences();
        String deep_company_sd = WriteSDCard.getStringToFile("deep_company_sd");
        if(!",".equals(deep_company_sd)&&!TextUtils.isEmpty(deep_company_sd)){
            // keep trailing empty title so "name," does not lose index 1
            return deep_company_sd.split(",", -1)[1];
        }
        String deep_company_title = sharedPreferences.getString("deep_company_title", "");
        String company_title = sharedPreferences.getString("company_title", "");
        if(!TextUtils.isEmpty(deep_company_title)){
            return deep_company_title;
        }else{
            return company_title;
        }
    }
    /**
     * The pay type is held only in the static field, so it has a value only after
     * upadteUserPayType has run.
     */
    public static String getUserPayType(){
        return CommonIntgerParameter.USER_PAY_TYPE;
    }
    /**
     * Only the plain company keys are removed. The deep-share keys and the file remain, so the
     * getters can still return a deep-share company.
     */
    public static void claerCompany(){
        SharedPreferences.Editor editor = App.getApp().getSharedPreferences().edit();
        editor.remove("company");
        editor.remove("company_title");
        editor.apply();
    }
}
