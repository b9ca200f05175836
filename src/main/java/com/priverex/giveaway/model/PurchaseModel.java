/*
 * Holds what one coin pack offered for purchase needs: a title, a coin count, price text with
 * optional discount text, and the Play Billing library's SkuDetails for the product. Two boolean
 * flags mark a pack as special or as free coins, and both default to false until their setters
 * run.
 */
package com.priverex.giveaway.model;

import com.android.billingclient.api.SkuDetails;

public class PurchaseModel
{
	private String			title;

	private int				coinCount;

	/**
	 * Prices and the discount percentage are kept as ready-made strings, and this class does no
	 * arithmetic or formatting on them, so the discounted price is whatever the caller sets.
	 */
	private String			price;
	private String			discountPercentage;
	private String			discountedPrice;

	/**
	 * SkuDetails object from the Play Billing library, held as given and null until setSkuDetails
	 * is called.
	 */
	private SkuDetails		skuDetails;

	private boolean			isSpecialPacket;

	private boolean			isFreeCoin;

	public int getCoinCount()
	{
		return coinCount;
	}

	public String getDiscountPercentage()
	{
		return discountPercentage;
	}

	public String getDiscountedPrice()
	{
		return discountedPrice;
	}

	public String getPrice()
	{
		return price;
	}

	public SkuDetails getSkuDetails()
	{
		return skuDetails;
	}

	public String getTitle()
	{
		return title;
	}

	public boolean isFreeCoin()
	{
		return isFreeCoin;
	}

	public boolean isSpecialPacket()
	{
		return isSpecialPacket;
	}

	public void setCoinCount( int coinCount )
	{
		this.coinCount = coinCount;
	}

	public void setDiscountPercentage( String discountPercentage )
	{
		this.discountPercentage = discountPercentage;
	}

	public void setDiscountedPrice( String discountedPrice )
	{
		this.discountedPrice = discountedPrice;
	}

	public void setFreeCoin( boolean isFreeCoin )
	{
		this.isFreeCoin = isFreeCoin;
	}

	public void setPrice( String price )
	{
		this.price = price;
	}

	public void setSkuDetails( SkuDetails skuDetails )
	{
		this.skuDetails = skuDetails;
	}

	public void setSpecialPacket( boolean isSpecialPacket )
	{
		this.isSpecialPacket = isSpecialPacket;
	}

	public void setTitle( String title )
	{
		this.title = title;
	}

}
