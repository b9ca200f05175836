package com.priverex.giveaway.model;

import android.graphics.drawable.Drawable;

/**
 * Display settings for one dialog. Every field is optional: strings and drawables stay null and
 * the two flags stay false until set.
 */
public class CustomDialogModel
{

	private String		dialogTitle;
	private String		dialogMessage;
	private String		btnTxt;
	private String		cancelTxt;
	private String		appTxt;
	private Drawable	dialogImg;
	private String		imgUrl;
	/**
	 * isVideo and isLottie are independent flags. Nothing here stops both from being true, or
	 * stops both dialogImg and imgUrl from being set.
	 */
	private boolean		isVideo;
	private boolean		isLottie;
	private Drawable	okBtnDrawable;

	/**
	 * @return the appTxt
	 */
	public String getAppTxt()
	{
		return appTxt;
	}

	/**
	 * @return the btnTxt
	 */
	public String getBtnTxt()
	{
		return btnTxt;
	}

	/**
	 * @return the cancelTxt
	 */
	public String getCancelTxt()
	{
		return cancelTxt;
	}

	/**
	 * @return the dialogImg
	 */
	public Drawable getDialogImg()
	{
		return dialogImg;
	}

	/**
	 * @return the dialogMessage
	 */
	public String getDialogMessage()
	{
		return dialogMessage;
	}

	/**
	 * @return the dialogTitle
	 */
	public String getDialogTitle()
	{
		return dialogTitle;
	}

	/**
	 * @return the imgUrl
	 */
	public String getImgUrl()
	{
		return imgUrl;
	}

	/**
	 * @return the okBtnDrawable
	 */
	public Drawable getOkBtnDrawable()
	{
		return okBtnDrawable;
	}

	/**
	 * @return the isLottie
	 */
	public boolean isLottie()
	{
		return isLottie;
	}

	/**
	 * @return the isVideo
	 */
	public boolean isVideo()
	{
		return isVideo;
	}

	/**
	 * @param appTxt
	 *            the appTxt to set
	 */
	public void setAppTxt( String appTxt )
	{
		this.appTxt = appTxt;
	}

	/**
	 * @param btnTxt
	 *            the btnTxt to set
	 */
	public void setBtnTxt( String btnTxt )
	{
		this.btnTxt = btnTxt;
	}

	/**
	 * @param cancelTxt
	 *            the cancelTxt to set
	 */
	public void setCancelTxt( String cancelTxt )
	{
		this.cancelTxt = cancelTxt;
	}

	/**
	 * @param dialogImg
	 *            the dialogImg to set
	 */
	public void setDialogImg( Drawable dialogImg )
	{
		this.dialogImg = dialogImg;
	}

	/**
	 * @param dialogMessage
	 *            the dialogMessage to set
	 */
	public void setDialogMessage( String dialogMessage )
	{
		this.dialogMessage = dialogMessage;
	}

	/**
	 * @param dialogTitle
	 *            the dialogTitle to set
	 */
	public void setDialogTitle( String dialogTitle )
	{
		this.dialogTitle = dialogTitle;
	}

	/**
	 * @param imgUrl
	 *            the imgUrl to set
	 */
	public void setImgUrl( String imgUrl )
	{
		this.imgUrl = imgUrl;
	}

	/**
	 * @param isLottie
	 *            the isLottie to set
	 */
	public void setLottie( boolean isLottie )
	{
		// Setter names drop the is prefix, so each flag reads as one boolean property together
		// with its isLottie or isVideo getter.
		this.isLottie = isLottie;
	}

	/**
	 * @param okBtnDrawable
	 *            the okBtnDrawable to set
	 */
	public void setOkBtnDrawable( Drawable okBtnDrawable )
	{
		this.okBtnDrawable = okBtnDrawable;
	}

	/**
	 * @param isVideo
	 *            the isVideo to set
	 */
	public void setVideo( boolean isVideo )
	{
		this.isVideo = isVideo;
	}

}
