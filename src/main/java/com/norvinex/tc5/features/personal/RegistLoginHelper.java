/*
 * Logs a user in, or registers and then logs in, and persists the result locally. Call setReqParam
 * before start; otherwise start does nothing. start posts the stored params to BASE_URL plus url.
 * For type "login" it takes the user from that response; any other type follows with a second post
 * to user/Login.ashx, built from the same params. nextOperate then saves an encrypted StorageUser
 * row, writes preference keys, updates the application user, notifies the Callback, optionally
 * opens PersonalInfoActivity and posts "login_success".
 */
package com.norvinex.tc5.features.personal;

import android.content.Intent;
import android.text.TextUtils;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.resp.User;
import com.norvinex.tc5.bean.resp.UserResp;
import com.norvinex.tc5.dao.GreenDaoManager;
import com.norvinex.tc5.manager.LogManager;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.AESUtils;
import com.norvinex.tc5.utils.NativeClass;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.CacheUtils;

import java.util.HashMap;
import java.util.Map;

public class RegistLoginHelper{

	private BaseActivity context;
	private OkHttpManager manager;
	private Map<String,String> param;
	private String pwd;
	private String url;
	/**
	 * Defaults to true; the two-argument constructor also passes true, so only the three-argument
	 * form can turn the jump off.
	 */
	private boolean needJump = true;
	public RegistLoginHelper(BaseActivity context,String url) {
		this(context, url, true);
	}

	public RegistLoginHelper(BaseActivity context, String url, boolean needJump) {
		this.context = context;
		manager = OkHttpManager.getInstance();
		this.url = url;
		this.needJump = needJump;
	}

	/**
	 * Keeps the map by reference, because login later reads "mobile" and "type" from it. Throws a
	 * RuntimeException when "pass" is absent or empty, so pwd is never empty afterwards.
	 */
	public void setReqParam(Map<String,String> map) {
		param = map;
		pwd = map.get("pass");
		if (TextUtils.isEmpty(pwd)) {
			throw new RuntimeException("没有密码");
		}
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Returns without calling onStart when no params were set. Only the exact string "login" uses
	 * the first response directly; any other value, including null, triggers the follow-up login
	 * call.
	 */
	public void start(final Callback callback, final String type){
		if (param==null) return;
		callback.onStart();
		manager.doPost(Constant.BASE_URL+url, param, new OkHttpManager.ResultCallback<UserResp>() {
			@Override
			public void onSuccess(UserResp data) {
				if ("login".equals(type)) {
					User user = data.data.user;
					nextOperate(user,callback);
				} else {
					login(callback);
				}
			}

			@Override
			public void onError(String msg, String code, Exception e) {
				callback.onFailed(msg,code, e);
			}

			@Override
			public boolean needVarifyResult() {
				return true;
			}
		});
	}

	private void login(final Callback call) {
		Map<String,String> map = new HashMap<>();
		String iden = context.getDeviceToken(true);
		String sid = (String) PreferenceUtils.get("subject_sid", "");
		// An empty stored sid is sent as "0".
		map.put("sid", TextUtils.isEmpty(sid)?"0":sid);
		map.put("username",param.get("mobile"));
		map.put("pass",pwd);
		map.put("iden",iden);
		map.put("type",param.get("type"));
		// The token is the MD5 signature of mobile, password and device token, in that order.
		map.put("token",getParamSign(param.get("mobile"), pwd, iden));
		manager.doPost(Constant.BASE_URL+"user/Login.ashx", map, new OkHttpManager.ResultCallback<UserResp>() {
			@Override
			public void onSuccess(UserResp data) {
				User user = data.data.user;
				nextOperate(user,call);
			}

			@Override
			public void onError(String msg, String code, Exception e) {
				call.onFailed(msg,code,e);
			}
		});
	}

	/**
	 * A permanent membership outranks a dated one. For example, isyongjiu 0, ismember 1 and userid
	 * 7 encrypts "yes7", while both flags at 0 encrypts "no". Preferences and the application user
	 * are updated before the callback, the jump and the event post.
	 */
	private void nextOperate(User user, Callback callback) {
		CacheUtils.putString(context,"SAVE_LOCALTOKEN",user.token);
		StorageUser storageUser = new StorageUser();
		storageUser.setUserid(user.userid);
		boolean isForever = user.isyongjiu > 0;
		boolean isDateMember = user.ismember > 0;
		String ass = AESUtils.encrypt(isForever ? "forever" + user.userid : isDateMember ? "yes" + user.userid : "no");
		String bss = AESUtils.encrypt((user.isExamMember == 1) ? "have" + user.userid : "haven't");
		storageUser.setPs(ass);
		storageUser.setPs2(bss);
		storageUser.setPsO(AESUtils.encrypt(String.valueOf(user.ask_Time)));
		storageUser.setPs2O(AESUtils.encrypt(String.valueOf(user.exam_time)));
		storageUser.setUsername(user.username);
		storageUser.setPwd(AESUtils.encrypt(pwd));
		storageUser.setToken(user.token);
		GreenDaoManager daoManager = GreenDaoManager.getInstance(context,"sxb_db_normal");
		long insertId = daoManager.getDaoSession().getStorageUserDao().insert(storageUser);
		// The generated row id is written back so that markLoginSuccess can store it under
		// "sxb_u2".
		storageUser.setId(insertId);
		markLoginSuccess(storageUser);
		if (callback!=null) {
			callback.onSuccess(storageUser);
		}
		if (needJump) {
			jump2Info(storageUser);
		}
		context.rxPost("login_success","");
		LogManager.e("更新用户信息成功");
	}
	//MD5(用户名+密码+IDEN+私钥)
	public String getParamSign(String... args){
		if (args != null) {
			int length = args.length;
			StringBuilder paramstr = new StringBuilder();
			for (int i = 0; i < length; i++) {
				paramstr.append(args[i]);
			}
			return AESUtils.md5(paramstr.toString()+ NativeClass.get(2));
		}
		return null;
	}
	private void markLoginSuccess(StorageUser storageUser) {
		PreferenceUtils.put("sxb_u3",true);
		PreferenceUtils.put("sxb_u1",storageUser.getToken());
		PreferenceUtils.put("sxb_u2",storageUser.getId());
		PreferenceUtils.put("sxb_urs2",storageUser.getUserid());
		BaseApplication.getAppContext().updateUser(storageUser);
	}

	private void jump2Info(StorageUser storageUser) {
		Intent intent = new Intent(context, PersonalInfoActivity.class);
		intent.putExtra("user",storageUser);
		context.startActivity(intent);
	}

	/**
	 * onStart fires once per start, before any request. onFailed can come from either the first
	 * post or the follow-up login post.
	 */
	public interface Callback{
		void onStart();
		void onSuccess(StorageUser storageUser);
		void onFailed(String msg,String code,Exception e);
	}

}
