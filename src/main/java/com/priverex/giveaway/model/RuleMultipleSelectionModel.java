/*
 * Describes one selectable control inside a MULTIPLE_SELECTION rule row, tagged by a
 * MultipleSelectionType. Each static factory builds a new instance and does not modify an existing
 * one. COUNTDOWN controls get RuleCountDownModel choices plus a preselected one, PARTICIPATION
 * controls get RuleJoinChanceModel choices plus a preselected one, and the other four types get
 * only a hint. Because it implements Serializable, every non-transient field value, including the
 * elements of both choice lists, must be serializable at runtime for Java serialization to
 * succeed.
 */
package com.priverex.giveaway.model;

import java.io.Serializable;
import java.util.List;

public class RuleMultipleSelectionModel implements Serializable 
{
	private String							hint;
	/**
	 * Set only by its factory or its setter, and nothing here checks that it is one of the entries
	 * in countDownChoices; selectedJoinChance works the same way.
	 */
	private RuleCountDownModel				selectedCountDown;
	private RuleJoinChanceModel				selectedJoinChance;
	private List< RuleCountDownModel >		countDownChoices;
	private List< RuleJoinChanceModel >		joinChanceChoices;
	/**
	 * Boxed so that null means no number has been picked; no constructor or factory sets it.
	 */
	private Integer							selectedNumber;
	private MultipleSelectionType			type;
	/**
	 * Defaults to false, and only the five-argument constructor and setRequired set it; none of
	 * the factories uses either.
	 */
	private boolean							isRequired;

	/**
	 * Static despite the setter-like name: it builds a fresh COUNTDOWN control whose
	 * joinChanceChoices is null and then stores the preselected value on that new object.
	 */
	public static RuleMultipleSelectionModel setCountDownChoices( String hint, List< RuleCountDownModel > countDownChoices, RuleCountDownModel selectedCountDown )
	{
		RuleMultipleSelectionModel rule = new RuleMultipleSelectionModel( MultipleSelectionType.COUNTDOWN, hint, countDownChoices, null );
		rule.setSelectedCountDown( selectedCountDown );
		return rule;
	}

	/**
	 * The hashtag, mention, winner and reserve-winner factories differ only in type, and both
	 * choice lists stay null, so iterating them for these types throws NullPointerException.
	 */
	public static RuleMultipleSelectionModel setHashtagChoices( String hint )
	{
		return new RuleMultipleSelectionModel( MultipleSelectionType.HASHTAG, hint, null, null );
	}

	/**
	 * Mirrors the countdown factory for PARTICIPATION, leaving countDownChoices null and storing
	 * the preselected join chance after construction.
	 */
	public static RuleMultipleSelectionModel setJoinChanceChoices( String hint, List< RuleJoinChanceModel > joinChanceChoices,
			RuleJoinChanceModel selectedJoinChance )
	{
		RuleMultipleSelectionModel rule = new RuleMultipleSelectionModel( MultipleSelectionType.PARTICIPATION, hint, null, joinChanceChoices );
		rule.setSelectedJoinChance( selectedJoinChance );
		return rule;
	}

	public static RuleMultipleSelectionModel setMentionChoices( String hint )
	{
		return new RuleMultipleSelectionModel( MultipleSelectionType.MENTION, hint, null, null );
	}

	public static RuleMultipleSelectionModel setRealWinnerChoices( String hint )
	{
		return new RuleMultipleSelectionModel( MultipleSelectionType.REAL_WINNER, hint, null, null );
	}

	public static RuleMultipleSelectionModel setReserveWinnerChoices( String hint )
	{
		return new RuleMultipleSelectionModel( MultipleSelectionType.RESERVE_WINNER, hint, null, null );
	}

	public RuleMultipleSelectionModel( MultipleSelectionType type, String hint, List< RuleCountDownModel > countDownChoices,
			List< RuleJoinChanceModel > joinChanceChoices )
	{
		this.type = type;
		this.hint = hint;
		this.countDownChoices = countDownChoices;
		this.joinChanceChoices = joinChanceChoices;
	}

	public RuleMultipleSelectionModel( MultipleSelectionType type, String hint, List< RuleCountDownModel > countDownChoices,
			List< RuleJoinChanceModel > joinChanceChoices, boolean isRequired )
	{
		this.type = type;
		this.hint = hint;
		this.countDownChoices = countDownChoices;
		this.joinChanceChoices = joinChanceChoices;
		this.isRequired = isRequired;
	}

	/**
	 * @return the countDownChoices
	 */
	public List< RuleCountDownModel > getCountDownChoices()
	{
		return countDownChoices;
	}

	/**
	 * @return the hint
	 */
	public String getHint()
	{
		return hint;
	}

	/**
	 * @return the joinChanceChoices
	 */
	public List< RuleJoinChanceModel > getJoinChanceChoices()
	{
		return joinChanceChoices;
	}

	/**
	 * @return the selectedCountDown
	 */
	public RuleCountDownModel getSelectedCountDown()
	{
		return selectedCountDown;
	}

	/**
	 * @return the selectedJoinChance
	 */
	public RuleJoinChanceModel getSelectedJoinChance()
	{
		return selectedJoinChance;
	}

	/**
	 * @return the selectedNumber
	 */
	public Integer getSelectedNumber()
	{
		return selectedNumber;
	}

	/**
	 * @return the type
	 */
	public MultipleSelectionType getType()
	{
		return type;
	}

	/**
	 * @return the isRequired
	 */
	public boolean isRequired()
	{
		return isRequired;
	}

	/**
	 * An instance setter that replaces the list on this object. It overloads the static factory of
	 * the same name, which takes a hint and a selection and returns a new object.
	 */
	public void setCountDownChoices( List< RuleCountDownModel > countDownChoices )
	{
		this.countDownChoices = countDownChoices;
	}

	public void setJoinChanceChoices( List< RuleJoinChanceModel > joinChanceChoices )
	{
		this.joinChanceChoices = joinChanceChoices;
	}

	/**
	 * @param hint
	 *            the hint to set
	 */
	public void setHint( String hint )
	{
		this.hint = hint;
	}

	/**
	 * @param isRequired
	 *            the isRequired to set
	 */
	public void setRequired( boolean isRequired )
	{
		this.isRequired = isRequired;
	}

	/**
	 * @param selectedCountDown
	 *            the selectedCountDown to set
	 */
	public void setSelectedCountDown( RuleCountDownModel selectedCountDown )
	{
		this.selectedCountDown = selectedCountDown;
	}

	/**
	 * @param selectedJoinChance
	 *            the selectedJoinChance to set
	 */
	public void setSelectedJoinChance( RuleJoinChanceModel selectedJoinChance )
	{
		this.selectedJoinChance = selectedJoinChance;
	}

	/**
	 * @param selectedNumber
	 *            the selectedNumber to set
	 */
	public void setSelectedNumber( Integer selectedNumber )
	{
		this.selectedNumber = selectedNumber;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType( MultipleSelectionType type )
	{
		this.type = type;
	}

	/**
	 * COUNTDOWN pairs with RuleCountDownModel choices and PARTICIPATION with RuleJoinChanceModel
	 * choices; the other four constants carry no choice list.
	 */
	public enum MultipleSelectionType
	{
		REAL_WINNER, RESERVE_WINNER, HASHTAG, MENTION, COUNTDOWN, PARTICIPATION
	}
}
