package com.priverex.giveaway.model;

import com.priverex.giveaway.model.response.NodeModel;
import com.priverex.giveaway.model.response.PostResponseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing this object also serializes the winner lists, the rule model and the post response.
 * Each of those types, and the list implementations, must be Serializable.
 */
public class ResultGiveawayModel implements Serializable
{
	private List< NodeModel >	winnerList;

	private List< NodeModel >	reserveWinnerList;

	private GiveawayRuleModel	giveawayRuleModel;

	/**
	 * Stored apart from giveawayRuleModel.isPro, and nothing here keeps the two flags in
	 * agreement.
	 */
	private boolean				isPro;

	private Boolean				requestType;

	private PostResponseModel	postResponseModel;

	/**
	 * Lists and the rule model are kept by reference, not copied. postResponseModel stays null
	 * until set, and requestType may be null.
	 */
	public ResultGiveawayModel( List< NodeModel > winnerList, List< NodeModel > reserveWinnerList, GiveawayRuleModel giveawayRuleModel, boolean isPro, Boolean requestType )
	{
		this.winnerList = winnerList;
		this.reserveWinnerList = reserveWinnerList;
		this.giveawayRuleModel = giveawayRuleModel;
		this.isPro = isPro;
		this.requestType = requestType;

	}

	/**
	 * @return the giveawayRuleModel
	 */
	public GiveawayRuleModel getGiveawayRuleModel()
	{
		return giveawayRuleModel;
	}

	/**
	 * @return the postResponseModel
	 */
	public PostResponseModel getPostResponseModel()
	{
		return postResponseModel;
	}

	/**
	 * @return the requestType
	 */
	public Boolean getRequestType()
	{
		return requestType;
	}

	/**
	 * @return the reserveWinnerList
	 */
	public List< NodeModel > getReserveWinnerList()
	{
		return reserveWinnerList;
	}

	/**
	 * @return the winnerList
	 */
	public List< NodeModel > getWinnerList()
	{
		return winnerList;
	}

	/**
	 * @return the isPro
	 */
	public boolean isPro()
	{
		return isPro;
	}

	/**
	 * @param giveawayRuleModel
	 *            the giveawayRuleModel to set
	 */
	public void setGiveawayRuleModel( GiveawayRuleModel giveawayRuleModel )
	{
		this.giveawayRuleModel = giveawayRuleModel;
	}

	/**
	 * @param postResponseModel
	 *            the postResponseModel to set
	 */
	public void setPostResponseModel( PostResponseModel postResponseModel )
	{
		this.postResponseModel = postResponseModel;
	}

	/**
	 * @param isPro
	 *            the isPro to set
	 */
	public void setPro( boolean isPro )
	{
		this.isPro = isPro;
	}

	/**
	 * @param requestType
	 *            the requestType to set
	 */
	public void setRequestType( Boolean requestType )
	{
		this.requestType = requestType;
	}

	/**
	 * @param reserveWinnerList
	 *            the reserveWinnerList to set
	 */
	public void setReserveWinnerList( List< NodeModel > reserveWinnerList )
	{
		this.reserveWinnerList = reserveWinnerList;
	}

	/**
	 * @param winnerList
	 *            the winnerList to set
	 */
	public void setWinnerList( List< NodeModel > winnerList )
	{
		this.winnerList = winnerList;
	}

}
