package com.syvonix.yanheng.somurgic.api.bean.syvonix;

/**
 * 已出报告的样本数（app/getReportSample.json）。
 */
public class SampleSize {
}
