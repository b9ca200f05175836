/*
 * Describes one row of a rule-entry form, tagged by a RuleType that decides which other fields
 * carry data. FREE_TEXT rows hold a RuleFreeTextModel, MULTIPLE_SELECTION rows hold a list of
 * RuleMultipleSelectionModel entries, and SAVE and START_GIVEAWAY rows hold only their type. The
 * static factories choose the type for the caller and route to a matching constructor, so they
 * keep type and payload in step. The public constructors accept any type with any payload.
 */
package com.priverex.giveaway.model;

import java.util.List;

public class RuleModel
{
	private RuleType							type; // save, multiple selection, free text, giveaway start

	private String								title;

	/**
	 * Optional extra text, filled only by the two factories that take an info string or by
	 * setInfo, and null otherwise.
	 */
	private String								info;

	private RuleFreeTextModel					freeTextModel;

	private List< RuleMultipleSelectionModel >	multipleSelectionModels; // winner, reserve winner, hastag, mention, countdown, each comment participation

	/**
	 * Defaults to false, and only the four-argument free-text constructor and setRequired change
	 * it.
	 */
	private boolean								isRequired;

	/**
	 * Boxed, so it stays null until setSaveGiveaway is called, because no constructor or factory
	 * sets it; it is a separate field from the SAVE rule type.
	 */
	private Boolean								saveGiveaway;

	public static RuleModel freeTextRuleModel( String title, RuleFreeTextModel freeTextModel )
	{
		return new RuleModel( RuleType.FREE_TEXT, title, freeTextModel );
	}

	/**
	 * Same as the two-argument form but also sets isRequired, and it is the only factory that can
	 * mark a row required.
	 */
	public static RuleModel freeTextRuleModel( String title, RuleFreeTextModel freeTextModel, boolean isRequired )
	{
		return new RuleModel( RuleType.FREE_TEXT, title, freeTextModel, isRequired );
	}

	public static RuleModel freeTextRuleModel( String title, String info, RuleFreeTextModel freeTextModel )
	{
		return new RuleModel( RuleType.FREE_TEXT, title, info, freeTextModel );
	}

	public static RuleModel multipleSelectionRuleModel( String title, List< RuleMultipleSelectionModel > multipleSelectionModels )
	{
		return new RuleModel( RuleType.MULTIPLE_SELECTION, title, multipleSelectionModels );
	}

	public static RuleModel multipleSelectionRuleModel( String title, String info, List< RuleMultipleSelectionModel > multipleSelectionModels )
	{
		return new RuleModel( RuleType.MULTIPLE_SELECTION, title, info, multipleSelectionModels );
	}

	/**
	 * SAVE and START_GIVEAWAY rows get a null title, null info and null payloads, so code reading
	 * them should switch on the type before using those getters.
	 */
	public static RuleModel saveRuleModel()
	{
		return new RuleModel( RuleType.SAVE );
	}

	public static RuleModel startGiveawayRuleModel()
	{
		return new RuleModel( RuleType.START_GIVEAWAY );
	}

	public RuleModel( RuleType type, String title, List< RuleMultipleSelectionModel > multipleSelectionModels )
	{
		this.type = type;
		this.title = title;
		this.multipleSelectionModels = multipleSelectionModels;
	}

	public RuleModel( RuleType type, String title,
			RuleFreeTextModel freeTextModel )
	{
		this.type = type;
		this.title = title;
		this.freeTextModel = freeTextModel;
	}

	public RuleModel( RuleType type, String title,
			RuleFreeTextModel freeTextModel, boolean isRequired )
	{
		this.type = type;
		this.title = title;
		this.freeTextModel = freeTextModel;
		this.isRequired = isRequired;
	}

	/**
	 * Private, so the only way in is the info-taking multiple-selection factory; no public
	 * constructor has an info parameter.
	 */
	private RuleModel( RuleType type, String title, String info, List< RuleMultipleSelectionModel > multipleSelectionModels )
	{
		this.type = type;
		this.title = title;
		this.info = info;
		this.multipleSelectionModels = multipleSelectionModels;
	}

	private RuleModel( RuleType type, String title, String info, RuleFreeTextModel freeTextModel )
	{
		this.type = type;
		this.title = title;
		this.info = info;
		this.freeTextModel = freeTextModel;
	}

	private RuleModel( RuleType type )
	{
		this.type = type;
	}

	/**
	 * Leaves every field at its default: type, title, info and both payloads null, and isRequired
	 * false.
	 */
	private RuleModel()
	{
	}

	/**
	 * @return the freeTextModel
	 */
	public RuleFreeTextModel getFreeTextModel()
	{
		return freeTextModel;
	}

	/**
	 * @return the info
	 */
	public String getInfo()
	{
		return info;
	}

	/**
	 * @return the multipleSelectionModels
	 */
	public List< RuleMultipleSelectionModel > getMultipleSelectionModels()
	{
		return multipleSelectionModels;
	}

	/**
	 * @return the saveGiveaway
	 */
	public Boolean getSaveGiveaway()
	{
		return saveGiveaway;
	}

	/**
	 * @return the title
	 */
	public String getTitle()
	{
		return title;
	}

	/**
	 * @return the type
	 */
	public RuleType getType()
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
	 * @param freeTextModel
	 *            the freeTextModel to set
	 */
	public void setFreeTextModel( RuleFreeTextModel freeTextModel )
	{
		this.freeTextModel = freeTextModel;
	}

	/**
	 * @param info
	 *            the info to set
	 */
	public void setInfo( String info )
	{
		this.info = info;
	}

	/**
	 * @param multipleSelectionModels
	 *            the multipleSelectionModels to set
	 */
	public void setMultipleSelectionModels( List< RuleMultipleSelectionModel > multipleSelectionModels )
	{
		this.multipleSelectionModels = multipleSelectionModels;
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
	 * @param saveGiveaway
	 *            the saveGiveaway to set
	 */
	public void setSaveGiveaway( Boolean saveGiveaway )
	{
		this.saveGiveaway = saveGiveaway;
	}

	/**
	 * @param title
	 *            the title to set
	 */
	public void setTitle( String title )
	{
		this.title = title;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType( RuleType type )
	{
		this.type = type;
	}

	/**
	 * Each constant has its own factory: saveRuleModel, freeTextRuleModel,
	 * multipleSelectionRuleModel and startGiveawayRuleModel.
	 */
	public enum RuleType
	{
		SAVE, FREE_TEXT, MULTIPLE_SELECTION, START_GIVEAWAY
	}
}
