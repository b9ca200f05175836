package com.priverex.giveaway.model;

/**
 * The two constructors fill disjoint fields. The three-argument one leaves coinCount null, and the
 * two-argument one leaves basicCoinCount and proCoinCount null.
 */
public class CoinModel
{

	private String	id;
	/**
	 * Counts are boxed, so a getter can return null. Unboxing such a value into an int throws
	 * NullPointerException.
	 */
	private Integer	basicCoinCount;
	private Integer	proCoinCount;
	private Integer coinCount;

	public CoinModel()
	{

	}

	public CoinModel( String id, int basicCoinCount, int proCoinCount )
	{
		this.id = id;
		this.basicCoinCount = basicCoinCount;
		this.proCoinCount = proCoinCount;

	}

	public CoinModel( String id, Integer coinCount )
	{
		this.id = id;
		this.coinCount = coinCount;
	}

	/**
	 * @return the basicCoinCount
	 */
	public Integer getBasicCoinCount()
	{
		return basicCoinCount;
	}

	public Integer getCoinCount()
	{
		return coinCount;
	}

	/**
	 * @return the id
	 */
	public String getId()
	{
		return id;
	}

	/**
	 * @return the proCoinCount
	 */
	public Integer getProCoinCount()
	{
		return proCoinCount;
	}

	/**
	 * @param basicCoinCount
	 *            the basicCoinCount to set
	 */
	public void setBasicCoinCount( Integer basicCoinCount )
	{
		this.basicCoinCount = basicCoinCount;
	}

	public void setCoinCount( Integer coinCount )
	{
		this.coinCount = coinCount;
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
	 * @param proCoinCount
	 *            the proCoinCount to set
	 */
	public void setProCoinCount( Integer proCoinCount )
	{
		this.proCoinCount = proCoinCount;
	}

}
