package com.syvonix.yanheng.somurgic.ui.integration;

/**
 * 积分明细：与 DetailCostActivity 是同一个界面（同一布局与绑定），只是另一个名字。
 */
public class CostActivity extends DetailCostActivity {
}
