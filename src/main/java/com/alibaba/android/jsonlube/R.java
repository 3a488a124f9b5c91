package com.alibaba.android.jsonlube;

public final class R {
}
