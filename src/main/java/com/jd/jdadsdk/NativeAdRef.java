/*
 * Holds one ad entry: title, id, image url, track url, target url, description and a View, each
 * with a public getter. Every field except view also has a setter. doShowReport and onClicked are
 * native.
 */
package com.jd.jdadsdk;

import android.app.Activity;
import android.view.View;

import com.ali.fixHelper;

public class NativeAdRef
{
	static
	{
		fixHelper.fixfunc(new int[] { 2626, 2627 });
	}

	/**
	 * Setters are protected, so only this package and subclasses can change these values;
	 * other callers can only read them.
	 */
	private String title;
	/**
	 * id is a double, so getId returns 0.0 until setId is called.
	 */
	private double id;
	private String imgUrl;
	private String trackUrl;
	/**
	 * view has a getter but no setter, and no Java method in this class assigns it.
	 */
	private View view;
	private String url;
	private String desc;

	public String getTitle()
	{
		return title;
	}

	protected void setTitle(String title)
	{
		this.title = title;
	}

	public double getId()
	{
		return id;
	}

	protected void setId(double id)
	{
		this.id = id;
	}

	public String getImgUrl()
	{
		return imgUrl;
	}

	protected void setImgUrl(String imgUrl)
	{
		this.imgUrl = imgUrl;
	}

	public String getTrackUrl()
	{
		return trackUrl;
	}

	protected void setTrackUrl(String trackUrl)
	{
		this.trackUrl = trackUrl;
	}

	public View getView()
	{
		return view;
	}

	public String getUrl()
	{
		return url;
	}

	protected void setUrl(String url)
	{
		this.url = url;
	}

	public String getDesc()
	{
		return desc;
	}

	protected void setDesc(String desc)
	{
		this.desc = desc;
	}

	public native void doShowReport(Activity ctx);

	public native void onClicked(View view);

}
