/*
 * Builds a grouped list of entries. Each add method appends one HomeMineBeanGroup with a heading
 * and its entries, so the groups appear in the order the add methods are called. Text entries go
 * through addInGroupText and icon entries through addInGroupIcon, and both can leave an entry out.
 * The list is never cleared here, so calling an add method twice appends a second group with the
 * same heading.
 */
package com.syvonix.yanheng.somurgic.ui.home;

import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.ui.home.bean.HomeMineBeanGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的业务控制类
 */
public class HomeMineController {
    /**
     * getHomeMineBeanGroups returns this list itself, so changes made by a caller show up here
     * too.
     */
    private List<HomeMineBeanGroup> homeMineBeanGroups = new ArrayList<>();

    public boolean misInvite;

    public List<HomeMineBeanGroup> getHomeMineBeanGroups() {
        return homeMineBeanGroups;
    }

    /**
     * Adds integral, coupon and red-packet text entries in that order. A red count of exactly "0"
     * is dropped, so ("5", "2", "0") gives two entries.
     */
    public void addWallet(String integralNum, String couponNum, String redNum) {
        HomeMineBeanGroup homeMineBeanGroup = new HomeMineBeanGroup();
        homeMineBeanGroup.setShowText("我的钱包");
        List<HomeMineBean> inGroupHomeMineBeans = new ArrayList<>();
        addInGroupText(integralNum, "积分", HomeMineBean.FUNC_INTEGRAL, inGroupHomeMineBeans);
        addInGroupText(couponNum, "优惠券", HomeMineBean.FUNC_COUPON, inGroupHomeMineBeans);
        addInGroupText(redNum, "红包", HomeMineBean.FUNC_RED, inGroupHomeMineBeans);
        homeMineBeanGroup.setHomeMineBeans(inGroupHomeMineBeans);
        homeMineBeanGroups.add(homeMineBeanGroup);
    }

    /**
     * Uses the same heading and codes as addWallet, but as icon entries with no red dot. An icon
     * of 0 leaves its entry out.
     */
    public void addWalletIcon(int integralIcon, int couponIcon, int redIcon) {
        HomeMineBeanGroup homeMineBeanGroup = new HomeMineBeanGroup();
        homeMineBeanGroup.setShowText("我的钱包");
        List<HomeMineBean> inGroupHomeMineBeans = new ArrayList<>();
        addInGroupIcon(integralIcon, "积分", HomeMineBean.FUNC_INTEGRAL, inGroupHomeMineBeans, false);
        addInGroupIcon(couponIcon, "优惠券", HomeMineBean.FUNC_COUPON, inGroupHomeMineBeans, false);
        addInGroupIcon(redIcon, "红包", HomeMineBean.FUNC_RED, inGroupHomeMineBeans, false);
        homeMineBeanGroup.setHomeMineBeans(inGroupHomeMineBeans);
        homeMineBeanGroups.add(homeMineBeanGroup);
    }

    /**
     * Only answerIcon is used, for a single entry with no red dot. When it is 0, the group is
     * still added, but it is empty.
     */
    public void addTool(int caseIcon, int answerIcon, int collectIcon, boolean isShowRedAnswer) {
        HomeMineBeanGroup homeMineBeanGroup = new HomeMineBeanGroup();
        homeMineBeanGroup.setShowText("我的工具");
        List<HomeMineBean> inGroupHomeMineBeans = new ArrayList<>();
        addInGroupIcon(answerIcon, "我的问答", HomeMineBean.FUNC_ANSWER, inGroupHomeMineBeans, false);
        homeMineBeanGroup.setHomeMineBeans(inGroupHomeMineBeans);
        homeMineBeanGroups.add(homeMineBeanGroup);
    }

    /**
     * The order is customer service, then invite, then settings. The invite entry needs both a
     * nonzero USER_MEMBER_ID and isShowInvite, and it is the only entry whose red dot follows
     * isNeedShowRed.
     */
    public void addSever(int inviteIcon, int keFuIcon, int setIcon, boolean isShowInvite, boolean isNeedShowRed) {
        HomeMineBeanGroup homeMineBeanGroup = new HomeMineBeanGroup();
        homeMineBeanGroup.setShowText("我的服务");
        List<HomeMineBean> inGroupHomeMineBeans = new ArrayList<>();
        addInGroupIcon(keFuIcon, "客户服务", HomeMineBean.FUNC_SERVER, inGroupHomeMineBeans, false);
        if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
            if (isShowInvite)
                addInGroupIcon(inviteIcon, "我的邀请", HomeMineBean.FUNC_INVITE, inGroupHomeMineBeans, isNeedShowRed);
        }
        addInGroupIcon(setIcon, "设置", HomeMineBean.FUNC_SETTING, inGroupHomeMineBeans, false);
        homeMineBeanGroup.setHomeMineBeans(inGroupHomeMineBeans);
        homeMineBeanGroups.add(homeMineBeanGroup);
    }

    private void addInGroupText(String num, String text, int funcType, List<HomeMineBean> inGroupHomeMineBeans) {
        // Only the red-packet entry with the exact text "0" is skipped; "00", "" or null still
        // produce an entry.
        if (funcType == HomeMineBean.FUNC_RED && "0".equals(num)) {
            return;
        }
        HomeMineBean inGrouphomeMineBean = new HomeMineBean();
        inGrouphomeMineBean.setText(text);
        inGrouphomeMineBean.setShowType(HomeMineBean.SHOW_TYPE_TEXT);
        inGrouphomeMineBean.setNum(num);
        inGrouphomeMineBean.setFuncType(funcType);
        inGroupHomeMineBeans.add(inGrouphomeMineBean);
    }

    private void addInGroupIcon(int icon, String text, int funcType, List<HomeMineBean> inGroupHomeMineBeans, boolean isShowRed) {
        // An icon of 0 counts as no icon, and the entry is left out of the group entirely.
        if (icon == 0) {
            return;
        }
        HomeMineBean inGrouphomeMineBean = new HomeMineBean();
        inGrouphomeMineBean.setText(text);
        inGrouphomeMineBean.setShowRed(isShowRed);
        inGrouphomeMineBean.setShowType(HomeMineBean.SHOW_TYPE_ICON);
        inGrouphomeMineBean.setIcon(icon);
        inGrouphomeMineBean.setFuncType(funcType);
        inGroupHomeMineBeans.add(inGrouphomeMineBean);

    }
}
