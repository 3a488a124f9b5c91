/*
 * Receives WeChat SDK callbacks for a login authorization and turns the returned code into a
 * login, a WeChat binding for the current user, or a hand-off to the second login screen. onStart,
 * onNewIntent and onActivityResult pass intents to the app-wide IWXAPI, which calls back onResp;
 * on ERR_OK the code goes to checkWexinCode. If the static NEED_GO_LOGIN equals 2 and a user is
 * logged in, the code and the user's mobile are sent for binding and the returned open ID is
 * stored. Otherwise the server reports whether the code is tied to a mobile and an open ID: with
 * both, user data is cached in SharedPreferences and static fields and SyvonixActivity opens; with
 * either missing, SencondSyvonixLoginActivity opens. The result branches end by finishing this
 * activity.
 */
package com.syvonix.yanheng.somurgic.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.syvonix.yanheng.ConfigType;
import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.WexinCodeLoginEntry;
import com.syvonix.yanheng.somurgic.api.bean.BaseBean;
import com.syvonix.yanheng.somurgic.api.bean.LoginInfo;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.syvonix.SyvonixActivity;
import com.syvonix.yanheng.somurgic.ui.integration.TaskUtils;
import com.syvonix.yanheng.somurgic.ui.login.SencondSyvonixLoginActivity;
import com.syvonix.yanheng.somurgic.utils.UserUtils;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;
import com.syvonix.yanheng.somurgic.wxapi.bean.WXBaseRespEntity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.yuyh.library.imgsel.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	private boolean isMobile;
	private boolean isOpenId;
	private String open_id;
	private String msg;
	private Object member;
	private IWXAPI api;
	private SharedPreferences sharedPreferences;
	private String status;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//压栈动画效果
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// api and sharedPreferences are assigned here, so onActivityResult, onNewIntent and
		// autoLoginByWexin rely on an earlier onStart.
		api = App.getApp().getApi();
		sharedPreferences = App.getApp().getSharedPreferences();
		try {
			// When handleIntent returns false the activity closes at once; an exception is only
			// printed and leaves the activity open.
			if (!api.handleIntent(getIntent(), this)) {
				WXEntryActivity.this.finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		api.handleIntent(data, this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The new intent replaces the stored one so later getIntent calls see it; finish follows
		// handleIntent directly, whatever branch onResp took.
		setIntent(intent);
		api.handleIntent(intent, this);
		WXEntryActivity.this.finish();
	}

	@Override
	public void onReq(BaseReq req) {

	}

	@Override
	public void onResp(BaseResp resp) {
		// The response is copied into WXBaseRespEntity through a JSON round trip, and the code
		// passed on later is read from this copy.
		WXBaseRespEntity weChatInfo = JSON.parseObject(JSON.toJSONString(resp), WXBaseRespEntity.class);
		SendAuth.Resp sendResp = (SendAuth.Resp) resp;

		LogUtils.e("sendResp.getType()11" + sendResp.getType());

		// Only ERR_OK continues to the server; denied, cancelled, banned and any other error code
		// simply finish the activity.
		switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				LogUtils.e("BaseResp.ErrCode>ERR_AUTH_DENIED>");
				WXEntryActivity.this.finish();
				break;

			case BaseResp.ErrCode.ERR_USER_CANCEL:
				LogUtils.e("BaseResp.ErrCode>ERR_USER_CANCEL>");
				WXEntryActivity.this.finish();
				break;

			case BaseResp.ErrCode.ERR_BAN:
				LogUtils.e("BaseResp.ErrCode>ERR_BAN>");
				WXEntryActivity.this.finish();
				break;

			case BaseResp.ErrCode.ERR_OK:
				String weChatInfo11 = sendResp.code;
				LogUtils.e("BaseResp.ErrCode>ERR_OK>");

				//微信登录授权成功

				//获取微信code传给服务端，服务端验证code是否绑定过手机号的
				checkWexinCode(weChatInfo.getCode());
				break;

			default:
				LogUtils.e("BaseResp.ErrCode>default>");
				WXEntryActivity.this.finish();
				break;
		}
	}

	/**
	 * 验证该微信用户是否绑定手机
	 */
	public void checkWexinCode(String code) {
		LogUtils.d("checkWexinCode11>>");

		//已登录用户来绑定微信时 NEED_GO_LOGIN == 2
		if (CommonIntgerParameter.NEED_GO_LOGIN == 2) {
			//检查用户是否已登录
			if (BaseFragment.getLoginInfo() != null && BaseFragment.getLoginInfo().getData() != null) {
				//用户登录成功后，再来绑定微信号，需要传code和mobile获取open_id保存到用户表里
				bindWebChat(code);
			} else {
				// With no logged-in user the flag drops to 1, so the next callback takes the
				// server check path instead of binding.
				CommonIntgerParameter.NEED_GO_LOGIN = 1;
				WXEntryActivity.this.finish();
			}
		} else {
			// The server reply is handled here; a null data field or a request error ends the
			// activity without navigating.
			Observer<WexinCodeLoginEntry> weChatRespObserver = new Observer<WexinCodeLoginEntry>() {
				@Override
				public void onSubscribe(Disposable d) {

				}

				@Override
				public void onNext(WexinCodeLoginEntry value) {
					//数据为空则结束，否则按是否绑定手机号和微信分别处理
					if (value.getData() != null) {
						// These fields are read again by intentToRegisterActivity for the extras,
						// so they must be set before switchIntent runs.
						isMobile = value.getData().isMobile();
						isOpenId = value.getData().isOpenId();
						open_id = value.getData().getOpen_id();
						LogUtils.e("getMsg>>>," + value.getMsg() + "openid>>" + open_id + "isMobile>>" + isMobile + "isOpenId>>" + isOpenId);
						switchIntent(isMobile, isOpenId, value);
					} else {
						WXEntryActivity.this.finish();
					}

				}

				@Override
				public void onError(Throwable e) {
					LogUtils.e("checkWeXinCodeExist" + e);
					Toast.makeText(WXEntryActivity.this, "服务器异常", Toast.LENGTH_SHORT).show();
					WXEntryActivity.this.finish();
				}

				@Override
				public void onComplete() {
					LogUtils.e("checkWeXinCodeExistonComplete");
				}
			};

			//通过微信code去server验证是否绑定手机号
			APIManager.getApiManagerInstance().checkWeXinCodeExist(weChatRespObserver, code);
		}

	}

	/**
	 * 用户登录成功后，再来绑定微信号，需要传code和mobile获取open_id保存到用户表里
	 */
	public void bindWebChat(String code) {
		LogUtils.d("checkWexinCode>>");
		// The mobile is read from BaseFragment's static login info, which checkWexinCode confirmed
		// is non-null before calling.
		Observer<BaseBean> bindWebChatObserver = new Observer<BaseBean>() {
			@Override
			public void onSubscribe(Disposable d) {

			}

			@Override
			public void onNext(BaseBean value) {
				// Only status 200 counts as bound; data is then cast to String and treated as the
				// open ID.
				if (value.getStatus() == 200) {
					//绑定成功
					recordOpenId((String) value.getData());
				} else {
					//绑定失败
					Toast.makeText(WXEntryActivity.this, value.getMsg(), Toast.LENGTH_SHORT).show();
					WXEntryActivity.this.finish();
				}
			}

			@Override
			public void onError(Throwable e) {
				LogUtils.e("bindWebChat" + e);
				Toast.makeText(WXEntryActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
				WXEntryActivity.this.finish();
			}

			@Override
			public void onComplete() {
				LogUtils.e("bindWebChatonComplete");
			}
		};
		//绑定微信需要的参数：code和mobile
		APIManager.getApiManagerInstance().bindWebChat(bindWebChatObserver, code, BaseFragment.getLoginInfo().getData().getMobile());
	}

	/**
	 * The receiving screen must read the exact keys "openid", "isMobile" and "isOpenid".
	 */
	public void intentToRegisterActivity(String open_id) {
		Intent intent = new Intent(WXEntryActivity.this, SencondSyvonixLoginActivity.class);
		intent.putExtra("openid", open_id);
		intent.putExtra("isMobile", this.isMobile);
		intent.putExtra("isOpenid", this.isOpenId);
		startActivity(intent);
		WXEntryActivity.this.finish();
	}


	/**
	 * 已绑定授权weixin
	 */

	public void recordOpenId(String open_id) {

		// The open ID is kept only in the static field; then the GLWX task runs and the activity
		// closes.
		CommonIntgerParameter.OPEN_ID = open_id;
		//执行微信绑定任务
		TaskUtils.taskTodo(ConfigType.GLWX);
		WXEntryActivity.this.finish();
	}

	/**
	 * 是否绑定微信和手机号
	 */
	public void switchIntent(boolean isMobile, boolean isOpenid, WexinCodeLoginEntry entry) {
		LogUtils.e("getMsg>>>," + entry.getMsg() + "openid>>" + open_id + "isMoible>>" + entry.getData().isMobile() + "isOpenid>>>" + entry.getData().isOpenId());

		// Auto-login needs both flags; e.g. isMobile true and isOpenid false sends the open ID to
		// the registration screen.
		if ((isMobile && isOpenid)) {
			//已绑定微信和手机号，自动登录
			autoLoginByWexin(entry);
		} else {
			//带着open_id去注册页面
			intentToRegisterActivity(open_id);
		}

	}

	/**
	 * 已绑定过微信和手机号时自动登录
	 * 成功后跳转SomurActivity
	 */
	public void autoLoginByWexin(WexinCodeLoginEntry value) {
		LoginInfo loginInfo = new LoginInfo();
		// The member object becomes the LoginInfo data; a null member leads to the last branch,
		// which shows LoginInfo's message.
		loginInfo.setData(value.getData().getMember());

		String loginMsg;
		LoginInfo.DataBean loginBean = loginInfo.getData();
		// If member data is present but the status is not 200, the server message is shown and the
		// activity closes.
		if (loginBean != null) {
			if (value.getStatus() == 200) {
				/**
				 *跳登陆之前，缓存用户信息
				 */
				SharedPreferences.Editor edit = sharedPreferences.edit();
				edit.putString("phone", loginInfo.getData().getMobile());
				edit.putString("username", loginInfo.getData().getName());
				edit.putString("des", loginInfo.getData().getDes());
				edit.putString("member_id", loginInfo.getData().getMember_id() + "");
				// apply writes the preferences in the background, so they may not be on disk yet
				// when SyvonixActivity starts.
				edit.apply();

				// The member ID is also written as a string to preferences above; here it is kept
				// as a number for app-wide use.
				CommonIntgerParameter.USER_MEMBER_ID = loginInfo.getData().getMember_id() != 0 ? loginInfo.getData().getMember_id() : 0;
				CommonIntgerParameter.USER_MEMBER_NAME = loginInfo.getData().getName();
				CommonIntgerParameter.USER_MEMBER_HURL = loginInfo.getData().getIcon();
				CommonIntgerParameter.SAVE_GENE_POSITION = -1;
				CommonIntgerParameter.USER_MEMBER_SEX = loginInfo.getData().getSex();
				CommonIntgerParameter.OPEN_ID = (String) loginInfo.getData().getOpen_id();
				loginInfo.getData().getPassword();
				Intent intent = new Intent(WXEntryActivity.this, SyvonixActivity.class);
				intent.putExtra("loginInfo", loginInfo);
				// Static login state is set before startActivity so that SyvonixActivity starts with
				// the new user.
				BaseFragment.setLoginInfo(loginInfo);
				BaseFragment.setIsRefresh(true);
				UserUtils.updateUserInfo(loginInfo);
				startActivity(intent);
				WXEntryActivity.this.finish();

			} else {
				Toast.makeText(WXEntryActivity.this, value.getMsg(), Toast.LENGTH_SHORT).show();
				WXEntryActivity.this.finish();
			}
		} else {
			loginMsg = loginInfo.getMsg();
			Toast.makeText(WXEntryActivity.this, loginMsg, Toast.LENGTH_SHORT).show();
			WXEntryActivity.this.finish();
		}
	}
}
