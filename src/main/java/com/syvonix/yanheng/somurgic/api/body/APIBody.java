package com.syvonix.yanheng.somurgic.api.body;

import java.io.Serializable;

/*
*
* Body体封装
* */

public class APIBody implements Serializable {
}
