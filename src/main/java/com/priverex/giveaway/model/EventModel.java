package com.priverex.giveaway.model;

/**
 * Record of an event with counts and timestamps. Nothing in this class ties the formatted date
 * strings to the numeric dates.
 */
public class EventModel
{

	private String	id;

	private int		count;

	private long	createdDate;

	private long	updatedDate;

	/**
	 * Not derived from createdDate. Updating one leaves the other unchanged, so callers must set
	 * both to keep them in step.
	 */
	private String	createdFormattedDate;

	private String	updatedFormattedDate;

	private String	url;
	private String	username;
	private String	uuid;
	private String	country;

	public EventModel()
	{

	}

	/**
	 * Leaves username, uuid, country and both formatted dates null. The no-argument constructor
	 * also leaves count and both dates at 0.
	 */
	public EventModel( String id, int count, long createdDate, long updatedDate, String url )
	{
		this.id = id;
		this.count = count;
		this.createdDate = createdDate;
		this.updatedDate = updatedDate;
		this.url = url;
	}

	/**
	 * @return the count
	 */
	public int getCount()
	{
		return count;
	}

	/**
	 * @return the country
	 */
	public String getCountry()
	{
		return country;
	}

	/**
	 * @return the createdDate
	 */
	public long getCreatedDate()
	{
		return createdDate;
	}

	/**
	 * @return the createdFormattedDate
	 */
	public String getCreatedFormattedDate()
	{
		return createdFormattedDate;
	}

	/**
	 * @return the id
	 */
	public String getId()
	{
		return id;
	}

	/**
	 * @return the updatedDate
	 */
	public long getUpdatedDate()
	{
		return updatedDate;
	}

	/**
	 * @return the updatedFormattedDate
	 */
	public String getUpdatedFormattedDate()
	{
		return updatedFormattedDate;
	}

	/**
	 * @return the url
	 */
	public String getUrl()
	{
		return url;
	}

	/**
	 * @return the username
	 */
	public String getUsername()
	{
		return username;
	}

	/**
	 * @return the uuid
	 */
	public String getUuid()
	{
		return uuid;
	}

	/**
	 * @param count
	 *            the count to set
	 */
	public void setCount( int count )
	{
		this.count = count;
	}

	/**
	 * @param country
	 *            the country to set
	 */
	public void setCountry( String country )
	{
		this.country = country;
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
	 * @param createdFormattedDate
	 *            the createdFormattedDate to set
	 */
	public void setCreatedFormattedDate( String createdFormattedDate )
	{
		this.createdFormattedDate = createdFormattedDate;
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
	 * @param updatedDate
	 *            the updatedDate to set
	 */
	public void setUpdatedDate( long updatedDate )
	{
		this.updatedDate = updatedDate;
	}

	/**
	 * @param updatedFormattedDate
	 *            the updatedFormattedDate to set
	 */
	public void setUpdatedFormattedDate( String updatedFormattedDate )
	{
		this.updatedFormattedDate = updatedFormattedDate;
	}

	/**
	 * @param url
	 *            the url to set
	 */
	public void setUrl( String url )
	{
		this.url = url;
	}

	/**
	 * @param username
	 *            the username to set
	 */
	public void setUsername( String username )
	{
		this.username = username;
	}

	/**
	 * @param uuid
	 *            the uuid to set
	 */
	public void setUuid( String uuid )
	{
		this.uuid = uuid;
	}

}
