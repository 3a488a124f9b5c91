package com.syvonix.yanheng.somurgic.api.bean.syvonix;

/**
 * 用户服务接口的结果
 */
public class UserService {
}
