package com.priverex.giveaway.model;

import java.util.Date;

public class FailureModel
{

	private String	id;

	private String	response;

	private String	type;

	private String	responseError;

	/**
	 * Primitive, so an unset code reads as 0 rather than null.
	 */
	private int		responseCode;

	private String	shortCode;

	private long	createdDate;

	public FailureModel()
	{
	}

	/**
	 * Parameter order differs from field order: type comes before response. Swapping the two
	 * String arguments compiles but stores them crosswise.
	 */
	public FailureModel( String id, String type, String response, String shortCode, int responseCode, String responseError )
	{
		this.id = id;
		this.type = type;
		this.response = response;
		this.shortCode = shortCode;
		this.responseCode = responseCode;
		this.responseError = responseError;
		// Stamped with the current time in epoch milliseconds, so two failures built 1.5 seconds
		// apart differ by 1500. The no-argument constructor leaves it at 0.
		this.createdDate = new Date().getTime();
	}

	/**
	 * @return the createdDate
	 */
	public long getCreatedDate()
	{
		return createdDate;
	}

	/**
	 * @return the id
	 */
	public String getId()
	{
		return id;
	}

	/**
	 * @return the response
	 */
	public String getResponse()
	{
		return response;
	}

	/**
	 * @return the responseCode
	 */
	public int getResponseCode()
	{
		return responseCode;
	}

	/**
	 * @return the responseError
	 */
	public String getResponseError()
	{
		return responseError;
	}

	/**
	 * @return the shortCode
	 */
	public String getShortCode()
	{
		return shortCode;
	}

	/**
	 * @return the type
	 */
	public String getType()
	{
		return type;
	}

	/**
	 * @param createdDate
	 *            the createdDate to set
	 */
	public void setCreatedDate( long createdDate )
	{
		this.createdDate = createdDate;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId( String id )
	{
		this.id = id;
	}

	/**
	 * @param response
	 *            the response to set
	 */
	public void setResponse( String response )
	{
		this.response = response;
	}

	/**
	 * @param responseCode
	 *            the responseCode to set
	 */
	public void setResponseCode( int responseCode )
	{
		this.responseCode = responseCode;
	}

	/**
	 * @param responseError
	 *            the responseError to set
	 */
	public void setResponseError( String responseError )
	{
		this.responseError = responseError;
	}

	/**
	 * @param shortCode
	 *            the shortCode to set
	 */
	public void setShortCode( String shortCode )
	{
		this.shortCode = shortCode;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType( String type )
	{
		this.type = type;
	}

}
