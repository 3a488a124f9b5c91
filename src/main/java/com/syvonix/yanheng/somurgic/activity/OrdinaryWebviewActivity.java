package com.syvonix.yanheng.somurgic.activity;

/**
 * 普通网页：与 CommentWebviewActivity 是同一个界面（"title"、"url" 两个参数），只是另一个名字。
 */
public class OrdinaryWebviewActivity extends CommentWebviewActivity {
}
