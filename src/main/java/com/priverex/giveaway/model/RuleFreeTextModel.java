package com.priverex.giveaway.model;

public class RuleFreeTextModel
{
	private String			hint;

	private FreeTextType	type;

	private String			text;

	/**
	 * The text is not taken here and stays null until setText is called, so readers must handle a
	 * null text.
	 */
	public RuleFreeTextModel( String hint, FreeTextType type )
	{
		this.hint = hint;
		this.type = type;

	}

	/**
	 * @return the hint
	 */
	public String getHint()
	{
		return hint;
	}

	/**
	 * @return the text
	 */
	public String getText()
	{
		return text;
	}

	/**
	 * @return the type
	 */
	public FreeTextType getType()
	{
		return type;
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
	 * @param text
	 *            the text to set
	 */
	public void setText( String text )
	{
		this.text = text;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType( FreeTextType type )
	{
		this.type = type;
	}

	public enum FreeTextType
	{
		NAME, HASHTAG_FILTER, BLOCK, KEYWORD_FILTER
	}

}
