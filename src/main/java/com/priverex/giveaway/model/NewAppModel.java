package com.priverex.giveaway.model;

public class NewAppModel
{
	private String	newAppUrl;

	private String	message;

	/**
	 * Boxed, so it has three states: null when never set, then true or false. Unboxing a null into
	 * boolean throws NullPointerException.
	 */
	private Boolean	canBeContinued;

	/**
	 * @return the canBeContinued
	 */
	public Boolean getCanBeContinued()
	{
		return canBeContinued;
	}

	/**
	 * @return the message
	 */
	public String getMessage()
	{
		return message;
	}

	/**
	 * @return the newAppUrl
	 */
	public String getNewAppUrl()
	{
		return newAppUrl;
	}

	/**
	 * @param canBeContinued
	 *            the canBeContinued to set
	 */
	public void setCanBeContinued( Boolean canBeContinued )
	{
		this.canBeContinued = canBeContinued;
	}

	/**
	 * @param message
	 *            the message to set
	 */
	public void setMessage( String message )
	{
		this.message = message;
	}

	/**
	 * @param newAppUrl
	 *            the newAppUrl to set
	 */
	public void setNewAppUrl( String newAppUrl )
	{
		this.newAppUrl = newAppUrl;
	}

}
