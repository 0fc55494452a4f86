package com.jd.jdadsdk;

import android.app.Activity;

import com.ali.fixHelper;

import java.util.Map;

public class ConstuctRequest
{
	static
	{
		fixHelper.fixfunc(new int[] { 2966, 2967, 2968, 2969, 2970, 2971, 2972, 2973, 2974, 2975 });
	}

	// 有关 sex 常用量
	public static final String GENDER_MALE = "M";
	/**
	 * The gender values are "M", "F" and "UNKNOWN".
	 */
	public static final String GENDER_FEMALE = "F";
	public static final String GENDER_UNKNOWN = "UNKNOWN";
	protected String _userId;
	/**
	 * Starts as GENDER_UNKNOWN rather than null.
	 */
	protected String _gender = GENDER_UNKNOWN;
	protected String _yob;// 出生年份
	protected String _userCategories;
	protected String _userKeywords;

	protected String _appCats;
	protected Activity mActivity;
	protected String _appKeyWords;
	protected String _customParams;
	protected String _adPosId;
	protected String _requestId;
	protected String _adId;

	// for debugon
	protected boolean _isTest = true;

	protected native Map getAdParams();

	/**
	 * Only the activity and position id are set here. Other request fields keep their defaults
	 * (null, or GENDER_UNKNOWN for _gender), and _isTest stays true unless setTest changes it.
	 */
	public ConstuctRequest(Activity activity, String adPosId)
	{
		super();
		this.mActivity = activity;
		this._adPosId = adPosId;
	}

	public native void setAppCategories(String cats);

	public native void setAppKeyWords(String keyWords);

	public native void setCustomParams(String Params);

	public native void setTest(boolean isTest);

	public native void setUserCategories(String cats);

	public native void setUserGender(String gender);

	public native void setUserId(String userId);

	public native void setUserKeywords(String keywords);

	public native void setUserYob(String year);

}
