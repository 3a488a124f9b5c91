/*
 * Declares a withdraw service type that has no members.
 */
package com.syvonix.yanheng.somurgic.ui.withdraw.service;

public interface WithdrawService {

}
