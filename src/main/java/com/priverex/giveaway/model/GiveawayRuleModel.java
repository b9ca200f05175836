package com.priverex.giveaway.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serialized as a whole, so the concrete lists passed in must themselves be Serializable, or
 * writing throws NotSerializableException. No serialVersionUID is declared, so the runtime derives
 * one from the class shape, and adding or removing fields makes earlier serialized forms
 * unreadable.
 */
public class GiveawayRuleModel implements Serializable
{
	private boolean						saveGiveaway;

	private boolean						isPro;

	private String						giveawayName;

	/**
	 * No range checks here. Zero or negative winner and reserve counts are stored as given, and
	 * reserveWinnerCount is never compared with winnerCount.
	 */
	private int							winnerCount;
	private int							reserveWinnerCount;

	/**
	 * Lists are kept by reference, so later changes to the caller's list show up here.
	 */
	private List< String >				keywordList;

	private boolean						selectParticipationEachCommenter;

	private int							minimumHashtagCount;

	private int							minimumMentionCount;

	private int							countDown;

	/**
	 * Typed by the nested enum of RuleJoinChanceModel, so renaming its constants affects this
	 * class too.
	 */
	private RuleJoinChanceModel.JoinType	joinType;

	private List< String >				blockedTextList;

	/**
	 * @return the blockedTextList
	 */
	public List< String > getBlockedTextList()
	{
		return blockedTextList;
	}

	/**
	 * @return the countDown
	 */
	public int getCountDown()
	{
		return countDown;
	}

	/**
	 * @return the giveawayName
	 */
	public String getGiveawayName()
	{
		return giveawayName;
	}

	/**
	 * @return the keywordList
	 */
	public List< String > getKeywordList()
	{
		return keywordList;
	}

	/**
	 * @return the minimumHashtagCount
	 */
	public int getMinimumHashtagCount()
	{
		return minimumHashtagCount;
	}

	/**
	 * @return the minimumMentionCount
	 */
	public int getMinimumMentionCount()
	{
		return minimumMentionCount;
	}

	/**
	 * @return the reserveWinnerCount
	 */
	public int getReserveWinnerCount()
	{
		return reserveWinnerCount;
	}

	/**
	 * @return the winnerCount
	 */
	public int getWinnerCount()
	{
		return winnerCount;
	}

	/**
	 * @return the isPro
	 */
	public boolean isPro()
	{
		return isPro;
	}

	/**
	 * @return the saveGiveaway
	 */
	public boolean isSaveGiveaway()
	{
		return saveGiveaway;
	}

	/**
	 * @return the selectParticipationEachCommenter
	 */
	public boolean isSelectParticipationEachCommenter()
	{
		return selectParticipationEachCommenter;
	}

	/**
	 * @param blockedTextList
	 *            the blockedTextList to set
	 */
	public void setBlockedTextList( List< String > blockedTextList )
	{
		this.blockedTextList = blockedTextList;
	}

	/**
	 * @param countDown
	 *            the countDown to set
	 */
	public void setCountDown( int countDown )
	{
		this.countDown = countDown;
	}

	/**
	 * @param giveawayName
	 *            the giveawayName to set
	 */
	public void setGiveawayName( String giveawayName )
	{
		this.giveawayName = giveawayName;
	}

	public void setJoinType( RuleJoinChanceModel.JoinType joinType )
	{
		this.joinType = joinType;
	}

	/**
	 * @param keywordList
	 *            the keywordList to set
	 */
	public void setKeywordList( List< String > keywordList )
	{
		this.keywordList = keywordList;
	}

	/**
	 * @param minimumHashtagCount
	 *            the minimumHashtagCount to set
	 */
	public void setMinimumHashtagCount( int minimumHashtagCount )
	{
		this.minimumHashtagCount = minimumHashtagCount;
	}

	/**
	 * @param minimumMentionCount
	 *            the minimumMentionCount to set
	 */
	public void setMinimumMentionCount( int minimumMentionCount )
	{
		this.minimumMentionCount = minimumMentionCount;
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
	 * @param reserveWinnerCount
	 *            the reserveWinnerCount to set
	 */
	public void setReserveWinnerCount( int reserveWinnerCount )
	{
		this.reserveWinnerCount = reserveWinnerCount;
	}

	/**
	 * @param saveGiveaway
	 *            the saveGiveaway to set
	 */
	public void setSaveGiveaway( boolean saveGiveaway )
	{
		this.saveGiveaway = saveGiveaway;
	}

	/**
	 * @param selectParticipationEachCommenter
	 *            the selectParticipationEachCommenter to set
	 */
	public void setSelectParticipationEachCommenter( boolean selectParticipationEachCommenter )
	{
		this.selectParticipationEachCommenter = selectParticipationEachCommenter;
	}

	/**
	 * @param winnerCount
	 *            the winnerCount to set
	 */
	public void setWinnerCount( int winnerCount )
	{
		this.winnerCount = winnerCount;
	}

}
